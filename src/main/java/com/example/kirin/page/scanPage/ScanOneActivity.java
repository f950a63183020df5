/*
 * Runs a camera barcode scanner that builds a list of looked-up items and then submits the usable
 * ones as a batch for the store. Each decoded code not already listed is sent to the server with
 * the stored Wi‑Fi MAC and the scan type from the launching intent. A success dialog must be
 * confirmed before the item joins the adapter's list and recognition resumes. Tapping the push
 * button first checks that the last known position is within 1000 of the store's saved
 * coordinates, and a later location event reruns that check. The submit step de-duplicates the
 * codes of CANPUSH rows and, depending on the intent's type, either hands them to the outbound
 * page or posts them and opens the inbound result page.
 */
package com.example.kirin.page.scanPage;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.amap.api.maps.model.LatLng;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.ScanOutboundResultBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnDeleteListener;
import com.example.kirin.page.scanPage.inStorePage.InStoreActivity;
import com.example.kirin.page.scanPage.outStorePage.OutStoreActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.OnClickUtils;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.StringUtil;
import com.example.kirin.util.ToastUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫一扫(支持批量扫码)
 */
public class ScanOneActivity extends BaseActivity implements QRCodeView.Delegate, View.OnClickListener,setOnDeleteListener {
    private static final String TAG = ScanOneActivity.class.getSimpleName();
    private ZXingView mZXingView;
    /**
     * True while the flashlight is off, so the next tap on the flashlight icon turns it on; the
     * flag flips on every tap.
     */
    private boolean isLightEnable = true;
    private ImageView img_flashlight;
    private TextView tv_push;
    private List<String> stringList;
    private RecyclerView rvList;
    private ScanAdapter adapter;
    private PermissUtil permissUtil;
    private LocationUtil locationUtil;
    /**
     * Number of listed rows whose enable_save equals CANPUSH; getData and OnDeleteListener keep it
     * in step, and it is shown in the push button label.
     */
    private int enable_save_size = 0;

    /**
     * Latitude copied from LocationBean by JudgmentDistance; scannerSubmit later reuses it in the
     * position string, so it is only meaningful after a distance check that got past the zero
     * test.
     */
    private double latitude;

