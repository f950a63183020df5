/*
 * Shows a centred NiceDialog whose buttons forward to views on the calling activity. Each handler
 * closes the dialog, looks up a view by id in that activity and fires performClick on it, so the
 * activity's own listeners do the work. The activity's current layout must still hold the target
 * views for a button to do anything.
 */
package com.example.kirin.dialog;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * Shown on the login screen when one-tap login is not available: offers WeChat login and the
 * password login, which press the login screen's own tv_wx_login and tv_login_buy_password.
 */
public class JGLoginDialog {
    public void getDialog(final AppCompatActivity activity) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_jg_login)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.getView(R.id.tv_login_wx).setOnClickListener(press(activity, dialog, R.id.tv_wx_login));
                        holder.getView(R.id.tv_login_password).setOnClickListener(press(activity, dialog, R.id.tv_login_buy_password));
                        // Id 0 marks cancel: the handler closes the dialog and presses nothing.
                        holder.getView(R.id.tv_cancel).setOnClickListener(press(activity, dialog, 0));
                    }
                })
                .setGravity(Gravity.CENTER)
                .show(activity.getSupportFragmentManager());
    }

    private View.OnClickListener press(final AppCompatActivity activity, final BaseNiceDialog dialog, final int id) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // findViewById returns null when the activity's layout lacks the id, and then the
                // tap only closes the dialog.
                View target = id == 0 ? null : activity.findViewById(id);
                if (target != null) {
                    target.performClick();
                }
            }
        };
    }
}
