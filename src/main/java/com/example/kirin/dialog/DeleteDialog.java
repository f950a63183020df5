/*
 * Builds a centred NiceDialog from dialog_delete, shows the caller's message and turns each button
 * tap into a numeric choice for a setOnItemClickListener. getDialog wires the views when the
 * dialog inflates them. click() makes one handler per button, and each handler closes the dialog
 * before it reports.
 */
package com.example.kirin.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kirin.R;
import com.example.kirin.interfac.setOnItemClickListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

/**
 * Confirmation dialog with the given message: confirm reports 0, cancel reports 1; both close it.
 */
public class DeleteDialog {
    public void getDialog(AppCompatActivity activity, final String message, final setOnItemClickListener listener) {
        // setOutCancel(false) keeps outside touches from closing the dialog, so a tap outside
        // reports nothing to the listener.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_delete)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ((TextView) holder.getView(R.id.tv_message)).setText(message);
                        holder.getView(R.id.tv_confirm).setOnClickListener(click(dialog, listener, 0));
                        holder.getView(R.id.tv_cancel).setOnClickListener(click(dialog, listener, 1));
                    }
                })
                .setOutCancel(false)
                .setGravity(Gravity.CENTER)
                .show(activity.getSupportFragmentManager());
    }

    private View.OnClickListener click(final BaseNiceDialog dialog, final setOnItemClickListener listener, final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first and the choice is reported after; with a null listener
                // the buttons only close the dialog.
                dialog.dismiss();
                if (listener != null) {
                    listener.OnItemClickListener(position);
                }
            }
        };
    }
}
