/*
 * Gives typed access to the new_header_dialog form: a header name field and a header value field,
 * each with its own TextInputLayout. Static inflate overloads create R.layout.new_header_dialog
 * through ViewDataBinding.inflateInternal, and bind overloads wrap an existing view. The
 * non-deprecated overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. A
 * subclass locates the four views and hands them to the protected constructor.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for R.layout.new_header_dialog: name and value fields of a new HTTP header.
 */
public abstract class NewHeaderDialogBinding extends ViewDataBinding {
    /**
     * The edit text holds what the user typed. Its paired TextInputLayout, headerNameInputLayout,
     * is a separate view that carries hint and error display.
     */
    @NonNull
    public final TextInputEditText headerName;
    @NonNull
    public final TextInputLayout headerNameInputLayout;
    @NonNull
    public final TextInputEditText headerValue;
    @NonNull
    public final TextInputLayout headerValueInputLayout;

    /**
     * The four views are assigned once and never replaced, so a binding always refers to the views
     * it was built with.
     */
    protected NewHeaderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText headerName, TextInputLayout headerNameInputLayout,
            TextInputEditText headerValue, TextInputLayout headerValueInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerName = headerName;
        this.headerNameInputLayout = headerNameInputLayout;
        this.headerValue = headerValue;
        this.headerValueInputLayout = headerValueInputLayout;
    }

    @NonNull
    public static NewHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<NewHeaderDialogBinding>inflateInternal(inflater, R.layout.new_header_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static NewHeaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NewHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Creates a detached view: there is no parent and attachToRoot is false.
        return ViewDataBinding.<NewHeaderDialogBinding>inflateInternal(inflater, R.layout.new_header_dialog, null, false, component);
    }

    public static NewHeaderDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewHeaderDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the matching binding for view.
        return (NewHeaderDialogBinding)bind(component, view, R.layout.new_header_dialog);
    }
}
