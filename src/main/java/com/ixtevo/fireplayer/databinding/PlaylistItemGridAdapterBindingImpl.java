/*
 * Connects the views of the grid playlist item layout to the binding's fields and tracks whether a
 * rebind is pending. The public constructor has mapBindings walk the inflated view tree into an
 * eight-slot array, using the static id table to place tagged child views. The private constructor
 * then hands those slots to the superclass in that constructor's parameter order. One dirty-flag
 * word links invalidateAll, hasPendingBindings and executeBindings, and each of them reads or
 * writes it while synchronized on the instance. No variable or observable field is bound, so a
 * binding pass only clears that flag.
 */
package com.ixtevo.fireplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtevo.fireplayer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public class PlaylistItemGridAdapterBindingImpl extends PlaylistItemGridAdapterBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slot 0 is absent here and
        // holds the view cast to ConstraintLayout below, so the ids use slots 1 to 7 of the eight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.video_thumbnail, 2);
        sViewsWithIds.put(R.id.video_remote_icon, 3);
        sViewsWithIds.put(R.id.video_progress_indicator, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.infoButton, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public PlaylistItemGridAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the superclass constructor's parameter order. A slot holding the wrong
     * view type fails with ClassCastException during construction; for example, slot 7 must be the
     * Barrier.
     */
    private PlaylistItemGridAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[6]
            , (MaterialTextView) bindings[5]
            , (FrameLayout) bindings[1]
            , (CircularProgressIndicator) bindings[4]
            , (SimpleDraweeView) bindings[3]
            , (ShapeableImageView) bindings[2]
            );
        // Clears the tag on the top view so it no longer reads as an unbound tagged view.
        // setRootTag then records this binding on the root so that a later lookup on that view
        // finds it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single bit marks the whole binding stale. requestRebind then
                // schedules a pass that runs executeBindings.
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
     * Ignores both arguments and returns true for any id, so nothing is stored.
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
