/*
 * Lets the user add a delivery address, or edit one passed in the "address" extra, using a
 * three-level province/city/county picker. On start, depth fetches the region tree, and serial
 * splits it on a background thread into three parallel lists for the picker. showHyPickerView
 * refuses to open until those lists are filled. A pick stores the names and codes of all three
 * levels in the shop_* fields, which saveAddress checks and sends. addr_id picks the call: -1
 * creates an address, any other value edits that id, and success returns RESULT_OK and closes the
 * screen.
 */
package com.example.kirin.page.addressPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.AddressResultBean;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.util.LevelsListDate;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.TextCenterFormat;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.img_default)
    ImageView imgDefault;
    @BindView(R.id.tv_positiong_address)
    TextView tvPositiongAddress;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone_num)
    EditText tvPhoneNum;
    @BindView(R.id.tv_detailed_address)
    EditText tvDetailedAddress;
    @BindView(R.id.tv_detailed_address_title)
    TextView tvDetailedAddressTitle;
    /**
     * Mirrors def_addr: true exactly when def_addr is 1, and setimgDefault flips both together.
     */
    private boolean imgDefaultSelect = false;
    /**
     * Stays -1 for a new address; fbv sets it from the passed address, which switches saveAddress
     * to the edit call.
     */
    private int addr_id = -1;
    private int def_addr = 0;
    /**
     * Names and ids start empty, so saveAddress refuses to save until a region is picked or loaded
     * from a passed address.
     */
    private String shop_province_id = "";
    private String shop_city_id = "";
    private String shop_county_id = "";
    private String shop_province_name = "";
    private String shop_city_name = "";
    private String shop_county_name = "";
    /**
     * Full region tree from the server. The picker callback reads codes from it at the chosen
     * indices, so its order must match the three lists below.
     */
    private List<AddressResultBean.DataBean> data = new ArrayList<>();
    /**
     * Built by serial: province names, city names per province, and county names per city per
     * province. An index triple (i, j, k) names the same place in each list and in data.
     */
    List<String> arrayLists1 = new ArrayList<>();
    private List<List<String>> arrayLists2 = new ArrayList<>();
    private List<List<List<String>>> arrayLists3 = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();//头部
        depth();
    }

    @Override
    protected void fbv() {
        super.fbv();
        // A null extra means a new address, so every field keeps its empty default and addr_id
        // stays -1.
        AddressesResultBean.DataBean dataBean = (AddressesResultBean.DataBean) getIntent().getSerializableExtra("address");
        TextView textView = findViewById(R.id.tv_name_title);
        textView.setText(TextCenterFormat.formatText("姓名", 4));
        if (dataBean != null) {
            shop_province_name = dataBean.getProvince();
            shop_province_id = String.valueOf(dataBean.getProvince_id());
            shop_city_name = dataBean.getCity();
            shop_city_id = String.valueOf(dataBean.getCity_id());
            shop_county_name = dataBean.getCounty();
            shop_county_id = String.valueOf(dataBean.getCounty_id());
            tvName.setText(dataBean.getName());
            tvPhoneNum.setText(dataBean.getMobile());
            // The location line joins the three names with no separator; for example "广东省", "深圳市"
            // and "南山区" show as "广东省深圳市南山区".
            tvPositiongAddress.setText(shop_province_name + shop_city_name + shop_county_name);
            tvDetailedAddress.setText(dataBean.getAddr());
            def_addr = dataBean.getDef_addr();
            imgDefaultSelect = dataBean.getDef_addr() == 1;
            if (dataBean.getDef_addr() == 1) {
                imgDefault.setImageDrawable(getResources().getDrawable(R.mipmap.icon_faillette_default));
            } else {
                imgDefault.setImageDrawable(getResources().getDrawable(R.mipmap.icon_circle_default));
            }
            addr_id = dataBean.getAddr_id();
        }
    }

    /**
     * 头部设置
     */
    private void titleSetting() {
        setTitle("新增地址");
        // tv_address is the only view registered with this activity as its listener, so onClick
        // needs no id check.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View view) {
        // Reached only from tv_address and closes the screen without saving.
        finish();
    }

    /**
     * 是否设为默认点击事件
     */
    private void setimgDefault() {
        // Flips the flag, then def_addr follows it (1 for default, 0 otherwise) and the icon
        // changes to match.
        imgDefaultSelect = !imgDefaultSelect;
        if (imgDefaultSelect) {
            def_addr = 1;
            imgDefault.setImageDrawable(getResources().getDrawable(R.mipmap.icon_faillette_default));
        } else {
            def_addr = 0;
            imgDefault.setImageDrawable(getResources().getDrawable(R.mipmap.icon_circle_default));
        }
    }

    @OnClick({R.id.img_default, R.id.tv_positioning, R.id.tv_save, R.id.tv_positiong_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_default:
                setimgDefault();
                break;
            // Tapping the address line and tapping the positioning view open the same picker.
            case R.id.tv_positiong_address:
            case R.id.tv_positioning:
                showHyPickerView();
                break;
            case R.id.tv_save:
                saveAddress();
                break;
        }
    }

    /**
     * 保存地址（新增或编辑）
     */
    private void saveAddress() {
        // All nine values must be non-empty; TextUtils.isEmpty only checks for null or zero
        // length, so a field holding only spaces counts as filled.
        if (TextUtils.isEmpty(tvDetailedAddress.getText().toString())
                || TextUtils.isEmpty(tvPhoneNum.getText().toString())
                || TextUtils.isEmpty(tvName.getText().toString())
                || TextUtils.isEmpty(shop_province_name)
                || TextUtils.isEmpty(shop_province_id)
                || TextUtils.isEmpty(shop_city_name)
                || TextUtils.isEmpty(shop_city_id)
                || TextUtils.isEmpty(shop_county_name)
                || TextUtils.isEmpty(shop_county_id)) {
            ToastUtil.toast("请填写完整信息");
            return;
        }
        // Keys with the "region." prefix carry the picked province, city and county; def_addr is
        // sent as the int 0 or 1.
        Map<String, Object> map = new HashMap<>();
        map.put("addr", tvDetailedAddress.getText().toString());
        map.put("def_addr", def_addr);
        map.put("mobile", tvPhoneNum.getText().toString());
        map.put("name", tvName.getText().toString());
        map.put("region.province", shop_province_name);
        map.put("region.province_id", shop_province_id);
        map.put("region.city", shop_city_name);
        map.put("region.city_id", shop_city_id);
        map.put("region.county", shop_county_name);
        map.put("region.county_id", shop_county_id);
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        // -1 marks a new address; any other id sends the same map as an edit of that address.
        if (addr_id != -1) {
            retrofitUtil.editAddress(String.valueOf(addr_id), map, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object result) {
                    BaseResultBean resultBean = (BaseResultBean) result;
                    // On failure the screen stays open with the user's input kept; only success
                    // sets RESULT_OK and finishes.
                    if (resultBean.isSuccess()) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } else {
            retrofitUtil.addAddress(map, new RetrofitUtil.onListener() {
                @Override
                public void OnListener(Object result) {
                    BaseResultBean resultBean = (BaseResultBean) result;
                    if (resultBean.isSuccess()) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * 地址位置
     */
    private void depth() {
        // This region lookup goes to its own base URL instead of the default one.
        RetrofitUtil util = new RetrofitUtil(getSupportFragmentManager(), "https://www.store.example/base/");
        util.depth(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                AddressResultBean resultBean = (AddressResultBean) result;
                data = resultBean.getData();
                // The tree is split off the main thread; until that finishes, showHyPickerView
                // sees empty lists and asks the user to retry.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serial();
                    }
                }).start();
            }
        });
    }

    // 将地区数据拆分为三级选择器所需的列表
    private void serial() {
        // Any exception is only printed. Lists assigned before the failure keep their new values,
        // and the rest stay as they were.
        try {
            LevelsListDate date = new LevelsListDate();
            date.setOptions1Items(data);
            arrayLists1 = date.options1();
            arrayLists2 = date.initJsonData2();
            arrayLists3 = date.initJsonData3();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择地址
     */
    private void showHyPickerView() {
        // data is null when the region reply carried no list.
        if (data == null) {
            ToastUtil.toast("地理位置暂时不可选择");
            return;
        }
        // An empty level blocks the picker, which also covers the time before serial has finished.
        if (arrayLists1.size() == 0 || arrayLists2.size() == 0 || arrayLists3.size() == 0) {
            ToastUtil.toast("数据解析中，请重试");
            return;
        }
        OptionsPickerView hyPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indices trace one path through the tree. For example, (2, 0, 3) takes the
                // third province, its first city and that city's fourth county. Ids come from the
                // same positions in data, and the city and county names come from the level lists.
                shop_province_name = data.get(options1).getName();
                shop_city_name = arrayLists2.get(options1).get(options2);
                shop_county_name = arrayLists3.get(options1).get(options2).get(options3);

                shop_province_id = String.valueOf(data.get(options1).getCodeX());
                shop_city_id = String.valueOf(data.get(options1).getCity_vos().get(options2).getCodeX());
                shop_county_id = String.valueOf(data.get(options1).getCity_vos().get(options2).getArea_vo_list().get(options3).getCodeX());

                tvPositiongAddress.setText(shop_province_name + shop_city_name + shop_county_name);
            }
        }).build();
        //三级选择器
        hyPickerView.setPicker(arrayLists1, arrayLists2, arrayLists3);
        hyPickerView.show();
    }
}
