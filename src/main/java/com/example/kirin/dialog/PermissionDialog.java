/*
 * Shows a full-screen prompt that a tap outside cannot close, with its layout chosen by
 * isVerified. getDialog picks the layout and passes the same flag to listener, whose convertView
 * fills in the views once the dialog creates them. In the verified case it lists the saved strings
 * and wires a close button. In both cases the main button reports 1 (verified) or 0 (not verified)
 * to the callback and then closes the dialog.
 */
package com.example.kirin.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.util.SharedPreferencesUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.List;

public class PermissionDialog {
    /**
     * The two branches differ only in layout id. Whatever convertView looks up must therefore
     * exist in the chosen layout: ll_text and tv_other are looked up only for the verified layout,
     * and tv_renzheng for both.
     */
    public void getDialog(FragmentManager manager, Activity activity, boolean isVerified, setOnItemClickListener itemClickListener) {
        if (isVerified) {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_permission)//设置dialog布局文件
                    .setConvertListener(listener( itemClickListener, activity, isVerified))
                    .setOutCancel(false)//点击弹窗外部不让dialog消失
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL)
                    .show(manager);
        } else {
            NiceDialog.init()
                    .setLayoutId(R.layout.dialog_permission_ing)//设置dialog布局文件
                    .setConvertListener(listener( itemClickListener, activity, isVerified))
                    .setOutCancel(false)//点击弹窗外部不让dialog消失
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL)
                    .show(manager);
        }
    }

    private ViewConvertListener listener(setOnItemClickListener mListener, Activity activity, boolean isVerified) {
        return new ViewConvertListener() {
            @Override
            protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                if (isVerified) {
                    LinearLayout linearLayout = holder.getView(R.id.ll_text);
                    // A null list leaves ll_text as the layout gives it. Each entry becomes one
                    // inflated text row, added in list order.
                    List<String> list = SharedPreferencesUtil.getStringList(activity);
                    if (list != null) {
                        for (String s : list) {
                            // Inflating with the parent but attachToRoot false gives the row the
                            // container's layout params without attaching it; addView below
                            // attaches it.
                            TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.dialog_item_text, linearLayout, false);
                            view.setText(s);
                            linearLayout.addView(view);
                        }
                    }
                    // Closes the dialog without calling the listener, so the caller is not told.
                    holder.getView(R.id.tv_other).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                holder.getView(R.id.tv_renzheng).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the button still closes the dialog. With one, the
                        // listener receives 1 for verified and 0 otherwise, before dismiss.
                        if (mListener != null) {
                            if (isVerified) {
                                mListener.OnItemClickListener(1);
                            } else {
                                mListener.OnItemClickListener(0);
                            }
                        }
                        dialog.dismiss();
                    }
                });
            }
        };
    }
}
