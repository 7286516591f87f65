/*
 * Insets every row of a list by the same number of pixels on the left, right and top.
 */
package com.zb.shean.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The same gap around every row of a list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        // There is no bottom inset: rows are separated by one top gap each, and nothing is added
        // below the last row.
        outRect.top = space;
    }
}
