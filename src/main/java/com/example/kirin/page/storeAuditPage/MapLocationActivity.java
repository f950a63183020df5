/*
 * Shows the current longitude and latitude from LocationBean, starts a location request, and lets
 * the user type a detailed address. LocationUtil updates are picked up through the event bus, and
 * tv_confirm hands the coordinates and address back to the caller before closing.
 */
package com.example.kirin.page.storeAuditPage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.LocationUtil;

/**
 * Plain stand-in for the map page (a map is a renderer and is not rebuilt here).
 * 门店定位：显示当前位置，填写详细地址，确定后以结果码 300 返回经纬度和地址
 */
public class MapLocationActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvLocation;
    private EditText etAddress;

    @Override
    protected int getContentResid() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("门店定位");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        tvLocation = findViewById(R.id.tv_location);
        etAddress = findViewById(R.id.et_address);
        // Shows the stored values at once so the screen isn't blank while a new fix is pending.
        showLocation();
        // New fixes arrive as an onLocationChanged message handled in messageEventBus.
        new LocationUtil(this).location();
    }

    private void showLocation() {
        // Reads the static LocationBean fields each time, so it shows whatever the latest fix
        // wrote there.
        tvLocation.setText("经度：" + LocationBean.longitude + "  纬度：" + LocationBean.latitude);
    }

    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        if ("onLocationChanged".equals(messageEvent.getString())) {
            showLocation();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            Intent intent = new Intent();
            intent.putExtra("latitude", LocationBean.latitude);
            // The caller must read these exact keys, longtitude included.
            intent.putExtra("longtitude", LocationBean.longitude);
            intent.putExtra("address", etAddress.getText().toString());
            // The caller has to test for result code 300, not RESULT_OK.
            setResult(300, intent);
        }
        // Runs for every click; tv_address closes without setResult, so the caller gets a
        // cancelled result with no data.
        finish();
    }
}
