/*
 * Holds typed references to the icon and title views of the settings group heading layout, and
 * provides static ways to inflate or bind it. The inflate overloads build the layout and its
 * binding together, and bind wraps a view that already exists. The non-deprecated overloads
 * forward DataBindingUtil's default component to the deprecated ones, which call ViewDataBinding
 * for R.layout.settings_group_title.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class SettingsGroupTitleBinding extends ViewDataBinding {
    /**
     * Both fields are final and assigned only in the constructor, and callers may treat them as
     * non-null.
     */
    @NonNull
    public final AppCompatImageView groupIcon;
    @NonNull
    public final MaterialTextView groupTitle;

    /**
     * _localFieldCount is passed through unchanged to ViewDataBinding. The icon comes before the
     * title, so a subclass must supply them in that order.
     */
    protected SettingsGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView groupIcon, MaterialTextView groupTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupIcon = groupIcon;
        this.groupTitle = groupTitle;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static SettingsGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsGroupTitleBinding>inflateInternal(inflater, R.layout.settings_group_title, root, attachToRoot, component);
    }

    /**
     * With no parent, no container layout parameters apply and the view stays detached.
     */
    @NonNull
    public static SettingsGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SettingsGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<SettingsGroupTitleBinding>inflateInternal(inflater, R.layout.settings_group_title, null, false, component);
    }

    /**
     * The view must come from the settings_group_title layout for the cast in the overload below
     * to succeed.
     */
    public static SettingsGroupTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsGroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsGroupTitleBinding)bind(component, view, R.layout.settings_group_title);
    }
}
