/*
 * Binds the edit_header_dialog layout, exposing a MaterialTextView for the header name, a
 * TextInputEditText for its value and the TextInputLayout around the value input. inflate builds
 * the tree from the layout and bind wraps one that already exists. ViewDataBinding creates the
 * concrete subclass and hands the found views to the protected constructor.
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
import com.google.android.material.textview.MaterialTextView;

public abstract class EditHeaderDialogBinding extends ViewDataBinding {
   @NonNull
   public final MaterialTextView headerName;

   @NonNull
   public final TextInputEditText headerValue;

   @NonNull
   public final TextInputLayout headerValueInputLayout;

   /**
    * Stores the three views; they are final and fixed for the binding's life.
    */
   protected EditHeaderDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MaterialTextView headerName, TextInputEditText headerValue,
       TextInputLayout headerValueInputLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerName = headerName;
      this.headerValue = headerValue;
      this.headerValueInputLayout = headerValueInputLayout;
   }

   @NonNull
   public static EditHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingUtil component, so callers need not pass one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static EditHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The tree is added to root only when root is non-null and attachToRoot is true; otherwise
      // root just supplies layout parameters.
      return ViewDataBinding.<EditHeaderDialogBinding>inflateInternal(inflater, R.layout.edit_header_dialog, root, attachToRoot, component);
   }

   @NonNull
   public static EditHeaderDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, using the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static EditHeaderDialogBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Nothing is attached, so the caller must place getRoot(), for example as a dialog's view.
      return ViewDataBinding.<EditHeaderDialogBinding>inflateInternal(inflater, R.layout.edit_header_dialog, null, false, component);
   }

   public static EditHeaderDialogBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static EditHeaderDialogBinding bind(@NonNull View view, @Nullable Object component) {
      // The view is expected to be the root of an edit_header_dialog tree; the result is cast to
      // this type.
      return (EditHeaderDialogBinding)bind(component, view, R.layout.edit_header_dialog);
   }
}
