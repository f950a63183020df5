/*
 * Shows a shop's stored details as a read-only screen. init sets the title from the intent extra
 * and the back button, registers the one click handler, then requests the shop detail once. The
 * request callback fills every bound view from the returned data, or leaves the layout untouched
 * when the data is null. setTags puts each list of names into a non-selectable tag flow, so the
 * brand, shop type and both service lists look alike.
 */
package com.example.kirin.page.storeAuditPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 门店信息 / 门店认证审核中：只读显示门店资料
 */
public class StoreInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These bound views are written only from the shop-detail callback, so they must be bound
     * before that answer arrives.
     */
    @BindView(R.id.fl_brand)
    TagFlowLayout flBrand;
    @BindView(R.id.fl_store_type)
    TagFlowLayout flStoreType;
    @BindView(R.id.fl_store_service)
    TagFlowLayout flStoreService;
    @BindView(R.id.fl_help_service)
    TagFlowLayout flHelpService;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_legal_name)
    TextView tvLegalName;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.tv_shop_keeper)
    TextView tvShopKeeper;
    @BindView(R.id.tv_shop_keeper_phone)
    TextView tvShopKeeperPhone;
    @BindView(R.id.img_keeper_img)
    ImageView imgKeeperImg;
    @BindView(R.id.img_keeper_img_bak)
    ImageView imgKeeperImgBak;
    @BindView(R.id.tv_keeper_id_number)
    TextView tvKeeperIdNumber;
    @BindView(R.id.tv_keeper_birthday)
    TextView tvKeeperBirthday;
    @BindView(R.id.tv_store_add)
    TextView tvStoreAdd;
    @BindView(R.id.tv_shop_add)
    TextView tvShopAdd;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.tv_shop_rescue_radius)
    TextView tvShopRescueRadius;
    @BindView(R.id.img_shop_rescue)
    ImageView imgShopRescue;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.ll_rescue_service)
    LinearLayout llRescueService;
    @BindView(R.id.tv_shop_task_m)
    TextView tvShopTaskM;

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_info;
    }

    @Override
    protected void init() {
        super.init();
        // The same screen serves more than one purpose, and the caller's title extra tells them
        // apart.
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        setLeft("", R.mipmap.nav_button_back_black);
        // tv_address is the only view given this listener, so onClick does not need to check which
        // view was tapped.
        findViewById(R.id.tv_address).setOnClickListener(this);
        // Nothing is cached, so each init sends a new request.
        getShopDetail();
    }

    private void getShopDetail() {
        // The empty map means the request carries no extra parameters.
        new RetrofitUtil(getSupportFragmentManager()).getShopDetail(new HashMap<String, String>(), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                // The callback object is cast to ShopDetailResultBean. When data is null, the
                // method returns before any view is changed.
                ShopDetailResultBean.DataBean data = ((ShopDetailResultBean) obj).getData();
                if (data == null) {
                    return;
                }
                // Brand and shop type are single names, so each is wrapped in a one-element list
                // to reuse the same tag adapter as the service lists.
                setTags(flBrand, Arrays.asList(data.getBrand_name()));
                setTags(flStoreType, Arrays.asList(data.getShop_type_name()));
                // The service lists can be null here, and setTags turns null into an empty tag
                // flow.
                setTags(flStoreService, data.getShop_service_contents());
                setTags(flHelpService, data.getShop_rescue_contents());
                tvShopTaskM.setText(String.valueOf(data.getShop_task_m()));
                // The parts are joined with no separator. For example, "广东省", "深圳市" and "南山区"
                // become "广东省深圳市南山区".
                tvDealerAddress.setText(data.getShop_province() + data.getShop_city() + data.getShop_county());
                tvShopName.setText(data.getShop_name());
                tvLegalName.setText(data.getLegal_name());
                tvShopKeeper.setText(data.getShop_keeper());
                tvShopKeeperPhone.setText(data.getShop_keeper_phone());
                tvKeeperIdNumber.setText(data.getKeeper_id_number());
                tvKeeperBirthday.setText(data.getKeeper_birthday());
                tvStoreAdd.setText(data.getShop_add());
                // The same region prefix as the dealer address, followed by the street address.
                tvShopAdd.setText(data.getShop_province() + data.getShop_city() + data.getShop_county() + data.getShop_add());
                String busiTime = data.getShop_busi_time();
                // The business time is expected as "start-end": "08:00-18:00" shows 08:00 and
                // 18:00. Any other number of "-" parts leaves both time views unchanged.
                if (busiTime != null && busiTime.split("-").length == 2) {
                    tvStartTime.setText(busiTime.split("-")[0]);
                    tvEndTime.setText(busiTime.split("-")[1]);
                }
                // Only the value 1 counts as rescue on. Both the switch icon and the rescue
                // section's visibility follow this flag.
                boolean rescue = data.getShop_is_rescue() == 1;
                imgSwitch.setImageResource(rescue ? R.mipmap.icon_open : R.mipmap.icon_close_help);
                llRescueService.setVisibility(rescue ? View.VISIBLE : View.GONE);
                // The radius is set even when the rescue section is hidden, so it is already
                // filled if the section is shown.
                tvShopRescueRadius.setText(data.getShop_rescue_radius());
                BindImageUtils.displayImage(imgLicense, data.getLicence_img());
                BindImageUtils.displayImage(imgKeeperImg, data.getKeeper_img());
                BindImageUtils.displayImage(imgKeeperImgBak, data.getKeeper_img_bak());
                BindImageUtils.displayImage(imgShopRescue, data.getShop_rescue_img());
                BindImageUtils.displayImage(imgShop, data.getShop_img());
            }
        });
    }

    /**
     * A null list is replaced by an empty one, so the adapter always gets a list. setSelect(false)
     * keeps the tags display-only.
     */
    private void setTags(TagFlowLayout flowLayout, List<String> list) {
        FlowStoreAuditAdapter adapter = new FlowStoreAuditAdapter(this, list == null ? new ArrayList<String>() : list);
        adapter.setSelect(false);
        flowLayout.setAdapter(adapter);
    }

    /**
     * Every click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}
