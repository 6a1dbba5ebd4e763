/*
 * Holds the icon, title and description views of one open_option_adapter row. The inflate
 * overloads build R.layout.open_option_adapter through ViewDataBinding.inflateInternal, and the
 * bind overloads wrap a row that already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). Either the standard or the television subclass supplies
 * the views, so callers can work with this one type for both row layouts.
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

/**
 * Binding for R.layout.open_option_adapter; both variants have the three views.
 */
public abstract class OpenOptionAdapterBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView description;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialTextView title;

    /**
     * Parameter order is description, icon, title. Both subclasses fill these from slots 3, 1 and
     * 2.
     */
    protected OpenOptionAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView description, AppCompatImageView icon, MaterialTextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    public static OpenOptionAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets inflation use its layout parameters, and attachToRoot decides
        // whether the row is also added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpenOptionAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<OpenOptionAdapterBinding>inflateInternal(inflater, R.layout.open_option_adapter, root, attachToRoot, component);
    }

    @NonNull
    public static OpenOptionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OpenOptionAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<OpenOptionAdapterBinding>inflateInternal(inflater, R.layout.open_option_adapter, null, false, component);
    }

    public static OpenOptionAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OpenOptionAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, and the cast to this base type covers both
        // subclasses.
        return (OpenOptionAdapterBinding)bind(component, view, R.layout.open_option_adapter);
    }
}
