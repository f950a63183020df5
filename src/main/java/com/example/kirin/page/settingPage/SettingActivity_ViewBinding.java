/*
 * Connects SettingActivity to its layout by looking up the version TextView and the four clickable
 * views by id. It assigns the field and gives each view a debouncing listener that forwards to
 * onViewClicked. The views are held in fields so unbind can detach the listeners and drop every
 * reference, and unbind works only once.
 */
package com.example.kirin.page.settingPage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View rlUpAppView;
    private View tvHtmlTopView;
    private View tvHtmlBottomView;
    private View tvOutAppView;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Given only the activity, its window's decor view becomes the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw if an id is missing from the layout, and the quoted text
        // names the field or method in the error message.
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_up_app, "method 'onViewClicked'");
        rlUpAppView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick passes the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_html_top, "method 'onViewClicked'");
        tvHtmlTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_html_bottom, "method 'onViewClicked'");
        tvHtmlBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out_app, "method 'onViewClicked'");
        tvOutAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call finds target already null and throws, instead of touching fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionName = null;

        rlUpAppView.setOnClickListener(null);
        rlUpAppView = null;
        tvHtmlTopView.setOnClickListener(null);
        tvHtmlTopView = null;
        tvHtmlBottomView.setOnClickListener(null);
        tvHtmlBottomView = null;
        tvOutAppView.setOnClickListener(null);
        tvOutAppView = null;
    }
}
