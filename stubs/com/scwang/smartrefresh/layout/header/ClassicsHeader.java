// Stand-in for SmartRefreshLayout 1.x's ClassicsHeader: the pull header; the colour of its arrow
// image colours the refresh spinner.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ClassicsHeader {
    private final Context context;
    private int arrowColor = Color.GRAY;

    public ClassicsHeader(Context context) {
        this.context = context;
    }

    public ClassicsHeader setArrowResource(int resId) {
        Bitmap arrow = BitmapFactory.decodeResource(context.getResources(), resId);
        if (arrow != null) {
            arrowColor = arrow.getPixel(arrow.getWidth() / 2, arrow.getHeight() / 2);
        }
        return this;
    }

    public int getArrowColor() {
        return arrowColor;
    }
}
