/*
 * Checks and requests runtime permissions for one Activity in three groups chosen by StatusUtil
 * keys: location, camera plus storage, and phone state. getEstimate returns true only when the
 * whole group is already granted; otherwise it starts the system request and returns false. The
 * activity must pass its onRequestPermissionsResult here, which returns true on a grant and
 * otherwise shows a dialog whose buttons both finish the activity.
 */
package com.example.kirin.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class  PermissUtil {

    private Activity activity;
    /**
     * The activity is used for checks, requests and the dialog, and is finished when the dialog is
     * answered.
     */
    public PermissUtil (Activity activity){
        this.activity = activity;

    }
    //获取相机、存储等权限
    public boolean getEstimate(String str){
        // All five permissions are checked on every call, whichever group is asked for.
        int getCameraPermission= ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int getWritePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int getReadPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int getLocationPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int getStatePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);
        // str must not be null, since equals is called on it. A key that matches no group returns
        // false without requesting anything.
        if (str.equals(StatusUtil.ACCESS_FINE_LOCATION)) {
            if (getLocationPermission == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                getLocationPermiss();
            }
        } else if (str.equals(StatusUtil.CAMERA) || str.equals(StatusUtil.EXTERNAL_STORAGE)) {
            if (getCameraPermission == PackageManager.PERMISSION_GRANTED && getWritePermission == PackageManager.PERMISSION_GRANTED && getReadPermission == PackageManager.PERMISSION_GRANTED){
                return true;
            } else {
                getExternalPermiss();
            }
        } else  if (str.equals(StatusUtil.READ_PHONE_STATE)){
            if (getStatePermission == PackageManager.PERMISSION_GRANTED){
                return true;
            } else {
                getStatePermiss();
            }

        }
        // Also reached after a request has been started; its outcome arrives later through
        // onRequestPermissionsResult.
        return false;

    }

    //相机、读取、写入权限
    private void getExternalPermiss(){
        // Request code PERMISS is one of the three codes onRequestPermissionsResult accepts.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                },
                StatusUtil.PERMISS);
    }

    //定位权限
    private void getLocationPermiss(){
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                StatusUtil.LOCATION);
    }

    //电话状态权限
    private void getStatePermiss() {
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.READ_PHONE_STATE},
                StatusUtil.READPHONESTATE);
    }

    /**
     * Only grantResults[0] decides the result, so for the three-permission request only the camera
     * answer counts. An empty result array shows the dialog, and a request code not listed here
     * returns false with no dialog.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        if (requestCode == StatusUtil.PERMISS || requestCode == StatusUtil.LOCATION || requestCode == StatusUtil.READPHONESTATE){
            if (grantResults.length > 0){
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        L.e("所有权限均同意授权"+grantResults.length);
                        return true;
                    }else {
                        showWaringDialog();
                    }
                }
            } else {
                showWaringDialog();
            }
        }
        return false;
    }

    /**
     * 未获取到权限，提示
     */
    public void showWaringDialog(){
        new AlertDialog.Builder(activity).
                setTitle("警告！")
                .setMessage("请前往设置->应用->麒麟云店->权限中打开相关权限，否则功能无法正常运行！")
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.finish();
                            }
                        })
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 一般情况下如果用户不授权的话，功能是无法运行的，做退出处理
                                Intent intent = new Intent();
                                // 根据包名打开对应的设置界面
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // A package: URI with the app's own package name makes the
                                // settings screen open on this app.
                                intent.setData(Uri.fromParts("package",activity.getPackageName(), null));
                                activity.startActivity(intent);
                                activity.finish();
                            }
                        }).show();
    }
}
