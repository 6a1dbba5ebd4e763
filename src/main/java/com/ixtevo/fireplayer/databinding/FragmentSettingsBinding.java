/*
 * Gives settings screens typed access to four views of fragment_settings, plus static factories
 * that inflate the layout or bind an already inflated view. Factories without a component argument
 * delegate to deprecated overloads that use the default component. The library then picks the
 * concrete subclass for the configuration, and that subclass fills each field.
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

/**
 * Binding for R.layout.fragment_settings; each public field is a view of that layout.
 * A @Nullable field is null in the configuration variants that lack the view.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
   /**
    * Null where the active layout has no ad container, so callers must check it before use.
    */
   @Nullable
   public final FrameLayout adViewContainer;

   @NonNull
   public final View bannerSeparator;

   @NonNull
   public final RecyclerView recyclerView;

   /**
    * Also nullable, so any toolbar setup needs a null check.
    */
   @Nullable
   public final MaterialToolbar toolbar;

   /**
    * Subclasses pass views in alphabetical field order, with null for views their layout lacks.
    */
   protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FrameLayout adViewContainer, View bannerSeparator, RecyclerView recyclerView,
       MaterialToolbar toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.adViewContainer = adViewContainer;
      this.bannerSeparator = bannerSeparator;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   @NonNull
   public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Returns the subclass chosen for the current configuration, typed as this base class.
      return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the inflated root is not attached and its layout parameters are not
      // resolved against a container.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
   }

   public static FragmentSettingsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
      // The view must come from fragment_settings; the general binding the library returns is cast
      // here.
      return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
   }
}
