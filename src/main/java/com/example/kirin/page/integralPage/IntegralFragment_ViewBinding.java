/*
 * Binds IntegralFragment's empty-state layout, TwinklingRefreshLayout and RecyclerView from the
 * fragment's root view. unbind sets all three fields back to null so the fragment keeps no views
 * after they are torn down.
 */
package com.example.kirin.page.integralPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class IntegralFragment_ViewBinding implements Unbinder {
    private IntegralFragment target;

    /**
     * Each lookup throws if the id is absent from source or the view is not of the given type.
     */
    public IntegralFragment_ViewBinding(IntegralFragment target, View source) {
        this.target = target;

        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntegralFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEmpty = null;
        target.refreshLayout = null;
        target.rvList = null;
    }
}
