/*
 * Declares typed handles for the favorite item layout and the static calls that inflate it or bind
 * an existing view tree. The layout exists in a default and a television variant. Whichever
 * variant is inflated, the resolved implementation fills the fields through the protected
 * constructor. Only moreButton is nullable, because the television variant passes null for it.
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

import com.ixtevo.fireplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.favorite_adapter; each public field is a view of that layout.
 * A @Nullable field is null in the configuration variants that lack the view.
 */
public abstract class FavoriteAdapterBinding extends ViewDataBinding {
   @NonNull
   public final ShapeableImageView frame;

   /**
    * Null when the television layout was inflated, so callers must check it before using it.
    */
   @Nullable
   public final MaterialButton moreButton;

   @NonNull
   public final MaterialTextView name;

   @NonNull
   public final FrameLayout videoContainer;

   @NonNull
   public final CircularProgressIndicator videoProgressIndicator;

   /**
    * Parameters follow the fields' alphabetical order; an implementation passes its mapped views,
    * or null for a view its variant lacks.
    */
   protected FavoriteAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ShapeableImageView frame, MaterialButton moreButton, MaterialTextView name,
       FrameLayout videoContainer, CircularProgressIndicator videoProgressIndicator) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frame = frame;
      this.moreButton = moreButton;
      this.name = name;
      this.videoContainer = videoContainer;
      this.videoProgressIndicator = videoProgressIndicator;
   }

   /**
    * With attachToRoot false the item view is returned unattached and root only supplies its
    * layout params; true would add it to root at once.
    */
   @NonNull
   public static FavoriteAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FavoriteAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<FavoriteAdapterBinding>inflateInternal(inflater, R.layout.favorite_adapter, root, attachToRoot, component);
   }

   @NonNull
   public static FavoriteAdapterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FavoriteAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Passes no parent, so the item's layout params are not resolved against one.
      return ViewDataBinding.<FavoriteAdapterBinding>inflateInternal(inflater, R.layout.favorite_adapter, null, false, component);
   }

   /**
    * The view must come from favorite_adapter; its variant tag decides whether the default or the
    * television implementation is built.
    */
   public static FavoriteAdapterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FavoriteAdapterBinding bind(@NonNull View view, @Nullable Object component) {
      return (FavoriteAdapterBinding)bind(component, view, R.layout.favorite_adapter);
   }
}
