/*
 * Connects OrderFragment's list, refresh layout and empty-state view to the views in the
 * fragment's layout, and clears them again on unbind. The constructor needs the fragment's
 * inflated root as source, and unbind may run only once per instance.
 */
package com.example.kirin.page.orderPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    public OrderFragment_ViewBinding(OrderFragment target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails at bind time if the id is missing or the view
        // has another type, so layout changes surface at once.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        OrderFragment target = this.target;
        // A second unbind throws, since target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment's old views be collected after its view is
        // destroyed.
        target.rvList = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
    }
}
