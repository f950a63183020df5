/*
 * Binds HelpActivity's llList to the ll_list LinearLayout and clears it again on unbind; the
 * one-argument constructor looks it up in the window's decor view.
 */
package com.example.kirin.page.helpPage;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    public HelpActivity_ViewBinding(HelpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        // Throws if ll_list is missing or is not a LinearLayout.
        target.llList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llList = null;
    }
}
