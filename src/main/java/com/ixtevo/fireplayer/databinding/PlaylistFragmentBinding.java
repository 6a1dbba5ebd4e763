/*
 * Collects the views of the playlist screen. These are the ad container and separator, the search
 * field with its input layout, the empty-search message, the progress indicator and the
 * RecyclerView, plus a toolbar, search group, close-search button and scroll-to-top button. Static
 * inflate overloads inflate R.layout.playlist_fragment through ViewDataBinding.inflateInternal,
 * and bind overloads wrap an existing root. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). Subclasses locate the views and pass them to the
 * protected constructor in its parameter order.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.fireplayer.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.playlist_fragment; the television layout has no toolbar, search group,
 * close search button or scroll-to-top button, so those fields are null there.
 */
public abstract class PlaylistFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adViewContainer;
    @NonNull
    public final View bannerSeparator;
    @Nullable
    public final MaterialButton closeSearchButton;
    @NonNull
    public final MaterialTextView emptysearchMessage;
    @Nullable
    public final MaterialToolbar playlistToolbar;
    @NonNull
    public final CircularProgressIndicator progressIndicator;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public final FloatingActionButton scrollToTopButton;
    @NonNull
    public final TextInputEditText searchEditText;
    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so one call
     * shows or hides them together.
     */
    @Nullable
    public final Group searchGroup;
    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Parameters follow alphabetical field order. A subclass passes null for any view its layout
     * lacks, and each reference is stored once in a final field.
     */
    protected PlaylistFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout adViewContainer, View bannerSeparator, MaterialButton closeSearchButton,
            MaterialTextView emptysearchMessage, MaterialToolbar playlistToolbar,
            CircularProgressIndicator progressIndicator, RecyclerView recyclerView,
            FloatingActionButton scrollToTopButton, TextInputEditText searchEditText,
            Group searchGroup, TextInputLayout textInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.bannerSeparator = bannerSeparator;
        this.closeSearchButton = closeSearchButton;
        this.emptysearchMessage = emptysearchMessage;
        this.playlistToolbar = playlistToolbar;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.scrollToTopButton = scrollToTopButton;
        this.searchEditText = searchEditText;
        this.searchGroup = searchGroup;
        this.textInputLayout = textInputLayout;
    }

    @NonNull
    public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing the parent with attachToRoot false gives the root that parent's layout
        // parameters without adding the root to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PlaylistFragmentBinding>inflateInternal(inflater, R.layout.playlist_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PlaylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent, so the root gets no layout parameters from a container until
        // it is added to one.
        return ViewDataBinding.<PlaylistFragmentBinding>inflateInternal(inflater, R.layout.playlist_fragment, null, false, component);
    }

    public static PlaylistFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlaylistFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding created for view, and the result is cast to this base
        // type.
        return (PlaylistFragmentBinding)bind(component, view, R.layout.playlist_fragment);
    }
}
