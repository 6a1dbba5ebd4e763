/*
 * Declares typed handles for the favorites screen layout (its list, empty-list text and progress
 * indicator), plus the static calls that inflate that layout or bind an already inflated tree. The
 * subclass fills the fields through the protected constructor. Inflate and bind return whichever
 * implementation DataBindingUtil resolves from the layout.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.favorites_fragment; each public field is a view of that layout.
 */
public abstract class FavoritesFragmentBinding extends ViewDataBinding {
   @NonNull
   public final MaterialTextView emptyListView;

   @NonNull
   public final RecyclerView favoritesRecyclerView;

   @NonNull
   public final CircularProgressIndicator progress;

   /**
    * Parameter order is alphabetical by field name: emptyListView, favoritesRecyclerView,
    * progress.
    */
   protected FavoritesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MaterialTextView emptyListView, RecyclerView favoritesRecyclerView,
       CircularProgressIndicator progress) {
      super(_bindingComponent, _root, _localFieldCount);
      this.emptyListView = emptyListView;
      this.favoritesRecyclerView = favoritesRecyclerView;
      this.progress = progress;
   }

   /**
    * With attachToRoot false the tree is returned unattached, and root only supplies layout
    * params.
    */
   @NonNull
   public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<FavoritesFragmentBinding>inflateInternal(inflater, R.layout.favorites_fragment, root, attachToRoot, component);
   }

   /**
    * Inflates with no parent, using the default component.
    */
   @NonNull
   public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FavoritesFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<FavoritesFragmentBinding>inflateInternal(inflater, R.layout.favorites_fragment, null, false, component);
   }

   /**
    * For a view inflated from favorites_fragment; the cast in the overload below assumes that
    * layout.
    */
   public static FavoritesFragmentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FavoritesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      // The layout id tells the mapper which binding to build for the view.
      return (FavoritesFragmentBinding)bind(component, view, R.layout.favorites_fragment);
   }
}
