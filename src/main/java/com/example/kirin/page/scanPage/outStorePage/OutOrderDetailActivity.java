/*
 * Shows one stock-out order fetched from the server by the "batch_no" intent extra. It displays
 * the order number, creation time, total count, the goods list with bar codes, and the customer's
 * name, phone, car code and scanned amount. The goods list reuses InStoreAdapter from the stock-in
 * screens. init sets the title and back control, starts the request, and then builds the list
 * adapter that the response callback fills.
 */
package com.example.kirin.page.scanPage.outStorePage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.page.scanPage.inStorePage.InStoreAdapter;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import java.util.List;

public class OutOrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared with the stock-in pages; the response callback hands the goods list to it.
     */
    private InStoreAdapter adapter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_create_datetime)
    TextView tvCreateDatetime;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    @BindView(R.id.tv_customer_car)
    TextView tvCustomerCar;
    @BindView(R.id.tv_scan_total_amount)
    TextView tvScanTotalAmount;

    @Override
    protected void init() {
        super.init();
        titleSetting();
        getdata();
        settingRecyclerView();
    }

    private void titleSetting() {
        setTitle("出库单详情");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    private void getdata() {
        queryDetail();
    }

    /**
     * An empty or missing batch_no sends no request and leaves the screen without data.
     */
    private void queryDetail() {
        String batch_no = getIntent().getStringExtra("batch_no");
        L.e("batch_no-------------" + batch_no);
        if (TextUtils.isEmpty(batch_no)) {
            return;
        }
        HistoryQueryRequestBean bean = new HistoryQueryRequestBean();
        bean.setBatch_no(batch_no);
        // MDCK selects stock-out records for the detail query.
        bean.setQuary_type(StatusUtil.MDCK);
        new RetrofitUtil(getSupportFragmentManager()).queryDetail(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                // The response arrives as a plain Object; a null result or null data leaves
                // everything blank apart from the title.
                ScannerSubmitResultBean resultBean = (ScannerSubmitResultBean) o;
                if (resultBean == null) {
                    return;
                }
                ScannerSubmitResultBean.DataBean serializable = resultBean.getData();
                if (serializable == null) {
                    return;
                }
                tvName.setText("订单号：" + serializable.getBatch_no());
                tvCreateDatetime.setText(serializable.getCreate_datetime());
                List<ScannerSubmitResultBean.DataBean.GmodesBean> gmodesBeans = serializable.getGmodes();
                // Because of the nested early returns, the customer fields fill only when the
                // order has goods; an order with an empty goods list shows its number and time but
                // no total or customer.
                if (gmodesBeans == null || gmodesBeans.size() == 0) {
                    return;
                }
                adapter.setmDatas(gmodesBeans);
                tvTotal.setText("共计：" + serializable.getTotal_num() + "条");
                ScannerSubmitResultBean.DataBean.CustomerBean customer = serializable.getCustomer();
                // A null customer still leaves the goods and total shown and only skips the four
                // customer fields.
                if (customer == null) {
                    return;
                }
                tvCustomerName.setText(customer.getSuser_name());
                tvCustomerPhone.setText(customer.getSuser_phone());
                tvCustomerCar.setText(customer.getSuser_car_code());
                // String.valueOf turns the amount into text, so setText is not given a bare
                // number.
                tvScanTotalAmount.setText(String.valueOf(customer.getScan_total_amount()));
            }
        });
    }

    private void settingRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(
                this, RecyclerView.VERTICAL, false);
        rvList.setLayoutManager(layoutManager);

        adapter = new InStoreAdapter();
        rvList.setAdapter(adapter);
    }

    /**
     * Only tv_address registers this listener, so any click that arrives here means going back.
     */
    @Override
    public void onClick(View view) {
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_out_order_detail;
    }
}
