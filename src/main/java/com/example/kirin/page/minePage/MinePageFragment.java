/*
 * Builds a profile page that shows a shop header, an order row, a wallet row, a service row and a
 * two-entry list, and opens other screens when these are tapped. fbv inflates every row from
 * parallel title and image arrays and seeds the wallet with zeros, then calls getData. getData
 * asks the server for the shop's certification status and wallet figures, stores several values in
 * shared preferences, posts events and redraws the wallet. For the three non-approved statuses,
 * uncertifiedOffer also fetches substitute wallet figures, an image and a factory phone. The
 * stored status then decides which screen or phone call each tap leads to, and an OK result from
 * the certification screens reloads through refresh.
 */
package com.example.kirin.page.minePage;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.CheckShopStatusResultBean;
import com.example.kirin.bean.UncertifiedOfferResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.helpPage.HelpActivity;
import com.example.kirin.page.integralPage.IntegralActivity;
import com.example.kirin.page.invoicePage.InvoiceInfoActivity;
import com.example.kirin.page.orderPage.OrderActivity;
import com.example.kirin.page.settingPage.SettingActivity;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;
import com.example.kirin.page.storeAuditPage.StoreInfoActivity;
import com.example.kirin.page.vouchersPage.VouchersActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.example.kirin.util.UserTypeUtil;
import com.shehuan.nicedialog.NiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.raphets.roundimageview.RoundImageView;

/**
 * One onClick serves every inflated row; it tells taps apart by which container holds the tapped
 * view, not by view id.
 */
