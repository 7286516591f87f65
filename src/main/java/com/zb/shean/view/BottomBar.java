/*
 * Keeps the tabs in the order they were added, tracks the selected index and reports each change
 * to one listener. addItem builds the row and setCurrentItem moves the selection. The saved state
 * carries only the index.
 */
package com.zb.shean.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTabs of which one is selected; taps and setCurrentItem reach the listener. The
 * selected position is kept across re-creation, as the tab fragments are.
 */
public class BottomBar extends LinearLayout {
    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition;

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarTab tab) {
        // The position is fixed when the tab is added, so each tab's click always selects its own
        // index.
        final int position = mTabs.size();
        tab.setOnClickListener(v -> setCurrentItem(position));
        // Only the tab at the current position starts selected; that position is 0 unless it was
        // restored.
        tab.setSelected(position == mCurrentPosition);
        mTabs.add(tab);
        // A width of 0 with weight 1 shares the bar's width equally among the tabs.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int position) {
        // Tapping the selected tab only reports a reselect. Any call needs a listener set first
        // and a position that already has a tab.
        if (position == mCurrentPosition) {
            mListener.onTabReselected(position);
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        // The new tab is reported before the old one is unselected. For example, a switch from 0
        // to 2 calls onTabSelected(2, 0) and then onTabUnselected(0).
        mListener.onTabSelected(position, prePosition);
        mListener.onTabUnselected(prePosition);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable("super", super.onSaveInstanceState());
        state.putInt("position", mCurrentPosition);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        // Needs the tabs to be added already, because both the old and the restored positions are
        // looked up in mTabs.
        mTabs.get(mCurrentPosition).setSelected(false);
        mCurrentPosition = bundle.getInt("position");
        mTabs.get(mCurrentPosition).setSelected(true);
    }
}
