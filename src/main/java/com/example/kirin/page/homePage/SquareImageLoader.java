/*
 * Loads each banner path with Glide as given, with no crop or rounding; path must be a String or
 * the cast throws.
 */
package com.example.kirin.page.homePage;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 直角图片加载（商品图集）
 */
public class SquareImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load((String) path).into(imageView);
    }
}
