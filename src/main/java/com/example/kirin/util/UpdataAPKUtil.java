/*
 * Checks the server for a newer app version and, when one exists, passes its details to the update
 * library, which shows the update dialog and downloads the APK. getVerson reads the installed
 * version code and calls checkVersion. Its callback copies the force flag, download URL and
 * description into the fields, then calls upgrade, which reads them. Calling upgrade without a
 * successful check first uses the initial values, such as the empty download URL.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.os.Environment;

import com.example.kirin.R;
import com.example.kirin.bean.ChectVersionResultBean;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class UpdataAPKUtil {
    private String downloadUrl = "";//下载连接
    private String updateSummary = "新版来袭";
    private String updateDesc = "";//内容
    private int LTYPE = 2;
    private int forceUpdate = 0;//是否强制更新

    public void getVerson(Activity activity, boolean abletoast){
        RetrofitUtil retrofitUtil = new RetrofitUtil();
        int versonCode = PublicUtils.getVersionCode(activity);//版本号
        retrofitUtil.checkVersion(String.valueOf(LTYPE), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ChectVersionResultBean versionResultBean = (ChectVersionResultBean) object;
                // A null response or missing data ends the check silently, with no toast even when
                // abletoast is set.
                if (versionResultBean == null) return;
                ChectVersionResultBean.DataBean dataBean = versionResultBean.getData();
                if (dataBean == null) return;
                // Only a strictly higher server code counts as new: installed 5 with server 6
                // upgrades; server 5 or lower only toasts, and only when abletoast is true.
                if (dataBean.getVersion_code()>versonCode){//新版本
                    forceUpdate = dataBean.getForce_update();

                    downloadUrl = dataBean.getDownload_url();
                    updateDesc = dataBean.getUpdate_description();
                    upgrade();
                }else {
                    if (abletoast){
                        ToastUtil.toast("当前已是最新版本");
                    }
                }
            }
        });

    }

    /**
     * 升级更新
     */
    public void upgrade(){
        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setCheckWifi(true);//是否需要检测wifi
        updateConfig.setNeedCheckMd5(true);//是否需要MD5校验
        updateConfig.setNotifyImgRes(R.drawable.android_logo);//通知栏logo
        // 0 leaves the library's default; 1 forces the update, and any other nonzero value sets it
        // to not forced.
        if (forceUpdate!=0){
            updateConfig.setForce(forceUpdate==1);//弹出窗体能否被关闭
        }
        updateConfig.setShowNotification(true);//是否显示通知栏
        updateConfig.setApkSavePath(Environment.getExternalStorageDirectory() + "/kirin");
        updateConfig.setApkSaveName("kirin");
        UiConfig uiConfig = new UiConfig();
        uiConfig.setUiType("PLENTIFUL");
        UpdateAppUtils
                .getInstance()
                .apkUrl(downloadUrl)
                .updateTitle(updateSummary)
                .updateContent(updateDesc)
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .update();
    }


}
