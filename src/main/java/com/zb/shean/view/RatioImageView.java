package com.zb.shean.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width in the shape of its image (square until one is set).
 */
public class RatioImageView extends AppCompatImageView {
    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        Drawable drawable = getDrawable();
        float ratio = drawable != null && drawable.getIntrinsicWidth() > 0
                ? (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth() : 1f;
        setMeasuredDimension(width, Math.round(width * ratio));
    }
}
