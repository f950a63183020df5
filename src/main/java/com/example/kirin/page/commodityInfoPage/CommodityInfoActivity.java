/*
 * Shows the detail page for the product whose id comes in the launching Intent and lets the user
 * add its first SKU to the cart or buy it at once. When the id is non-zero, init calls getdata,
 * which starts three requests. The SPU request fills the name, price, banner, flash-sale countdown
 * and intro HTML. The sales request fills the sales total and a rotating list of recent buyers.
 * The SKU request stores the first SKU in dataBean, writes the spec summary, filters the coupon
 * strip and computes a floor price. Each bottom button sets btnType and opens a reusable bottom
 * sheet. The sheet's confirm button then sends addCartSku or buyNow, using the quantity label and
 * dataBean.
 */
package com.example.kirin.page.commodityInfoPage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AddCartSkuResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.GoodsSalesResultBean;
import com.example.kirin.bean.GoodsSkuDetailResultBean;
import com.example.kirin.bean.GoodsSpuDetailResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.assistantPage.TextSwitchView;
import com.example.kirin.page.homePage.SquareImageLoader;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.page.shoppingCartPage.ShoppingCartTwoActivity;
import com.example.kirin.ui.MyWebView;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.WebViewSettingUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

public class CommodityInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Not bound by ButterKnife: it is looked up in findID() only after the SPU response has filled
     * images.
     */
    private Banner banner;
    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_enable_quantity)
    TextView tvEnableQuantity;
    @BindView(R.id.tsv_title)
    TextSwitchView tsvTitle;
    @BindView(R.id.ll_rush_buy)
    LinearLayout llRushBuy;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.add_order)
    TextView addOrder;
    @BindView(R.id.rl_coupon_list)
    RecyclerView rlCouponList;
    @BindView(R.id.ll_commodity)
    LinearLayout llCommodity;
    @BindView(R.id.web_view_info)
    MyWebView webViewInfo;
    @BindView(R.id.tv_order_minimum_money)
    TextView tvOrderMinimumMoney;

    private ArrayList<List<String>> list = new ArrayList<>();//显示数据集合
    private CommodityInfoAdapter adapter;//规格类型适配器
    private RecyclerView rv_list;
    private CustomPopWindow popWindow; //弹出模型

    /**
     * Kept across openings of the sheet, because the sheet is reused rather than rebuilt.
     */
    private int num = 1; //要选择的数量 默认为1
    private int good_id; //商品id
    private List<String> images = new ArrayList<>(); //商品轮播图
    /**
     * Null until showPop first builds the sheet. addCartSku and buyNow send this label's text as
     * the quantity, not num itself.
     */
    private TextView tv_num_change;//展示选择的数量
    private int page = 1; //抢购 页数
    /**
     * Set only by getGoodsSkuDetail, and stays null until a response with at least one SKU
     * arrives. showPop checks it before opening the sheet, and findID(View),
     * settingRecyclerView(View) and both order requests read it.
     */
    private GoodsSkuDetailResultBean.DataBean dataBean; //商品的所有规格
    private CouponListAdapter couponListAdapter;//优惠券适配器
    /**
     * onClick compares it with StatusUtil.BTN_ADD_CAR and BTN_BUY_PROJECT. It is 0 until a bottom
     * button is pressed, and while it is 0 the sheet's confirm button does nothing.
     */
    private int btnType = 0;//点击类型 100: 加入购物车 101:立即购买
    /**
     * Taken from the SPU response, where 0 hides the countdown. It is sent unchanged with both the
     * cart request and the buy request.
     */
    private int activity_id; //活动id
    /**
     * Built up in getGoodsSkuDetail as name, value and two spaces for each spec.
     */
    private String select = "";//选择的规格

    @Override
    protected int getContentResid() {
        return R.layout.activity_commodity_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and connects onViewClicked to the bottom-bar views of this
        // activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        super.init();
        // A missing extra gives 0, which getdata takes as "no product" and then sends no request.
        good_id = getIntent().getIntExtra(StatusUtil.GOODSID, 0);
        getdata();
        titleSetting();
        settingRecyclerView();
        // Loads the order_info template with an empty body. getGoodsSpuDetail later reloads it
        // with the intro, or hides it.
        new WebViewSettingUtil().settingWeb(webViewInfo).loadHtml(WebViewSettingUtil.order_info, "");
    }

    private void titleSetting() {
        setTitle("商品详情");
        // tv_address serves as the back control: onClick finishes the activity when it is tapped.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void settingRecyclerView() {

        ((SimpleItemAnimator) rlCouponList.getItemAnimator()).setSupportsChangeAnimations(false);//刷新选择背景颜色不闪动
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Coupons scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlCouponList.setLayoutManager(manager);
        couponListAdapter = new CouponListAdapter();
        rlCouponList.setAdapter(couponListAdapter);


    }

    /**
     * Called from the SPU response once images holds the gallery URLs, so the banner starts with
     * the full list. Its click listener does nothing.
     */
    private void findID() {
        banner = findViewById(R.id.banner);
        banner.setImages(images).setImageLoader(new SquareImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.start();
    }

    /**
     * Passes the sale end time and the enable quantity to the count_down template, and makes the
     * countdown web view visible.
     */
    private void loadHtml(String end, String num) {
        webView.setVisibility(View.VISIBLE);
        new WebViewSettingUtil().settingWeb(webView).loadHtml(WebViewSettingUtil.count_down, end, num);
    }

    @Override
    public void onClick(View v) {
        // Handles the sheet's close, minus, plus and confirm buttons, plus the title's back view.
        switch (v.getId()) {
            case R.id.img_dismiss: //取消显示弹框
                if (popWindow != null) {
                    popWindow.dissmiss();
                }
                break;
            case R.id.img_reduce: //减少数量
                numReduce();
                break;
            case R.id.img_add: //添加数量
                numAdd();
                break;
            case R.id.tv_sure://底部按钮--提交
                if (btnType == StatusUtil.BTN_ADD_CAR) {
                    addCartSku();//加入购物车
                } else if (btnType == StatusUtil.BTN_BUY_PROJECT) {
                    buyNow();//立即购买
                }
                break;
            case R.id.tv_address: //返回
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The sheet is built once and reused. Price, weight and number are read from dataBean only at
     * that point, so it opens only once getGoodsSkuDetail has set dataBean.
     */
    private void showPop() {
        if (dataBean == null) {
            return;
        }
        if (popWindow == null) {
            View popView = LayoutInflater.from(this).inflate(R.layout.pop_select_model, null);
            findID(popView);
            settingRecyclerView(popView);
            popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(popView)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, PublicUtils.windowHeight(this) * 3 / 4)//指定大小
                    .enableBackgroundDark(true)//设置背景变暗
                    .setAnimationStyle(R.style.CustomPopWindowStyle)//设置动画
                    .setOutsideTouchable(false)//触摸外部不消失
                    .create();
        }
        popWindow.showAtLocation(addOrder, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the sheet header with the SKU's thumbnail, price, weight and sn, then wires the four
     * sheet buttons to onClick. The quantity label starts from num, which is 1 unless it has been
     * changed.
     */
    private void findID(View view) {
        RoundImageView img_tire = view.findViewById(R.id.img_tire);
        TextView tv_money = view.findViewById(R.id.tv_money);/*价钱*/
        TextView tv_weight = view.findViewById(R.id.tv_weight);/*重量*/
        TextView tv_num = view.findViewById(R.id.tv_num);/*编号*/

        BindImageUtils.displayImage(img_tire, dataBean.getThumbnail());
        tv_money.setText("¥" + dataBean.getPrice());
        tv_weight.setText("重量：" + dataBean.getWeight() + "kg");
        tv_num.setText("编号：" + dataBean.getSn());

        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        view.findViewById(R.id.img_dismiss).setOnClickListener(this);
        view.findViewById(R.id.img_reduce).setOnClickListener(this);
        view.findViewById(R.id.img_add).setOnClickListener(this);
        tv_num_change = view.findViewById(R.id.tv_num_change);/*加减判断显示的数量*/
        tv_num_change.setText(String.valueOf(num));
    }

    /**
     * Lists the SKU's specs, one row per spec, through CommodityInfoAdapter. A null spec_list
     * leaves the list empty.
     */
    private void settingRecyclerView(View view) {
        rv_list = view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommodityInfoAdapter();
        rv_list.setAdapter(adapter);
        if (dataBean.getSpec_list() != null) {
            adapter.setmDatas(dataBean.getSpec_list());
        }

    }

    /**
     * Stops at 1; there is no upper bound in numAdd.
     */
    private void numReduce() {
        if (num > 1) {
            num--;
        }
        tv_num_change.setText(String.valueOf(num));
    }

    /**
     * Each tap adds 1, and the label is updated in step with num.
     */
    private void numAdd() {
        num++;
        tv_num_change.setText(String.valueOf(num));
    }

    /**
     * Besides the three requests, this fills list with 5 groups of 5 labels, from "类型0---0" to
     * "类型4---4". Each request's callback updates its own views. Only the sheet and the order
     * requests depend on the dataBean set by getGoodsSkuDetail.
     */
    private void getdata() {
        for (int i = 0; i < 5; i++) {
            ArrayList<String> temp = new ArrayList<>();
            for (int j = 0; j < 5; j++) {
                temp.add("类型" + i + "---" + j);
            }
            list.add(temp);
        }
        if (good_id != 0) {
            getGoodsSpuDetail();//获取商品
            goodsSales();//抢购信息
            getGoodsSkuDetail();//商品规格属性
        }
    }

    /*获取详情页*/
    private void getGoodsSpuDetail() {
        new RetrofitUtil(getSupportFragmentManager()).getGoodsSpuDetail(String.valueOf(good_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                GoodsSpuDetailResultBean bean = (GoodsSpuDetailResultBean) result;
                GoodsSpuDetailResultBean.DataBean data = bean.getData();
                tvGoodsName.setText(data.getGoods_name());
                tvMoney.setText(String.valueOf(data.getPrice()));

                List<GoodsSpuDetailResultBean.DataBean.GalleryListBean> galleryList = data.getGallery_list();
                // Adds each gallery item's big image URL to images before findID() hands the list
                // to the banner.
                for (GoodsSpuDetailResultBean.DataBean.GalleryListBean listBean : galleryList) {
                    images.add(listBean.getBig());
                }
                findID();
                activity_id = data.getActivity_id();
                // An activity_id of 0 hides the countdown. Otherwise the countdown is shown,
                // driven by the sale's end datetime and the enable quantity.
                if (activity_id == 0) {//没有抢购需要隐藏抢购界面
                    webView.setVisibility(View.GONE);
                } else {
                    loadHtml(data.getActivity_end_datetime(), String.valueOf(data.getEnable_quantity()));
                }

                String intro = data.getIntro();
                // A null or empty intro hides the info web view. Any other intro is rendered into
                // the order_info template.
                if (!TextUtils.isEmpty(intro)) {
                    webViewInfo.setVisibility(View.VISIBLE);
                    new WebViewSettingUtil().settingWeb(webViewInfo).loadHtml(WebViewSettingUtil.order_info, intro);
                } else {
                    webViewInfo.setVisibility(View.GONE);
                }

            }
        });
    }

    /*获取抢购信息*/
    @SuppressLint("SetTextI18n")
    private void goodsSales() {
        // Captured by the callback below, it collects one display line per recent buyer.
        List<String> strings = new ArrayList<>();
        new RetrofitUtil(getSupportFragmentManager()).saleGoodsList(String.valueOf(good_id), String.valueOf(page), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                GoodsSalesResultBean goodsSalesResultBean = (GoodsSalesResultBean) result;
                if (goodsSalesResultBean == null) {
                    return;
                }
                GoodsSalesResultBean.DataBeanX data = goodsSalesResultBean.getData();
                if (data == null) {
                    return;
                }
                // The sales total is set even when the buyer list is null or empty. llRushBuy is
                // shown only when the list has entries.
                tvEnableQuantity.setText("销量" + data.getSales_goods_total());
                List<GoodsSalesResultBean.DataBeanX.DataBean> list = data.getData();
                if (list == null) {
                    return;
                }
                if (list.size() > 0) {
                    llRushBuy.setVisibility(View.VISIBLE);
                    for (GoodsSalesResultBean.DataBeanX.DataBean bean : list) {
                        String buyerName = bean.getBuyer_name();
                        // A blank buyer name is shown as "****", so each line still starts with a
                        // name.
                        if (TextUtils.isEmpty(buyerName)) {
                            buyerName = "****";
                        }
                        // Each line reads: name, five spaces, pay time, four spaces, "抢购", the
                        // count, then "条".
                        strings.add(buyerName + "     " + bean.getPay_time() + "    抢购" + bean.getNum() + "条");
                    }
                    String[] strArrays = strings.toArray(new String[strings.size()]);
                    tsvTitle.setResources(strArrays);
                    tsvTitle.setTextStillTime(3000L);
                }
            }
        });
    }

    //获取商品的所有规格
    private void getGoodsSkuDetail() {
        new RetrofitUtil(getSupportFragmentManager()).getGoodsSkuDetail(String.valueOf(good_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                GoodsSkuDetailResultBean goodsSkuDetailResultBean = (GoodsSkuDetailResultBean) result;
                List<GoodsSkuDetailResultBean.DataBean> data = goodsSkuDetailResultBean.getData();
                // An empty SKU list leaves dataBean null, so the sheet cannot be opened.
                if (data.size() == 0) {
                    return;
                }
                // Only the first SKU is used. The sheet, the spec summary, the coupons and both
                // order requests all rely on it.
                dataBean = data.get(0);
                List<GoodsSkuDetailResultBean.DataBean.SpecListBean> spec_list = dataBean.getSpec_list();
                for (GoodsSkuDetailResultBean.DataBean.SpecListBean listBean : spec_list) {
                    String name = listBean.getSpec_name();
                    String value = listBean.getSpec_value();
                    // For example, specs 颜色/红 and 尺寸/L give "颜色红  尺寸L  ".
                    select = select + name + value + "  ";
                }
                tvSelect.setText(select);
                List<GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean> couponIssueVolist = dataBean.getCoupon_issue_volist();
                // With no coupons, the coupon section is hidden and tvOrderMinimumMoney is left
                // unchanged.
                if (couponIssueVolist == null || couponIssueVolist.size() == 0) {
                    llCommodity.setVisibility(View.GONE);
                    return;
                }
                int shopType = SharedPreferencesUtil.getShopType(CommodityInfoActivity.this);
                // The loop walks backwards, so removing index i does not shift items it has not
                // checked yet. ISSUE_INTEGRAL and ISSUE_REBATE coupons whose shop_type differs
                // from the stored shop type are dropped. Every other issue type is kept.
                for (int i = couponIssueVolist.size() - 1; i >= 0; i--) {
                    GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean couponIssueVolistBean = couponIssueVolist.get(i);
                    if (couponIssueVolistBean.getIssue_type() == StatusUtil.ISSUE_INTEGRAL && shopType != couponIssueVolistBean.getShop_type()) {
                        couponIssueVolist.remove(i);
                    } else if (couponIssueVolistBean.getIssue_type() == StatusUtil.ISSUE_REBATE && shopType != couponIssueVolistBean.getShop_type()) {
                        couponIssueVolist.remove(i);
                    }
                }

                // The section is shown even when filtering has emptied the list. In that case the
                // floor price below equals the SKU price.
                llCommodity.setVisibility(View.VISIBLE);
                couponListAdapter.setmDatas(couponIssueVolist);
                // The floor price is the SKU price minus every remaining coupon amount, with
                // ISSUE_INTEGRAL amounts first multiplied by 0.08. For example, price 100 with a
                // rebate of 20 and an integral coupon of 50 gives 100 − 20 − 4 = 76.
                double minimumMoney = dataBean.getPrice();
                for (GoodsSkuDetailResultBean.DataBean.CouponIssueVolistBean couponIssueVolistBean : couponIssueVolist) {
                    double issueMoney = couponIssueVolistBean.getIssue_amount();
                    if (couponIssueVolistBean.getIssue_type() == StatusUtil.ISSUE_INTEGRAL) {
                        issueMoney = 0.08 * issueMoney;
                    }
                    minimumMoney -= issueMoney;
                }
                // A result below zero is clamped to 0, so the label never shows a negative amount.
                if (minimumMoney < 0) {
                    minimumMoney = 0;
                }
                // The value is rounded away from zero to two decimals: 76 shows as "76.00", and
                // 12.341 shows as "12.35".
                tvOrderMinimumMoney.setText(String.valueOf(BigDecimal.valueOf(minimumMoney).setScale(2, BigDecimal.ROUND_UP)));
            }
        });
    }

    /**
     * tv_select_more is bound but its case does nothing. tv_shopping_cart opens the cart screen.
     */
    @OnClick({R.id.add_shopping_cart, R.id.add_order, R.id.tv_select_more, R.id.tv_shopping_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_shopping_cart://底部按钮-- 加入购物车
                btnType = StatusUtil.BTN_ADD_CAR;
                // Sets btnType even when showPop returns early because dataBean has not arrived
                // yet.
                showPop();
                break;
            case R.id.add_order: //底部按钮--立即购买
                btnType = StatusUtil.BTN_BUY_PROJECT;
                showPop();
                break;
            case R.id.tv_shopping_cart://底部按钮-- 购物车
                startActivity(new Intent(this, ShoppingCartTwoActivity.class));
                break;
            case R.id.tv_select_more://选择规格
                break;
        }
    }


    //加入购物车
    private void addCartSku() {
        // Sends the activity id, the quantity as the label's text, and the first SKU's sku_id.
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activity_id);
        map.put("num", tv_num_change.getText().toString());
        map.put("sku_id", dataBean.getSku_id());
        new RetrofitUtil().addCartSku(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                AddCartSkuResultBean bean = (AddCartSkuResultBean) result;
                // Only a success is acted on: it shows the server message, posts a MessageEvent
                // tagged "购物车" on the default EventBus, and closes the sheet. Otherwise the sheet
                // stays open.
                if (bean.isSuccess()) {
                    ToastUtil.toast(bean.getMsg());
                    MessageEvent event = new MessageEvent();
                    event.setString("购物车");
                    EventBus.getDefault().post(event);
                    popWindow.dissmiss();
                }
            }
        });
    }

    /**
     * Builds the same three fields as addCartSku.
     */
    private void buyNow() { //立即购买
        Map<String, Object> map = new HashMap<>();
        map.put("activity_id", activity_id);
        map.put("num", tv_num_change.getText().toString());
        map.put("sku_id", dataBean.getSku_id());
        new RetrofitUtil(getSupportFragmentManager()).buyNow(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean baseBeam = (BaseResultBean) result;
                if (baseBeam == null) {
                    return;
                }
                if (baseBeam.isSuccess()) {
                    // On success, opens BuyOrderDetalActivity with WAY set to BUY_NOW, then closes
                    // the sheet. A failed result shows "购买出错了" and leaves the sheet open.
                    startActivity(new Intent(CommodityInfoActivity.this, BuyOrderDetalActivity.class).putExtra(StatusUtil.WAY, StatusUtil.BUY_NOW));
                    popWindow.dissmiss();
                } else {
                    ToastUtil.toast("购买出错了");
                }
            }
        });
    }
}
