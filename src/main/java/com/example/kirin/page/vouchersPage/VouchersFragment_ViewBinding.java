/*
 * Binds rvList, refreshLayout and rlEmpty from the given root view and nulls them again in unbind.
 * A lookup throws on a missing id or a wrong type. Only the two-argument constructor exists, so
 * the caller must pass the fragment's root view. A second unbind throws because target is already
 * null.
 */
package com.example.kirin.page.vouchersPage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class VouchersFragment_ViewBinding implements Unbinder {
  private VouchersFragment target;

  public VouchersFragment_ViewBinding(VouchersFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VouchersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.rlEmpty = null;
  }
}
