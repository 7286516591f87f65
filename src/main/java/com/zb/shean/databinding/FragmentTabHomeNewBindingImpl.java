/*
 * Concrete binding for fragment_tab_home_new. It locates all views once through mapBindings, using
 * a static table from view ids to slots 1 to 26 of a 27-entry array, with slot 0 the root
 * RelativeLayout, and passes them to the parent constructor. The layout has no includes and no
 * observed fields, so a single dirty bit, 0x1, stands for a full invalidation. The constructor's
 * invalidateAll sets that bit and requests a rebind. A later executeBindings clears it, after
 * which hasPendingBindings reports false until invalidateAll runs again.
 */
package com.zb.shean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zb.shean.R;

public class FragmentTabHomeNewBindingImpl extends FragmentTabHomeNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array. Each slot 1 through 26
        // appears once, and slot 0 is the root, found without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_top, 1);
        sViewsWithIds.put(R.id.tv_search, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.reclerview_fenlei, 5);
        sViewsWithIds.put(R.id.iv1, 6);
        sViewsWithIds.put(R.id.reclerview_tuijian, 7);
        sViewsWithIds.put(R.id.iv2, 8);
        sViewsWithIds.put(R.id.reclerview_rexiao, 9);
        sViewsWithIds.put(R.id.reclerview_xihuan, 10);
        sViewsWithIds.put(R.id.reclerview_zhanshi, 11);
        sViewsWithIds.put(R.id.reclerview_renzheng, 12);
        sViewsWithIds.put(R.id.iv_hezuo, 13);
        sViewsWithIds.put(R.id.iv_wuliu, 14);
        sViewsWithIds.put(R.id.reclerview_shouhou, 15);
        sViewsWithIds.put(R.id.fab, 16);
        sViewsWithIds.put(R.id.parent_cart, 17);
        sViewsWithIds.put(R.id.tv_block, 18);
        sViewsWithIds.put(R.id.tv_clear, 19);
        sViewsWithIds.put(R.id.recycle_cart, 20);
        sViewsWithIds.put(R.id.view_bottom, 21);
        sViewsWithIds.put(R.id.view_cart, 22);
        sViewsWithIds.put(R.id.iv_cart, 23);
        sViewsWithIds.put(R.id.tv_count, 24);
        sViewsWithIds.put(R.id.tv_money, 25);
        sViewsWithIds.put(R.id.tv_jiesuan, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTabHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 for the root plus the 26 slots in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentTabHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.zb.shean.view.RatioImageView) bindings[6]
            , (com.zb.shean.view.RatioImageView) bindings[8]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (com.rey.material.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (com.rey.material.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that marked the root in the layout, once the root is held in a field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 means everything is dirty; it replaces the all-ones starting value set
                // at the field.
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
        // Reports every id as handled while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases: with no observed fields there is nothing to mark dirty, so every
        // change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock. The pass has no bindings to run, so
            // clearing the flags is its only effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
	// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
