/*
 * Camera scanning screen that collects bar codes, checks each one with the server, lists the
 * accepted ones and submits them once the device is near the authenticated store. A decoded code
 * goes from ZBarView to onScanQRCodeSuccess, which rejects codes already listed, pauses spotting
 * and passes the code to getScannerInfo; a successful lookup opens a dialog whose confirm button
 * adds the item to the adapter and resumes spotting. The submit button, and every location update
 * event, runs JudgmentDistance, which compares the current fix in LocationBean with the stored
 * store coordinates and calls scannerSubmit when in range. The adapter's item list is the shared
 * state that scanning, deleting and submitting all read and change, and the intent's TYPE extra
 * selects the inbound (MDRK) or outbound (MDCK) path.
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
import cn.bingoogolapple.qrcode.zbar.ZBarView;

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
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.OnClickUtils;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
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

public class ScanTwoActivity extends BaseActivity implements QRCodeView.Delegate,View.OnClickListener,setOnDeleteListener {
    private static final String TAG = ScanTwoActivity.class.getSimpleName();
    private ZBarView mZBarView;
    private ImageView img_flashlight;
    private RecyclerView rvList;
    private ScanAdapter adapter;
    private TextView tv_push;
    /**
     * Tracks the next flashlight action: true means the next tap turns the light on, false means
     * it turns it off.
     */
    private boolean isLightEnable = true;
    private PermissUtil permissUtil;
    private LocationUtil locationUtil;
    /**
     * Copied from LocationBean in JudgmentDistance and reused by scannerSubmit when it builds the
     * position string, so it holds the latitude of the most recent distance check.
     */
    private double latitude;
    /**
     * Working collections for scannerSubmit, created on first use and cleared on each later call:
     * stringList holds the submittable codes, set tracks codes already seen and distinctCodes
     * keeps the first occurrence of each in scan order.
     */
    private List<String> stringList;
    List<String> distinctCodes;
    Set<String> set;

    @Override
    protected int getContentResid() {
        return R.layout.actiivty_scan_two;
    }

    @Override
    protected void init() {
        super.init();
        mZBarView = findViewById(R.id.zbarview);
        mZBarView.setDelegate(this);
        // The permission and location helpers are created here, before titleSetting and before any
        // click or event handler needs them.
        mZBarView.getScanBoxView().setAutoZoom(true);
        getPermiss();
        titleSetting();
    }

    private void titleSetting() {
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        // Tapping the address view closes the screen, through the same finish() call handled in
        // onClick.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("",R.mipmap.nav_button_back_black);
    }

    private void getPermiss(){
        if (permissUtil==null){
            permissUtil=new PermissUtil(this);
        }

        if (locationUtil==null){
            locationUtil=new LocationUtil(this);
        }
    }

    @Override
    protected void fbv() {
        img_flashlight=findViewById(R.id.img_flashlight);
        img_flashlight.setOnClickListener(this);
        rvList=findViewById(R.id.rv_list);
        settingRecyclerView();
        tv_push=findViewById(R.id.tv_push);
        tv_push.setOnClickListener(this);
        // The button label depends on the TYPE extra; any other type keeps the label from the
        // layout. Once a code is added or deleted, the label becomes a count of listed items
        // instead.
        if (getIntent().getIntExtra(StatusUtil.TYPE,-1)== StatusUtil.MDRK){
            tv_push.setText("确认入库");
        }else if (getIntent().getIntExtra(StatusUtil.TYPE,-1)== StatusUtil.MDCK){
            tv_push.setText("下一步");
        }
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ScanAdapter();
        rvList.setAdapter(adapter);
        // The adapter reports row deletions back to OnDeleteListener in this class.
        adapter.setOnDeleteListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera and spotting start on every onStart and stop in onStop, so returning to the
        // screen resumes scanning.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        mZBarView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources once the activity is destroyed, after onStop has
        // already stopped the camera.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫码判重
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        // A code already in the list is rejected locally and spotting restarts at once. A new code
        // stops spotting until the success dialog is confirmed, the server refuses the code or no
        // lookup can be made.
        if (list.size()>0){
            for (ScanOutboundResultBean.DataBean dataBean : list) {
                if (result.equals(dataBean.getBar_code())){
                    ToastUtil.toast("重复扫码");
                    mZBarView.startSpotAndShowRect();
                    return;
                }
            }
        }
        mZBarView.stopSpot();
        getScannerInfo(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Adds the dark-scene hint to the scan box tip at most once, and removes it by cutting the
        // tip at its first occurrence. For example, a tip of "Align code" becomes "Align code"
        // plus the hint when dark, and goes back to "Align code" when the scene is bright again.
        String tipText = mZBarView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZBarView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZBarView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_flashlight:
                // Each tap flips isLightEnable and calls the matching flashlight method, so taps
                // alternate between on and off, starting with on.
                if (isLightEnable){
                    isLightEnable = false;
                    mZBarView.openFlashlight();
                }else {
                    isLightEnable = true;
                    mZBarView.closeFlashlight();
                }
                break;
            case R.id.tv_push:
                // Taps that OnClickUtils treats as a fast double click on this view are ignored,
                // so one press starts at most one distance check.
                if (!OnClickUtils.isFastDoubleClick(R.id.tv_push)){
                    JudgmentDistance();
                }
                break;
            case R.id.tv_address:
                finish();
                break;

        }
    }

    /**
     * 判断与门店的距离
     */
    private void JudgmentDistance() {
        // A latitude of exactly 0 is taken to mean no fix yet. A new location request is made only
        // if the fine location permission is already held, and the submit does not go ahead on
        // this call.
        latitude = LocationBean.latitude;
        if (latitude == 0d){
            //重新定位
            if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)){
                locationUtil.location();
            }
            return;
        }
        double longitude = LocationBean.longitude;
        // The stored store coordinates are expected as "longitude,latitude". For example,
        // "120.1,30.2" gives lon 120.1 and lat 30.2. Any other number of comma-separated parts
        // stops the submit with a toast.
        String warpWeft = SharedPreferencesUtil.getWarpWeft(this);
        if(warpWeft==null){
            ToastUtil.toast("门店认证详细地址错误，请先认证门店");
            return;
        }
        String[] split = warpWeft.split(",");
        if(split.length!=2){
            ToastUtil.toast("门店认证详细地址错误，请先认证门店");
            return;
        }
        double lon = Double.valueOf(split[0]);
        double lat = Double.valueOf(split[1]);
        // LatLng takes latitude first, so the stored pair is swapped back into that order here.
        LatLng start=new LatLng(latitude,longitude);
        LatLng end=new LatLng(lat,lon);
        float distance = locationUtil.getDistance(end, start);
        // Codes are submitted only when the distance from locationUtil.getDistance is below 1000;
        // otherwise a toast asks the user to scan at the store.
        if (distance<1000){
            scannerSubmit();
        }else {
            ToastUtil.toast("超出门店范围，请前往门店扫码");
        }
    }

    @Override
    public void OnDeleteListener(int position) {
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        // Removes the row from the adapter's own list in place, then redraws the whole list and
        // shows the new count on the submit button.
        list.remove(position);
        adapter.notifyDataSetChanged();
        tv_push.setText("确认提交(" + list.size() + ")");
    }

    /**
     * 扫码确认后加入列表并刷新页面
     */
    private void getData(ScanOutboundResultBean.DataBean data){
        // Appends to the adapter's list directly. That same list is what the duplicate check and
        // the submit read later.
        final List<ScanOutboundResultBean.DataBean> codeList = adapter.getmDatas();
        codeList.add(data);
        adapter.notifyDataSetChanged();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_push.setText("确认提交(" + codeList.size() + ")");
            }
        });
    }

    /**
     *调用扫码接口 成功扫码后弹窗
     */
    private void successDialog(String code,ScanOutboundResultBean.DataBean data){
        // The dialog has outside-touch cancel turned off, so its confirm button is the way to add
        // the item and resume spotting.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_scan_success)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_scan_info=holder.getView(R.id.tv_scan_info);
                        tv_scan_info.setText(code);
                        holder.getView(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                getData(data);
                                mZBarView.startSpotAndShowRect();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * 调用扫码接口
     */
    private void getScannerInfo(final String code){
        // The lookup sends the stored Wi-Fi MAC as pda_mac and the intent TYPE as scan_type, along
        // with the single bar code.
        String phone_mac = SharedPreferencesUtil.getWifiMac(this);
        // With no stored MAC or no TYPE, the lookup is skipped silently and spotting starts again.
        if (TextUtils.isEmpty(phone_mac)||getIntent().getIntExtra(StatusUtil.TYPE,-1)==-1){
            mZBarView.startSpotAndShowRect();
            return;
        }
        OutBoundRequestBean outBoundRequestBean=new OutBoundRequestBean();
        outBoundRequestBean.setBar_code(code);
        outBoundRequestBean.setPda_mac(phone_mac);
        outBoundRequestBean.setScan_type(getIntent().getIntExtra(StatusUtil.TYPE,-1));
        RetrofitUtil retrofitUtil=new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.getScannerInfo(outBoundRequestBean,new RetrofitUtil.onListener(){
            @Override
            public void OnListener(Object object) {
                ScanOutboundResultBean scanOutboundResultBean = (ScanOutboundResultBean) object;
                // A null reply shows nothing and adds nothing. An unsuccessful one shows the
                // server's message and starts spotting again.
                if (scanOutboundResultBean==null){
                    return;
                }else {
                    // On success, the dialog shows the scanned code text, and the server's data
                    // object is the item added to the list after confirmation.
                    if (scanOutboundResultBean.isSuccess()){
                        ScanOutboundResultBean.DataBean data = scanOutboundResultBean.getData();
                        successDialog(code,data);
                    }else {
                        // The toast uses message when it is not empty, otherwise msg. If both are
                        // empty, no toast is shown, but spotting still restarts.
                        if (!TextUtils.isEmpty(scanOutboundResultBean.getMessage())){
                            ToastUtil.toast(scanOutboundResultBean.getMessage());
                        }else if (!TextUtils.isEmpty(scanOutboundResultBean.getMsg())){
                            ToastUtil.toast(scanOutboundResultBean.getMsg());
                        }
                        mZBarView.startSpotAndShowRect();
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //权限请求结果
        boolean granted = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==StatusUtil.LOCATION){
            if(granted){
                //定位
                locationUtil.location();
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        String string = messageEvent.getString();
        // Every location update re-runs the distance check. So when the list holds submittable
        // codes and the device is in range, a submit can start from a location update as well as
        // from the button.
        if(string.equals("onLocationChanged")){
            //定位更新后重新判断距离
            JudgmentDistance();
        }
    }

    /**
     *  提交扫码获取的件码
     */
    private void scannerSubmit() {
        List<ScanOutboundResultBean.DataBean> list = adapter.getmDatas();
        // An empty list returns without any message. An empty result after filtering shows a toast
        // instead.
        if (list.size()==0){
            return;
        }
        if (stringList==null){
            stringList=new ArrayList<>();
        }else {
            stringList.clear();
        }

        if (set==null){
            set=new HashSet<>();
        }else {
            set.clear();
        }

        if (distinctCodes==null){
            distinctCodes=new ArrayList<>();
        }else {
            distinctCodes.clear();
        }
        for (ScanOutboundResultBean.DataBean dataBean : list) {
            // Only items whose enable_save equals StatusUtil.CANPUSH are submitted. Other listed
            // items stay on screen but are left out of the batch.
            if (dataBean.getEnable_save()==StatusUtil.CANPUSH){
                stringList.add(dataBean.getBar_code());
            }
        }
        if (stringList.size()==0){
            ToastUtil.toast("没有可提交的数据");
            return;
        }
        // The HashSet drops repeated codes while distinctCodes keeps first-scan order. For
        // example, A, B, A gives A, B.
        for (String i : stringList) {
            if(set.add(i)){
                distinctCodes.add(i);
            }
        }
        if (distinctCodes.size()==0){
            ToastUtil.toast("没有可提交的数据");
            return;
        }
        // The outbound path does not call the submit API here. It passes the distinct codes to
        // OutStoreActivity and closes this screen. The cast holds because distinctCodes is always
        // created as an ArrayList.
        if (getIntent().getIntExtra(StatusUtil.TYPE,-1)==StatusUtil.MDCK){
            startActivity(new Intent(this,OutStoreActivity.class).putStringArrayListExtra("stringList", (ArrayList<String>) distinctCodes));
            finish();
            return;
        }
        double longitude = LocationBean.longitude;
        String phone_mac = SharedPreferencesUtil.getWifiMac(this);
        // The same MAC and TYPE check as the single lookup: if either is missing, nothing is sent
        // and no message is shown.
        if (TextUtils.isEmpty(phone_mac)||getIntent().getIntExtra(StatusUtil.TYPE,-1)==-1){
            return;
        }
        OutBoundRequestBean outBoundRequestBean=new OutBoundRequestBean();
        outBoundRequestBean.setBar_codes(distinctCodes);
        // The batch request uses phone_mac, whereas the single lookup sets pda_mac, and it adds
        // the position as "longitude,latitude". For example, 120.1 and 30.2 give "120.1,30.2".
        outBoundRequestBean.setPhone_mac(phone_mac);
        outBoundRequestBean.setScan_type(getIntent().getIntExtra(StatusUtil.TYPE,-1));
        outBoundRequestBean.setPosition(longitude+","+latitude);
        RetrofitUtil retrofitUtil=new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.scannerSubmit(outBoundRequestBean,new RetrofitUtil.onListener(){
            @Override
            public void OnListener(Object object) {
                ScannerSubmitResultBean scannerSubmitResultBean = (ScannerSubmitResultBean) object;
                if (scannerSubmitResultBean==null){
                    return;
                }else {
                    // A success with non-null data closes this screen, and for inbound it first
                    // opens InStoreActivity with the returned data. A failure keeps the screen and
                    // its list so the user can try again.
                    if (scannerSubmitResultBean.isSuccess()){
                        ScannerSubmitResultBean.DataBean dataBean = scannerSubmitResultBean.getData();
                        if (dataBean==null){
                            return;
                        }
                        if (getIntent().getIntExtra(StatusUtil.TYPE,-1)==StatusUtil.MDRK){
                            //入库跳转
                            startActivity(new Intent(ScanTwoActivity.this,InStoreActivity.class).putExtra("ScannerSubmitResultBean",dataBean));
                        }
                        finish();
                    }else {
                        ToastUtil.toast(scannerSubmitResultBean.getMsg());
                    }
                }
            }
        });
    }
}
