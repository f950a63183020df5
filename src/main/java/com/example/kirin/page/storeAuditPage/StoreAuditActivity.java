/*
 * Runs the form a store fills in to apply for certification, either as a new shop or as a
 * re-application after a rejection, chosen by the intent's TYPE extra. A detail request fills the
 * form and the tag selectors for brand, store type, services and rescue services, while a separate
 * region request builds the province/city/county picker lists on a background thread. Picked
 * images are uploaded, or for the ID front sent to recognition, and their returned URLs are kept
 * in fields, as are the region ids, coordinates, brand_code and shop_type. shopAuth checks that
 * state, submits it, and finishes with RESULT_OK on success.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AddressResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.DealerCmInfoResultBean;
import com.example.kirin.bean.IDCardDistinguishResultBean;
import com.example.kirin.bean.ShopDetailResultBean;
import com.example.kirin.bean.StoreAuditRequestBean;
import com.example.kirin.bean.UpImageRequestBean;
import com.example.kirin.bean.UpImageResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.GlideEngine;
import com.example.kirin.util.L;
import com.example.kirin.util.LevelsListDate;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.PickUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener only for the tv_address view registered in titleSetting; all
 * other clicks go through the ButterKnife handler onViewClicked.
 */
public class StoreAuditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_shop_task_m)
    TextView tvShopTaskM;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_rec_msg)
    TextView tvRecMsg;
    @BindView(R.id.fl_brand)
    TagFlowLayout flBrand;
    @BindView(R.id.fl_store_type)
    TagFlowLayout flStoreType;
    @BindView(R.id.fl_store_service)
    TagFlowLayout flStoreService;
    @BindView(R.id.img_license)
    ImageView imgLicense;
    @BindView(R.id.img_keeper_img)
    ImageView imgKeeperImg;
    @BindView(R.id.img_keeper_img_bak)
    ImageView imgKeeperImgBak;
    @BindView(R.id.tv_keeper_id_number)
    EditText tvKeeperIdNumber;
    @BindView(R.id.tv_keeper_birthday)
    EditText tvKeeperBirthday;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_shop_name)
    EditText etShopName;
    @BindView(R.id.et_shop_keeper)
    EditText etShopKeeper;
    @BindView(R.id.img_shop)
    ImageView imgShop;
    @BindView(R.id.et_shop_rescue_radius)
    EditText etShopRescueRadius;
    @BindView(R.id.img_shop_rescue)
    ImageView imgShopRescue;
    @BindView(R.id.img_switch)
    ImageView imgSwitch;
    @BindView(R.id.fl_help_service)
    TagFlowLayout flHelpService;
    @BindView(R.id.ll_switch)
    LinearLayout llSwitch;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.et_shop_keeper_phone)
    TextView etShopKeeperPhone;
    @BindView(R.id.tv_store_add)
    TextView tvStoreAdd;
    @BindView(R.id.tv_dealer_address)
    TextView tvDealerAddress;

    /**
     * True means the rescue section is visible and its fields are submitted; selectHelp flips it
     * together with shop_is_rescue and the switch icon.
     */
    private boolean selectSwitch = true;

    /**
     * Created lazily by getPermiss, getLocation or getCamera; because init calls getPermiss, it
     * exists before onRequestPermissionsResult forwards to it.
     */
    private PermissUtil permissUtil;

    /**
     * Brand names in the same order as brand_all, so a tag position can index brand_all; settingFL
     * may replace the contents with one locked name.
     */
    private List<String> brandList = new ArrayList<>();
    /**
     * Store type names in the same order as shop_type_all.
     */
    private List<String> storeStatusList = new ArrayList<>();

    //营业执照
    private String licence_img = "";
    //负责人证件照正面
    private String keeper_img = "";
    //负责人证件照反面
    private String keeper_img_bak = "";
    //门店救援车辆图片
    private String shop_rescue_img = "";
    //门店外立面图片
    private String shop_img = "";


    /**
     * Full option lists from the detail response; tag click positions and selected positions index
     * straight into them.
     */
    private List<ShopDetailResultBean.DataBean.ShopTypeAllBean> shop_type_all = new ArrayList<>();
    private List<ShopDetailResultBean.DataBean.BrandAllBean> brand_all = new ArrayList<>();
    private List<String> shop_rescue_all;
    private List<String> shop_service_all;

    /**
     * Scratch lists cleared and rebuilt from the selected tags on every submit, so repeated
     * submits do not pile up entries.
     */
    private List<String> serverStringList = new ArrayList<>();
    private List<String> rescueStringList = new ArrayList<>();

    /**
     * 品牌id
     */
    private String brand_code;
    //旧的，拒绝之后的默认值
    /**
     * 品牌名称，旧值
     */
    private String brand_name_old;
    /**
     * 品牌position，旧值
     */
    private int brand_position_old = 0;
    /**
     * Index of the store type whose name matches shop_type_name_old; stays 0, the first entry,
     * when nothing matches.
     */
    private int shopType_position_old = 0;
    /**
     * 支持的服务旧值
     */
    private List<String> shop_service_contents_old = new ArrayList<>();
    /**
     * Contents chosen before a rejection, set only by the rejected path; empty for a new shop, so
     * no service or rescue tag starts selected.
     */
    private List<String> shop_rescue_contents_old = new ArrayList<>();
    /**
     * One-element sets holding the preselected brand and store type positions handed to the tag
     * adapters.
     */
    private Set<Integer> brand_select_old = new HashSet<>();
    private Set<Integer> shop_type_select_old = new HashSet<>();
    //为tag选中后记录位置
    private Set<Integer> shop_service_select = new HashSet<>();
    /**
     * Positions in shop_service_all and shop_rescue_all whose text matches the old contents; being
     * sets, duplicate matches collapse.
     */
    private Set<Integer> shop_rescue_select = new HashSet<>();


    //经纬度
    private double latitude, longtitude;
    private LocationUtil locationUtil;
    /**
     * Region ids kept as strings; an empty string means not chosen and blocks submission, and
     * shopAuth parses them with Long.parseLong, so they must hold digits.
     */
    private String shop_province_id = "";
    private String shop_city_id = "";
    private String shop_county_id = "";

    private String shop_province_name = "";
    private String shop_city_name = "";
    private String shop_county_name = "";
    /**
     * 门店类型、是否救援
     */
    private int shop_type, shop_is_rescue = 1;
    /**
     * 0 locks brand, store type, name and region to server values; 2 locks brand and name; any
     * other value leaves all tags selectable.
     */
    private int is_member_alone;
    private String shop_type_name_old;
    private List<DealerCmInfoResultBean.DataBean.DealerCmInfoVoBean> dealer_cm_info_vo;

    @Override
    protected void init() {
        // Order matters: the title is set, then getData starts the network loads, then permissions
        // are checked and location started.
        super.init();
        titleSetting();
        getData();
        getPermiss();
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_store_audit;
    }

    private void titleSetting() {
        // The title text is supplied by the caller through the TITLE extra.
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    private void getData() {
        // 0 loads a new-shop detail, 2 loads the rejected detail with its reason; any other value,
        // including the default -1, loads neither and leaves the form empty.
        int intExtra = getIntent().getIntExtra(StatusUtil.TYPE, -1);

        if (intExtra == 0) {
            //新店申请
            llReject.setVisibility(View.GONE);
            getShopDetailNewShop();
            //审核拒绝
        } else if (intExtra == 2) {
            llReject.setVisibility(View.VISIBLE);
            getShopDetailRecMsg();
        }

        // Region data loads in every case so the region picker can be used whatever the TYPE.
        depth();
    }


    /**
     * 新店申请信息
     */
    private void getShopDetailNewShop() {
        HashMap<String, String> map = new HashMap<>();
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.getShopDetailNewShop(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {

                ShopDetailResultBean shopDetailResultBean = (ShopDetailResultBean) obj;
                ShopDetailResultBean.DataBean data = shopDetailResultBean.getData();
                if (data == null)
                    return;
                // Must run before getflData, because settingFL reads is_member_alone and getflData
                // matches tags against brand_name_old and shop_type_name_old set here.
                viewCanInputOrNo(data);

                etShopKeeperPhone.setText(data.getShop_keeper_phone());


                getflData(data);
            }
        });
    }

    /**
     * Copies the server values that the user may not change: with is_member_alone 0 the brand,
     * store type, task count, region and shop name; with 2 only brand and shop name.
     */
    private void viewCanInputOrNo(ShopDetailResultBean.DataBean data) {
        //不可修改字段的数据配置
        is_member_alone = data.getIs_member_alone();
        if (is_member_alone == 0) {
            brand_name_old = data.getBrand_name();
            brand_code = data.getBrand_code();
            shop_type_name_old = data.getShop_type_name();
            shop_type = data.getShop_type();
            tvShopTaskM.setText(String.valueOf(data.getShop_task_m()));
            shop_county_id = String.valueOf(data.getShop_county_id());
            shop_province_id = String.valueOf(data.getShop_province_id());
            shop_city_id = String.valueOf(data.getShop_city_id());
            shop_county_name = data.getShop_county();
            shop_province_name = data.getShop_province();
            shop_city_name = data.getShop_city();
            etShopName.setText(data.getShop_name());
            // The three region names are joined without separators for display, the same way the
            // region picker writes this view.
            tvDealerAddress.setText(data.getShop_province() + data.getShop_city() + data.getShop_county());
            dealer_cm_info_vo = data.getDealer_cm_info_vo();
            if (dealer_cm_info_vo == null)
                return;
        } else if (is_member_alone == 2) {
            brand_name_old = data.getBrand_name();
            brand_code = data.getBrand_code();
            etShopName.setText(data.getShop_name());
        }
    }

    /**
     * Stores the option lists, then for each tag group finds the positions to preselect and builds
     * its adapter through settingFL with type codes 0 to 3.
     */
    private void getflData(ShopDetailResultBean.DataBean data) {
        shop_rescue_all = data.getShop_rescue_all();
        shop_service_all = data.getShop_service_all();
        shop_type_all = data.getShop_type_all();
        brand_all = data.getBrand_all();

        ShopDetailResultBean.DataBean.BrandAllBean brandAllBean;
        // Example: brand_all names [A, B, C] with brand_name_old "B" gives brand_position_old 1;
        // with no match it stays 0.
        for (int i = 0; i < brand_all.size(); i++) {
            brandAllBean = brand_all.get(i);
            brandList.add(brandAllBean.getBrand_name());
            if (brandAllBean.getBrand_name().equals(brand_name_old))
                brand_position_old = i;
        }
        brand_select_old.add(brand_position_old);
        settingFL(flBrand, brandList, 0, brand_select_old);
        // Reads brand_all at the matched position, so brand_all must hold at least one entry;
        // brand_all itself is not changed by settingFL, only brandList is.
        brand_code = brand_all.get(brand_position_old).getBrand_code();


        ShopDetailResultBean.DataBean.ShopTypeAllBean shopTypeAllBean;
        for (int i = 0; i < shop_type_all.size(); i++) {
            shopTypeAllBean = shop_type_all.get(i);
            storeStatusList.add(shopTypeAllBean.getShop_type_name());
            if (shopTypeAllBean.getShop_type_name().equals(shop_type_name_old))
                shopType_position_old = i;
        }
        shop_type_select_old.add(shopType_position_old);
        settingFL(flStoreType, storeStatusList, 1, shop_type_select_old);
        shop_type = shop_type_all.get(shopType_position_old).getShop_type();
        // Shows the task count of the matched store type; the rejected path later overwrites it
        // with the server's own value.
        tvShopTaskM.setText(String.valueOf(shop_type_all.get(shopType_position_old).getShop_task_m()));

        String shop_str;
        // Maps each old service text to its index, e.g. old [wash] against all [repair, wash]
        // selects {1}; texts with no match are dropped.
        for (int i = 0; i < shop_service_contents_old.size(); i++) {
            shop_str = shop_service_contents_old.get(i);
            for (int j = 0; j < shop_service_all.size(); j++) {
                if (shop_str.equals(shop_service_all.get(j))) {
                    shop_service_select.add(j);
                }
            }

        }
        settingFL(flStoreService, shop_service_all, 2, shop_service_select);


        for (int i = 0; i < shop_rescue_contents_old.size(); i++) {
            shop_str = shop_rescue_contents_old.get(i);
            for (int j = 0; j < shop_rescue_all.size(); j++) {
                if (shop_str.equals(shop_rescue_all.get(j))) {
                    shop_rescue_select.add(j);
                }
            }

        }
        settingFL(flHelpService, shop_rescue_all, 3, shop_rescue_select);
    }


    /**
     * 门店拒绝原因信息
     */
    private void getShopDetailRecMsg() {
        // Loads the rejected application with its reason and refills every field so the user can
        // correct and resubmit.
        HashMap<String, String> map = new HashMap<>();
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.getShopDetailRecMsg(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                ShopDetailResultBean resultBean = (ShopDetailResultBean) obj;
                ShopDetailResultBean.DataBean data = resultBean.getData();
                if (data == null)
                    return;
                // Region ids, images and old tag contents are copied first, because getflData
                // reads the old names and contents when it preselects tags.
                shop_county_id = String.valueOf(data.getShop_county_id());
                shop_province_id = String.valueOf(data.getShop_province_id());
                shop_city_id = String.valueOf(data.getShop_city_id());
                shop_county_name = data.getShop_county();
                shop_province_name = data.getShop_province();
                shop_city_name = data.getShop_city();
                brand_code = data.getBrand_code();
                shop_type = data.getShop_type();
                licence_img = data.getLicence_img();
                keeper_img = data.getKeeper_img();
                keeper_img_bak = data.getKeeper_img_bak();
                shop_img = data.getShop_img();
                shop_rescue_img = data.getShop_rescue_img();
                brand_name_old = data.getBrand_name();
                shop_type_name_old = data.getShop_type_name();
                shop_service_contents_old = data.getShop_service_contents();
                shop_rescue_contents_old = data.getShop_rescue_contents();
                viewCanInputOrNo(data);

                getflData(data);

                tvRecMsg.setText(data.getRec_msg());

                tvDealerAddress.setText(data.getShop_province() + data.getShop_city() + data.getShop_county());
                tvShopTaskM.setText(String.valueOf(data.getShop_task_m()));
                etShopName.setText(data.getShop_name());
                etLegalName.setText(data.getLegal_name());
                BindImageUtils.displayImage(imgLicense, data.getLicence_img());
                etShopKeeper.setText(data.getShop_keeper());
                etShopKeeperPhone.setText(data.getShop_keeper_phone());
                BindImageUtils.displayImage(imgKeeperImg, data.getKeeper_img());
                BindImageUtils.displayImage(imgKeeperImgBak, data.getKeeper_img_bak());
                tvKeeperIdNumber.setText(data.getKeeper_id_number());
                tvKeeperBirthday.setText(data.getKeeper_birthday());
                tvStoreAdd.setText(data.getShop_add());

                // Stored as "longitude,latitude", the same order shopAuth writes; e.g.
                // "120.1,30.2" gives longtitude 120.1 and latitude 30.2, and any other part count
                // leaves both unchanged.
                String warp_weft = data.getWarp_weft();
                if (!TextUtils.isEmpty(warp_weft)) {
                    String[] latitudeLongtitude = warp_weft.split(",");
                    if (latitudeLongtitude.length == 2) {
                        longtitude = Double.parseDouble(latitudeLongtitude[0]);
                        latitude = Double.parseDouble(latitudeLongtitude[1]);
                    }
                }

                // Business time is stored as "start-end", as shopAuth writes it; e.g. "8:00-18:00"
                // fills both time views, other shapes leave them unchanged.
                String[] split = data.getShop_busi_time().split("-");

                if (split.length == 2) {
                    tvStartTime.setText(split[0]);
                    tvEndTime.setText(split[1]);
                }

                // Set to the opposite of the server value because selectHelp then flips it:
                // shop_is_rescue 0 makes it true, and the flip turns rescue off and hides its
                // section.
                selectSwitch = data.getShop_is_rescue() == 0;
                selectHelp();
                etShopRescueRadius.setText(data.getShop_rescue_radius());

                BindImageUtils.displayImage(imgShopRescue, data.getShop_rescue_img());
                BindImageUtils.displayImage(imgShop, data.getShop_img());
            }
        });
    }

    /**
     * type is 0 brand, 1 store type, 2 services, 3 rescue; for locked modes the shown list is
     * cleared to the single locked name and selection is turned off on the adapter.
     */
    private void settingFL(TagFlowLayout flLayout, final List<String> mVals, int type, Set<Integer> set) {


        FlowStoreAuditAdapter tagAdapter = new FlowStoreAuditAdapter(this, mVals);
        tagAdapter.setSelect(true);
        if (is_member_alone == 0) {
            if (type == 0) {
                mVals.clear();
                mVals.add(brand_name_old);
                tagAdapter.setSelect(false);
            } else if (type == 1) {
                mVals.clear();
                mVals.add(shop_type_name_old);
                tagAdapter.setSelect(false);
            }
        } else if (is_member_alone == 2) {
            if (type == 0) {
                mVals.clear();
                mVals.add(brand_name_old);
                tagAdapter.setSelect(false);
            }
        }
        tagAdapter.setSelectedList(set);

        flLayout.setAdapter(tagAdapter);
        // Only brand and store type clicks update state at once; service and rescue choices are
        // read from getSelectedList when submitting.
        flLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (type == 0) {
                    brand_code = brand_all.get(position).getBrand_code();
                } else if (type == 1) {
                    // Picking a store type also refreshes the task count shown for it.
                    shop_type = shop_type_all.get(position).getShop_type();
                    //任务量
                    tvShopTaskM.setText(String.valueOf(shop_type_all.get(position).getShop_task_m()));
                }

                return true;
            }
        });
    }


    @OnClick({R.id.img_license, R.id.img_keeper_img, R.id.img_keeper_img_bak,
            R.id.tv_dealer_address,
            R.id.ll_push, R.id.tv_end_time, R.id.tv_start_time, R.id.img_switch, R.id.img_shop_rescue, R.id.img_shop,
            R.id.tv_store_add, R.id.tv_one, R.id.tv_two, R.id.tv_three})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // Each agreement opens HelpWebActivity with only a title extra that tells which
                // agreement to show.
                startActivity(new Intent(StoreAuditActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "门店注册协议"));
                break;
            case R.id.tv_two:
                startActivity(new Intent(StoreAuditActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "麒麟云店平台服务协议"));
                break;
            case R.id.tv_three:
                startActivity(new Intent(StoreAuditActivity.this, HelpWebActivity.class)
                        .putExtra(StatusUtil.TITLE, "隐私协议"));
                break;


            case R.id.tv_store_add:
                mapLocation();
                break;
            case R.id.img_switch:
                selectHelp();
                break;
            //提交认证
            case R.id.ll_push:
                shopAuth();

                break;
            //营业执照
            case R.id.img_license:
                // The StatusUtil constant doubles as the request code, which onActivityResult uses
                // to route the picked image.
                choosePic(StatusUtil.IMG_LICENSE);

                break;
            //负责人身份证
            case R.id.img_keeper_img:

                choosePic(StatusUtil.IMG_KEEPER_IMG);

                break;
            //负责人身份证背面
            case R.id.img_keeper_img_bak:
                choosePic(StatusUtil.IMG_KEEPER_IMG_BAK);

                break;
            case R.id.img_shop:
                //外立面
                choosePic(StatusUtil.IMG_SHOP);

                break;
            case R.id.img_shop_rescue:
                choosePic(StatusUtil.IMG_SHOP_RESCUE);

                break;
            case R.id.tv_end_time:
            case R.id.tv_start_time:
                // Both time views open the same picker, which sets start and end together.
                onHourPicker();
                break;
            case R.id.tv_dealer_address:
                showHyPickerView();
                break;

        }
    }


    private void mapLocation() {
        getLocation();

    }


    /**
     * The picker returns "start-end" hours; e.g. "8-18" sets 8:00 and 18:00, while "18-8" or equal
     * hours show an error toast and change nothing.
     */
    private void onHourPicker() {

        PickUtil pickUtil = new PickUtil(StoreAuditActivity.this);
        pickUtil.onHourPicker(new PickUtil.onListener() {
            @Override
            public void OnListener(String time) {
                String[] split = time.split("-");
                L.e("-------------" + split.length);
                if (split.length == 2 && Integer.valueOf(split[1]) > Integer.valueOf(split[0])) {
                    tvStartTime.setText(split[0] + ":00");
                    tvEndTime.setText(split[1] + ":00");
                } else {

                    ToastUtil.toast("时间选择错误，请重新选择");
                }
            }
        });


    }

    private void shopAuth() {
        // Coordinates start at 0.0 and stay there until the map picker or the rejected detail sets
        // them, so either being 0 means no location was chosen.
        if (latitude == 0 || longtitude == 0) {
            ToastUtil.toast("门店地址定位出错，请重新选择");
            return;
        }

        // Every listed text, image URL and region value must be non-empty; business time and the
        // rescue image are not checked here.
        if (TextUtils.isEmpty(etShopName.getText().toString())
                || TextUtils.isEmpty(etLegalName.getText().toString())
                || TextUtils.isEmpty(licence_img)
                || TextUtils.isEmpty(etShopKeeper.getText().toString())
                || TextUtils.isEmpty(etShopKeeperPhone.getText().toString())
                || TextUtils.isEmpty(keeper_img)
                || TextUtils.isEmpty(keeper_img_bak)
                || TextUtils.isEmpty(shop_img)
                || TextUtils.isEmpty(tvKeeperIdNumber.getText().toString())
                || TextUtils.isEmpty(tvKeeperBirthday.getText().toString())
                || TextUtils.isEmpty(tvStoreAdd.getText().toString())
                || TextUtils.isEmpty(shop_province_id)
                || TextUtils.isEmpty(shop_province_name)
                || TextUtils.isEmpty(shop_county_id)
                || TextUtils.isEmpty(shop_county_name)
                || TextUtils.isEmpty(shop_city_id)
                || TextUtils.isEmpty(shop_city_name)) {

            ToastUtil.toast("请填写完整数据");
            return;
        }
        // The rescue radius is required only while the rescue switch is on.
        if (selectSwitch && TextUtils.isEmpty(etShopRescueRadius.getText().toString())) {
            ToastUtil.toast("请填写救援半径");
            return;
        }


        StoreAuditRequestBean storeAuditRequestBean = new StoreAuditRequestBean();
        storeAuditRequestBean.setBrand_code(String.valueOf(brand_code));

        // Ids parsed here must be numeric strings, as produced by String.valueOf on the codes from
        // the server or picker.
        storeAuditRequestBean.setShop_province_id(Long.parseLong(shop_province_id));
        storeAuditRequestBean.setShop_province(shop_province_name);

        storeAuditRequestBean.setShop_county_id(Long.parseLong(shop_county_id));
        storeAuditRequestBean.setShop_county(shop_county_name);
        storeAuditRequestBean.setShop_city_id(Long.parseLong(shop_city_id));
        storeAuditRequestBean.setShop_city(shop_city_name);

        storeAuditRequestBean.setShop_type(shop_type);
        storeAuditRequestBean.setShop_name(etShopName.getText().toString());
        storeAuditRequestBean.setLegal_name(etLegalName.getText().toString());
        storeAuditRequestBean.setLicence_img(licence_img);


        storeAuditRequestBean.setShop_keeper(etShopKeeper.getText().toString());
        storeAuditRequestBean.setShop_keeper_phone(etShopKeeperPhone.getText().toString());
        storeAuditRequestBean.setKeeper_img(keeper_img);
        storeAuditRequestBean.setKeeper_img_bak(keeper_img_bak);
        storeAuditRequestBean.setKeeper_id_number(tvKeeperIdNumber.getText().toString());
        storeAuditRequestBean.setKeeper_birthday(tvKeeperBirthday.getText().toString());

        storeAuditRequestBean.setShop_add(tvStoreAdd.getText().toString());
        // Written as "longitude,latitude", the order the rejected detail parser reads back.
        storeAuditRequestBean.setWarp_weft(longtitude + "," + latitude);
        storeAuditRequestBean.setShop_busi_time(tvStartTime.getText().toString() + "-" + tvEndTime.getText().toString());

        Gson gson = new Gson();
        serverStringList.clear();
        // Selected positions become texts sent as a JSON array, e.g. positions {0, 2} of [A, B, C]
        // give ["A","C"] as a string.
        for (Integer position : flStoreService.getSelectedList()) {
            serverStringList.add(shop_service_all.get(position));
        }
        storeAuditRequestBean.setShop_service_content(gson.toJson(serverStringList));
        //0否1是
        if (selectSwitch) {
            storeAuditRequestBean.setShop_is_rescue(shop_is_rescue);

            storeAuditRequestBean.setShop_rescue_radius(etShopRescueRadius.getText().toString());
            rescueStringList.clear();
            for (Integer position : flHelpService.getSelectedList()) {
                rescueStringList.add(shop_rescue_all.get(position));
            }

            storeAuditRequestBean.setShop_rescue_content(gson.toJson(rescueStringList));
            storeAuditRequestBean.setShop_rescue_img(shop_rescue_img);
        }
        storeAuditRequestBean.setShop_img(shop_img);

        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.shopAuth(storeAuditRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {

                BaseResultBean resultBean = (BaseResultBean) o;
                // The server message is shown either way; only a successful result returns
                // RESULT_OK to the caller and closes the screen.
                ToastUtil.toast(resultBean.getMsg());

                if (resultBean.isSuccess()) {

                    Intent intent = new Intent();
                    //设置返回数据
                    StoreAuditActivity.this.setResult(RESULT_OK, intent);
                    //关闭Activity
                    StoreAuditActivity.this.finish();
                }
            }
        });
    }


    /**
     * Flips rescue on or off, keeping selectSwitch, shop_is_rescue (1 on, 0 off), the switch icon
     * and the rescue section visibility in step.
     */
    private void selectHelp() {
        if (selectSwitch) {
            selectSwitch = false;
            imgSwitch.setImageResource(R.mipmap.icon_close_help);
            llSwitch.setVisibility(View.GONE);
            shop_is_rescue = 0;
        } else {
            selectSwitch = true;
            imgSwitch.setImageResource(R.mipmap.icon_open);
            llSwitch.setVisibility(View.VISIBLE);
            shop_is_rescue = 1;
        }

    }


    /**
     * Province tree from depth; the region picker uses it to turn chosen indexes into names and
     * codes.
     */
    private List<AddressResultBean.DataBean> data = new ArrayList<>();


    /**
     * Fetches the region tree from its own base URL, then builds the picker's label lists off the
     * main thread; showHyPickerView refuses until all three lists have entries.
     */
    private void depth() {
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager(), "https://www.shop-app.example/base/");
        retrofitUtil.depth(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                AddressResultBean addressResultBean = (AddressResultBean) obj;
                data = addressResultBean.getData();
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            LevelsListDate levelsListDate = new LevelsListDate();
                            levelsListDate.setOptions1Items(data);
                            arrayLists1 = levelsListDate.options1();
                            arrayLists2 = levelsListDate.initJsonData2();
                            arrayLists3 = levelsListDate.initJsonData3();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }
        });
    }

    /**
     * Province names, city names per province and county names per city per province; indexes line
     * up with data, getCity_vos and getArea_vo_list.
     */
    List<String> arrayLists1 = new ArrayList<>();
    private List<List<String>> arrayLists2 = new ArrayList<>();
    private List<List<List<String>>> arrayLists3 = new ArrayList<>();

    private void showHyPickerView() {
        // data becomes null when the region response has no data.
        if (data == null) {
            ToastUtil.toast("地理位置暂时不可选择");
            return;
        }
        if (arrayLists1.size() == 0 || arrayLists2.size() == 0 || arrayLists3.size() == 0) {
            ToastUtil.toast("数据解析中，请重试");
            return;
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            AddressResultBean.DataBean dataBean;

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indexes select the province, the city within it and the county within
                // that city, both in the label lists and in the code tree.
                dataBean = data.get(options1);
                if (dataBean == null)
                    return;
                shop_province_name = data.get(options1).getName();
                shop_city_name = arrayLists2.get(options1).get(option2);
                shop_county_name = arrayLists3.get(options1).get(option2).get(options3);

                shop_province_id = String.valueOf(data.get(options1).getCodeX());
                shop_city_id = String.valueOf(data.get(options1).getCity_vos().get(option2).getCodeX());
                shop_county_id = String.valueOf(data.get(options1).getCity_vos().get(option2).getArea_vo_list().get(options3).getCodeX());

                tvDealerAddress.setText(shop_province_name + shop_city_name + shop_county_name);
            }
        }).build();
        pvNoLinkOptions.setPicker(arrayLists1, arrayLists2, arrayLists3);//三级选择器
        pvNoLinkOptions.show();
    }

    /**
     * 查询经销商信息
     */
    private void listDealerCmInfo() {
        // Queries dealers only when brand and all three region ids are set; the result replaces
        // dealer_cm_info_vo.
        if (TextUtils.isEmpty(brand_code) || TextUtils.isEmpty(shop_city_id)
                || TextUtils.isEmpty(shop_county_id) || TextUtils.isEmpty(shop_province_id))
            return;

        Map<String, String> map = new HashMap<>();
        map.put("brand_code", brand_code);
        map.put("shop_city_id", shop_city_id);
        map.put("shop_county_id", shop_county_id);
        map.put("shop_province_id", shop_province_id);
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.listDealerCmInfo(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                DealerCmInfoResultBean dealerCmInfoResultBean = (DealerCmInfoResultBean) obj;
                if (dealerCmInfoResultBean == null)
                    return;
                DealerCmInfoResultBean.DataBean data = dealerCmInfoResultBean.getData();
                dealer_cm_info_vo = data.getDealer_cm_info_vo();
            }
        });

    }


    /**
     * Opens a single-image gallery with compression; scene is passed as the request code so
     * onActivityResult knows which image was picked.
     */
    private void choosePic(int scene) {
        // The permission check's result is not used; the gallery opens regardless.
        getCamera();
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .compress(true)// 是否压缩 true or false
                .loadImageEngine(GlideEngine.createGlideEngine())// 图片加载引擎
                .minimumCompressSize(100)
                .compressQuality(60)// int

                .isGif(false)// 是否显示gif图片 true or false
                .forResult(scene);//结果回调onActivityResult code

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK comes from the image picker; 300 is the result code used by the map picker
        // started in getLocation.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调

            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty selection or an empty compressed path leaves the image unchanged.
            if (selectList.size() == 0)
                return;
            String compressPath = selectList.get(0).getCompressPath();
            if (compressPath.length() == 0)
                return;
            // Licence, rescue, storefront and ID back are plain uploads; the ID front goes to
            // recognition, which also returns the image URL.
            if (requestCode == StatusUtil.IMG_LICENSE
                    || requestCode == StatusUtil.IMG_SHOP_RESCUE
                    || requestCode == StatusUtil.IMG_SHOP
                    || requestCode == StatusUtil.IMG_KEEPER_IMG_BAK) {
                //营业执照、门店救援、门店外立面图片、负责人证件反面
                uploaders(requestCode, selectList.get(0).getCompressPath());
            } else if (requestCode == StatusUtil.IMG_KEEPER_IMG) {
                //负责人证件
                iDCardDistinguish(requestCode, selectList.get(0).getCompressPath());
            }
        } else if (resultCode == 300) {
            // Missing extras give 0.0, which shopAuth then rejects as no location.
            latitude = data.getDoubleExtra("latitude", 0.00);
            longtitude = data.getDoubleExtra("longtitude", 0.00);
            tvStoreAdd.setText(data.getStringExtra("address"));
        }
    }

    //营业执照  0
    //负责人证件反面 2
    //救援图片3
    //门店外立面 4
    private void uploaders(int scene, String path) {
        UpImageRequestBean upImageRequestBean = new UpImageRequestBean();
        upImageRequestBean.setFile(new File(path));
        upImageRequestBean.setScene(StatusUtil.OTHER);
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager(), "https://www.shop-app.example/base/");
        retrofitUtil.uploaders(upImageRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                UpImageResultBean upImageResultBean = (UpImageResultBean) obj;
                L.e("bean.getUrl()----------------------" + upImageResultBean.getUrl());
                switch (scene) {
                    case StatusUtil.IMG_LICENSE:
                        licence_img = upImageResultBean.getUrl();
                        BindImageUtils.displayImage(imgLicense, upImageResultBean.getUrl());
                        break;
                    case StatusUtil.IMG_SHOP_RESCUE:
                        shop_rescue_img = upImageResultBean.getUrl();
                        BindImageUtils.displayImage(imgShopRescue, upImageResultBean.getUrl());
                        break;
                    case StatusUtil.IMG_SHOP:
                        shop_img = upImageResultBean.getUrl();
                        BindImageUtils.displayImage(imgShop, upImageResultBean.getUrl());
                        break;
                    case StatusUtil.IMG_KEEPER_IMG_BAK:
                        keeper_img_bak = upImageResultBean.getUrl();
                        BindImageUtils.displayImage(imgKeeperImgBak, upImageResultBean.getUrl());
                        break;
                }
            }
        });
    }

    //身份证识别
    private void iDCardDistinguish(int scene, String path) {
        UpImageRequestBean upImageRequestBean = new UpImageRequestBean();
        upImageRequestBean.setFile(new File(path));
        upImageRequestBean.setScene(StatusUtil.OTHER);
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.iDCardDistinguish(upImageRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object obj) {
                IDCardDistinguishResultBean resultBean = (IDCardDistinguishResultBean) obj;
                IDCardDistinguishResultBean.DataBean dataBean = resultBean.getData();
                if (dataBean == null)
                    return;
                switch (scene) {
                    case StatusUtil.IMG_KEEPER_IMG:
                        //身份证正面
                        keeper_img = dataBean.getUrl();
                        BindImageUtils.displayImage(imgKeeperImg, dataBean.getUrl());
                        tvKeeperIdNumber.setText(dataBean.getIdCardNum());
                        tvKeeperBirthday.setText(dataBean.getBirthday());
                        break;

                }
            }
        });
    }

    /**
     * Checks the camera permission, then starts location only if fine location is already granted;
     * the camera result is not used here.
     */
    private void getPermiss() {
        if (permissUtil == null)
            permissUtil = new PermissUtil(StoreAuditActivity.this);
        permissUtil.getEstimate(StatusUtil.CAMERA);

        if (locationUtil == null)
            locationUtil = new LocationUtil(StoreAuditActivity.this);

        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }

    }

    /**
     * Opens the map picker with request code 300 only when fine location is granted; otherwise
     * this method does nothing further.
     */
    private void getLocation() {
        if (permissUtil == null)
            permissUtil = new PermissUtil(StoreAuditActivity.this);

        if (locationUtil == null)
            locationUtil = new LocationUtil(StoreAuditActivity.this);


        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            startActivityForResult(new Intent(StoreAuditActivity.this, MapLocationActivity.class), 300);
        }
    }


    private void getCamera() {
        if (permissUtil == null)
            permissUtil = new PermissUtil(StoreAuditActivity.this);
        permissUtil.getEstimate(StatusUtil.CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the permission helper can act on the user's answer.
        permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Receives MessageEvent posts on the main thread; the empty body means they change nothing on
     * this screen.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {

    }
}
