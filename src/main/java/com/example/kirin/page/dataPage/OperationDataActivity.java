/*
 * Shows monthly and quarterly task figures plus a row of shortcuts to the rebate, voucher,
 * gift-coupon and points screens. init sets the title and builds the rows from two title arrays.
 * It then requests the figures once with an empty parameter map and writes six values into the
 * bound text views when the response carries data. The back view and every built row share one
 * onClick. It closes the screen for the back view and otherwise picks the target screen from the
 * clicked view's index in llItemClick.
 */
package com.example.kirin.page.dataPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.OperateDataResultBean;
import com.example.kirin.page.integralPage.IntegralActivity;
import com.example.kirin.page.vouchersPage.VouchersActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;

import java.util.HashMap;

public class OperationDataActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_item_click)
    LinearLayout llItemClick;
    @BindView(R.id.ll_item_data)
    LinearLayout llItemData;
    @BindView(R.id.tv_month_ratio)
    TextView tvMonthRatio;
    @BindView(R.id.tv_month_complete_task)
    TextView tvMonthCompleteTask;
    @BindView(R.id.tv_month_task)
    TextView tvMonthTask;
    @BindView(R.id.tv_quarter_ratio)
    TextView tvQuarterRatio;
    @BindView(R.id.tv_quarter_complete_task)
    TextView tvQuarterCompleteTask;
    @BindView(R.id.tv_quarter_task)
    TextView tvQuarterTask;
    /**
     * onClick maps child indexes 0 to 3 to the screens for these titles in this order, so
     * reordering the array needs the switch changed with it.
     */
    private String[] itemTitle={"门店返利","代金券","赠券","门店积分"};
    /**
     * Rows built from this array get the same listener, but they are not children of llItemClick,
     * so their index is -1 and a tap starts no screen.
     */
    private String[] dataTitle={"出/入库趋势图"};

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingItemClick();
        getData();
    }

    private void settingItemClick() {
        for (int i = 0; i < itemTitle.length; i++) {
            // Inflating with the parent but attachToRoot false applies the parent's layout params;
            // addView then attaches the row.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_operation, llItemClick, false);
            llItemClick.addView(inflate);
            setString(inflate,i);
        }
        // The listener goes on every child the container holds at this point, not only on the rows
        // just added.
        for (int i = 0; i < llItemClick.getChildCount(); i++) {
            llItemClick.getChildAt(i).setOnClickListener(this);
        }

        for (int i = 0; i < dataTitle.length; i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_operation, llItemData, false);
            llItemData.addView(inflate);
            setDataString(inflate,i);
        }

        for (int i = 0; i < llItemData.getChildCount(); i++) {
            llItemData.getChildAt(i).setOnClickListener(this);
        }
    }

    private void setString(View view, int i) {

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(itemTitle[i]);
    }

    private void setDataString(View view, int i) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(dataTitle[i]);
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_operation_data;
    }

    private void titleSetting() {
        setTitle("运营数据");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("",R.mipmap.nav_button_back_black);

    }

    private void getData() {
        HashMap<String,String> map=new HashMap<>();
        new RetrofitUtil(getSupportFragmentManager()).getOperateData(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object entity) {
                OperateDataResultBean operateDataResultBean= (OperateDataResultBean) entity;
                OperateDataResultBean.DataBean data = operateDataResultBean.getData();
                if (data==null)return;
                // Ratios are shown as their string form followed by %, and counts through
                // String.valueOf.
                tvMonthRatio.setText(data.getMonth_ratio()+"%");
                tvMonthCompleteTask.setText(String.valueOf(data.getMonth_complete_task()));
                tvMonthTask.setText(String.valueOf(data.getMonth_task()));
                tvQuarterRatio.setText(data.getQuarter_ratio()+"%");
                tvQuarterCompleteTask.setText(String.valueOf(data.getQuarter_complete_task()));
                tvQuarterTask.setText(String.valueOf(data.getQuarter_task()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both switches run on every click. indexOfChild returns -1 for any view that is not a
        // direct child of llItemClick, which falls to default.
        switch (v.getId()){
            case R.id.tv_address:
                finish();
                break;
        }
        switch (llItemClick.indexOfChild(v)){
            case 0:
                // Indexes 0 and 3 open the same points screen, and 1 and 2 the same voucher
                // screen; the title extra is all that tells them apart.
                startActivity(new Intent(this,IntegralActivity.class).putExtra(StatusUtil.TITLE,"门店返利"));
                break;
            case 1:
                startActivity(new Intent(this,VouchersActivity.class).putExtra(StatusUtil.TITLE,"我的代金券"));
                break;
            case 2:
                startActivity(new Intent(this,VouchersActivity.class).putExtra(StatusUtil.TITLE,"我的赠券"));
                break;
            case 3:
                startActivity(new Intent(this,IntegralActivity.class).putExtra(StatusUtil.TITLE,"门店积分"));
                break;

                default:
                    break;
        }
    }
}
