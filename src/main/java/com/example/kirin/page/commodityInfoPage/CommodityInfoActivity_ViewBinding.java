/*
 * Connects CommodityInfoActivity's @BindView fields and its onViewClicked handler to views under a
 * given root, and undoes this in unbind. The constructor finds each required view by id and casts
 * it to the field's type. For the four bottom-bar ids it installs a debouncing click listener that
 * forwards to target.onViewClicked. Those four views are kept so unbind can remove their
 * listeners. unbind clears every field and listener, and only the first call succeeds.
 */
package com.example.kirin.page.commodityInfoPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.example.kirin.ui.MyWebView;

public class CommodityInfoActivity_ViewBinding implements Unbinder {
  private CommodityInfoActivity target;

  /**
   * The four click views are held only so unbind can detach their listeners.
   */
  private View addOrderView;

  private View addShoppingCartView;

  private View selectMoreView;

  private View shoppingCartView;

  @UiThread
  public CommodityInfoActivity_ViewBinding(CommodityInfoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityInfoActivity_ViewBinding(final CommodityInfoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing; the quoted text names the field in that
    // error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvEnableQuantity = Utils.findRequiredViewAsType(source, R.id.tv_enable_quantity, "field 'tvEnableQuantity'", TextView.class);
    target.tsvTitle = Utils.findRequiredViewAsType(source, R.id.tsv_title, "field 'tsvTitle'", TextSwitchView.class);
    target.llRushBuy = Utils.findRequiredViewAsType(source, R.id.ll_rush_buy, "field 'llRushBuy'", LinearLayout.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // add_order is both a field and a click target, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onViewClicked'");
    target.addOrder = Utils.castView(view, R.id.add_order, "field 'addOrder'", TextView.class);
    addOrderView = view;
    // The debouncing listener stops a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCouponList = Utils.findRequiredViewAsType(source, R.id.rl_coupon_list, "field 'rlCouponList'", RecyclerView.class);
    target.llCommodity = Utils.findRequiredViewAsType(source, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
    target.webViewInfo = Utils.findRequiredViewAsType(source, R.id.web_view_info, "field 'webViewInfo'", MyWebView.class);
    target.tvOrderMinimumMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_minimum_money, "field 'tvOrderMinimumMoney'", TextView.class);
    // add_shopping_cart, tv_select_more and tv_shopping_cart are click targets only, with no field
    // in the activity.
    view = Utils.findRequiredView(source, R.id.add_shopping_cart, "method 'onViewClicked'");
    addShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_more, "method 'onViewClicked'");
    selectMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_cart, "method 'onViewClicked'");
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityInfoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvEnableQuantity = null;
    target.tsvTitle = null;
    target.llRushBuy = null;
    target.tvSelect = null;
    target.addOrder = null;
    target.rlCouponList = null;
    target.llCommodity = null;
    target.webViewInfo = null;
    target.tvOrderMinimumMoney = null;

    // Removing the listeners leaves the views holding no reference to the activity.
    addOrderView.setOnClickListener(null);
    addOrderView = null;
    addShoppingCartView.setOnClickListener(null);
    addShoppingCartView = null;
    selectMoreView.setOnClickListener(null);
    selectMoreView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
  }
}
