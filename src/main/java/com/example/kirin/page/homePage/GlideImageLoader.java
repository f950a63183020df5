/*
 * Loads each banner picture with Glide, crops it to fill the ImageView and then rounds its corners
 * by radius pixels.
 */
package com.example.kirin.page.homePage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 圆角图片加载：默认 path 为图片地址，setGetResouce(true) 时为本地图片资源 id
 */
public class GlideImageLoader extends ImageLoader {
    private int radius;
    private boolean getResouce;

    public GlideImageLoader(int radius) {
        this.radius = radius;
    }

    public void setGetResouce(boolean getResouce) {
        this.getResouce = getResouce;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The crop runs before the rounding, so the corners are cut on the final visible image.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius));
        // path must match the mode: an Integer when getResouce is true and a String otherwise, or
        // the cast throws ClassCastException.
        if (getResouce) {
            Glide.with(context).load((Integer) path).apply(options).into(imageView);
        } else {
            Glide.with(context).load((String) path).apply(options).into(imageView);
        }
    }
}
