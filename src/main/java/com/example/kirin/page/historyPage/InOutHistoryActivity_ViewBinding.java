/*
 * Binds InOutHistoryActivity's SlidingTabLayout tl2 and ViewPager vp, and nulls both on unbind.
 */
package com.example.kirin.page.historyPage;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class InOutHistoryActivity_ViewBinding implements Unbinder {
    private InOutHistoryActivity target;

    /**
     * Without a given root, the search runs over the whole window's decor view, so the activity's
     * content must be set first.
     */
    public InOutHistoryActivity_ViewBinding(InOutHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InOutHistoryActivity_ViewBinding(InOutHistoryActivity target, View source) {
        this.target = target;

        target.tl2 = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tl2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        InOutHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the check above and throws.
        this.target = null;

        target.tl2 = null;
        target.vp = null;
    }
}
