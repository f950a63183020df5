/* Stand-in for the NiceDialog library (not served): only the members this app calls. */
package com.shehuan.nicedialog;

import android.view.View;

/** Finds views in the dialog's layout. */
public class ViewHolder {
    private final View convertView;

    public ViewHolder(View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) convertView.findViewById(viewId);
    }
}
