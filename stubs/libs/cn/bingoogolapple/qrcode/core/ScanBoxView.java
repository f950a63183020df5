/* Stand-in for BGAQRCode's ScanBoxView (not served in this API): only the members this app calls. */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/** The scan frame: shows the tip text over the preview. */
public class ScanBoxView extends TextView {
    private boolean autoZoom;

    public ScanBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setText("将二维码/条码放入框内，即可自动扫描");
    }

    public String getTipText() {
        return getText().toString();
    }

    public void setTipText(String tipText) {
        setText(tipText);
    }

    public void setAutoZoom(boolean autoZoom) {
        this.autoZoom = autoZoom;
    }
}
