/*
 * Binds PayResultActivity's imgPayResult to its view and releases it on unbind. The one-argument
 * constructor looks the view up from the activity window's decor view, so it must run after the
 * content view is set.
 */
package com.example.kirin.page.payResultPage;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class PayResultActivity_ViewBinding implements Unbinder {
    private PayResultActivity target;

    public PayResultActivity_ViewBinding(PayResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PayResultActivity_ViewBinding(PayResultActivity target, View source) {
        this.target = target;

        // Binding fails immediately if img_pay_result is missing or not an ImageView.
        target.imgPayResult = Utils.findRequiredViewAsType(source, R.id.img_pay_result, "field 'imgPayResult'", ImageView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        // target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPayResult = null;
    }
}
