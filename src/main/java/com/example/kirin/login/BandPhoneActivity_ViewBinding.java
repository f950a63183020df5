/*
 * Connects BandPhoneActivity's annotated fields and click handler to the views of its layout, and
 * can later disconnect them. The constructor looks up each required view under source and assigns
 * the activity's fields. It routes clicks on tv_get_code, img_picture_code, tv_login, tv_protocol
 * and tv_clause to onViewClicked, keeping those five views so that unbind can detach their
 * listeners. unbind clears the target, the activity's view fields and the listeners, and may run
 * only once.
 */
package com.example.kirin.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class BandPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private BandPhoneActivity target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view7f0802dd;
    private View view7f080125;
    private View view7f0802f8;
    private View view7f080329;
    private View view7f0802ba;

    public BandPhoneActivity_ViewBinding(BandPhoneActivity target) {
        // Searches from the window's decor view, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public BandPhoneActivity_ViewBinding(final BandPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type; the description string names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f0802dd = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // clicking, so a quick double tap reaches onViewClicked once; the flag is shared by all
        // such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_picture_code, "field 'imgPictureCode' and method 'onViewClicked'");
        target.imgPictureCode = Utils.castView(view, R.id.img_picture_code, "field 'imgPictureCode'", ImageView.class);
        view7f080125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etPictureCode = Utils.findRequiredViewAsType(source, R.id.et_picture_code, "field 'etPictureCode'", EditText.class);
        // tv_login, tv_protocol and tv_clause have no fields in the activity, so only their
        // listeners are set.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view7f0802f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        view7f080329 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clause, "method 'onViewClicked'");
        view7f0802ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BandPhoneActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound view fields are null, so any later use of them in
        // BandPhoneActivity throws NullPointerException.
        target.etPhone = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.imgPictureCode = null;
        target.etPictureCode = null;

        // Each listener is detached before its reference is dropped, so the views can no longer
        // call back into the released activity.
        view7f0802dd.setOnClickListener(null);
        view7f0802dd = null;
        view7f080125.setOnClickListener(null);
        view7f080125 = null;
        view7f0802f8.setOnClickListener(null);
        view7f0802f8 = null;
        view7f080329.setOnClickListener(null);
        view7f080329 = null;
        view7f0802ba.setOnClickListener(null);
        view7f0802ba = null;
    }
}
