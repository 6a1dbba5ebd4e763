/*
 * Declares typed handles for the main activity layout, plus the static calls that inflate it or
 * attach to an existing view tree. Concrete subclasses pass the views in through the protected
 * constructor. Inflate and bind return whichever implementation DataBindingUtil resolves for the
 * layout. The overloads without a component use DataBindingUtil's default component and forward to
 * the deprecated ones.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.fireplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for R.layout.activity_main; each public field is a view of that layout.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
   @NonNull
   public final FrameLayout bannerFrame;

   @NonNull
   public final FrameLayout boxBannerContainer;

   @NonNull
   public final MaterialButton closeLateralListButton;

   @NonNull
   public final FrameLayout closeLateralListButtonLayout;

   @NonNull
   public final FragmentContainerView fragmentContainer;

   /**
    * A ConstraintLayout Group: changing its visibility applies to every view it references.
    */
   @NonNull
   public final Group lateralChannelsGroup;

   @NonNull
   public final RecyclerView lateralChannelsList;

   @NonNull
   public final LinearProgressIndicator progress;

   @NonNull
   public final MaterialTextView reconnectionCounter;

   @NonNull
   public final View transparentView;

   /**
    * Parameters follow the fields' alphabetical order, so a subclass must pass its views in that
    * order; _localFieldCount is the number of observable fields the subclass tracks.
    */
   protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FrameLayout bannerFrame, FrameLayout boxBannerContainer,
       MaterialButton closeLateralListButton, FrameLayout closeLateralListButtonLayout,
       FragmentContainerView fragmentContainer, Group lateralChannelsGroup,
       RecyclerView lateralChannelsList, LinearProgressIndicator progress,
       MaterialTextView reconnectionCounter, View transparentView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bannerFrame = bannerFrame;
      this.boxBannerContainer = boxBannerContainer;
      this.closeLateralListButton = closeLateralListButton;
      this.closeLateralListButtonLayout = closeLateralListButtonLayout;
      this.fragmentContainer = fragmentContainer;
      this.lateralChannelsGroup = lateralChannelsGroup;
      this.lateralChannelsList = lateralChannelsList;
      this.progress = progress;
      this.reconnectionCounter = reconnectionCounter;
      this.transparentView = transparentView;
   }

   /**
    * Inflates a new view tree; with attachToRoot false, root only supplies layout params for the
    * new root view.
    */
   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
   }

   /**
    * Inflates without a parent, so the root view's XML layout params are not resolved against any
    * parent until the view is added.
    */
   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
   }

   /**
    * For a view already inflated from activity_main; the layout tag on that view decides which
    * implementation is created.
    */
   public static ActivityMainBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast holds only when the view's layout is activity_main.
      return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
   }
}
