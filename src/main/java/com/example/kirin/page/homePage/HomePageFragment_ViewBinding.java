/*
 * Binds HomePageFragment's TwinklingRefreshLayout and RecyclerView from the fragment's root view
 * and nulls both on unbind.
 */
package com.example.kirin.page.homePage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    /**
     * source is the view to search; each lookup throws if its id is absent or the view has another
     * type.
     */
    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a repeat unbind throw instead of acting twice.
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;
    }
}
