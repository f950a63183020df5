/*
 * Wraps one loading dialog, built in the constructor, together with the fragment manager that
 * shows it. Create one instance, then call show and dismiss on that same instance.
 */
package com.example.kirin.dialog;

import androidx.fragment.app.FragmentManager;

import com.example.kirin.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;

public class LoadingDialog {
    private BaseNiceDialog dialog;
    private FragmentManager manager;

    public LoadingDialog(FragmentManager manager) {
        this.manager = manager;
        if (dialog == null) {
            dialog = NiceDialog.init()
                    .setLayoutId(R.layout.loading_layout)//设置dialog布局文件
                    .setTheme(R.style.MyDialog)
                    .setWidth(100)
                    .setHeight(100)
                    .setDimAmount(0f);
        }
    }

    public void show() {
        dialog.show(manager);
    }

    /**
     * Does nothing when the manager passed to the constructor was null.
     */
    public void dismiss() {
        if (dialog != null && manager != null) {
            dialog.dismiss();
        }
    }
}
