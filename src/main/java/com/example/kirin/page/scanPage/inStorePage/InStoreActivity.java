/*
 * Shows one stock-in order: a header with the order number and creation time, a total count, and a
 * list of goods whose rows each list their bar codes. init builds the list adapter first and then
 * picks a mode from the intent. When the "form" extra is present, it fetches the order by its
 * "batch_no" extra through RetrofitUtil and hides the tv_push button. Otherwise it reads a ready
 * ScannerSubmitResultBean.DataBean from the intent and shows tv_push. Both paths fill the same
 * views and hand the goods list to the shared adapter, while ButterKnife binds the annotated views
 * in onCreate.
 */
package com.example.kirin.page.scanPage.inStorePage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.HistoryQueryRequestBean;
import com.example.kirin.bean.ScannerSubmitResultBean;
import com.example.kirin.page.historyPage.InOutHistoryActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import java.util.List;

public class InStoreActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in settingRecyclerView; both display paths push the goods list into it, so it must
     * exist before either of them runs.
     */
    private InStoreAdapter adapter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_push)
    TextView tvPush;
    @BindView(R.id.tv_create_datetime)
    TextView tvCreateDatetime;

    @Override
    protected void init() {
        // settingRecyclerView runs before titleSetting because godownEntry fills the adapter right
        // away and would otherwise reach a null adapter.
        super.init();
        settingRecyclerView();
        titleSetting();
    }

    private void titleSetting() {
        // Only presence matters: any non-null value, even an empty one, selects the detail mode
        // that loads the order from the server.
        String from = getIntent().getStringExtra("form");
        if (from != null) {
            setTitle("入库记录详情");
            queryDetail();
        } else {
            setTitle("入库单");
            godownEntry();
        }
        // tv_address acts as the back control; its click reaches onClick, which closes the screen.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }

    /**
     * Entry mode: the order already arrives whole as a serialized extra, so no request is made and
     * the push button is shown.
     */
    private void godownEntry() {
        tvPush.setVisibility(View.VISIBLE);
        ScannerSubmitResultBean.DataBean serializable = (ScannerSubmitResultBean.DataBean) getIntent().getSerializableExtra("ScannerSubmitResultBean");
        if (serializable == null) {
            return;
        }
        tvName.setText("订单号：" + serializable.getBatch_no());
        tvCreateDatetime.setText(serializable.getCreate_datetime());
        List<ScannerSubmitResultBean.DataBean.GmodesBean> gmodesBeans = serializable.getGmodes();
        // With no goods, the header stays filled but the total and list are left untouched; for
        // example, an order whose gmodes is empty shows only its number and time.
        if (gmodesBeans == null || gmodesBeans.size() == 0) {
            return;
        }
        tvTotal.setText("共计：" + serializable.getTotal_num() + "条");
        adapter.setmDatas(gmodesBeans);
    }

    private void queryDetail() {
        // Detail mode hides the push button because the order is only being viewed here.
        tvPush.setVisibility(View.GONE);
        String batch_no = getIntent().getStringExtra("batch_no");
        L.e("batch_no-------------" + batch_no);
        if (TextUtils.isEmpty(batch_no)) {
            return;
        }
        HistoryQueryRequestBean bean = new HistoryQueryRequestBean();
        bean.setBatch_no(batch_no);
        // MDRK marks the query as a stock-in record, so the detail request asks for this order
        // type.
        bean.setQuary_type(StatusUtil.MDRK);
        new RetrofitUtil(getSupportFragmentManager()).queryDetail(bean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                // The response arrives as a plain Object; a null result or null data returns early
                // and leaves the screen blank apart from the title.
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
                if (gmodesBeans == null || gmodesBeans.size() == 0) {
                    return;
                }
                tvTotal.setText("共计：" + serializable.getTotal_num() + "条");
                adapter.setmDatas(gmodesBeans);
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

    @Override
    public void onClick(View view) {
        finish();
    }


    /**
     * Only tv_push is routed here by the generated binding; it opens the history list and closes
     * this screen, so going back does not return to this entry.
     */
    @OnClick(R.id.tv_push)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_push:
                startActivity(new Intent(this, InOutHistoryActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_in_store;
    }
}
