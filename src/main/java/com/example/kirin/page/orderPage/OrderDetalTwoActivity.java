/*
 * Shows one order's details, loaded by the "order_sn" intent extra, and lets the user pay for it
 * or confirm receipt. getData fetches the detail and uses the response to set the status views,
 * the address, the SKU list, the discounts and the totals. It also keeps trade_sn, the amount,
 * mch_no and the dealer code and name, which the payment calls need later. Tapping the pay button
 * opens a popup to choose WeChat or Alipay; the chosen path requests a payment from the server,
 * opens PayResultActivity if the matching app is installed, and finishes this screen. Unpaid
 * orders run a per-second countdown through a Handler, and shipped orders may turn the same button
 * into confirm receipt, which reloads the detail once it succeeds.
 */
package com.example.kirin.page.orderPage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AppPayBuyWXResultBean;
import com.example.kirin.bean.AppPayBuyZhiResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.OrdersDetailResultBean;
import com.example.kirin.dialog.DeleteDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//订单详情

/**
 * status
 * 待支付 1
 * <p>
 * 待发货 2
 * <p>
 * 已发货 3/4
 * <p>
 * 交易成功 5
 * <p>
 * 交易关闭 6
 */

public class OrderDetalTwoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_order_status)
    ImageView imgOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_cancel_left_time)
    TextView tvCancelLeftTime;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_specific_address)
    TextView tvSpecificAddress;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.img_select_coupon)
    ImageView imgSelectCoupon;
    @BindView(R.id.tv_gift_coupon)
    TextView tvGiftCoupon;
    @BindView(R.id.img_select_gift_coupon)
    ImageView imgSelectGiftCoupon;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.img_select_rebate)
    ImageView imgSelectRebate;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.ll_order_money)
    LinearLayout llOrderMoney;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Bottom action bar. settingType hides it, and getData shows it only for status 1, or for
     * status 3 with shop_status 0. The pay popup is also anchored to it.
     */
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    /**
     * Created in settingRecyclerView and filled with the SKU list in the detail callback.
     */
    private OrderDetalAdapter adapter;
    /**
     * Filled from the detail response; both payment paths refuse to start while it is empty.
     */
    String trade_sn;
    /**
     * Read from the intent in getData and sent again as the only parameter of the confirm-receipt
     * request.
     */
    private String order_sn;
    //选择支付类型 true 微信   false 支付宝
    private boolean weixin = false;
    /**
     * Built on the first showPayPop call. The img_close, ll_weixin, ll_zhifubao and tv_pay_buy
     * cases in onClick dismiss it or depend on it, and those views exist only inside the popup.
     */
    private CustomPopWindow payPopWindow;
    /**
     * Bound from the popup layout in showPayPop; selectPayType swaps the selected and unselected
     * icons between this and img_zhifubao.
     */
    ImageView img_weixin;
    ImageView img_zhifubao;
    /**
     * Created by the first startCountDown call that has positive remaining time, then reused.
     */
    private CountDownHandler mCountDownHandler;
    /**
     * Taken from the detail response; both payment requests need it to be non-empty and pass it on
     * to PayResultActivity.
     */
    private String ship_dealer_code;
    private String ship_dealer_name;
    /**
     * -1 means the detail has not set the amount yet, and orderPayWx refuses to pay while it holds
     * that value.
     */
    private double order_price = -1;
    /**
     * Only the WeChat path forwards this to PayResultActivity.
     */
    private String mch_no;

    @Override
    protected int getContentResid() {
        return R.layout.activity_order_detal;
    }

    @Override
    protected void init() {
        // The order below matters: the default visibilities come first, getData then overrides
        // them for the loaded status, and its callback fills the adapter that settingRecyclerView
        // creates, so that callback must run after init returns.
        super.init();
        titleSetting();
        settingType();
        getData();
        settingRecyclerView();
    }

    //标题设置
    private void titleSetting() {
        setTitle("订单详情");
        // tv_address acts as the back control here; onClick finishes the activity when it is
        // tapped.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        // onViewClicked decides between paying and confirming receipt by comparing this exact
        // label, so "支付" and "确认收货" must stay in step with those checks.
        tvCreateOrder.setText("支付");
    }

    private void settingType() {
        // Baseline state for every status: order info shown, action bar hidden, and no coupon or
        // rebate selector arrows, because this screen only displays the discounts.
        llOrderInfo.setVisibility(View.VISIBLE);
        llPay.setVisibility(View.GONE);
        imgSelectCoupon.setVisibility(View.GONE);
        imgSelectGiftCoupon.setVisibility(View.GONE);
        imgSelectRebate.setVisibility(View.GONE);
    }


    private void getData() {
        // The order number is read again on each reload, so confirmReceipt's refresh uses the same
        // order.
        order_sn = getIntent().getStringExtra("order_sn");
        new RetrofitUtil(getSupportFragmentManager()).ordersDetail(order_sn, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                // The listener hands back a plain Object. Anything other than an
                // OrdersDetailResultBean would throw ClassCastException here, and a null result or
                // null data leaves the screen unchanged.
                OrdersDetailResultBean ordersDetailResultBean = (OrdersDetailResultBean) result;
                if (ordersDetailResultBean == null) {
                    return;
                }
                OrdersDetailResultBean.DataBean data = ordersDetailResultBean.getData();
                if (data == null) {
                    return;
                }
                //订单状态
                int order_status_main = data.getOrder_status_main();
                // Each branch changes only the views it names. Others keep their defaults from
                // settingType, which confirmReceipt also runs before calling this again.
                if (order_status_main == 1) {
                    //待支付
                    tvOrderStatus.setText("等待付款");
                    tvOrderTime.setVisibility(View.VISIBLE);
                    // The remaining time is in seconds, as the countdown's own comment states.
                    long cancel_left_time = data.getCancel_left_time();
                    startCountDown(cancel_left_time);
                    llOrderInfo.setVisibility(View.GONE);
                    llPay.setVisibility(View.VISIBLE);
                    imgOrderStatus.setImageResource(R.mipmap.order_remaining);

                } else if (order_status_main == 2) {
                    //待发货
                    tvOrderStatus.setText("等待卖家发货");
                    tvOrderTime.setVisibility(View.GONE);
                    tvBuyAgain.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    // String.valueOf turns a null payment time into the text "null", and
                    // replaceAll strips it, so a missing time shows just "付款时间：".
                    tvCancelLeftTime.setText("付款时间：" + String.valueOf(data.getPayment_time_text()).replaceAll("null", ""));
                    imgOrderStatus.setImageResource(R.mipmap.order_wait_for_the_delivery);

                } else if (order_status_main == 5) {
                    //交易成功
                    tvOrderStatus.setText("交易成功");
                    tvOrderTime.setText(data.getCreate_time_text());
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间：" + String.valueOf(data.getPayment_time_text()).replaceAll("null", ""));
                    imgOrderStatus.setImageResource(R.mipmap.order_successful);
                } else if (order_status_main == 6) {
                    tvOrderStatus.setText("交易关闭");
                    tvOrderTime.setText(data.getCreate_time_text());
                    imgOrderStatus.setImageResource(R.mipmap.order_shut_down);
                } else if (order_status_main == 4) {
                    //已发货
                    tvOrderStatus.setText("卖家已发货");
                    tvOrderTime.setText(data.getCreate_time_text());
                    tvBuyAgain.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间：" + String.valueOf(data.getPayment_time_text()).replaceAll("null", ""));
                    imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                } else if (order_status_main == 3) {
                    //已发货
                    tvOrderStatus.setText("卖家已发货");
                    tvOrderTime.setText(data.getCreate_time_text());
                    tvBuyAgain.setVisibility(View.GONE);
                    tvCancelLeftTime.setVisibility(View.VISIBLE);
                    tvCancelLeftTime.setText("付款时间：" + String.valueOf(data.getPayment_time_text()).replaceAll("null", ""));
                    imgOrderStatus.setImageResource(R.mipmap.order_delivery);
                    //确认收货
                    if (data.getShop_status() == 0) {
                        llPay.setVisibility(View.VISIBLE);
                        llOrderMoney.setVisibility(View.INVISIBLE);
                        tvCreateOrder.setText("确认收货");
                    }
                }


                trade_sn = data.getTrade_sn();
                //收货人姓名
                tvName.setText(data.getShip_name());
                //收货人电话
                tvPhoneNum.setText(data.getShip_mobile());
                //收获地址
                String address = data.getShip_province() + data.getShip_city() + data.getShip_county() + data.getShip_town() + data.getShip_addr();
                tvSpecificAddress.setText(address.replaceAll("null", ""));
                //卖家名称
                tvOrderName.setText(data.getSeller_name());

                List<OrdersDetailResultBean.DataBean.OrderSkuListBean> order_sku_list = data.getOrder_sku_list();

                // Relies on settingRecyclerView having created the adapter by the time this
                // callback runs.
                adapter.setmDatas(order_sku_list);
                //优惠
                OrdersDetailResultBean.DataBean.DiscountInfoVoBean discount_info_vo = data.getDiscount_info_vo();
                // With no discount object, the three discount fields keep whatever text the layout
                // gives them.
                if (discount_info_vo != null) {
                    tvGiftCoupon.setText("-¥" + discount_info_vo.getCoupons_price());
                    tvCoupon.setText("-¥" + discount_info_vo.getCash_coupons_price());
                    tvRebate.setText("-¥" + discount_info_vo.getRebate_amount());
                }
                //项目金额
                tvProjectMoney.setText("¥" + data.getGoods_price());
                //优惠金额
                tvPreferentialMoney.setText("¥" + data.getDiscount_price());
                //订单编号
                tvOrderSn.setText("订单编号：" + data.getSn());
                //创建时间
                tvOrderCreateTime.setText("创建时间：" + data.getCreate_time_text());
                //总额
                order_price = data.getNeed_pay_money();
                // Shows the raw double, so 99 is displayed as "99.0". The same value is later sent
                // to WeChat pay and PayResultActivity.
                tvTotalMoney.setText(String.valueOf(order_price));

                mch_no = data.getMch_no();

                //支付表示
                ship_dealer_name = data.getShip_dealer_name();
                ship_dealer_code = data.getShip_dealer_code();
            }
        });

    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetalAdapter();
        rvList.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Handles the back control and the popup controls, which are registered with this listener
        // by hand, unlike the ButterKnife-bound views in onViewClicked.
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;

            case R.id.tv_pay_buy:
                // The popup is dismissed as soon as the request is started, whatever its result;
                // failures only show a toast.
                if (weixin) {
                    //微信支付
                    orderPayWx();
                    payPopWindow.dissmiss();
                } else {
                    //支付宝支付
                    payBuyZhi();
                    payPopWindow.dissmiss();
                }
                break;
            case R.id.img_close:
                payPopWindow.dissmiss();
                break;
            case R.id.ll_zhifubao:
                // Only the flag and the icons change here; nothing is paid until tv_pay_buy is
                // tapped.
                weixin = false;
                selectPayType();
                break;
            case R.id.ll_weixin:
                weixin = true;
                selectPayType();
                break;
        }
    }

    /**
     * ll_pay is bound too but falls to default, so tapping the bar outside the button does
     * nothing.
     */
    @OnClick({R.id.tv_buy_again, R.id.tv_create_order, R.id.ll_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_buy_again:
                break;
            case R.id.tv_create_order:
                //支付
                if (tvCreateOrder.getText().toString().equals("支付")) {
                    // This string matches only the text startCountDown sets when the remaining time
                    // is already zero or negative. The handler's own zero display is unpadded
                    // ("还剩0小时0分钟0秒"), so both strings must change together.
                    if (!tvOrderTime.getText().toString().equals("还剩00小时00分钟00秒")) {
                        showPayPop();
                    } else {
                        ToastUtil.toast("订单已过期");
                    }

                } //确认收货
                else if (tvCreateOrder.getText().toString().equals("确认收货")) {
                    //添加一个弹出框
                    confirmReceiptDialog();
                }

                break;
            default:
                break;
        }
    }

    //确认收货
    private void confirmReceipt() {
        // The server identifies the order only by order_sn.
        Map<String, Object> map = new HashMap<>();
        map.put("order_sn", order_sn);
        new RetrofitUtil().confirmReceipt(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean baseResultBean = (BaseResultBean) result;
                // A failed or null response leaves the screen as it is, with no message.
                if (baseResultBean != null && baseResultBean.isSuccess()) {
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("confirmReceipt");
                    // Broadcasts "confirmReceipt" so that subscribers elsewhere can refresh; this
                    // screen reloads itself right after.
                    EventBus.getDefault().post(messageEvent);
                    // The detail is reloaded from the defaults so the status views reflect the new
                    // state.
                    settingType();
                    getData();
                }
            }
        });

    }

    //选择支付方式弹框
    private void showPayPop() {
        // The popup window and its view are built and bound once and reused on later taps.
        if (payPopWindow == null) {
            // The layout is inflated with no parent and given full width and wrapped height
            // through the builder. Touches outside do not close it; only img_close or a payment
            // choice does.
            View view = LayoutInflater.from(this).inflate(R.layout.pop_pay, null);
            payPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.CustomPopWindowStyle)
                    .setOutsideTouchable(false)
                    .create();
            view.findViewById(R.id.img_close).setOnClickListener(this);
            img_weixin = view.findViewById(R.id.img_weixin);
            view.findViewById(R.id.ll_weixin).setOnClickListener(this);
            img_zhifubao = view.findViewById(R.id.img_zhifubao);
            view.findViewById(R.id.ll_zhifubao).setOnClickListener(this);
            view.findViewById(R.id.tv_pay_buy).setOnClickListener(this);
        }
        // Pinned to the bottom of the window, using llPay's window as the anchor.
        payPopWindow.showAtLocation(llPay, Gravity.BOTTOM, 0, 0);
    }

    //选择支付方式
    private void selectPayType() {
        // weixin starts as false, so Alipay is the default choice unless ll_weixin is tapped.
        if (weixin) {
            img_weixin.setImageResource(R.mipmap.shopping_trolley_select);
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_unselected);
        } else {
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_select);
            img_weixin.setImageResource(R.mipmap.shopping_trolley_unselected);
        }
    }


    //获取网页支付地址
    private void payBuyZhi() {
        // Both values come from the loaded detail; if either is missing, the toast appears and no
        // request is sent.
        if (!TextUtils.isEmpty(trade_sn) && !TextUtils.isEmpty(ship_dealer_code)) {
            // Unlike the WeChat path, the Alipay request sends no amount; the order is identified
            // by trade_sn and the dealer code together with the fixed StatusUtil constants.
            new RetrofitUtil(getSupportFragmentManager()).appPay(StatusUtil.TRADE_TYPE, trade_sn, ship_dealer_code, StatusUtil.CLIENT_TYPE, StatusUtil.PAY_MODE, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object result) {
                    AppPayBuyZhiResultBean appPayBuyZhiResultBean = (AppPayBuyZhiResultBean) result;
                    if (appPayBuyZhiResultBean != null && appPayBuyZhiResultBean.isSuccess()) {
                        AppPayBuyZhiResultBean.DataBean data = appPayBuyZhiResultBean.getData();
                        if (data == null) {
                            ToastUtil.toast("订单支付失败");
                            return;
                        }
                        // A success flag with null data is handled as a failure, the same as a
                        // failed response.
                        getWebForPayBuyZhi(data);
                    } else {

                        ToastUtil.toast("订单支付失败");
                    }
                }
            });
        } else {
            ToastUtil.toast("订单支付失败");
        }

    }

    //微信支付
    private void orderPayWx() {

        // The amount is sent as text built from the double, so a loaded 12.5 becomes "12.5"; the
        // -1 check stops a request made before the detail has arrived.
        if (!TextUtils.isEmpty(trade_sn) && !TextUtils.isEmpty(ship_dealer_code) && order_price != -1) {
            new RetrofitUtil().orderPayWx(StatusUtil.TRADE_TYPE, trade_sn, String.valueOf(order_price), StatusUtil.CLIENT_TYPE, ship_dealer_code, StatusUtil.PAY_MODE, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object result) {
                    AppPayBuyWXResultBean appPayBuyWXResultBean = (AppPayBuyWXResultBean) result;
                    if (appPayBuyWXResultBean != null && appPayBuyWXResultBean.isSuccess()) {
                        AppPayBuyWXResultBean.DataBean data = appPayBuyWXResultBean.getData();
                        if (data == null) {
                            ToastUtil.toast("订单支付失败");
                            return;
                        }
                        payBuyWeixin(data);

                    } else {
                        ToastUtil.toast("订单支付失败");
                    }
                }
            });
        } else {
            ToastUtil.toast("订单支付失败");
        }

    }

    //拉取微信支付
    private void payBuyWeixin(AppPayBuyWXResultBean.DataBean data) {
        // Without WeChat installed the user only gets a toast and this screen stays open, so
        // another method can still be chosen.
        if (PublicUtils.isWeixinAvilible(this)) {
            // PayResultActivity receives the pay type "WX", the server's tradeNo, mch_no, the
            // dealer code and name, and the amount as text.
            startActivity(new Intent(this, PayResultActivity.class).putExtra("payType", "WX").putExtra("tradeNo", data.getTradeNo()).putExtra("mch_no", mch_no)
                    .putExtra("ship_dealer_code", ship_dealer_code).putExtra("order_price", String.valueOf(order_price)).putExtra("ship_dealer_name", ship_dealer_name));
            // Finishing here means that returning from the result screen does not come back to
            // this detail page.
            finish();
        } else {
            ToastUtil.toast("尚未安装微信，无法使用微信支付");

        }
    }


    //拉取支付宝支付
    private void getWebForPayBuyZhi(AppPayBuyZhiResultBean.DataBean data) {
        if (PublicUtils.isAliPayInstalled(this)) {
            // The Alipay hand-off passes the "ZFB" type, the dealer code, the tradeNo and the
            // qrcode, but no amount, mch_no or dealer name.
            startActivity(new Intent(this, PayResultActivity.class).putExtra("payType", "ZFB").putExtra("ship_dealer_code", ship_dealer_code).putExtra("tradeNo", data.getTradeNo()).putExtra("qrcode", data.getQrcode()));
            finish();
        } else {
            ToastUtil.toast("尚未安装支付宝，无法使用支付宝支付");
        }
    }


    private void startCountDown(long left_time) {
        // No handler tick is scheduled in this case, so the pay bar stays visible and a pay tap
        // only shows the expired toast.
        if (left_time <= 0) {
            tvOrderTime.setText("还剩00小时00分钟00秒");
            return;
        }
        if (null == mCountDownHandler) {
            mCountDownHandler = new CountDownHandler();
        }
        Message message = mCountDownHandler.obtainMessage();
        // 剩余时间，单位为秒
        message.arg1 = 0;
        message.arg2 = 1;
        // 88888 tags countdown messages, so the handler ignores any others and onDestroy removes
        // these by the same value.
        message.what = 88888;
        message.obj = left_time;
        // The first tick comes one second later and shows left_time itself; there is no earlier
        // display of the remaining time.
        mCountDownHandler.sendMessageDelayed(message, 1000);
    }

    //当activity销毁时
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownHandler != null) {
            // Dropping queued ticks stops the chain, which would otherwise keep updating views and
            // reposting after the activity is gone.
            mCountDownHandler.removeMessages(88888);
        }
    }

    /**
     * Non-static inner handler that reads the activity's views and reschedules itself once per
     * second until the time reaches zero.
     */
    class CountDownHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 88888) {
                // obj holds a boxed Long, set by startCountDown or by the previous tick, and it
                // unboxes back to seconds here.
                long time = (long) msg.obj;
                // time is in seconds. For example, 3725 gives second 5, min 62, hour 1, minute 2,
                // shown as "还剩1小时2分钟5秒". Values are not zero-padded.
                long second = time % 60;
                long min = time / 60;
                // Hours come from whole minutes divided by 60, then taken modulo 60.
                long hour = min / 60 % 60;
                long minute = min % 60;

                tvOrderTime.setText("还剩" + hour + "小时" + minute + "分钟" + second + "秒");
                // 重新发送信息
                Message nextMessage = Message.obtain();
                nextMessage.arg1 = 0;
                nextMessage.arg2 = 1;
                nextMessage.what = 88888;
                // Each tick carries the value one lower. For example, left_time 2 shows 2 after
                // one second, 1 after two seconds and 0 after three, and then stops.
                nextMessage.obj = time - 1;
                // A tick with time 0 displays the zero text and schedules nothing more, so the
                // chain ends on that message.
                if (time > 0) {
                    sendMessageDelayed(nextMessage, 1000);
                } else {
                    // At expiry the pay bar is hidden and an "orderPayQuery" event with pay type
                    // -1 is posted for other subscribers.
                    llPay.setVisibility(View.GONE);
                    MessageEvent messageEvent = new MessageEvent();
                    messageEvent.setString("orderPayQuery");
                    messageEvent.setOrderPayType(-1);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        }

    }

    //确认收货弹出框
    private void confirmReceiptDialog() {
        DeleteDialog deleteDialog = new DeleteDialog();
        // The prompt text comes from the delivery_of_goods string resource; the dialog reports the
        // chosen option by position.
        deleteDialog.getDialog(this, getResources().getString(R.string.delivery_of_goods), new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 0 triggers the request; any other position just leaves the order
                // unchanged.
                if (position == 0) {
                    confirmReceipt();
                }
            }
        });
    }
}
