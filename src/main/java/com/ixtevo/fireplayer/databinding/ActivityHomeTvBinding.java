/*
 * Gives typed access to the views of the activity_home_tv layout: a fragment container, a side
 * channel list and its group, the root constraint layout, a progress indicator, a reconnection
 * counter text and a transparent overlay view. The static inflate methods build a new view tree
 * and the bind methods wrap a tree that already exists. Both paths hand off to ViewDataBinding,
 * which creates the concrete subclass and fills these fields through the protected constructor.
 * The fields are final, so a binding keeps the same views for its whole life.
 */
package com.ixtevo.fireplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.fireplayer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public abstract class ActivityHomeTvBinding extends ViewDataBinding {
   @NonNull
   public final FragmentContainerView fragmentContainer;

   @NonNull
   public final Group lateralChannelsGroup;

   @NonNull
   public final RecyclerView lateralChannelsList;

   @NonNull
   public final ConstraintLayout mainActivityConstraint;

   @NonNull
   public final CircularProgressIndicator progress;

   @NonNull
   public final MaterialTextView reconnectionCounter;

   @NonNull
   public final View transparentView;

   /**
    * Receives each view already found in the inflated tree. _localFieldCount goes to the base
    * class, which uses it for tracking observable fields; the concrete subclass passes zero.
    */
   protected ActivityHomeTvBinding(Object _bindingComponent, View _root, int _localFieldCount,
       FragmentContainerView fragmentContainer, Group lateralChannelsGroup,
       RecyclerView lateralChannelsList, ConstraintLayout mainActivityConstraint,
       CircularProgressIndicator progress, MaterialTextView reconnectionCounter,
       View transparentView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.fragmentContainer = fragmentContainer;
      this.lateralChannelsGroup = lateralChannelsGroup;
      this.lateralChannelsList = lateralChannelsList;
      this.mainActivityConstraint = mainActivityConstraint;
      this.progress = progress;
      this.reconnectionCounter = reconnectionCounter;
      this.transparentView = transparentView;
   }

   @NonNull
   public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // Supplies the default DataBindingUtil component, so callers don't need one of their own.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // Follows LayoutInflater rules. With a non-null root and attachToRoot true, the new tree is
      // added to root. Otherwise root, if given, only supplies layout parameters.
      return ViewDataBinding.<ActivityHomeTvBinding>inflateInternal(inflater, R.layout.activity_home_tv, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as the three-argument form with no parent, using the default component.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityHomeTvBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // Inflates with no parent and without attaching, so the caller must place binding.getRoot()
      // itself, for example with setContentView.
      return ViewDataBinding.<ActivityHomeTvBinding>inflateInternal(inflater, R.layout.activity_home_tv, null, false, component);
   }

   public static ActivityHomeTvBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityHomeTvBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps a view tree that was already inflated from activity_home_tv. The view is expected to
      // be that layout's root, and the result is cast to this type.
      return (ActivityHomeTvBinding)bind(component, view, R.layout.activity_home_tv);
   }
}
