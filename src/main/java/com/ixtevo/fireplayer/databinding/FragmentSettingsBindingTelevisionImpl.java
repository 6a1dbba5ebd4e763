/*
 * Binds the television settings layout, a LinearLayout root that holds only the list and the
 * separator. The constructor maps those two views and fills the parent's ad container and toolbar
 * fields with null. It then tags the root and requests one rebind, whose only effect is clearing
 * the dirty flag.
 */
package com.ixtevo.fireplayer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.fireplayer.R;

/**
 * The television variant of fragment_settings, tagged "layout-television/fragment_settings_0".
 * It has no variables, so it binds nothing.
 * This variant has no adViewContainer and no toolbar, so null is passed for them.
 */
public class FragmentSettingsBindingTelevisionImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Two ids in slots 1 and 2, plus the root in slot 0, give the three slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.bannerSeparator, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSettingsBindingTelevisionImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingTelevisionImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts of null only pick the parameter type; callers reading adViewContainer or
        // toolbar from this variant get null.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) null
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) null
            );
        // The root here is a LinearLayout, unlike the ConstraintLayout of the default variant.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; 1 is the only flag this class uses.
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
        // Returns false because no observable field is registered.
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
