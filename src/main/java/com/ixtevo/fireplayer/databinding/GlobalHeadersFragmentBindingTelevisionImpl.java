/*
 * Binds the television layout of the global headers screen. mapBindings walks the view tree once
 * into six slots: slot 0 is the root ConstraintLayout and slots 1 to 5 are the ids in
 * sViewsWithIds. The private constructor casts those slots into the base fields. One dirty flag,
 * read and written under the binding's lock, marks a pending pass: invalidateAll sets it and
 * requests a rebind, and executeBindings clears it.
 */
package com.ixtevo.fireplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;

/**
 * The television variant of global_headers_fragment, tagged "layout-television/global_headers_fragment_0".
 * It has no variables, so it binds nothing.
 * This variant has no adViewContainer and no addHeaderButton, so null is passed for them.
 */
public class GlobalHeadersFragmentBindingTelevisionImpl extends GlobalHeadersFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot mapBindings fills for that id. The count passed to mapBindings is
        // the largest slot plus one for the root, here 5 + 1 = 6.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.emptyListMessage, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.bannerSeparator, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GlobalHeadersFragmentBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GlobalHeadersFragmentBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order rather than slot order, so bannerSeparator
        // from slot 5 comes before emptyListMessage from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) null
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) null
            , (android.view.View) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's plain tag is cleared, setRootTag stores this binding on the root, so
        // DataBindingUtil.getBinding on that view finds it.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value becomes 1 before the
        // first pass is requested.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
            // This only resets the flag; with no expressions, nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
