/*
 * Binds the television variant of default_controls, which the mapper chooses when the root tag
 * names the layout-television folder. It follows the same flow as the standard binding: views are
 * gathered into a slot array and cast into the shared fields, and the binding is marked dirty.
 * executeBindings only clears the flag.
 */
package com.ixtevo.videocore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.videocore.R;

public class DefaultControlsBindingTelevisionImpl extends DefaultControlsBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.upperRightButtons, 1);
    sViewsWithIds.put(R.id.upperLeftButtons, 2);
    sViewsWithIds.put(R.id.closeButton, 3);
    sViewsWithIds.put(R.id.aspectRatioButton, 4);
    sViewsWithIds.put(R.id.bottomButtons, 5);
    sViewsWithIds.put(R.id.background, 6);
    sViewsWithIds.put(R.id.video_name, 7);
    sViewsWithIds.put(R.id.vodGroup, 8);
    sViewsWithIds.put(R.id.pauseButton, 9);
    sViewsWithIds.put(R.id.positionText, 10);
    sViewsWithIds.put(R.id.durationText, 11);
    sViewsWithIds.put(R.id.settingsButton, 12);
    sViewsWithIds.put(R.id.seekBar, 13);
  }

  public DefaultControlsBindingTelevisionImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 14 slots: the root plus the 13 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DefaultControlsBindingTelevisionImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // forward10 and replay10 receive null because this layout lists no such views. videoName is
    // filled from slot 7, and playbackControls is the root in slot 0.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.view.View) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.button.MaterialButton) null
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.button.MaterialButton) null
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[8]
        );
    // Removes the variant-selecting tag from the root and replaces it with this binding through
    // setRootTag.
    this.playbackControls.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting bit 0 and requesting a rebind schedules executeBindings, which here only resets
      // the flags.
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
   * Accepts every variable id and stores nothing, since the layout declares no variables.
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

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
