/*
 * Gives typed access to the views of the dialog_open_streaming layout. These are a text input and
 * its layout, an advanced-options button and group, an openAs spinner, and a header section made
 * of a subtitle frame, a text view, an add-headers button, an empty-list message and a
 * LinearLayoutCompat for the list. inflate builds the tree from the layout and bind wraps an
 * existing one. ViewDataBinding then creates the concrete subclass, which passes the found views
 * to the protected constructor in a fixed order.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogOpenStreamingBinding extends ViewDataBinding {
   @NonNull
   public final Group adavancedOptionsGroup;

   @NonNull
   public final MaterialButton addHttpHeadersButton;

   @NonNull
   public final MaterialButton advancedOptionsButton;

   @NonNull
   public final MaterialTextView headersListEmpty;

   @NonNull
   public final FrameLayout headersSubtitle;

   @NonNull
   public final LinearLayoutCompat httpHeadersList;

   @NonNull
   public final TextInputEditText inputEditText;

   @NonNull
   public final MaterialTextView materialTextView2;

   @NonNull
   public final AppCompatSpinner openAs;

   @NonNull
   public final TextInputLayout textInputLayout;

   /**
    * The parameters follow the fields' alphabetical order, not the layout's order, so a subclass
    * must pass views in exactly this order. All ten views are final once set.
    */
   protected DialogOpenStreamingBinding(Object _bindingComponent, View _root, int _localFieldCount,
       Group adavancedOptionsGroup, MaterialButton addHttpHeadersButton,
       MaterialButton advancedOptionsButton, MaterialTextView headersListEmpty,
       FrameLayout headersSubtitle, LinearLayoutCompat httpHeadersList,
       TextInputEditText inputEditText, MaterialTextView materialTextView2,
       AppCompatSpinner openAs, TextInputLayout textInputLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.adavancedOptionsGroup = adavancedOptionsGroup;
      this.addHttpHeadersButton = addHttpHeadersButton;
      this.advancedOptionsButton = advancedOptionsButton;
      this.headersListEmpty = headersListEmpty;
      this.headersSubtitle = headersSubtitle;
      this.httpHeadersList = httpHeadersList;
      this.inputEditText = inputEditText;
      this.materialTextView2 = materialTextView2;
      this.openAs = openAs;
      this.textInputLayout = textInputLayout;
   }

   @NonNull
   public static DialogOpenStreamingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default DataBindingUtil component.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static DialogOpenStreamingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Follows LayoutInflater rules. The tree is added to root only when root is non-null and
      // attachToRoot is true.
      return ViewDataBinding.<DialogOpenStreamingBinding>inflateInternal(inflater, R.layout.dialog_open_streaming, root, attachToRoot, component);
   }

   @NonNull
   public static DialogOpenStreamingBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static DialogOpenStreamingBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // With no parent and no attaching, the caller must place getRoot() itself, for example as a
      // dialog's view.
      return ViewDataBinding.<DialogOpenStreamingBinding>inflateInternal(inflater, R.layout.dialog_open_streaming, null, false, component);
   }

   public static DialogOpenStreamingBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogOpenStreamingBinding bind(@NonNull View view, @Nullable Object component) {
      // The view should be the root of a dialog_open_streaming tree; the result is cast to this
      // type.
      return (DialogOpenStreamingBinding)bind(component, view, R.layout.dialog_open_streaming);
   }
}
