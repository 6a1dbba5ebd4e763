/*
 * Holds the views of the history entry row as final public fields, set once by the subclass for
 * the current layout variant, and offers static factories that produce a binding. The factories
 * without a component pass DataBindingUtil's default one to the overloads that take it. Those
 * overloads inflate or bind R.layout.history_entry_adapter through ViewDataBinding, which builds
 * the subclass for the variant the resources resolve to. Callers must null-check moreButton and
 * viewsCounter before use.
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
 * Binding for R.layout.history_entry_adapter; each public field is a view of that layout.
 * A @Nullable field is null in the configuration variants that lack the view.
 */
public abstract class HistoryEntryAdapterBinding extends ViewDataBinding {
   @NonNull
   public final ShapeableImageView frame;

   @NonNull
   public final MaterialTextView lastSeen;

   /**
    * Set by the default and sw600dp variants; the television variant passes null.
    */
   @Nullable
   public final MaterialButton moreButton;

   @NonNull
   public final MaterialTextView name;

   @NonNull
   public final MaterialTextView remainingTime;

   @NonNull
   public final FrameLayout videoContainer;

   @NonNull
   public final CircularProgressIndicator videoProgressIndicator;

   /**
    * Set by the sw600dp and television variants; the default variant passes null.
    */
   @Nullable
   public final MaterialTextView viewsCounter;

   /**
    * Parameters are in alphabetical field order, and a subclass must pass its slots in that order.
    * Swapping two MaterialTextView slots would compile and run but bind the wrong views.
    */
   protected HistoryEntryAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ShapeableImageView frame, MaterialTextView lastSeen, MaterialButton moreButton,
       MaterialTextView name, MaterialTextView remainingTime, FrameLayout videoContainer,
       CircularProgressIndicator videoProgressIndicator, MaterialTextView viewsCounter) {
      super(_bindingComponent, _root, _localFieldCount);
      this.frame = frame;
      this.lastSeen = lastSeen;
      this.moreButton = moreButton;
      this.name = name;
      this.remainingTime = remainingTime;
      this.videoContainer = videoContainer;
      this.videoProgressIndicator = videoProgressIndicator;
      this.viewsCounter = viewsCounter;
   }

   @NonNull
   public static HistoryEntryAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // root supplies layout parameters, and it becomes the row's parent only when attachToRoot is
      // true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static HistoryEntryAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<HistoryEntryAdapterBinding>inflateInternal(inflater, R.layout.history_entry_adapter, root, attachToRoot, component);
   }

   @NonNull
   public static HistoryEntryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static HistoryEntryAdapterBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // No parent is given, so the row is returned detached and without layout parameters from a
      // parent.
      return ViewDataBinding.<HistoryEntryAdapterBinding>inflateInternal(inflater, R.layout.history_entry_adapter, null, false, component);
   }

   public static HistoryEntryAdapterBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static HistoryEntryAdapterBinding bind(@NonNull View view, @Nullable Object component) {
      // For the cast to hold, view must be the root of an inflated history_entry_adapter layout.
      return (HistoryEntryAdapterBinding)bind(component, view, R.layout.history_entry_adapter);
   }
}
