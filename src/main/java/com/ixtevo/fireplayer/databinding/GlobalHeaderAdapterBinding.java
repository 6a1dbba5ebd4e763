/*
 * Describes one row layout for a header entry, exposing its name and value text views and its edit
 * and delete buttons as typed fields. Static factories inflate the row or bind one already
 * inflated. The plain overloads forward to deprecated ones with the default component, and those
 * let the library build the concrete subclass.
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
 * Binding for R.layout.global_header_adapter; each public field is a view of that layout.
 */
public abstract class GlobalHeaderAdapterBinding extends ViewDataBinding {
   /**
    * Marked non-null, so no null check is needed before use.
    */
   @NonNull
   public final MaterialButton deleteHeader;

   @NonNull
   public final MaterialButton editHeader;

   @NonNull
   public final MaterialTextView headerName;

   @NonNull
   public final MaterialTextView headerValue;

   /**
    * Arguments arrive in alphabetical field order, so a subclass must pass delete before edit and
    * name before value.
    */
   protected GlobalHeaderAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MaterialButton deleteHeader, MaterialButton editHeader, MaterialTextView headerName,
       MaterialTextView headerValue) {
      super(_bindingComponent, _root, _localFieldCount);
      this.deleteHeader = deleteHeader;
      this.editHeader = editHeader;
      this.headerName = headerName;
      this.headerValue = headerValue;
   }

   @NonNull
   public static GlobalHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the library's default component; attachToRoot true adds the row to root immediately.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static GlobalHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<GlobalHeaderAdapterBinding>inflateInternal(inflater, R.layout.global_header_adapter, root, attachToRoot, component);
   }

   @NonNull
   public static GlobalHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static GlobalHeaderAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Inflates without a parent, so the root's layout parameters are not resolved against a
      // container.
      return ViewDataBinding.<GlobalHeaderAdapterBinding>inflateInternal(inflater, R.layout.global_header_adapter, null, false, component);
   }

   public static GlobalHeaderAdapterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static GlobalHeaderAdapterBinding bind(@NonNull View view, @Nullable Object component) {
      // Expects a view inflated from global_header_adapter; the library's general result is cast
      // to this type.
      return (GlobalHeaderAdapterBinding)bind(component, view, R.layout.global_header_adapter);
   }
}
