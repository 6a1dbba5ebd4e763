/*
 * Exposes the home screen's views as final fields, set once by the subclass built for the current
 * layout variant. Layout-specific views are @Nullable and must be null-checked. Static inflate and
 * bind factories without a component pass DataBindingUtil's default one to the overloads that take
 * it. Those overloads give R.layout.home_fragment to ViewDataBinding to inflate or bind and to
 * build the matching subclass.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager.widget.ViewPager;

import com.ixtevo.fireplayer.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.home_fragment: the phone layout has the toolbar, tabs and pager, the
 * television layout the three fragment containers, so those fields are null in the other one.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final View bannerSeparator;
    /**
     * HomeFragmentBindingImpl passes null for this and the other two containers.
     */
    @Nullable
    public final FragmentContainerView favoritesFragmentContainer;
    @Nullable
    public final FragmentContainerView historyFragmentContainer;
    @Nullable
    public final FragmentContainerView openOptionsFragmentContainer;
    @NonNull
    public final CircularProgressIndicator progress;
    /**
     * Set from slot 2 by the phone variant; null where the layout has no tabs.
     */
    @Nullable
    public final TabLayout tabLayout;
    @Nullable
    public final ViewPager tabsPager;
    @Nullable
    public final MaterialToolbar toolbar;

    /**
     * Parameters run in alphabetical field order, which each subclass must follow when casting its
     * slots. The three FragmentContainerView positions share a type, so swapping them would
     * compile and run but bind the wrong containers.
     */
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adViewContainer, View bannerSeparator,
            FragmentContainerView favoritesFragmentContainer,
            FragmentContainerView historyFragmentContainer,
            FragmentContainerView openOptionsFragmentContainer, CircularProgressIndicator progress,
            TabLayout tabLayout, ViewPager tabsPager, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.bannerSeparator = bannerSeparator;
        this.favoritesFragmentContainer = favoritesFragmentContainer;
        this.historyFragmentContainer = historyFragmentContainer;
        this.openOptionsFragmentContainer = openOptionsFragmentContainer;
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.tabsPager = tabsPager;
        this.toolbar = toolbar;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters, and it becomes the parent only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflated without a parent, so the screen is returned detached.
        return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
    }

    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, view must be the root of an inflated home_fragment layout.
        return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
    }
}
