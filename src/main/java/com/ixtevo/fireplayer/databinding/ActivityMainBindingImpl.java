/*
 * Concrete binding for activity_main. A static table gives each child view id a slot, mapBindings
 * collects the views into an eleven-slot array, and the private constructor hands ten of them to
 * ActivityMainBinding's constructor. It keeps the root ConstraintLayout in its own field,
 * mboundView0. With no layout variables or expressions, the dirty flag only marks a pending
 * rebind. invalidateAll sets the flag and executeBindings clears it.
 */
package com.ixtevo.fireplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ten child ids take slots 1 to 10. Each number here must
        // match the index the constructor reads back.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.bannerFrame, 2);
        sViewsWithIds.put(R.id.boxBannerContainer, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.reconnectionCounter, 5);
        sViewsWithIds.put(R.id.close_lateral_list_button_layout, 6);
        sViewsWithIds.put(R.id.close_lateral_list_button, 7);
        sViewsWithIds.put(R.id.transparent_view, 8);
        sViewsWithIds.put(R.id.lateral_channels_list, 9);
        sViewsWithIds.put(R.id.lateral_channels_group, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments is set by the parent constructor, not by slot number. For
        // example, the MaterialButton comes from slot 7 (close_lateral_list_button) and the
        // LinearProgressIndicator from slot 4 (progress).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[8]
            );
        // The root is not passed to the parent constructor, so this class holds its own reference
        // to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the plain tag from the root. setRootTag then attaches this binding to the root
        // so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting flag is replaced by one
        // dirty bit and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used; any non-zero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Checked under the lock, so a flag set from another thread is seen here.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is ignored and every call returns true.
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs computing; a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never causes a rebind.
        return false;
    }
}
