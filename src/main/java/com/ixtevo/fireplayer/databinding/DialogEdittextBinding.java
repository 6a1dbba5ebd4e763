/*
 * Binds the dialog_edittext layout, exposing a TextInputLayout and a TextInputEditText as final
 * fields. inflate builds the view tree from the layout and bind wraps one that already exists.
 * Both go through ViewDataBinding, which creates the concrete subclass and fills the fields
 * through the protected constructor.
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

public abstract class DialogEdittextBinding extends ViewDataBinding {
   @NonNull
   public final TextInputEditText inputEditText;

   @NonNull
   public final TextInputLayout textInputLayout;

   /**
    * Receives the two views found in the tree; they cannot be swapped after construction.
    */
   protected DialogEdittextBinding(Object _bindingComponent, View _root, int _localFieldCount,
       TextInputEditText inputEditText, TextInputLayout textInputLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.inputEditText = inputEditText;
      this.textInputLayout = textInputLayout;
   }

   @NonNull
   public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Passes the default DataBindingUtil component on to the four-argument form.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Only a non-null root with attachToRoot true adds the tree to root; otherwise root, if
      // given, only provides layout parameters.
      return ViewDataBinding.<DialogEdittextBinding>inflateInternal(inflater, R.layout.dialog_edittext, root, attachToRoot, component);
   }

   @NonNull
   public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, using the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static DialogEdittextBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Nothing is attached, so the caller must place getRoot(), for example as a dialog's view.
      return ViewDataBinding.<DialogEdittextBinding>inflateInternal(inflater, R.layout.dialog_edittext, null, false, component);
   }

   public static DialogEdittextBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogEdittextBinding bind(@NonNull View view, @Nullable Object component) {
      // The view is expected to be the root of a dialog_edittext tree; the result is cast to this
      // type.
      return (DialogEdittextBinding)bind(component, view, R.layout.dialog_edittext);
   }
}
