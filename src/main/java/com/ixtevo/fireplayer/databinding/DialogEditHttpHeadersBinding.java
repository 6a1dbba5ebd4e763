/*
 * Holds the views of the dialog_edit_http_headers layout: a floating button for adding a header,
 * an empty-list message and a RecyclerView. Callers get an instance from inflate, which builds the
 * tree from the layout, or from bind, which wraps a tree already inflated. In both cases
 * ViewDataBinding creates the concrete subclass and passes the found views to the protected
 * constructor.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.fireplayer.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class DialogEditHttpHeadersBinding extends ViewDataBinding {
   @NonNull
   public final FloatingActionButton addHeaderButton;

   @NonNull
   public final MaterialTextView emptyListMessage;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Stores the three views; they are final and stay fixed for the binding's life.
    */
   protected DialogEditHttpHeadersBinding(Object _bindingComponent, View _root,
       int _localFieldCount, FloatingActionButton addHeaderButton,
       MaterialTextView emptyListMessage, RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.addHeaderButton = addHeaderButton;
      this.emptyListMessage = emptyListMessage;
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static DialogEditHttpHeadersBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default DataBindingUtil component, so callers don't need to supply one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static DialogEditHttpHeadersBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Follows LayoutInflater rules. Only a non-null root with attachToRoot true adds the tree to
      // root; otherwise root just supplies layout parameters.
      return ViewDataBinding.<DialogEditHttpHeadersBinding>inflateInternal(inflater, R.layout.dialog_edit_http_headers, root, attachToRoot, component);
   }

   @NonNull
   public static DialogEditHttpHeadersBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static DialogEditHttpHeadersBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller must place getRoot(), for
      // example as a dialog's content view.
      return ViewDataBinding.<DialogEditHttpHeadersBinding>inflateInternal(inflater, R.layout.dialog_edit_http_headers, null, false, component);
   }

   public static DialogEditHttpHeadersBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static DialogEditHttpHeadersBinding bind(@NonNull View view, @Nullable Object component) {
      // The view should be the root of a tree inflated from dialog_edit_http_headers. The result
      // is cast to this type.
      return (DialogEditHttpHeadersBinding)bind(component, view, R.layout.dialog_edit_http_headers);
   }
}
