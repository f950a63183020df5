/*
 * Binds ShoppingCartFragment's annotated fields from its root view and sends clicks on the
 * settlement button and the select-all row to onViewClicked through debouncing listeners. Required
 * lookups fail at bind time if an id is missing or has the wrong view type. unbind clears the
 * fields and both listeners.
 */
package com.example.kirin.page.shoppingCartPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View tvSettlementView;

  private View llSelectAllView;

  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.img_select_all = Utils.findRequiredViewAsType(source, R.id.img_select_all, "field 'img_select_all'", ImageView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    // The select-all row only gets a listener; no field holds it.
    view = Utils.findRequiredView(source, R.id.ll_select_all, "method 'onViewClicked'");
    llSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
    target.img_select_all = null;
    target.tvAllMoney = null;
    target.tvSettlement = null;
    target.rlMoney = null;

    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    llSelectAllView.setOnClickListener(null);
    llSelectAllView = null;
  }
}
