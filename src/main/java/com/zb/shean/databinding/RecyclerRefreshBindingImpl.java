/*
 * Finds the layout's views once, at construction, and tracks rebind state in one dirty bit, since
 * the layout binds no variables. mapBindings fills a two-slot array: slot 0 holds the root and
 * slot 1 the view with id recyclerview. The private constructor casts these into the base fields,
 * and invalidateAll then sets the single bit so that the first rebind runs and clears it.
 */
package com.zb.shean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zb.shean.R;

/**
 * Maps the views of R.layout.recycler_refresh to their slots; the layout binds no variables.
 */
public class RecyclerRefreshBindingImpl extends RecyclerRefreshBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 here must match the bindings[1] cast in the private constructor; slot 0 is kept
        // for the root.
        sViewsWithIds.put(R.id.recyclerview, 1);
    }

    public RecyclerRefreshBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RecyclerRefreshBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so this binding observes nothing, and onFieldChange only
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            );
        root.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings clears it to 0, and hasPendingBindings reports exactly that.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
