/*
 * Connects the views of an order detail screen to fields of an OrderDetalTwoActivity and routes
 * clicks on three of them to its onViewClicked. The constructor looks up every view under one root
 * view and assigns it to the target's field. It also keeps the three clickable views in its own
 * fields. unbind later clears the target's fields and detaches the listeners, and it may run only
 * once.
 */
package com.example.kirin.page.orderPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.kirin.R;

public class OrderDetalTwoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; the three View fields below keep the clickable views so their
   * listeners can be removed without looking the views up again.
   */
  private OrderDetalTwoActivity target;

  private View tvCreateOrderView;

  private View llPayView;

  private View tvBuyAgainView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the first required lookup fails.
   */
  public OrderDetalTwoActivity_ViewBinding(OrderDetalTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws an IllegalStateException quoting
   * its description string when the id is not found under source, or when the view has another
   * class for the typed form.
   */
  public OrderDetalTwoActivity_ViewBinding(final OrderDetalTwoActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
    View view;
    // This view is both a field and a click source, so it is fetched once, cast for the field and
    // kept in tvCreateOrderView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'tvCreateOrder' and method 'onViewClicked'");
    target.tvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
    tvCreateOrderView = view;
    // The anonymous listener captures target, which is why unbind must remove it; the debouncing
    // base class drops rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.imgOrderStatus = Utils.findRequiredViewAsType(source, R.id.img_order_status, "field 'imgOrderStatus'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.tvSpecificAddress = Utils.findRequiredViewAsType(source, R.id.tv_specific_address, "field 'tvSpecificAddress'", TextView.class);
    target.tvGiftCoupon = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon, "field 'tvGiftCoupon'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
    target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
    target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferentialMoney'", TextView.class);
    target.imgSelectGiftCoupon = Utils.findRequiredViewAsType(source, R.id.img_select_gift_coupon, "field 'imgSelectGiftCoupon'", ImageView.class);
    target.imgSelectCoupon = Utils.findRequiredViewAsType(source, R.id.img_select_coupon, "field 'imgSelectCoupon'", ImageView.class);
    target.imgSelectRebate = Utils.findRequiredViewAsType(source, R.id.img_select_rebate, "field 'imgSelectRebate'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    // ll_pay is already bound to llPay above; this second lookup only attaches the click listener
    // and keeps the view for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCancelLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_left_time, "field 'tvCancelLeftTime'", TextView.class);
    // Bound like tv_create_order: field and click share one lookup, and all three clickable views
    // call the same onViewClicked, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onViewClicked'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    tvBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.llOrderMoney = Utils.findRequiredViewAsType(source, R.id.ll_order_money, "field 'llOrderMoney'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second unbind throws
    // instead of touching an already released activity.
    OrderDetalTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.llPay = null;
    target.rlTitle = null;
    target.llOrderInfo = null;
    target.tvCreateOrder = null;
    target.tvOrderStatus = null;
    target.tvOrderTime = null;
    target.imgOrderStatus = null;
    target.tvName = null;
    target.tvPhoneNum = null;
    target.tvSpecificAddress = null;
    target.tvGiftCoupon = null;
    target.tvCoupon = null;
    target.tvRebate = null;
    target.tvProjectMoney = null;
    target.tvPreferentialMoney = null;
    target.imgSelectGiftCoupon = null;
    target.imgSelectCoupon = null;
    target.imgSelectRebate = null;
    target.tvOrderSn = null;
    target.tvOrderCreateTime = null;
    target.tvCancelLeftTime = null;
    target.tvBuyAgain = null;
    target.tvTotalMoney = null;
    target.tvOrderName = null;
    target.llOrderMoney = null;

    // Clearing the listeners drops the references these views hold to the activity through the
    // anonymous listener classes.
    tvCreateOrderView.setOnClickListener(null);
    tvCreateOrderView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;
    tvBuyAgainView.setOnClickListener(null);
    tvBuyAgainView = null;
  }
}
