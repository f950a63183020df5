/*
 * Loads an image from a path or URL into an ImageView through Glide, using the application
 * instance from MyAppLocation, so requests follow the application lifecycle, not an activity's. A
 * null path leaves the view as it was.
 */
package com.example.kirin.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.kirin.R;
import com.example.kirin.base.MyAppLocation;

public class BindImageUtils {

    /**
     * 设置图片
     */
    public static void displayImage(ImageView imageView, String imagePath) {

        if (imagePath != null) {
            // The same mipmap serves as the placeholder while loading and as the image shown when
            // loading fails.
            RequestOptions requestOptions = new RequestOptions().error(R.mipmap.goods_picture_loading).placeholder(R.mipmap.goods_picture_loading);

            Glide.with(MyAppLocation.getInstance()).load(imagePath).apply(requestOptions).into(imageView);

        }
    }

    public static void activityImage(ImageView imageView, String imagePath){
        if (imagePath != null) {
            // Unlike displayImage, no placeholder or error image is set, so the view keeps
            // whatever it showed until the load succeeds.
            Glide.with(MyAppLocation.getInstance()).load(imagePath).into(imageView);
        }
    }
}
