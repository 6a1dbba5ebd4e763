/*
 * Gives the headers list screen typed access to seven views of global_headers_fragment, among them
 * a toolbar, a list, an empty-list message, a progress indicator and an add button. Static
 * factories inflate the layout or bind an existing view. Overloads without a component forward to
 * deprecated ones that use the default component. The library then creates the subclass that
 * matches the configuration.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.fireplayer.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.global_headers_fragment; each public field is a view of that layout.
 * A @Nullable field is null in the configuration variants that lack the view.
 */
public abstract class GlobalHeadersFragmentBinding extends ViewDataBinding {
   /**
    * May be null, so check it before placing anything in it.
    */
   @Nullable
   public final FrameLayout adViewContainer;

   /**
    * Also nullable; attach a click listener only after a null check.
    */
   @Nullable
   public final FloatingActionButton addHeaderButton;

   @NonNull
   public final View bannerSeparator;

   @NonNull
   public final MaterialTextView emptyListMessage;

   @NonNull
   public final CircularProgressIndicator progress;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Unlike in FragmentSettingsBinding, the toolbar here is marked non-null.
    */
   @NonNull
   public final MaterialToolbar toolbar;

   /**
    * Views must be passed in alphabetical field order, seven in all, with null allowed for the two
    * nullable fields.
    */
   protected GlobalHeadersFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FrameLayout adViewContainer, FloatingActionButton addHeaderButton, View bannerSeparator,
       MaterialTextView emptyListMessage, CircularProgressIndicator progress,
       RecyclerView recyclerView, MaterialToolbar toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.adViewContainer = adViewContainer;
      this.addHeaderButton = addHeaderButton;
      this.bannerSeparator = bannerSeparator;
      this.emptyListMessage = emptyListMessage;
      this.progress = progress;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @NonNull
   public static GlobalHeadersFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static GlobalHeadersFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Returns the configuration's concrete subclass typed as this base class; attachToRoot true
      // adds the new root to root.
      return ViewDataBinding.<GlobalHeadersFragmentBinding>inflateInternal(inflater, R.layout.global_headers_fragment, root, attachToRoot, component);
   }

   @NonNull
   public static GlobalHeadersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent, leaving the root unattached and its layout parameters
      // unresolved against a container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static GlobalHeadersFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<GlobalHeadersFragmentBinding>inflateInternal(inflater, R.layout.global_headers_fragment, null, false, component);
   }

   public static GlobalHeadersFragmentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static GlobalHeadersFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must be inflated from global_headers_fragment; the general result is cast to this
      // type.
      return (GlobalHeadersFragmentBinding)bind(component, view, R.layout.global_headers_fragment);
   }
}
