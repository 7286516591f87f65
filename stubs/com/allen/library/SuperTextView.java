// Stand-in for SuperTextView (com.allen.library, not served): a row with a label on the left (the
// app's attribute sLeftTextString) and a value on the right.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView right;

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int leftAttr = context.getResources().getIdentifier("sLeftTextString", "attr", context.getPackageName());
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{leftAttr});
        TextView left = new TextView(context);
        left.setText(a.getString(0));
        a.recycle();
        right = new TextView(context);
        right.setGravity(Gravity.END);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(right, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public SuperTextView setRightString(CharSequence text) {
        right.setText(text);
        return this;
    }
}
