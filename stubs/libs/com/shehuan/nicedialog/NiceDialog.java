/* Stand-in for the NiceDialog library (not served): only the members this app calls. */
package com.shehuan.nicedialog;

import android.os.Bundle;

public class NiceDialog extends BaseNiceDialog {
    private int layoutId;
    private ViewConvertListener convertListener;

    public static NiceDialog init() {
        return new NiceDialog();
    }

    public NiceDialog setLayoutId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public NiceDialog setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Rebuilt by the system, the dialog keeps its layout.
        if (savedInstanceState != null) layoutId = savedInstanceState.getInt("layoutId");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only layoutId survives recreation here, while the library also parcels the convert
        // listener, so a rebuilt dialog in this stub stays unfilled.
        outState.putInt("layoutId", layoutId);
    }

    @Override
    public int intLayoutId() {
        return layoutId;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) convertListener.convertView(holder, dialog);
    }
}
