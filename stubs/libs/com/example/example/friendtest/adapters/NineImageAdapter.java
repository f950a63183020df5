/* Stand-in for the friends-circle module's NineImageAdapter (not served): only the members this app calls. */
package com.example.example.friendtest.adapters;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/** Makes one picture view per url for NineGridView, loaded by Glide with the given options. */
public class NineImageAdapter {
    private final Activity activity;
    private final RequestOptions options;
    private final DrawableTransitionOptions transition;
    private final List<String> urls;

    public NineImageAdapter(Activity activity, RequestOptions options, DrawableTransitionOptions transition, List<String> urls) {
        this.activity = activity;
        this.options = options;
        this.transition = transition;
        this.urls = urls;
    }

    public int getItemCount() {
        return urls == null ? 0 : Math.min(urls.size(), 9);
    }

    public ImageView getView(int position) {
        ImageView view = new ImageView(activity);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(urls.get(position)).apply(options).transition(transition).into(view);
        return view;
    }
}