public class MinePageFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.img_heard)
    RoundImageView imgHeard;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_type)
    TextView tvShopType;
    @BindView(R.id.tv_shop_ranking)
    TextView tvShopRanking;
    @BindView(R.id.tv_not_name)
    TextView tvNotName;
    @BindView(R.id.img_authentication)
    ImageView imgAuthentication;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.ll_not_authentication)
    LinearLayout llNotAuthentication;
    @BindView(R.id.ll_authentication)
    LinearLayout llAuthentication;
    @BindView(R.id.ll_mine_order)
    LinearLayout llMineOrder;
    @BindView(R.id.ll_mine_money)
    LinearLayout llMineMoney;
    @BindView(R.id.ll_mine_other)
    LinearLayout llMineOther;
    @BindView(R.id.ll_item_data)
    LinearLayout llItemData;


    /**
     * These title arrays are parallel to the image arrays and to the case numbers in onClick:
     * index i of itemOrderTitle pairs with itemOrderImg[i] and with case i of the order switch, so
     * reordering one means reordering the others.
     */
    private String[] itemOrderTitle = {"待付款", "待收货", "已完成", "已关闭"};
    private String[] itemMoneyTitle = {"我的返利", "代金券", "赠券", "我的积分"};
    /**
     * One display string per wallet title, in itemMoneyTitle order; setMineMoneyString reads it by
     * index, so it must hold at least four entries whenever setMineMoney runs.
     */
    private List<String> itemMoneyList = new ArrayList<>();
    private String[] itemServiceTitle = {"我的经销商", "厂家经理", "门店信息", "地址管理"};
    private int[] itemOrderImg = {R.mipmap.my_payment, R.mipmap.my_goods, R.mipmap.my_complete, R.mipmap.my_shut_down};
    private int[] itemServiceImg = {R.mipmap.my_function_dealers, R.mipmap.my_function_manufacturer, R.mipmap.my_function_stores, R.mipmap.my_function_address};
    private String[] listTitle = {"帮助反馈", "设置"};

    private LinearLayout ll_item_order;
    private LinearLayout ll_item_money;
    private LinearLayout ll_item_other;
    /**
     * A single event instance is reused for every post; getData changes its string before each
     * one.
     */
    private MessageEvent messageEvent;
    //门店认证状态 0未认证，1审核中，2审核不通过，3已认证
    private int shop_check_status;
    /**
     * settingHeader shows the certified block only when this is 0; with the initial 1 it shows the
     * uncertified block.
     */
    private int peopleType = 1;
    /**
     * dealer_cm_phone is filled only from the wallet data in getData, while factory_cm_phone can
     * also come from uncertifiedOffer.
     */
    private String dealer_cm_phone;
    private String factory_cm_phone;

    @Override
    protected int getContentResid() {
        return R.layout.fragment_mine_two_page;
    }

    @Override
    protected void fbv(View view) {
        super.fbv(view);
        messageEvent = new MessageEvent();
        // Seeds "0" for each of the four wallet titles so setMineMoney can index itemMoneyList
        // before any server data arrives.
        for (int i = 0; i < itemMoneyTitle.length; i++) {
            itemMoneyList.add(String.valueOf(0));
        }
        // These calls assign ll_item_money, ll_item_order and ll_item_other, which onClick uses
        // without a null check, so they must run before any row can be tapped.
        setMineMoney();
        setMineOrder();
        setMineOther();
        setListItem();
        // This header state is provisional; getData's callback overwrites both blocks' visibility
        // once the status is known.
        settingHeader();
        getData();
    }

    /**
     * Reloads the substitute wallet with recheck set, so the full status request runs again only
     * if the server's status differs from the stored one, e.g. stored 0 and server 1 leads to
     * getData.
     */
    public void refresh() {
        uncertifiedOffer(true);
    }

    public void getData() {
        // The status request is sent with no parameters.
        HashMap<String, String> map = new HashMap<>();
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.checkShopStatus(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                CheckShopStatusResultBean statusBean = (CheckShopStatusResultBean) data;
                // A null response or null data returns before any view or preference changes, so
                // the page keeps the seeded or earlier figures.
                if (statusBean == null) {
                    return;
                }
                CheckShopStatusResultBean.DataBean dataDataBean = statusBean.getData();
                if (dataDataBean == null) {
                    return;
                }
                String warp_weft = dataDataBean.getWarp_weft();
                SharedPreferencesUtil.putWarpWeft(getContext(), warp_weft);
                tvNotName.setText(dataDataBean.getMobile());
                // The status is written to preferences before the event is posted, and the brand
                // id before the second post.
                shop_check_status = dataDataBean.getShop_check_status();
                SharedPreferencesUtil.putShopCheckStatus(getContext(), shop_check_status);
                messageEvent.setString("门店认证状态");
                EventBus.getDefault().post(messageEvent);
                int brand_id = dataDataBean.getBrand_id();
                SharedPreferencesUtil.putBrand(getContext(), brand_id);
                messageEvent.setString("楼层");
                EventBus.getDefault().post(messageEvent);

                // Each of the three non-approved statuses shows the uncertified block and loads
                // substitute figures; only the first also forces the certification image visible,
                // the other two leave it as it was.
                if (shop_check_status == StatusUtil.NOTCERTIFIED) {
                    tvAuthentication.setText("去认证门店");
                    llNotAuthentication.setVisibility(View.VISIBLE);
                    llAuthentication.setVisibility(View.GONE);
                    imgAuthentication.setVisibility(View.VISIBLE);
                    // Passing false skips the recheck, since the status was stored a few lines
                    // earlier and comparing again would only repeat this request.
                    uncertifiedOffer(false);
                } else if (shop_check_status == StatusUtil.UNDERREVIEW) {
                    tvAuthentication.setText("审核中");
                    llNotAuthentication.setVisibility(View.VISIBLE);
                    llAuthentication.setVisibility(View.GONE);
                    uncertifiedOffer(false);
                } else if (shop_check_status == StatusUtil.REVIEWREJECTED) {
                    tvAuthentication.setText("审核未通过");
                    llNotAuthentication.setVisibility(View.VISIBLE);
                    llAuthentication.setVisibility(View.GONE);
                    uncertifiedOffer(false);
                } else if (shop_check_status == StatusUtil.APPROVED) {
                    llNotAuthentication.setVisibility(View.GONE);
                    llAuthentication.setVisibility(View.VISIBLE);
                    imgAuthentication.setVisibility(View.GONE);

                }
                // Without wallet_vo the header text and wallet keep whatever they held before,
                // including figures set by uncertifiedOffer.
                CheckShopStatusResultBean.DataBean.WalletVoBean walletVo = dataDataBean.getWallet_vo();
                if (walletVo != null) {
                    itemMoneyList.clear();
                    BindImageUtils.displayImage(imgHeard, walletVo.getShop_img());
                    tvShopName.setText(walletVo.getShop_name());
                    tvShopType.setText(walletVo.getShop_type_name());
                    tvShopRanking.setText(walletVo.getSort());
                    int shop_type = walletVo.getShop_type();
                    SharedPreferencesUtil.putShopType(getContext(), shop_type);

                    itemMoneyList.clear();
                    // The order rebate, cash coupon, coupon, integral matches itemMoneyTitle; for
                    // example the integral value lands at index 3, shows under the fourth title,
                    // and a tap on it takes case 3 in onClick.
                    itemMoneyList.add(String.valueOf(walletVo.getRebate()));
                    itemMoneyList.add(String.valueOf(walletVo.getCash_coupon()));
                    itemMoneyList.add(String.valueOf(walletVo.getCoupon()));
                    itemMoneyList.add(String.valueOf(walletVo.getIntegral()));
                    dealer_cm_phone = walletVo.getDealer_cm_phone();
                    factory_cm_phone = walletVo.getFactory_cm_phone();
                    // Redraws the wallet row, since setMineMoneyString copied the old strings into
                    // the views when they were inflated.
                    setMineMoney();

                }
            }
        });
    }

    //没有门店时的数据
    private void uncertifiedOffer(boolean recheck) {
        // Fetches wallet figures, an image, a factory phone, a permission value and a text list
        // for a shop that is not approved, and stores the last two in preferences.
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        retrofitUtil.uncertifiedOffer(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object data) {
                UncertifiedOfferResultBean offerBean = (UncertifiedOfferResultBean) data;
                if (offerBean == null) {
                    return;
                }
                UncertifiedOfferResultBean.DataBean dataDataBean = offerBean.getData();
                if (dataDataBean == null) {
                    return;
                }
                // Replaces all four wallet entries in title order before redrawing, keeping the
                // list at exactly four entries.
                itemMoneyList.clear();
                itemMoneyList.add(String.valueOf(dataDataBean.getRebate()));
                itemMoneyList.add(String.valueOf(dataDataBean.getCash_coupon()));
                itemMoneyList.add(String.valueOf(dataDataBean.getCoupon()));
                itemMoneyList.add(String.valueOf(dataDataBean.getIntegral()));
                setMineMoney();
                BindImageUtils.displayImage(imgAuthentication, dataDataBean.getImg1());
                factory_cm_phone = dataDataBean.getFactory_cm_phone();
                SharedPreferencesUtil.putPermission(getContext(), dataDataBean.getPermission());
                List<String> text = dataDataBean.getText();
                SharedPreferencesUtil.putListString(getContext(), text);
                // On a refresh, a server status here that differs from the stored one fetches the
                // status data again. getData has just stored the status when it calls this method,
                // so that call does not check again, and the two calls cannot repeat each other.
                int shopCheckStatus = SharedPreferencesUtil.getShopCheckStatus(getContext());
                if (recheck && dataDataBean.getShop_check_status() != shopCheckStatus) {
                    getData();
                }
            }
        });
    }

    /**
     * Only toggles the two header blocks; the certification image and text are set later in
     * getData.
     */
    private void settingHeader() {
        if (peopleType == 0) {//认证过
            llAuthentication.setVisibility(View.VISIBLE);
            llNotAuthentication.setVisibility(View.GONE);
        } else {//未认证
            llAuthentication.setVisibility(View.GONE);
            llNotAuthentication.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one item per listTitle entry, so with an empty container the child indexes 0 and 1
     * match the two cases of the first switch in onClick.
     */
    private void setListItem() {
        for (int i = 0; i < listTitle.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_operation, llItemData, false);
            llItemData.addView(view);
            setString(view, i);
        }
        // Listeners go on every child of the container, so any child present before these
        // additions would shift the indexes onClick relies on.
        for (int i = 0; i < llItemData.getChildCount(); i++) {
            llItemData.getChildAt(i).setOnClickListener(this);
        }
    }

    private void setString(View view, int position) {
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(listTitle[position]);
    }

    /**
     * Appends to the row without clearing it, so it is meant to run once from fbv; a second call
     * would double the items and their indexes.
     */
    private void setMineOrder() {
        TextView title = llMineOrder.findViewById(R.id.tv_title);
        title.setText("我的订单");
        ll_item_order = llMineOrder.findViewById(R.id.ll_item_click);
        for (int i = 0; i < itemOrderTitle.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click, ll_item_order, false);
            ll_item_order.addView(view);
            setMineOrderString(view, i);
        }
        for (int i = 0; i < ll_item_order.getChildCount(); i++) {
            ll_item_order.getChildAt(i).setOnClickListener(this);
        }
    }

    /**
     * position must stay below the length of both itemOrderImg and itemOrderTitle, which the
     * caller's loop bound guarantees while the arrays stay the same length.
     */
    private void setMineOrderString(View view, int position) {
        ImageView img = view.findViewById(R.id.img_item_click);
        TextView tv = view.findViewById(R.id.tv_item_click);
        img.setImageDrawable(getResources().getDrawable(itemOrderImg[position]));
        tv.setText(itemOrderTitle[position]);
    }

    /**
     * Unlike the other rows, this clears and reinflates the wallet items and reattaches listeners,
     * so it can run after every fetch and the tap indexes stay 0 to 3.
     */
    private void setMineMoney() {
        TextView title = llMineMoney.findViewById(R.id.tv_title);
        title.setText("我的钱包");
        ll_item_money = llMineMoney.findViewById(R.id.ll_item_click);
        ll_item_money.removeAllViews();
        for (int i = 0; i < itemMoneyTitle.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_mine_money, ll_item_money, false);
            ll_item_money.addView(view);
            setMineMoneyString(view, i);
        }
        for (int i = 0; i < ll_item_money.getChildCount(); i++) {
            ll_item_money.getChildAt(i).setOnClickListener(this);
        }
    }

    private void setMineMoneyString(View view, int position) {
        TextView top = view.findViewById(R.id.tv_item_top);
        TextView bottom = view.findViewById(R.id.tv_item_bottom);
        // Throws if itemMoneyList holds fewer entries than position, which is why fbv seeds it and
        // both fetches refill all four.
        top.setText(itemMoneyList.get(position));
        bottom.setText(itemMoneyTitle[position]);
    }

    private void setMineOther() {
        TextView title = llMineOther.findViewById(R.id.tv_title);
        title.setText("其他功能");
        ll_item_other = llMineOther.findViewById(R.id.ll_item_click);
        for (int i = 0; i < itemServiceTitle.length; i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_click, ll_item_other, false);
            ll_item_other.addView(view);
            setMineOtherString(view, i);
        }
        for (int i = 0; i < ll_item_other.getChildCount(); i++) {
            ll_item_other.getChildAt(i).setOnClickListener(this);
        }

    }

    private void setMineOtherString(View view, int position) {
        ImageView img = view.findViewById(R.id.img_item_click);
        TextView tv = view.findViewById(R.id.tv_item_click);
        img.setImageDrawable(getResources().getDrawable(itemServiceImg[position]));
        tv.setText(itemServiceTitle[position]);
    }

    /**
     * indexOfChild returns -1 for a view outside the container, which matches no case, so only the
     * switch of the row that owns the tapped view acts.
     */
    @Override
    public void onClick(View v) {
        int listIndex = llItemData.indexOfChild(v);
        switch (listIndex) {
            case 0:
                startActivity(new Intent(getActivity(), HelpActivity.class));

                break;
            case 1:
                startActivity(new Intent(getActivity(), SettingActivity.class));

                break;
        }
        int orderIndex = ll_item_order.indexOfChild(v);
        switch (orderIndex) {
            case 0:
                // The order extra is the tapped index plus one, e.g. the third item, index 2,
                // sends 3.
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 1));

                break;
            case 1:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 2));

                break;
            case 2:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 3));

                break;
            case 3:
                startActivity(new Intent(getActivity(), OrderActivity.class).putExtra(StatusUtil.ORDER, 4));

                break;
        }
        int moneyIndex = ll_item_money.indexOfChild(v);
        switch (moneyIndex) {
            case 0:
                // Two wallet items open IntegralActivity and two open VouchersActivity; only the
                // title extra tells each pair apart.
                startActivity(new Intent(getActivity(), IntegralActivity.class).putExtra(StatusUtil.TITLE, "门店返利"));

                break;
            case 1:
                startActivity(new Intent(getActivity(), VouchersActivity.class).putExtra(StatusUtil.TITLE, "我的代金券"));

                break;
            case 2:
                startActivity(new Intent(getActivity(), VouchersActivity.class).putExtra(StatusUtil.TITLE, "我的赠券"));

                break;
            case 3:
                startActivity(new Intent(getActivity(), IntegralActivity.class).putExtra(StatusUtil.TITLE, "门店积分"));

                break;
        }

        int otherIndex = ll_item_other.indexOfChild(v);
        switch (otherIndex) {
            case 0:
                // The dealer phone needs an approved shop, matching getData, the only place that
                // fills dealer_cm_phone.
                if (shop_check_status == StatusUtil.APPROVED) {
                    PublicUtils.callPhone(getActivity(), dealer_cm_phone);
                } else {
                    ToastUtil.toast("门店认证通过后才能使用该功能");
                }

                break;
            case 1:
                // The factory phone is allowed for any status except not certified, since
                // uncertifiedOffer also provides that number.
                if (shop_check_status != StatusUtil.NOTCERTIFIED) {
                    PublicUtils.callPhone(getActivity(), factory_cm_phone);
                } else {
                    ToastUtil.toast("门店认证后才能使用该功能");
                }

                break;
            case 2:
                goToAuthentication();

                break;
            case 3:

                // The address screen is InvoiceInfoActivity opened with type 1.
                startActivity(new Intent(getActivity(), InvoiceInfoActivity.class).putExtra(StatusUtil.TITLE, "地址管理").putExtra(StatusUtil.TYPE, 1));

                break;
        }
    }

    private void share() {

    }

    /**
     * Handles the header widgets bound by id; both the certification image and its text lead to
     * the same status-based screen.
     */
    @OnClick({R.id.img_authentication, R.id.tv_authentication, R.id.img_share, R.id.tv_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_authentication:
            case R.id.tv_authentication:
                goToAuthentication();
                break;
            case R.id.img_share:
                share();
                break;
            case R.id.tv_code:
                // The code dialog opens only when getUserType returns true; anything shown
                // otherwise comes from UserTypeUtil.
                boolean userType = UserTypeUtil.getUserType(getFragmentManager(), getActivity());
                if (userType) {
                    codeShow();

                }
                break;
        }
    }

    /**
     * Request codes 0 and 2 equal the TYPE extras and are the codes onActivityResult reloads on;
     * the under-review and approved screens open without a result, so returning from them reloads
     * nothing.
     */
    private void goToAuthentication() {
        // Before the status response arrives the field still holds Java's default 0.
        if (shop_check_status == StatusUtil.NOTCERTIFIED) {
            startActivityForResult(new Intent(getActivity(), StoreAuditActivity.class).putExtra(StatusUtil.TITLE, "门店认证申请").putExtra(StatusUtil.TYPE, 0), 0);
        } else if (shop_check_status == StatusUtil.UNDERREVIEW) {
            startActivity(new Intent(getActivity(), StoreInfoActivity.class).putExtra(StatusUtil.TITLE, "门店认证审核中"));
        } else if (shop_check_status == StatusUtil.REVIEWREJECTED) {
            startActivityForResult(new Intent(getActivity(), StoreAuditActivity.class).putExtra(StatusUtil.TITLE, "门店认证驳回").putExtra(StatusUtil.TYPE, 2), 2);
        } else if (shop_check_status == StatusUtil.APPROVED) {
            startActivity(new Intent(getActivity(), StoreInfoActivity.class).putExtra(StatusUtil.TITLE, "门店信息"));
        }
    }

    /**
     * Shows the code layout in a dialog 210 wide that closes when tapped outside.
     */
    private void codeShow() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_show_code)//切换弹框样式
                .setWidth(210)//宽度
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    /**
     * Both certification request codes refresh on RESULT_OK; a cancelled screen or any other code
     * leaves the page as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    refresh();
                    break;
                case 2:
                    refresh();
                    break;
            }
        }
    }
}
