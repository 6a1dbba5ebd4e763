/*
 * Binds the television history entry row. One mapBindings walk fills eight slots: slot 0 is the
 * root ConstraintLayout and slots 1 to 7 are the ids in sViewsWithIds, which the private
 * constructor casts into the base fields. Rebinding state is a single dirty flag under the
 * binding's lock; invalidateAll sets it before requestRebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.ixtevo.fireplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;

/**
 * The television variant of history_entry_adapter, tagged "layout-television/history_entry_adapter_0".
 * It has no variables, so it binds nothing.
 * This variant has no moreButton, so null is passed for it.
 */
public class HistoryEntryAdapterBindingTelevisionImpl extends HistoryEntryAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 1);
        sViewsWithIds.put(R.id.videoContainer, 2);
        sViewsWithIds.put(R.id.videoProgressIndicator, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.remainingTime, 5);
        sViewsWithIds.put(R.id.lastSeen, 6);
        // viewsCounter is the last slot, 7, giving 8 slots as in the default variant, although
        // there slot 7 holds moreButton instead.
        sViewsWithIds.put(R.id.viewsCounter, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HistoryEntryAdapterBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HistoryEntryAdapterBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is cast to MaterialTextView here but to MaterialButton in the default variant, so
        // slot numbers only mean something within one variant's map.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.button.MaterialButton) null
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 1 and requests the first pass once all fields
        // are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is checked under the same lock that invalidateAll and executeBindings use,
            // so the read sees their latest write.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set, and the value is neither stored nor used.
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
