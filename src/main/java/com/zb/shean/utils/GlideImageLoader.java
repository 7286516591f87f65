/*
 * Draws each banner slide. Glide loads whatever path it is given, such as a url, a file or a
 * resource id, and shows the no_banner image if the load fails.
 */
package com.zb.shean.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;
import com.zb.shean.R;

/**
 * Loads the banner's images with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).error(R.drawable.no_banner).into(imageView);
    }
}
