/*
 * Gates store features on the stored permission level: getUserType returns true only for levels
 * other than 0 and 1. For those two it shows the permission dialog through getDailog and returns
 * false.
 */
package com.example.kirin.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.base.MyAppLocation;
import com.example.kirin.dialog.PermissionDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.storeAuditPage.StoreAuditActivity;

public class UserTypeUtil {

    public static boolean getUserType(FragmentManager fragmentManager,Activity activity){
        int type = SharedPreferencesUtil.getPermission(MyAppLocation.getInstance());
        // Level 0 passes isnoperpermissin as true and level 1 passes false; level 2, for example,
        // returns true with no dialog.
        if (type == 0){
            getDailog(fragmentManager,activity,true);
            return false;
        }else if (type == 1){
            getDailog(fragmentManager,activity,false);
            return false;
        }else {
            return true;
        }
    }


    /**
     * 显示门店权限对话框
     */
    public static void getDailog(FragmentManager fragmentManager, final Activity activity, boolean isnoperpermissin){
        new PermissionDialog().getDialog(fragmentManager, activity,isnoperpermissin, new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only position 1 acts: it opens the store certification screen with type 0 under
                // request code 0, which the calling activity receives as the result.
                if (position == 1){//认证门店
                    activity.startActivityForResult(new Intent(activity,StoreAuditActivity.class).putExtra(StatusUtil.TITLE,"门店认证申请").putExtra(StatusUtil.TYPE,0),0);
                }
            }
        });
    }
}
