/*
 * Connects the views of the linear playlist item layout to the binding's fields and keeps a
 * pending-rebind flag. mapBindings first collects the views into an eight-slot array, using the
 * static id table for tagged children. The private constructor then casts each slot to the type
 * its superclass expects. invalidateAll sets the flag and hasPendingBindings reads it.
 * executeBindings clears it without touching any view, because nothing here binds variables or
 * observable fields.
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

public class PlaylistItemLinearAdapterBindingImpl extends PlaylistItemLinearAdapterBinding  {

    /**
     * mapBindings receives null because no included layouts are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. For example, the info
        // button's id maps to 6, and that slot is later cast to MaterialButton. Slot 0 is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.video_thumbnail, 2);
        sViewsWithIds.put(R.id.video_remote_icon, 3);
        sViewsWithIds.put(R.id.video_progress_indicator, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.infoButton, 6);
        sViewsWithIds.put(R.id.barrier, 7);
    }

    public PlaylistItemLinearAdapterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Unlike the grid binding, the button comes second and the ConstraintLayout third here.
     * Reordering these casts without changing the superclass constructor causes a
     * ClassCastException when the binding is built.
     */
    private PlaylistItemLinearAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (MaterialButton) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (MaterialTextView) bindings[5]
            , (FrameLayout) bindings[1]
            , (CircularProgressIndicator) bindings[4]
            , (SimpleDraweeView) bindings[3]
            , (ShapeableImageView) bindings[2]
            );
        // Removes the layout tag from the main view. setRootTag then stores this binding on the
        // root so that later lookups on that view return it.
        this.itemLinearAdapterMainView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the binding stale, because there are no variables
                // to track separately. requestRebind schedules the pass that calls
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronizing here matches the writers, so a flag set on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are accepted and discarded, and the method always reports success.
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
