/* Stand-in for the NiceDialog library (not served): only the members this app calls. */
package com.shehuan.nicedialog;

/** Fills the dialog's views once its layout is inflated. */
public abstract class ViewConvertListener {
    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