    @Override
    protected void init() {
        super.init();
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);
        getPermiss();
        titleSetting();
    }

    /**
     * 标题设置
     */
    private void titleSetting() {
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    /**
     * Creates the permission and location helpers once; JudgmentDistance and
     * onRequestPermissionsResult use both without null checks, so this must run during init.
     */
    private void getPermiss() {
        if (permissUtil == null) {
            permissUtil = new PermissUtil(this);
        }

        if (locationUtil == null) {
            locationUtil = new LocationUtil(this);
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.actiivty_scan_one;
    }

    @Override
    protected void fbv() {
        img_flashlight = findViewById(R.id.img_flashlight);
        img_flashlight.setOnClickListener(this);

        rvList = findViewById(R.id.rv_list);

        settingRecyclerView();

        tv_push = findViewById(R.id.tv_push);
        tv_push.setOnClickListener(this);

        // Only MDRK and MDCK change the label here; the first added or deleted row then replaces
        // it with the submit count.
        if (getIntent().getIntExtra(StatusUtil.TYPE, -1) == StatusUtil.MDRK) {
            tv_push.setText("确认入库");
        } else if (getIntent().getIntExtra(StatusUtil.TYPE, -1) == StatusUtil.MDCK) {
            tv_push.setText("下一步");
        }

    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ScanAdapter();
        rvList.setAdapter(adapter);
        adapter.setOnDeleteListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Duplicates are matched against every listed row on scan_bar_code, passed through
        // StringUtil.changeString; a match restarts recognition without any server call.
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();

        if (list.size() > 0) {
            for (ScanOutboundResultBean.DataBean dataBean : list) {
                if (dataBean.getScan_bar_code() != null) {
                    if (StringUtil.changeString(dataBean.getScan_bar_code()).equals(result)) {
                        ToastUtil.toast("重复扫码");
                        mZXingView.startSpot();
                        return;
                    }
                }
            }

        }

        // Recognition stays paused until the dialog is confirmed, the server reports failure or no
        // lookup can be made, so only one code is looked up at a time.
        mZXingView.stopSpot();
        getScannerInfo(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The dark-environment hint is appended to the tip at most once and removed by cutting the
        // tip at its first occurrence, so any text after it is dropped as well.
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                //返回上一页
                finish();
                break;

            case R.id.img_flashlight:
                //手电筒
                if (isLightEnable) {
                    isLightEnable = false;
                    mZXingView.openFlashlight(); // 打开闪光灯
                } else {
                    isLightEnable = true;
                    mZXingView.closeFlashlight(); // 关闭闪光灯

                }

                break;


            case R.id.tv_push:
                // Taps that OnClickUtils reports as fast double clicks for this view id are
                // ignored, so one burst of taps starts only one distance check.
                if (OnClickUtils.isFastDoubleClick(R.id.tv_push)) {
                    return;
                }

                JudgmentDistance();
                break;
        }
    }

    /**
     * 是否在门店范围内
     */
    private void JudgmentDistance() {
        // A zero latitude is treated as no fix yet: a location request is made only when
        // fine-location permission is already held, and the toast is shown either way; the
        // onLocationChanged event that follows calls this method again.
        latitude = LocationBean.latitude;

        if (latitude == 0) {
            if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
                locationUtil.location();
            }

            ToastUtil.toast("定位失败，请开启GPS定位");
            return;
        }

        double longitude = LocationBean.longitude;

        // The store coordinates are kept as "longitude,latitude", for example "120.1,30.2" gives
        // lon 120.1 and lat 30.2; a value that does not split into two parts is rejected, and a
        // non-numeric part makes Double.valueOf throw.
        String warpWeft = SharedPreferencesUtil.getWarpWeft(this);

        if (warpWeft == null) {
            ToastUtil.toast("门店认证详细地址错误，请先认证门店");
            return;
        }

        String[] split = warpWeft.split(",");
        if (split.length != 2) {
            ToastUtil.toast("门店认证详细地址错误，请先认证门店");
            return;
        }

        double lon = Double.valueOf(split[0]);
        double lat = Double.valueOf(split[1]);

        LatLng start = new LatLng(latitude, longitude);//用户当前地址
        LatLng end = new LatLng(lat, lon);//门店地址

        // Submission happens only when LocationUtil reports a distance under 1000 between the
        // store and the current position.
        float distance = locationUtil.getDistance(end, start);

        if (distance < 1000) {
            scannerSubmit();
        } else {
            ToastUtil.toast("超出门店范围，请前往门店扫码");
        }

    }


    @Override
    public void OnDeleteListener(int pos) {
        // Removes the row at pos only when pos is in range; the counter drops only if the removed
        // row was CANPUSH, and the label is rewritten with the new count.
        L.e("pos--------------" + pos);
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        if (list.size() > 0) {
            if (pos > -1 && pos < list.size()) {
                if (list.remove(pos).getEnable_save() == StatusUtil.CANPUSH) {
                    enable_save_size--;
                }
                adapter.notifyDataSetChanged();
                tv_push.setText("确认提交(" + enable_save_size + ")");
            }
        }

    }

    /**
     * Appends a confirmed item to the adapter's own list and hands that list back to the adapter;
     * the label update is posted through runOnUiThread.
     */
    private void getData(ScanOutboundResultBean.DataBean dataBean) {
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        list.add(dataBean);
        adapter.setmDatas(list);

        if (dataBean.getEnable_save() == StatusUtil.CANPUSH) {
            enable_save_size++;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                tv_push.setText("确认提交(" + enable_save_size + ")");
            }
        });

    }

    /**
     * Shows a dialog that cannot be dismissed by touching outside, with the item's bar code; only
     * its confirm button adds the item and resumes recognition, so scanning stays paused while it
     * is open.
     */
    private void successDialog(ScanOutboundResultBean.DataBean data) {
        NiceDialog.init().setLayoutId(R.layout.dialog_scan_success)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tv_scan_info = holder.getView(R.id.tv_scan_info);
                        if (data != null) {
                            tv_scan_info.setText(data.getBar_code());
                        }
                        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                if (data != null) {
                                    getData(data);
                                }

                                if (mZXingView != null) {
                                    mZXingView.startSpot();
                                }

                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }


    /**
     * 条码扫描
     */
    private void getScannerInfo(String qrCode) {

        // Without a stored Wi‑Fi MAC or a scan type in the intent no lookup is made, and
        // recognition simply resumes.
        String wifiMac = SharedPreferencesUtil.getWifiMac(this);

        if (TextUtils.isEmpty(wifiMac)) {
            mZXingView.startSpot();
            return;
        }

        int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);

        if (type == -1) {
            mZXingView.startSpot();
            return;
        }


        OutBoundRequestBean bean = new OutBoundRequestBean();
        bean.setBar_code(qrCode);
        bean.setPda_mac(wifiMac);
        bean.setScan_type(type);

        // On failure the server's message field is preferred over msg and recognition resumes; on
        // success recognition resumes only once the dialog is confirmed.
        new RetrofitUtil(getSupportFragmentManager()).getScannerInfo(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ScanOutboundResultBean bean = (ScanOutboundResultBean) o;
                if (bean == null) {
                    return;
                }

                if (bean.isSuccess()) {
                    ScanOutboundResultBean.DataBean data = bean.getData();
                    successDialog(data);
                } else {
                    if (!TextUtils.isEmpty(bean.getMessage())) {
                        ToastUtil.toast(bean.getMessage());
                    } else if (!TextUtils.isEmpty(bean.getMsg())) {
                        ToastUtil.toast(bean.getMsg());
                    }
                    mZXingView.startSpot();
                }

            }
        });
    }

    /**
     * Order-preserving, duplicate-free codes built by scannerSubmit; it is created as an ArrayList
     * so it can be passed as a string-list extra.
     */
    List<String> distinctCodes;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Location is started only for the LOCATION request code and only when PermissUtil reports
        // the permission granted.
        boolean granted = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == StatusUtil.LOCATION && granted) {
            locationUtil.location();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEventBus(MessageEvent event) {
        // Every onLocationChanged event reruns the distance check, which submits when in range
        // even without a new tap.
        String string = event.getString();
        if (string.equals("onLocationChanged")) {
            //定位成功
            JudgmentDistance();
        }
    }

    /**
     * Seen-code set that scannerSubmit uses to drop repeats; it is cleared together with
     * stringList and distinctCodes on every call.
     */
    Set<String> set;

    /**
     * 批量扫码提交
     */
    private void scannerSubmit() {
        String wifiMac = SharedPreferencesUtil.getWifiMac(this);

        // An empty list returns with no message; the toast below covers a list in which no row is
        // CANPUSH.
        List<ScanOutboundResultBean.DataBean> mDatas = adapter.getmDatas();

        if (mDatas.size() == 0) {
            return;
        }

        if (stringList == null) {
            stringList = new ArrayList<>();
        } else {
            stringList.clear();
        }

        if (set == null) {
            set = new HashSet<>();
        } else {
            set.clear();
        }

        if (distinctCodes == null) {
            distinctCodes = new ArrayList<>();
        } else {
            distinctCodes.clear();
        }

        for (ScanOutboundResultBean.DataBean bean : mDatas) {
            if (bean.getEnable_save() == StatusUtil.CANPUSH) {
                stringList.add(bean.getBar_code());
            }
        }
        if (stringList.size() == 0) {
            ToastUtil.toast("没有可提交的数据");
            return;
        }

        // 去重，保持原有顺序
        for (int i = 0; i < stringList.size(); i++) {
            if (set.add(stringList.get(i))) {
                distinctCodes.add(stringList.get(i));
            }
        }

        if (distinctCodes.size() == 0) {
            ToastUtil.toast("没有可提交的数据");
            return;
        }

        // For MDCK no request is made on this screen: the codes are passed to OutStoreActivity and
        // this screen closes.
        if (getIntent().getIntExtra(StatusUtil.TYPE, -1) == StatusUtil.MDCK) {
            // distinctCodes is always created as an ArrayList above, so the cast holds.
            startActivity(new Intent(this, OutStoreActivity.class).putStringArrayListExtra("stringList", (ArrayList<String>) distinctCodes));
            finish();
            return;
        }
        double longitude = LocationBean.longitude;


        if (TextUtils.isEmpty(wifiMac)) {
            return;
        }

        int type = getIntent().getIntExtra(StatusUtil.TYPE, -1);

        if (type == -1) {
            return;
        }

        // The request carries the de-duplicated codes, the Wi‑Fi MAC as phone_mac, the scan type
        // and the position as "longitude,latitude", built from the fresh LocationBean longitude
        // and the latitude saved by JudgmentDistance.
        OutBoundRequestBean bean = new OutBoundRequestBean();
        bean.setBar_codes(distinctCodes);
        bean.setPhone_mac(wifiMac);
        bean.setScan_type(getIntent().getIntExtra(StatusUtil.TYPE, -1));
        bean.setPosition(longitude + "," + latitude);

        new RetrofitUtil(getSupportFragmentManager()).scannerSubmit(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ScannerSubmitResultBean bean = (ScannerSubmitResultBean) o;

                if (bean == null) {
                    return;
                }

                // On success with data, only MDRK opens InStoreActivity with the result; other
                // types just close the screen, and a null data field leaves it open.
                if (bean.isSuccess()) {
                    ScannerSubmitResultBean.DataBean data = bean.getData();
                    if (data == null) {
                        return;
                    }

                    if (getIntent().getIntExtra(StatusUtil.TYPE, -1) == StatusUtil.MDRK) {
                        startActivity(new Intent(ScanOneActivity.this, InStoreActivity.class).putExtra("ScannerSubmitResultBean", data));
                    }
                    finish();
                } else {
                    ToastUtil.toast(bean.getMsg());
                }
            }
        });
    }

}
