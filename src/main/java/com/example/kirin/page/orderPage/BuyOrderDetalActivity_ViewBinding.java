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

/**
 * Binds BuyOrderDetalActivity's views, eighteen fields in all, and sends taps on six of them to
 * the activity's onViewClicked with the tapped view. tv_goods_address and tv_create_order are both
 * fields and click targets. ll_gift_coupon, ll_coupon, ll_address and ll_rebate are click targets
 * only. The six views are held here so unbind can detach their listeners after nulling the
 * eighteen fields, and unbind may run only once.
 */
public class BuyOrderDetalActivity_ViewBinding implements Unbinder {
    private BuyOrderDetalActivity target;

    /**
     * The six click targets, held so unbind can clear their listeners; four of them have no
     * activity field.
     */
    private View llGiftCouponView;
    private View llCouponView;
    private View tvGoodsAddressView;
    private View tvCreateOrderView;
    private View llAddressView;
    private View llRebateView;

    /**
     * Uses the decor view as the root, so setContentView must have run before this is built, or
     * the required lookups throw.
     */
    public BuyOrderDetalActivity_ViewBinding(BuyOrderDetalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BuyOrderDetalActivity_ViewBinding(final BuyOrderDetalActivity target, View source) {
        this.target = target;

        // Holds each view that gets a click listener, in turn, before it is stored in its own
        // holder field below.
        View view;
        target.imgSelectRebate = Utils.findRequiredViewAsType(source, R.id.img_select_rebate, "field 'imgSelectRebate'", ImageView.class);
        target.tvRebate = Utils.findRequiredViewAsType(source, R.id.tv_rebate, "field 'tvRebate'", TextView.class);
        target.tvGiftCoupon = Utils.findRequiredViewAsType(source, R.id.tv_gift_coupon, "field 'tvGiftCoupon'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvPreferentialMoney = Utils.findRequiredViewAsType(source, R.id.tv_preferential_money, "field 'tvPreferentialMoney'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        // The class passed must match both the view in the layout and the field's declared type:
        // llProjectStatus is bound as a RelativeLayout, so the layout's ll_project_status must be
        // one.
        target.llProjectStatus = Utils.findRequiredViewAsType(source, R.id.ll_project_status, "field 'llProjectStatus'", RelativeLayout.class);
        target.llOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_info, "field 'llOrderInfo'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
        target.tvSpecificAddress = Utils.findRequiredViewAsType(source, R.id.tv_specific_address, "field 'tvSpecificAddress'", TextView.class);
        // A view needed both as a field and as a click target is found once and then cast, so the
        // field and the listener refer to the same view.
        view = Utils.findRequiredView(source, R.id.tv_goods_address, "field 'tvGoodsAddress' and method 'onViewClicked'");
        target.tvGoodsAddress = Utils.castView(view, R.id.tv_goods_address, "field 'tvGoodsAddress'", TextView.class);
        tvGoodsAddressView = view;
        // DebouncingOnClickListener ignores taps on any debounced view until the main thread runs
        // its queue again, so a fast double tap on tv_create_order reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every click target calls the same onViewClicked, so the activity must tell
        // tv_create_order apart from the others by the view's id.
        view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'tvCreateOrder' and method 'onViewClicked'");
        target.tvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
        tvCreateOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlOrderNumber = Utils.findRequiredViewAsType(source, R.id.rl_order_number, "field 'rlOrderNumber'", RelativeLayout.class);
        target.tvProjectMoney = Utils.findRequiredViewAsType(source, R.id.tv_project_money, "field 'tvProjectMoney'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        // The four containers below are found without a cast, as only their clicks are needed.
        view = Utils.findRequiredView(source, R.id.ll_gift_coupon, "method 'onViewClicked'");
        llGiftCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_address and tv_goods_address each reach onViewClicked separately; which action each
        // one takes is the activity's choice.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rebate, "method 'onViewClicked'");
        llRebateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BuyOrderDetalActivity target = this.target;
        // A second unbind throws here before touching anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The eighteen fields are cleared so the activity no longer refers to these views.
        target.imgSelectRebate = null;
        target.tvRebate = null;
        target.tvGiftCoupon = null;
        target.tvCoupon = null;
        target.tvPreferentialMoney = null;
        target.tvTotalMoney = null;
        target.rvList = null;
        target.llPay = null;
        target.llProjectStatus = null;
        target.llOrderInfo = null;
        target.tvName = null;
        target.tvPhoneNum = null;
        target.tvSpecificAddress = null;
        target.tvGoodsAddress = null;
        target.tvCreateOrder = null;
        target.rlOrderNumber = null;
        target.tvProjectMoney = null;
        target.rlTitle = null;

        // Each listener captures the activity, so removing it drops the views' hold on the
        // activity through this binding.
        llGiftCouponView.setOnClickListener(null);
        llGiftCouponView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        tvGoodsAddressView.setOnClickListener(null);
        tvGoodsAddressView = null;
        tvCreateOrderView.setOnClickListener(null);
        tvCreateOrderView = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llRebateView.setOnClickListener(null);
        llRebateView = null;
    }
}
