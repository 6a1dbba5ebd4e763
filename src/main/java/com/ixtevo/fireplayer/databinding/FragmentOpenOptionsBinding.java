/*
 * Exposes the open-options layout's single RecyclerView as a typed field. Its static factories
 * either inflate the layout or wrap a view already inflated from it. Each overload without a
 * component argument forwards to its deprecated twin with the default component. That twin hands
 * the layout id to the library, which creates the concrete subclass.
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

/**
 * Binding for R.layout.fragment_open_options; each public field is a view of that layout.
 */
public abstract class FragmentOpenOptionsBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView recyclerView;

   protected FragmentOpenOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }

   @NonNull
   public static FragmentOpenOptionsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Passing attachToRoot true adds the inflated root to root before returning.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentOpenOptionsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<FragmentOpenOptionsBinding>inflateInternal(inflater, R.layout.fragment_open_options, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentOpenOptionsBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attach, so the root's own layout parameters have no parent
      // to resolve against.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentOpenOptionsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<FragmentOpenOptionsBinding>inflateInternal(inflater, R.layout.fragment_open_options, null, false, component);
   }

   public static FragmentOpenOptionsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentOpenOptionsBinding bind(@NonNull View view, @Nullable Object component) {
      // Expects a view inflated from fragment_open_options; the result is cast from the library's
      // general binding type.
      return (FragmentOpenOptionsBinding)bind(component, view, R.layout.fragment_open_options);
   }
}
