/*
 * Binds the standard default_controls layout, which has no variables or expressions. The
 * constructor collects the tagged and id-bearing views into an array, casts each slot into the
 * matching field of DefaultControlsBinding, and marks the binding dirty. executeBindings only
 * clears the dirty flag, since there is nothing to write into the views.
 */
package com.ixtevo.videocore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.videocore.R;

public class DefaultControlsBindingImpl extends DefaultControlsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upperLeftButtons, 1);
    sViewsWithIds.put(R.id.closeButton, 2);
    sViewsWithIds.put(R.id.aspectRatioButton, 3);
    sViewsWithIds.put(R.id.upperRightButtons, 4);
    sViewsWithIds.put(R.id.bottomButtons, 5);
    sViewsWithIds.put(R.id.background, 6);
    sViewsWithIds.put(R.id.vodGroup, 7);
    sViewsWithIds.put(R.id.pauseButton, 8);
    sViewsWithIds.put(R.id.replay10, 9);
    sViewsWithIds.put(R.id.forward10, 10);
    sViewsWithIds.put(R.id.positionText, 11);
    sViewsWithIds.put(R.id.durationText, 12);
    sViewsWithIds.put(R.id.settingsButton, 13);
    sViewsWithIds.put(R.id.seekBar, 14);
  }

  public DefaultControlsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 slots: the root plus the 14 views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private DefaultControlsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in bindings[0] becomes playbackControls, and videoName is passed null because this
    // layout lists no such view.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[12]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[13]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) null
        , (androidx.constraintlayout.widget.Group) bindings[7]
        );
    // Clears the layout tag the mapper used to pick this class, then setRootTag stores this
    // binding on the root view.
    this.playbackControls.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 stands for invalidate-all; any nonzero value makes hasPendingBindings report true.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * This layout has no variables; every id is reported as set and the value is dropped.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
