/*
 * Lets a user submit scanned bar codes as one outbound batch for a chosen customer. init shows the
 * codes passed in the stringList extra, tv_select_customer opens CustomerActivity for a result
 * that onActivityResult stores in customer, and tv_push runs scannerSubmit, which needs both codes
 * and a customer before it calls the server. A successful reply opens OutOrderDetailActivity for
 * the returned batch number and closes this page.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.CustomerResultBean;
import com.example.kirin.bean.LocationBean;
import com.example.kirin.bean.OutBoundRequestBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.page.customerPage.CustomerActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;

import java.util.ArrayList;

/**
 * 扫码出库：显示扫到的条码，选择客户后提交出库，再进入出库单详情
 */
public class OutStoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Not null after init; the codes shown and the codes submitted are this same list.
     */
    private ArrayList<String> stringList;
    /**
     * Null until a customer is picked; scannerSubmit refuses to send without it.
     */
    private CustomerResultBean.DataBean customer;
    private TextView tvCustomer;

    @Override
    protected int getContentResid() {
        return R.layout.activity_out_store;
    }

    @Override
    protected void init() {
        super.init();
        setTitle("扫码出库");
        setLeft("", R.mipmap.nav_button_back_black);
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_select_customer).setOnClickListener(this);
        findViewById(R.id.tv_push).setOnClickListener(this);
        tvCustomer = findViewById(R.id.tv_customer);
        stringList = getIntent().getStringArrayListExtra("stringList");
        // An absent extra becomes an empty list, so the count shows 0 and submit stops at the
        // empty check instead of throwing.
        if (stringList == null) {
            stringList = new ArrayList<>();
        }
        ((TextView) findViewById(R.id.tv_total)).setText("共计：" + stringList.size() + "条");
        ((TextView) findViewById(R.id.tv_codes)).setText(TextUtils.join("\n", stringList));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                finish();
                break;
            case R.id.tv_select_customer:
                // Request code 1 ties the reply to the check in onActivityResult.
                startActivityForResult(new Intent(this, CustomerActivity.class)
                        .putExtra(StatusUtil.TITLE, "选择客户").putExtra(StatusUtil.TYPE, 1), 1);
                break;
            case R.id.tv_push:
                scannerSubmit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancellations and empty replies are ignored, leaving any earlier choice
        // in place.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            customer = (CustomerResultBean.DataBean) data.getSerializableExtra("dataBean");
            if (customer != null) {
                // Name, phone and car code are joined with two spaces for display only; the
                // request later sends just the phone.
                tvCustomer.setText(customer.getSuser_name() + "  " + customer.getSuser_phone() + "  " + customer.getSuser_car_code());
            }
        }
    }

    private void scannerSubmit() {
        // Checks run in this order, so an empty list is reported even when no customer is chosen
        // either.
        if (stringList.size() == 0) {
            ToastUtil.toast("没有可提交的数据");
            return;
        }
        if (customer == null) {
            ToastUtil.toast("请选择客户");
            return;
        }
        OutBoundRequestBean bean = new OutBoundRequestBean();
        bean.setBar_codes(stringList);
        // The device MAC comes from SharedPreferencesUtil and the scan type is fixed to
        // StatusUtil.MDCK for this flow.
        bean.setPhone_mac(SharedPreferencesUtil.getWifiMac(this));
        bean.setScan_type(StatusUtil.MDCK);
        // Position is longitude then latitude joined by a comma, for example 120.1,30.2, read from
        // the shared LocationBean values at submit time.
        bean.setPosition(LocationBean.longitude + "," + LocationBean.latitude);
        bean.setSuser_phone(customer.getSuser_phone());
        new RetrofitUtil(getSupportFragmentManager()).scannerSubmit(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ScannerSubmitResultBean resultBean = (ScannerSubmitResultBean) o;
                // A null result ends silently; a failed or data-less reply only shows the server
                // message and the page stays open so the user can retry.
                if (resultBean == null) {
                    return;
                }
                if (!resultBean.isSuccess() || resultBean.getData() == null) {
                    ToastUtil.toast(resultBean.getMsg());
                    return;
                }
                startActivity(new Intent(OutStoreActivity.this, OutOrderDetailActivity.class)
                        .putExtra("batch_no", resultBean.getData().getBatch_no()));
                // Closing here means going back from the detail page skips this already submitted
                // form.
                finish();
            }
        });
    }
}
