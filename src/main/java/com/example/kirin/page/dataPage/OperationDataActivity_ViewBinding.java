/*
 * Assigns the eight @BindView fields of OperationDataActivity by looking up each id under a source
 * view, and sets them back to null in unbind. Each lookup throws, quoting the field name, if the
 * id is missing or the view has another class. The one-argument constructor searches the activity
 * window's decor view, so the content layout must already be set. unbind works only once: it
 * clears the target reference first, so a second call throws IllegalStateException.
 */
package com.example.kirin.page.dataPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class OperationDataActivity_ViewBinding implements Unbinder {
    private OperationDataActivity target;

    public OperationDataActivity_ViewBinding(OperationDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OperationDataActivity_ViewBinding(OperationDataActivity target, View source) {
        this.target = target;

        // These two LinearLayouts are the containers the activity fills with inflated shortcut and
        // data rows.
        target.llItemClick = Utils.findRequiredViewAsType(source, R.id.ll_item_click, "field 'llItemClick'", LinearLayout.class);
        target.llItemData = Utils.findRequiredViewAsType(source, R.id.ll_item_data, "field 'llItemData'", LinearLayout.class);
        target.tvMonthRatio = Utils.findRequiredViewAsType(source, R.id.tv_month_ratio, "field 'tvMonthRatio'", TextView.class);
        target.tvMonthCompleteTask = Utils.findRequiredViewAsType(source, R.id.tv_month_complete_task, "field 'tvMonthCompleteTask'", TextView.class);
        target.tvMonthTask = Utils.findRequiredViewAsType(source, R.id.tv_month_task, "field 'tvMonthTask'", TextView.class);
        target.tvQuarterRatio = Utils.findRequiredViewAsType(source, R.id.tv_quarter_ratio, "field 'tvQuarterRatio'", TextView.class);
        target.tvQuarterCompleteTask = Utils.findRequiredViewAsType(source, R.id.tv_quarter_complete_task, "field 'tvQuarterCompleteTask'", TextView.class);
        target.tvQuarterTask = Utils.findRequiredViewAsType(source, R.id.tv_quarter_task, "field 'tvQuarterTask'", TextView.class);
    }

    @Override
    public void unbind() {
        OperationDataActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields in the activity throws NullPointerException, while
        // the views themselves are no longer held by it.
        target.llItemClick = null;
        target.llItemData = null;
        target.tvMonthRatio = null;
        target.tvMonthCompleteTask = null;
        target.tvMonthTask = null;
        target.tvQuarterRatio = null;
        target.tvQuarterCompleteTask = null;
        target.tvQuarterTask = null;
    }
}
