/*
 * Binds fragment_tab_my_new, a layout of 19 views with ids and no includes or variables. The
 * static table numbers the ids 1 to 19, mapBindings fills a 20-entry array from the root, and the
 * private constructor casts each slot to its widget type in the parent's parameter order: a
 * CircleImageView, plain ImageView and TextViews, and TextViews and LinearLayouts from
 * com.rey.material. mDirtyFlags, locked on this, only records a pending invalidate (0x1), and
 * executeBindings clears it without touching any view.
 */
package com.zb.shean.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zb.shean.R;

/**
 * Maps the views of R.layout.fragment_tab_my_new to their slots; the layout binds no variables.
 */
public class FragmentTabMyNewBindingImpl extends FragmentTabMyNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tags, so only the id table drives mapBindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv_nickname, 2);
        sViewsWithIds.put(R.id.iv_share, 3);
        sViewsWithIds.put(R.id.tv_quanbu, 4);
        sViewsWithIds.put(R.id.view_quanbu, 5);
        sViewsWithIds.put(R.id.view_daifukuan, 6);
        sViewsWithIds.put(R.id.tv_daifukuan, 7);
        sViewsWithIds.put(R.id.view_daishouhuo, 8);
        sViewsWithIds.put(R.id.tv_daishouhuo, 9);
        sViewsWithIds.put(R.id.view_yishouhuo, 10);
        sViewsWithIds.put(R.id.tv_yishouhuo, 11);
        sViewsWithIds.put(R.id.tv_jianglijin, 12);
        sViewsWithIds.put(R.id.tv_youhuiquan, 13);
        sViewsWithIds.put(R.id.tv_lingquan, 14);
        sViewsWithIds.put(R.id.tv_dizhi, 15);
        sViewsWithIds.put(R.id.tv_tuijian, 16);
        sViewsWithIds.put(R.id.tv_kefu, 17);
        sViewsWithIds.put(R.id.tv_shezhi, 18);
        sViewsWithIds.put(R.id.tv_tuichu, 19);
    }

    public FragmentTabMyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: root 0 plus the 19 ids numbered 1 to 19 above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentTabMyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0 means nothing is observed. The order follows the parent, not the slot numbers:
        // slot 1 (iv) is first, then slot 3 (iv_share) and slot 7 (tv_daifukuan). Each cast must
        // match the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.rey.material.widget.TextView) bindings[15]
            , (com.rey.material.widget.TextView) bindings[12]
            , (com.rey.material.widget.TextView) bindings[17]
            , (com.rey.material.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.rey.material.widget.TextView) bindings[18]
            , (com.rey.material.widget.TextView) bindings[19]
            , (com.rey.material.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (com.rey.material.widget.TextView) bindings[13]
            , (com.rey.material.widget.LinearLayout) bindings[6]
            , (com.rey.material.widget.LinearLayout) bindings[8]
            , (com.rey.material.widget.LinearLayout) bindings[5]
            , (com.rey.material.widget.LinearLayout) bindings[10]
            );
        root.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flags become 0x1 and a first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only local state is this invalidate bit.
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
        // The layout declares no variables, so any id is answered true and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no binding expression to run; clearing the flags is all executing does.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
