/*
 * Concrete binding for dialog_open_streaming. A static table assigns each of ten child ids a slot,
 * mapBindings gathers the views into an eleven-slot array, and the private constructor maps the
 * slots onto the parent's parameters. It keeps the root ScrollView in mboundView0. With no layout
 * variables, the dirty flag only marks a pending rebind, which invalidateAll sets and
 * executeBindings clears.
 */
package com.ixtevo.fireplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;

public class DialogOpenStreamingBindingImpl extends DialogOpenStreamingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These are slots in the bindings array. Slot 0 is the root, so the children use 1 to 10,
        // and each number must match the index the constructor reads back.
        sViewsWithIds.put(R.id.textInputLayout, 1);
        sViewsWithIds.put(R.id.inputEditText, 2);
        sViewsWithIds.put(R.id.advanced_options_button, 3);
        sViewsWithIds.put(R.id.openAs, 4);
        sViewsWithIds.put(R.id.headers_subtitle, 5);
        sViewsWithIds.put(R.id.materialTextView2, 6);
        sViewsWithIds.put(R.id.addHttpHeadersButton, 7);
        sViewsWithIds.put(R.id.headersListEmpty, 8);
        sViewsWithIds.put(R.id.httpHeadersList, 9);
        sViewsWithIds.put(R.id.adavanced_options_group, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public DialogOpenStreamingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogOpenStreamingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the parent's parameter order. For example, adavancedOptionsGroup comes
        // first from slot 10 and textInputLayout comes last from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // The root is not one of the parent's parameters, so it is held here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Removes the root's plain tag; setRootTag then attaches this binding to the root so it
        // can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, replacing the all-ones starting flag with one dirty
        // bit and scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, read under the lock, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every call is ignored and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass has nothing to compute and only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a change never leads to a rebind.
        return false;
    }
}
