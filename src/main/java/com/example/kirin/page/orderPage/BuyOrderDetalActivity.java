/*
 * Checkout screen that loads the cart lines chosen by the "way" intent extra, along with the
 * member's coupons and rebate balance. It lets the user apply cash coupons, gift coupons and the
 * rebate, then submits the order. Prices live in shared fields (total_price, couponPrice,
 * gifCouponPrice, balance) and in the text of tvRebate, which several methods parse back into a
 * number, so the coupon picker, getPreferentialMoney and setMoney must keep them consistent.
 * Placing an order is a chain: payOrder sends the chosen address id, its success callback calls
 * submitOrder, and submitOrder stores trade_sn, the order price and dealer data that the WeChat
 * and Alipay pay methods later require. Address and coupon choices come back through
 * onActivityResult and through a shared bottom popup whose content depends on clickId.
 */
package com.example.kirin.page.orderPage;

import android.content.Intent;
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.AppPayBuyWXResultBean;
import com.example.kirin.bean.AppPayBuyZhiResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.bean.CouponInfoResultBean;
import com.example.kirin.bean.SubmitOrderResultBean;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.page.invoicePage.InvoiceInfoActivity;
import com.example.kirin.page.payResultPage.PayResultActivity;
import com.example.kirin.page.shoppingCartPage.ShoppingCartAdapter;
import com.example.kirin.page.vouchersPage.VouchersAdapter;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.zhouwei.library.CustomPopWindow;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class BuyOrderDetalActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.img_select_rebate)
    ImageView imgSelectRebate;
    @BindView(R.id.tv_rebate)
    TextView tvRebate;
    @BindView(R.id.tv_gift_coupon)
    TextView tvGiftCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_preferential_money)
    TextView tvPreferentialMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.ll_project_status)
    RelativeLayout llProjectStatus;
    @BindView(R.id.ll_order_info)
    LinearLayout llOrderInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_specific_address)
    TextView tvSpecificAddress;
    /**
     * Read from the StatusUtil.ORDER intent extra in titleSetting, defaulting to -1 when the extra
     * is absent.
     */
    private int vouchersType;
    private boolean selectRebate = false;//是否选择返利
    /**
     * Rebate account balance, taken from the member benefit entry whose integral_type equals
     * StatusUtil.REBATE; it stays 0 when no such entry arrives, so the rebate row then shows ¥0.0.
     */
    private double balance = 0;
    @BindView(R.id.tv_goods_address)
    TextView tvGoodsAddress;
    @BindView(R.id.tv_create_order)
    TextView tvCreateOrder;
    @BindView(R.id.rl_order_number)
    RelativeLayout rlOrderNumber;
    @BindView(R.id.tv_project_money)
    TextView tvProjectMoney;
    /**
     * Sum of num over every SKU in the cart, and the cap on how many gift coupons may be selected
     * at once, one per tyre. Example: two SKUs with num 2 each give 4.
     */
    private int giftCouponCanSelectSize = 0;
    /**
     * Recounted from the popup list on each gift coupon tap rather than kept between taps.
     */
    private int giftCouponSelectedSize = 0;
    /**
     * Cart selector passed by the launching screen; cartSkuChecked and submitOrder both return
     * early when it is empty.
     */
    private String way;
    /**
     * -1 means no address has been chosen yet, and setAddressId refuses to continue on that value.
     */
    private int address_id = -1;//地址id
    /**
     * What remains of total_price after both coupon sums; the rebate shown is capped at this
     * value.
     */
    private double rebateUsed = 0;//可使用的返利金
    private boolean weixin = true;//true微信，false支付宝
    private CustomPopWindow payPopWindow;
    private List<CouponInfoResultBean.DataBean> couponList = new ArrayList<>();//代金券
    private List<CouponInfoResultBean.DataBean> giftCouponList = new ArrayList<>();//赠券
    private CustomPopWindow popWindow;//选择券窗体
    /**
     * Icons inside the pay popup, assigned in showPayPop and swapped by selectPayType.
     */
    ImageView img_weixin, img_zhifubao;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private List<AddressesResultBean.DataBean> list;//收货地址
    private double couponPrice = 0;//代金券金额
    private double gifCouponPrice = 0;//赠券金额
    private double total_price;//总金额
    /**
     * Comma-terminated list of the selected cash coupon mc_ids, e.g. "12,15,", sent as
     * user_cash_coupon_ids.
     */
    private String couponMcId = "";
    /**
     * Same format for gift coupons, sent as user_add_coupon_ids.
     */
    private String gifCouponMcId = "";//券id
    /**
     * Holds R.id.ll_coupon or R.id.ll_gift_coupon, and decides which list the shared popup shows
     * and which sum getPreferentialMoney rebuilds.
     */
    private int clickId;//选择点击券的类型
    private TextView tv_pop_title, tv_content;
    /**
     * Trade number stored by submitOrder; both pay methods stop with a toast while it is empty.
     */
    private String trade_sn;
    private String ship_dealer_code;
    private String ship_dealer_name;
    private String mch_no;
    /**
     * Set from the first order in submitOrder's response; orderPayWx treats the initial -1 as no
     * order yet.
     */
    private double order_price = -1;//订单金额

    @Override
    protected void init() {
        super.init();
        // The order-number row is hidden because this screen's order is only created later by
        // submitOrder.
        rlOrderNumber.setVisibility(View.GONE);
        titleSetting();
        // The cart callback fills cartAdapter, which settingRecyclerView creates on the next line,
        // so the adapter has to exist before that response is handled.
        getData();
        settingRecyclerView();
    }

    private ShoppingCartAdapter cartAdapter;

    /**
     * 数据请求
     */
    private void getData() {
        cartSkuChecked();
        listAddresses();
    }

    /**
     * 购物车权益
     */
    private void cartSkuChecked() {
        // Without a way extra nothing is requested, which leaves the cart and both coupon lists
        // empty.
        way = getIntent().getStringExtra(StatusUtil.WAY);
        if(TextUtils.isEmpty(way)){
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).cartSkuChecked(way, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                CartAllSkuResultBean bean = (CartAllSkuResultBean) result;
                CartAllSkuResultBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    return;
                }
                //商品列表
                List<CartAllSkuResultBean.DataBean.CartListBean> cartList = dataBean.getCart_list();
                cartAdapter.setmDatas(cartList);

                // Adds up the quantity of every SKU in every cart line to get the gift coupon
                // limit.
                for (CartAllSkuResultBean.DataBean.CartListBean cartListBean : cartList) {
                    //商品列表
                    List<CartAllSkuResultBean.DataBean.CartListBean.SkuListBean> skuList = cartListBean.getSku_list();
                    for (CartAllSkuResultBean.DataBean.CartListBean.SkuListBean skuListBean : skuList) {
                        int num = skuListBean.getNum();//赠券可用的轮胎个数
                        giftCouponCanSelectSize = giftCouponCanSelectSize + num;
                    }
                }

                //优惠券列表
                List<CartAllSkuResultBean.DataBean.MemberCouponListBean> member_coupon_list = dataBean.getMember_coupon_list();
                if (member_coupon_list != null) {
                    for (CartAllSkuResultBean.DataBean.MemberCouponListBean memberCouponListBean : member_coupon_list) {
                        // Each member coupon is copied into the CouponInfoResultBean type that
                        // VouchersAdapter shows; coupon types other than 3 and 2 are dropped.
                        CouponInfoResultBean.DataBean couponInfoBean = new CouponInfoResultBean.DataBean();
                        couponInfoBean.setMc_id(memberCouponListBean.getMc_id());
                        couponInfoBean.setCoupon_price(memberCouponListBean.getCoupon_price());
                        couponInfoBean.setTitle(memberCouponListBean.getTitle());
                        couponInfoBean.setEnd_time_str(memberCouponListBean.getEnd_time());
                        couponInfoBean.setCoupon_sn(memberCouponListBean.getCoupon_sn());
                        couponInfoBean.setCoupon_type(memberCouponListBean.getCoupon_type());
                        //3.代金券，2.赠券
                        if (memberCouponListBean.getCoupon_type() == 3) {
                            couponList.add(couponInfoBean);
                        } else if (memberCouponListBean.getCoupon_type() == 2) {
                            giftCouponList.add(couponInfoBean);
                        }
                    }
                }

                // The coupon rows start at ¥0.0 because nothing is selected yet; setMoney is what
                // changes them later.
                if (giftCouponList.size() > 0) {
                    tvGiftCoupon.setText("¥0.0");
                } else {
                    tvGiftCoupon.setText("无可用赠券");
                }

                if (couponList.size() > 0) {
                    tvCoupon.setText("¥0.0");
                } else {
                    tvCoupon.setText("无可用代金券");
                }

                //会员权益列表
                List<CartAllSkuResultBean.DataBean.MemberIntegralVolistBean> member_integral_volist = dataBean.getMember_integral_volist();
                if (member_integral_volist != null) {
                    for (CartAllSkuResultBean.DataBean.MemberIntegralVolistBean memberIntegralVolistBean : member_integral_volist) {
                        int integral_type = memberIntegralVolistBean.getIntegral_type();
                        // Only the first entry with the rebate type is used, because the loop
                        // stops there.
                        if (integral_type == StatusUtil.REBATE) {
                            balance = memberIntegralVolistBean.getBalance();//账户余额权益
                            break;
                        }
                    }
                }


                //商品总金额
                CartAllSkuResultBean.DataBean.TotalPriceBean totalPriceAll = dataBean.getTotal_price();
                total_price = totalPriceAll.getTotal_price();

                //默认返利全抵扣
                if (balance >= total_price) {
                    tvRebate.setText("¥" + total_price);
                } else {
                    tvRebate.setText("¥" + balance);
                }
                //商品总金额
                String totalPrice = String.valueOf(total_price);
                // Both totals start equal because no discount has been applied yet.
                tvProjectMoney.setText(totalPrice);
                tvTotalMoney.setText(totalPrice);

            }
        });
    }

    private void listAddresses() {
        new RetrofitUtil().listAddresses(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                AddressesResultBean bean = (AddressesResultBean) result;
                // A null response leaves the address header untouched.
                if (bean == null) {
                    return;
                }
                list = bean.getData();
                // A non-empty list hides the add-address prompt and fills the header from the
                // entry with def_addr 1; when no entry is the default, address_id keeps its
                // previous value, which is -1 on first load.
                if (list.size() > 0) {
                    tvGoodsAddress.setVisibility(View.GONE);
                    for (AddressesResultBean.DataBean address : list) {
                        if (address.getDef_addr() == 1) {//1表示默认，0表示否
                            settingAddress(address);
                            break;
                        }
                    }
                } else {
                    // An empty list shows the prompt, whose click opens EditAddressActivity with
                    // request code 200.
                    tvGoodsAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 设置地址
     *
     * @param addressbean
     */
    private void settingAddress(AddressesResultBean.DataBean addressbean) {
        if (addressbean == null) {
            return;
        }
        // address_id is what setAddressId sends to the server, so the header and the submitted
        // address come from the same bean.
        address_id = addressbean.getAddr_id();
        tvName.setText(addressbean.getName());
        tvPhoneNum.setText(addressbean.getMobile());
        tvSpecificAddress.setText(addressbean.getAddr());
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        cartAdapter = new ShoppingCartAdapter();
        // Turns off the adapter's select display, since the cart contents are fixed on this
        // screen.
        cartAdapter.setSelectShow(false);
        rvList.setAdapter(cartAdapter);
    }

    @Override
    public void onClick(View view) {
        // Handles views wired by hand with setOnClickListener(this): the title bar's tv_address
        // and the buttons inside the pay and coupon popups. Buttons in the page layout go to
        // onViewClicked instead.
        switch (view.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.img_close:
                payPopWindow.dissmiss();
                break;
            case R.id.img_dismiss:
                popWindow.dissmiss();
                break;
            case R.id.ll_weixin:
                weixin = true;
                selectPayType();
                break;
            case R.id.ll_zhifubao:
                weixin = false;
                selectPayType();
                break;
            // Dispatches on the pay method flag, which starts as WeChat.
            case R.id.tv_pay_buy:
                if (weixin) {
                    orderPayWx();
                } else {
                    payBuyZhi();
                }
                break;
            // Confirm recomputes the discounts from the adapter's current selection before closing
            // the popup, so the sums match what was ticked.
            case R.id.tv_sure:
                //确认选择的券
                getPreferentialMoney();
                popWindow.dissmiss();
                break;
        }
    }

    /**
     * 选择支付方式
     */
    private void selectPayType() {
        // Exactly one of the two icons shows the selected image.
        if (weixin) {
            img_weixin.setImageResource(R.mipmap.shopping_trolley_select);
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_unselected);
        } else {
            img_zhifubao.setImageResource(R.mipmap.shopping_trolley_select);
            img_weixin.setImageResource(R.mipmap.shopping_trolley_unselected);
        }
    }

    /**
     * Butter Knife routes clicks on these page views to this method.
     */
    @OnClick({R.id.ll_gift_coupon, R.id.ll_coupon, R.id.tv_goods_address, R.id.tv_create_order, R.id.ll_address, R.id.ll_rebate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_gift_coupon:
                // The popup opens only when the matching list is non-empty, and clickId is set
                // first because showPop reads it to choose the list and title.
                if (giftCouponList.size() > 0) {
                    clickId = R.id.ll_gift_coupon;
                    showPop();
                } else {
                    ToastUtil.toast("暂无可用赠券");
                }
                break;
            case R.id.ll_coupon:
                if (couponList.size() > 0) {
                    clickId = R.id.ll_coupon;
                    showPop();
                } else {
                    ToastUtil.toast("暂无可用代金券");
                }
                break;
            case R.id.tv_goods_address:
                Intent addIntent = new Intent(this, EditAddressActivity.class);
                // Request code 200 makes onActivityResult reload the address list.
                startActivityForResult(addIntent, 200);
                break;
            case R.id.tv_create_order:
                payOrder();
                break;
            case R.id.ll_rebate://使用返利
                imgSelectRebateClick();
                break;
            case R.id.ll_address://收货地址 跳转
                Intent intent = new Intent(this, InvoiceInfoActivity.class);
                intent.putExtra(StatusUtil.TITLE, "地址管理");
                intent.putExtra("select", "select");
                intent.putExtra(StatusUtil.TYPE, 1);
                // Request code 100 makes onActivityResult read the chosen address from the
                // "address" extra.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Toggles whether the rebate is applied, recomputing the discount and payable total from the
     * rebate amount currently displayed.
     */
    private void imgSelectRebateClick() {
        if (!selectRebate) {
            double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("¥", ""));
            // Turning the rebate on is refused when the shown rebate plus either coupon sum, or
            // plus both, would exceed total_price. Example: total 500, cash 100 and gift 50 allow
            // a shown rebate of 350, which gives exactly 500, but refuse 360.
            if (rebate + couponPrice > total_price || rebate + gifCouponPrice > total_price
                    || rebate + couponPrice + gifCouponPrice > total_price) {
                ToastUtil.toast("优惠总金额大于商品总金额");
                return;
            }
            selectRebate = true;
            imgSelectRebate.setImageResource(R.mipmap.shopping_trolley_select);
            tvPreferentialMoney.setText("¥" + (couponPrice + gifCouponPrice + rebate));
            // ROUND_UP rounds away from zero at two decimals, so floating error such as
            // 150.00000000000003 becomes 150.01, while an exact 150.0 stays 150.00.
            tvTotalMoney.setText(String.valueOf(BigDecimal.valueOf(total_price - (couponPrice + gifCouponPrice + rebate)).setScale(2, BigDecimal.ROUND_UP)));
        } else {
            // Turning the rebate off restores the coupon-only figures; the rebate text itself is
            // kept for the next toggle.
            selectRebate = false;
            imgSelectRebate.setImageResource(R.mipmap.shopping_trolley_unselected);
            tvPreferentialMoney.setText("¥" + (couponPrice + gifCouponPrice));
            tvTotalMoney.setText(String.valueOf(BigDecimal.valueOf(total_price - (couponPrice + gifCouponPrice)).setScale(2, BigDecimal.ROUND_UP)));
        }
    }

    /**
     * 支付方式
     */
    private void showPayPop() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_pay, null);
        // The window is built only on the first call and reused afterwards.
        if (payPopWindow == null) {
            payPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.CustomPopWindowStyle)
                    .setOutsideTouchable(false) // 外部是否可触摸
                    .create();
        }
        // Anchored to llPay at the bottom of the screen.
        payPopWindow.showAtLocation(llPay, Gravity.BOTTOM, 0, 0);
        //监听点击事件
        View imgClose = contentView.findViewById(R.id.img_close);
        // Popup controls report to this activity's onClick, and the two pay icons are stored so
        // selectPayType can change them.
        imgClose.setOnClickListener(this);
        img_weixin = contentView.findViewById(R.id.img_weixin);
        View llWeixin = contentView.findViewById(R.id.ll_weixin);
        llWeixin.setOnClickListener(this);
        img_zhifubao = contentView.findViewById(R.id.img_zhifubao);
        View llZhifubao = contentView.findViewById(R.id.ll_zhifubao);
        llZhifubao.setOnClickListener(this);
        View tvPayBuy = contentView.findViewById(R.id.tv_pay_buy);
        tvPayBuy.setOnClickListener(this);
    }

    /**
     * 选择代金券 赠券
     */
    private void showPop() {
        // The coupon popup and its adapter are created once and shared by both coupon types, with
        // clickId deciding which list fills it.
        if (popWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_preferential, null);
            settingRecyclerView(contentView);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, PublicUtils.windowHeight(this) / 2)
                    .enableBackgroundDark(true)
                    .setAnimationStyle(R.style.CustomPopWindowStyle)
                    .setOutsideTouchable(false) // 外部是否可触摸
                    .create();
        }
        if (popWindow != null) {
            // The title and list are refilled on every open because the same popup alternates
            // between cash and gift coupons.
            settingTitle();
            setData();
        }
        popWindow.showAtLocation(rvList, Gravity.BOTTOM, 0, 0);
    }

    private VouchersAdapter vouchersAdapter;

    private void settingRecyclerView(View view) {
        // Wiring happens only once, guarded by vouchersAdapter being null, while the title and
        // data refresh after the guard on every call.
        if (vouchersAdapter == null) {
            RecyclerView rvList = view.findViewById(R.id.rv_list);
            ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);//不闪烁
            rvList.setLayoutManager(new LinearLayoutManager(this));
            vouchersAdapter = new VouchersAdapter();
            vouchersAdapter.setForm("OrderDetalActivity");
            rvList.setAdapter(vouchersAdapter);
            // Item taps go to onItemClick, which toggles selection on the shared coupon beans.
            vouchersAdapter.setOnItemClickListener(this);
            //确认
            View tvSure = view.findViewById(R.id.tv_sure);
            tvSure.setOnClickListener(this);
            View imgDismiss = view.findViewById(R.id.img_dismiss);
            imgDismiss.setOnClickListener(this);
            tv_pop_title = view.findViewById(R.id.tv_pop_title);
            tv_content = view.findViewById(R.id.tv_content);
        }

        settingTitle();
        setData();
    }

    private void settingTitle() {
        // Sets the list as well as the title, so setData repeats the same list choice; for any
        // other clickId neither one changes.
        if (clickId == R.id.ll_coupon) {
            vouchersAdapter.setmDatas(couponList);
            //代金券
            tv_pop_title.setText("代金券");
            tv_content.setVisibility(View.GONE);
        } else if (clickId == R.id.ll_gift_coupon) {
            vouchersAdapter.setmDatas(giftCouponList);
            tv_pop_title.setText("赠券");
            //说明：每条轮胎只能使用一张，可叠加使用
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText("说明：每条轮胎只能使用一张，可叠加使用");
        }
    }

    private void setData() {
        if (clickId == R.id.ll_coupon) {
            vouchersAdapter.setmDatas(couponList);
        } else if (clickId == R.id.ll_gift_coupon) {
            vouchersAdapter.setmDatas(giftCouponList);
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Works on the adapter's current list, which is couponList or giftCouponList itself, so
        // selection flags persist on those beans between popup openings.
        List<CouponInfoResultBean.DataBean> mDatas = vouchersAdapter.getmDatas();
        CouponInfoResultBean.DataBean couponInfoBean = mDatas.get(position);
        // Cash coupons toggle without a count limit; their total is checked later in
        // getPreferentialMoney.
        if (couponInfoBean.getCoupon_type() == 3) {//代金券
            couponInfoBean.setSelected(!couponInfoBean.isSelected());
            vouchersAdapter.notifyItemChanged(position);
        } else if (couponInfoBean.getCoupon_type() == 2) {//赠券
            //每条轮胎只能使用一张赠券
            giftCouponSelectedSize = 0;
            // Counts how many gift coupons in the list are already selected.
            for (CouponInfoResultBean.DataBean mData : mDatas) {
                if (mData.isSelected())
                    giftCouponSelectedSize++;
            }

            // Deselecting is always allowed, but selecting needs the count to be below the tyre
            // total. Example: with 4 tyres and 4 gift coupons selected, a tap on a fifth shows the
            // toast.
            if (couponInfoBean.isSelected()) {
                couponInfoBean.setSelected(!couponInfoBean.isSelected());
                vouchersAdapter.notifyItemChanged(position);
            } else if (giftCouponSelectedSize < giftCouponCanSelectSize) {
                couponInfoBean.setSelected(!couponInfoBean.isSelected());
                vouchersAdapter.notifyItemChanged(position);
            } else {
                ToastUtil.toast("赠券每条轮胎只能用一张");
            }
        }
    }

    /**
     * 计算金额优惠金额
     */
    private void getPreferentialMoney() {
        // Only the sum and id string for the category shown in the popup are reset and rebuilt;
        // the other category keeps its last confirmed values.
        if (clickId == R.id.ll_coupon) {
            couponPrice = 0;
            couponMcId = "";
        } else if (clickId == R.id.ll_gift_coupon) {
            gifCouponPrice = 0;
            gifCouponMcId = "";
        }
        List<CouponInfoResultBean.DataBean> mData = vouchersAdapter.getmDatas();
        // Example: cash coupons of 100 and 30 with mc_ids 12 and 15 give couponPrice 130 and
        // couponMcId "12,15,".
        for (CouponInfoResultBean.DataBean dataBean : mData) {
            if (dataBean.isSelected()) {
                double price = dataBean.getCoupon_price();
                if (clickId == R.id.ll_coupon) {
                    couponPrice = couponPrice + price;
                    couponMcId = couponMcId + dataBean.getMc_id() + ",";
                } else if (clickId == R.id.ll_gift_coupon) {
                    gifCouponPrice = gifCouponPrice + price;
                    gifCouponMcId = gifCouponMcId + dataBean.getMc_id() + ",";
                }
            }
        }
        // Each limit check clears every selection in the popup list and recomputes through
        // againCalculationMoney, which brings this category's sum back to 0.
        if (couponPrice > total_price) {
            ToastUtil.toast("代金券优惠金额大于商品总金额");
            againCalculationMoney(mData);
            return;
        }
        if (gifCouponPrice > total_price) {
            ToastUtil.toast("赠券优惠金额大于商品总金额");
            againCalculationMoney(mData);
            return;
        }
        if (couponPrice + gifCouponPrice > total_price) {
            //优惠金额大于商品总金额
            ToastUtil.toast("优惠金额大于商品总金额");
            againCalculationMoney(mData);
            return;
        }
        // Example: total 500, cash 100 and gift 50 give 350 left to pay; a balance of 200 then
        // shows ¥200.0, and a balance of 400 shows ¥350.00.
        rebateUsed = total_price - (couponPrice + gifCouponPrice);

        if (balance >= rebateUsed) {
            // ROUND_DOWN keeps two decimals and never rounds up, so the rebate never exceeds the
            // remainder: 350.00000000000006 is shown as 350.00 and 349.999 as 349.99.
            tvRebate.setText("¥" + BigDecimal.valueOf(rebateUsed).setScale(2, BigDecimal.ROUND_DOWN));
        } else {
            tvRebate.setText("¥" + balance);
        }

        // When the rebate is already applied, the newly capped amount is checked again against the
        // total.
        if (selectRebate) {
            double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("¥", ""));
            if (rebate + couponPrice > total_price || rebate + gifCouponPrice > total_price
                    || rebate + couponPrice + gifCouponPrice > total_price) {
                ToastUtil.toast("优惠金额大于商品总金额");
                againCalculationMoney(mData);
                return;
            }
        }
        // Reached only after every check passes, so the page figures come from a validated
        // selection.
        setMoney();
    }

    /**
     * 超出金额，重置选择项
     *
     * @param mData
     */
    private void againCalculationMoney(List<CouponInfoResultBean.DataBean> mData) {
        // Clears the flags on the shared beans, then reruns getPreferentialMoney, which sums
        // nothing for this category and recomputes the rebate cap and the page figures.
        for (CouponInfoResultBean.DataBean bean : mData) {
            bean.setSelected(false);
        }
        getPreferentialMoney();
    }

    /**
     * 设置合计金额
     */
    private void setMoney() {
        // The coupon rows switch from their initial text to the confirmed sums, e.g. ¥130.0.
        tvGiftCoupon.setText("¥" + gifCouponPrice);
        tvCoupon.setText("¥" + couponPrice);
        if (selectRebate) {
            // The rebate is read back from tvRebate's text, so tvRebate must already hold the
            // capped value set in getPreferentialMoney.
            double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("¥", ""));
            tvPreferentialMoney.setText("¥" + (couponPrice + gifCouponPrice + rebate));
            // Example: total 500, cash 100, gift 50 and rebate 200 give a discount of ¥350.0 and a
            // payable amount of 150.00.
            tvTotalMoney.setText(String.valueOf(BigDecimal.valueOf(total_price - (couponPrice + gifCouponPrice + rebate)).setScale(2, BigDecimal.ROUND_UP)));
        } else {
            tvPreferentialMoney.setText("¥" + (couponPrice + gifCouponPrice));
            tvTotalMoney.setText(String.valueOf(BigDecimal.valueOf(total_price - (couponPrice + gifCouponPrice)).setScale(2, BigDecimal.ROUND_UP)));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Request 100 returns the picked address from InvoiceInfoActivity; settingAddress
                // ignores a null bean.
                AddressesResultBean.DataBean bean = (AddressesResultBean.DataBean) data.getSerializableExtra("address");
                settingAddress(bean);
            } else if (requestCode == 200) {
                // Request 200 reloads the list so that a newly added default address is picked up.
                listAddresses();
            }
        }
    }

    /**
     * 设置地址id
     */
    private void setAddressId() {
        // -1 means neither a default address nor a picked one has been set.
        if (address_id == -1) {
            ToastUtil.toast("收货地址为空");
            return;
        }
        new RetrofitUtil().setAddressId(address_id, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean = (BaseResultBean) result;
                // Only a successful address update proceeds to submitOrder, so the order uses the
                // address shown in the header.
                if (bean != null && bean.isSuccess()) {
                    submitOrder();
                } else {
                    ToastUtil.toast("收货地址设置失败");
                }

            }
        });
    }

    /**
     * 生成订单
     */
    private void payOrder() {
        // Order creation always starts by sending the address, and submitOrder runs in that
        // request's callback.
        setAddressId();
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        if(TextUtils.isEmpty(way)){
            return;
        }
        Map<String, Object> submitOrder_map = new HashMap<String, Object>();
        submitOrder_map.put("client", "WAP");
        // The coupon id strings are sent even when empty, which happens when no coupon of that
        // kind is selected.
        submitOrder_map.put("user_add_coupon_ids", gifCouponMcId);
        submitOrder_map.put("user_cash_coupon_ids", couponMcId);
        // user_rebate is sent only while the rebate toggle is on, using the amount shown in
        // tvRebate.
        if (selectRebate) {
            double rebate = Double.valueOf(tvRebate.getText().toString().replaceAll("¥", ""));
            submitOrder_map.put("user_rebate", rebate);
        }
        submitOrder_map.put("way", way);
        new RetrofitUtil(getSupportFragmentManager()).submitOrder(submitOrder_map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                SubmitOrderResultBean bean = (SubmitOrderResultBean) result;
                // Every missing part of the response ends with the same failure toast and leaves
                // trade_sn unset.
                if (bean == null || !bean.isSuccess()) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                SubmitOrderResultBean.DataBean data = bean.getData();
                if (data == null) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                if (TextUtils.isEmpty(data.getTrade_sn())) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                List<SubmitOrderResultBean.DataBean.OrderListBean> order_list = data.getOrder_list();
                if (order_list == null || order_list.size() == 0) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }

                // Only the first entry of order_list supplies the price, merchant and dealer data
                // used for payment.
                trade_sn = data.getTrade_sn();
                order_price = order_list.get(0).getOrder_price();
                mch_no = order_list.get(0).getMch_no();
                ship_dealer_name = order_list.get(0).getShip_dealer_name();
                ship_dealer_code = String.valueOf(order_list.get(0).getShip_dealer_code());
                String orderSn = order_list.get(0).getSn();


                // A non-zero price opens OrderDetalTwoActivity with the order number, while a zero
                // price, fully covered by discounts, goes straight to the success result; both
                // paths close this screen.
                if (order_price != 0) {
                    startActivity(new Intent(BuyOrderDetalActivity.this, OrderDetalTwoActivity.class).putExtra("order_sn", orderSn));
                    finish();
                } else {
                    startActivity(new Intent(BuyOrderDetalActivity.this, PayResultActivity.class).putExtra("payType", "success"));
                    finish();
                }
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payBuyZhi() {
        // Needs trade_sn and ship_dealer_code from a successful submitOrder.
        if (TextUtils.isEmpty(trade_sn) || TextUtils.isEmpty(ship_dealer_code)) {
            ToastUtil.toast("生成订单失败");
            return;
        }
        new RetrofitUtil(getSupportFragmentManager()).appPay(StatusUtil.TRADE_TYPE, trade_sn, ship_dealer_code, StatusUtil.CLIENT_TYPE, StatusUtil.PAY_MODE, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                AppPayBuyZhiResultBean bean = (AppPayBuyZhiResultBean) result;
                if (bean == null || !bean.isSuccess()) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                AppPayBuyZhiResultBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                // The Alipay trade number and QR code are handed to PayResultActivity, and this
                // screen then closes.
                getWebForPayBuyZhi(dataBean);
            }
        });
    }

    private void getWebForPayBuyZhi(AppPayBuyZhiResultBean.DataBean dataBean) {
        startActivity(new Intent(BuyOrderDetalActivity.this, PayResultActivity.class)
                .putExtra("payType", "ZFB")
                .putExtra("ship_dealer_code", ship_dealer_code)
                .putExtra("tradeNo", dataBean.getTradeNo())
                .putExtra("qrcode", dataBean.getQrcode())
        );
        finish();
    }

    private void orderPayWx() {
        // Besides trade_sn and the dealer code, order_price must have moved off -1, which means
        // submitOrder stored a price.
        if (TextUtils.isEmpty(trade_sn) || TextUtils.isEmpty(ship_dealer_code) || order_price == -1) {
            ToastUtil.toast("生成订单失败");
            return;
        }
        // The price is sent as its double string, e.g. 150.0.
        new RetrofitUtil().orderPayWx(StatusUtil.TRADE_TYPE, trade_sn, String.valueOf(order_price), StatusUtil.CLIENT_TYPE, ship_dealer_code, StatusUtil.PAY_MODE, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                AppPayBuyWXResultBean bean = (AppPayBuyWXResultBean) result;
                if (bean == null || !bean.isSuccess()) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                AppPayBuyWXResultBean.DataBean dataBean = bean.getData();
                if (dataBean == null) {
                    ToastUtil.toast("生成订单失败");
                    return;
                }
                payBuyWeixin(dataBean);
            }
        });
    }

    private void payBuyWeixin(AppPayBuyWXResultBean.DataBean dataBean) {
        // Passes the WeChat trade number together with the merchant, dealer and price data kept
        // from submitOrder.
        startActivity(new Intent(BuyOrderDetalActivity.this, PayResultActivity.class)
                .putExtra("payType", "WX")
                .putExtra("tradeNo", dataBean.getTradeNo())
                .putExtra("mch_no", mch_no)
                .putExtra("ship_dealer_code", ship_dealer_code)
                .putExtra("order_price", String.valueOf(order_price))
                .putExtra("ship_dealer_name", ship_dealer_name)
        );
        finish();
    }


    @Override
    protected int getContentResid() {
        return R.layout.activity_order_detal;
    }

    private void titleSetting() {
        setTitle("订单详情");
        View tv_address = findViewById(R.id.tv_address);
        // tv_address in the title bar closes the screen through onClick.
        tv_address.setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        vouchersType = getIntent().getIntExtra(StatusUtil.ORDER, -1);
        settingType();
    }


    private void settingType() {
        llProjectStatus.setVisibility(View.GONE);//单位控制信息
        // Shows the payment area and hides the project status and order-number sections while the
        // order is not yet placed.
        llPay.setVisibility(View.VISIBLE);
        llOrderInfo.setVisibility(View.GONE);//订单号
    }
}
