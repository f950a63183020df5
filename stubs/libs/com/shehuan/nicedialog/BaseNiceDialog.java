/* Stand-in for the NiceDialog library (not served): only the members this app calls. */
package com.shehuan.nicedialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog fragment showing intLayoutId(). Width/height: a positive value in dp, or MATCH_PARENT /
 * WRAP_CONTENT; unset width fills the screen, unset height wraps.
 */
public abstract class BaseNiceDialog extends DialogFragment {
    private int width, height, theme;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.5f;
    private boolean outCancel = true;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt by the system, the dialog keeps its look.
        if (savedInstanceState != null) {
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            theme = savedInstanceState.getInt("theme");
            gravity = savedInstanceState.getInt("gravity");
            dimAmount = savedInstanceState.getFloat("dimAmount");
            outCancel = savedInstanceState.getBoolean("outCancel");
        }
        setStyle(STYLE_NO_TITLE, theme);
        setCancelable(outCancel);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putInt("theme", theme);
        outState.putInt("gravity", gravity);
        outState.putFloat("dimAmount", dimAmount);
        outState.putBoolean("outCancel", outCancel);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(intLayoutId(), container, false);
        convertView(new ViewHolder(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) return;
        if (theme == 0) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        // An unset width becomes MATCH_PARENT here, whereas the library subtracts a configurable
        // side margin from the screen width, which this stub has no setter for.
        lp.width = width > 0 ? dp(width) : width == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
        lp.height = height > 0 ? dp(height) : height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public BaseNiceDialog setTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /** Adds this dialog to the manager (allowing state loss, so a late answer cannot crash it). */
    public BaseNiceDialog show(FragmentManager manager) {
        manager.beginTransaction().add(this, String.valueOf(System.currentTimeMillis())).commitAllowingStateLoss();
        return this;
    }
}
