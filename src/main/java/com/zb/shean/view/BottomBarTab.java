/*
 * Builds its icon and title in code and ties both to the view's selected state. The icon follows
 * through its selector drawable and the title through setSelected's colour.
 */
package com.zb.shean.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zb.shean.R;

/**
 * One tab of the BottomBar: its icon (a selector drawable) over its title; selected shows in the
 * primary colour.
 */
public class BottomBarTab extends LinearLayout {
    private final TextView mTitle;

    public BottomBarTab(Context context, int icon, CharSequence title) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView mIcon = new ImageView(context);
        mIcon.setImageResource(icon);
        int size = getResources().getDimensionPixelSize(R.dimen.tab_icon_size);
        addView(mIcon, new LayoutParams(size, size));
        mTitle = new TextView(context);
        mTitle.setText(title);
        mTitle.setTextSize(12);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Must run after mTitle is assigned, because the overridden setSelected colours the title.
        // It gives the title its unselected colour at the start.
        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // On a LinearLayout, super.setSelected also passes the state down to the icon, which lets
        // its selector drawable switch.
        super.setSelected(selected);
        mTitle.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.colorPrimary : R.color.colorTextG3));
    }
}
