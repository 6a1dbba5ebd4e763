/*
 * Exposes the history list screen's list, empty-list message and progress indicator as final
 * fields, filled once by the subclass for the current layout variant. The inflate and bind
 * factories without a component forward DataBindingUtil's default component to the overloads that
 * take one. Those overloads hand R.layout.history_fragment to ViewDataBinding, which builds the
 * matching subclass.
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
 * Binding for R.layout.history_fragment; each public field is a view of that layout.
 */
public abstract class HistoryFragmentBinding extends ViewDataBinding {
   @NonNull
   public final MaterialTextView emptyListView;

   @NonNull
   public final RecyclerView historyRecyclerView;

   @NonNull
   public final CircularProgressIndicator progress;

   /**
    * Parameters are in alphabetical field order, so the subclasses pass emptyListView from slot 2
    * first even though the list is slot 1.
    */
   protected HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
       MaterialTextView emptyListView, RecyclerView historyRecyclerView,
       CircularProgressIndicator progress) {
      super(_bindingComponent, _root, _localFieldCount);
      this.emptyListView = emptyListView;
      this.historyRecyclerView = historyRecyclerView;
      this.progress = progress;
   }

   @NonNull
   public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
      // root gives layout parameters, and it becomes the parent only when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, root, attachToRoot, component);
   }

   @NonNull
   public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable Object component) {
      // With no parent, the screen comes back detached and without parent layout parameters.
      return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, null, false, component);
   }

   public static HistoryFragmentBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static HistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
      // view must be the root of an inflated history_fragment layout for the cast to hold.
      return (HistoryFragmentBinding)bind(component, view, R.layout.history_fragment);
   }
}
