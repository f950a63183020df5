/*
 * Lists the user's addresses from listAddresses in a RecyclerView and lets each row be edited,
 * deleted or made the default. The StatusUtil.TYPE extra picks the mode: 1 sends add and edit to
 * EditAddressActivity, any other value sends them to EditInvoiceActivity, both with request code
 * 100, and a RESULT_OK return reloads the list. Row taps reach OnItemClickListener, which sets the
 * default on the server, while the edit and delete buttons reach OnNumChangeListener as a signed
 * number. When the "select" extra equals "select", the base adapter's item listener is also
 * registered, and onItemClick hands the tapped row back to the caller.
 */
package com.example.kirin.page.invoicePage;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.AddressesResultBean;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.dialog.DeleteDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.interfac.setOnNumChangeListener;
import com.example.kirin.page.addressPage.EditAddressActivity;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

public class InvoiceInfoActivity extends BaseActivity implements View.OnClickListener, setOnItemClickListener, setOnNumChangeListener, BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    private InvoiceInfoAdapter adapter;
    /**
     * Blocks overlapping default-address requests: it is cleared when a request is sent and set
     * again in the callback whatever the result.
     */
    private boolean canDef=true;

    @Override
    protected int getContentResid() {
        return R.layout.activity_invoice_info;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        // The listAddresses callback uses adapter, which settingRecyclerView creates on the next
        // line, so that callback must not run before init finishes.
        getdata();
        settingRecyclerView();
    }

    private void titleSetting() {
        // The title text comes from the caller's intent rather than from this class.
        setTitle(getIntent().getStringExtra(StatusUtil.TITLE));
        findViewById(R.id.tv_address).setOnClickListener(this );
        setLeft("",R.mipmap.nav_button_back_black);

        // A missing TYPE extra reads as -1, so it gets the invoice label, just as it gets the
        // invoice editor elsewhere.
        if(getIntent().getIntExtra(StatusUtil.TYPE,-1)==1){
            tvAddAddress.setText("新增地址");
        }else{
            tvAddAddress.setText("新增发票");
        }
    }

    private void settingRecyclerView() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter=new InvoiceInfoAdapter();
        rvList.setAdapter(adapter);
        adapter.setmListener(this);
        adapter.setNumberListener(this);
        // Pull-to-refresh and load-more are both off, so the list changes only through getdata or
        // the local edits below.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        // The null check comes first because calling equals on a missing extra would throw.
        if(getIntent().getStringExtra("select")!=null&&getIntent().getStringExtra("select").equals("select")){
            adapter.setOnItemClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_address:
                finish();break;
            default:break;
        }
    }

    private void getdata() {
        listAddresses();
    }
    private void listAddresses(){
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.listAddresses(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // Each load replaces the adapter's whole list, including the reload after a
                // RESULT_OK return.
                AddressesResultBean resultBean = (AddressesResultBean) object;
                List<AddressesResultBean.DataBean> data = resultBean.getData();
                adapter.setmDatas(data);

            }
        });
    }


    @Override
    public void OnItemClickListener(final int pos) {
        // Tapping the row that is already the default sends no request.
        if(adapter.getmDatas().get(pos).getDef_addr()==1){
            return;
        }
        if(!canDef){
            return;
        }
        canDef=false;
        final int addr_id=adapter.getmDatas().get(pos).getAddr_id();
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.editDefaultAddress(String.valueOf(addr_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                // Reset before the success check, so a failed request still allows another tap.
                canDef=true;
                if(((BaseResultBean) object).isSuccess()){
                    settingDef_addr(pos);
                }

            }
        });

    }

    /**
     * Mirrors the server change locally instead of reloading. For example, with def_addr values
     * [1,0,0] and position 2, all are zeroed and then row 2 is set, giving [0,0,1]; a full rebind
     * then redraws every icon.
     */
    private void settingDef_addr(int position) {
        List<AddressesResultBean.DataBean> list = adapter.getmDatas();
        for (AddressesResultBean.DataBean bean:list){
            bean.setDef_addr(0);
        }
        list.get(position).setDef_addr(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void OnNumChangeListener(int num, final int position) {
        // num is the sign sent by the adapter: 1 from tv_edit and -1 from tv_delete. A positive
        // value opens the editor with the row bean, and any other value asks for confirmation.
        if(num>0){
            if(getIntent().getIntExtra(StatusUtil.TYPE,-1)==1){
                startActivityForResult(new Intent(this, EditAddressActivity.class).putExtra("address",adapter.getmDatas().get(position)),100);
            }else{
                startActivityForResult(new Intent(this, EditInvoiceActivity.class).putExtra("invoice",adapter.getmDatas().get(position)),100);
            }

        }else{
            // The dialog reports the chosen button as pos, and only 0 leads to deletion.
            new DeleteDialog().getDialog(this, "确定删除该信息吗？", new setOnItemClickListener() {
                @Override
                public void OnItemClickListener(int pos) {
                    if(pos==0){
                        deleteItem(position);
                    }
                }
            });

        }
    }

    private void deleteItem(int position) {
        // A server delete is issued only when TYPE is 1.
        if(getIntent().getIntExtra(StatusUtil.TYPE,-1)==1){
            deleteAddress(position);
        }

    }

    private void deleteAddress(final int position){
        // The callback removes by the same position, so that index must still match the list when
        // the response arrives.
        final int addr_id=adapter.getmDatas().get(position).getAddr_id();
        RetrofitUtil retrofitUtil = new RetrofitUtil(getSupportFragmentManager());
        retrofitUtil.deleteAddress(String.valueOf(addr_id), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                if(((BaseResultBean) object).isSuccess()){
                    // Drops the row only after the server reports success, then rebinds every row
                    // so later rows pick up their shifted positions.
                    adapter.getmDatas().remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });

    }


    /**
     * Bound through InvoiceInfoActivity_ViewBinding, which adds click debouncing.
     */
    @OnClick(R.id.tv_add_address)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_address:
                if(getIntent().getIntExtra(StatusUtil.TYPE,-1)==1){
                    startActivityForResult(new Intent(this, EditAddressActivity.class),100);
                }else{
                    startActivityForResult(new Intent(this, EditInvoiceActivity.class),100);
                }

                break;
            default:
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK triggers a reload whatever the request code, and a cancelled editor leaves
        // the list unchanged.
        if (resultCode == RESULT_OK) {
            getdata();
        }
    }

    @Override
    public void onItemClick(int position, Object data) {
        // Returns the tapped bean under "address" with RESULT_OK and closes this screen.
        AddressesResultBean.DataBean dataBean = adapter.getmDatas().get(position);
        Intent intent = new Intent();
        intent.putExtra("address",dataBean);
        setResult(RESULT_OK,intent);
        finish();



    }
}
