/*
 * Gives typed access to the three views of the http_header_item_dialog layout: a name text, a
 * value text and a remove button. The static inflate overloads inflate
 * R.layout.http_header_item_dialog through ViewDataBinding.inflateInternal, and the bind overloads
 * wrap a view that already exists. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones. A concrete subclass
 * supplies the view references to the protected constructor.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * One header row of the open streaming dialog; removeHttpHeader is a direct child of the root.
 */
public abstract class HttpHeaderItemDialogBinding extends ViewDataBinding {
    @NonNull
    public final MaterialTextView headerName;
    @NonNull
    public final MaterialTextView headerValue;
    @NonNull
    public final MaterialButton removeHttpHeader;

    /**
     * Each view reference is stored once in a final field and never replaced. _localFieldCount is
     * passed straight through to ViewDataBinding.
     */
    protected HttpHeaderItemDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialTextView headerName, MaterialTextView headerValue,
            MaterialButton removeHttpHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerName = headerName;
        this.headerValue = headerValue;
        this.removeHttpHeader = removeHttpHeader;
    }

    @NonNull
    public static HttpHeaderItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HttpHeaderItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HttpHeaderItemDialogBinding>inflateInternal(inflater, R.layout.http_header_item_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static HttpHeaderItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is inflated detached (null root, attachToRoot false), so the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HttpHeaderItemDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<HttpHeaderItemDialogBinding>inflateInternal(inflater, R.layout.http_header_item_dialog, null, false, component);
    }

    public static HttpHeaderItemDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HttpHeaderItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from http_header_item_dialog. The layout id tells
        // ViewDataBinding which binding to create for it.
        return (HttpHeaderItemDialogBinding)bind(component, view, R.layout.http_header_item_dialog);
    }
}
