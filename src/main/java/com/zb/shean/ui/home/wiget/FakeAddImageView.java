package com.zb.shean.ui.home.wiget;

import android.content.Context;
import android.graphics.PointF;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image that flies to the cart; animated through its property "mPointF", its position.
 */
public class FakeAddImageView extends AppCompatImageView {
    public FakeAddImageView(Context context) {
        super(context);
    }

    public void setMPointF(PointF pointF) {
        setX(pointF.x);
        setY(pointF.y);
    }
}
