/*
 * Shows the shopping cart as a list that is loaded from the server on init, on every resume and on
 * pull-to-refresh. From this list the user checks single items, a whole seller or everything,
 * changes quantities, deletes checked items or goes to checkout. Item-level actions arrive as
 * MessageEvent posts tagged "购物车", not as adapter callbacks. Each action is sent through
 * RetrofitUtil and, on success, cartAllSku reloads the cart; only cartAllSku sets cart_list, the
 * adapter data, the total and the select-all icon. The text of tv_time acts as a mode flag: it
 * decides whether the bottom button checks out or deletes, and whether quantity edits are sent.
 */
package com.example.kirin.page.shoppingCartPage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.BaseResultBean;
import com.example.kirin.bean.CartAllSkuResultBean;
import com.example.kirin.dialog.DeleteDialog;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.orderPage.BuyOrderDetalActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener{
    private TextView tv_time;
    private ShoppingCartAdapter adapter;
    /**
     * Read only in fbv, so setTitleShow has to be called before the view is built, as
     * ShoppingCartTwoActivity does before committing the fragment.
     */
    private boolean titleShow=true;
    /**
     * Last list received from cartAllSku; stays null until the first successful load, which
     * gotoBuy checks for.
     */
    private List<CartAllSkuResultBean.DataBean.CartListBean> cart_list;
    /**
     * 1 when every seller group is checked and 0 otherwise. cartAllSku recomputes it from server
     * data, and updateAllSkuCheckedStatu flips it before sending its request.
     */
    private int checkedAll=1;
    /**
     * Comma-joined checked sku ids, cleared and rebuilt by every deleteAll call.
     */
    private String sku_ids="";

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.img_select_all)
    ImageView img_select_all;
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;

    public void setTitleShow(boolean show){
        titleShow=show;
    }

    @Override
    protected int getContentResid() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected void fbv(View view) {
        super.fbv(view);
        View rl_title=view.findViewById(R.id.rl_title);
        rl_title.setBackgroundResource(R.color.base_color);
        setTitle("购物车");
        setRight("管理",0);
        // tv_time's text is compared literally with "管理" and "完成" in onClick and messageEventBus,
        // so changing these strings changes behaviour.
        tv_time=view.findViewById(R.id.tv_time);
        tv_time.setOnClickListener(this);

        // Hidden when the fragment is embedded on a screen that calls setTitleShow(false).
        if(titleShow){
            rl_title.setVisibility(View.VISIBLE);
        }else{
            rl_title.setVisibility(View.GONE);
        }
    }


    @Override
    protected void init() {
        getdata();
        settingRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made while the fragment was not
        // visible.
        getdata();
    }

    private void settingRecyclerView(){
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter=new ShoppingCartAdapter();
        rvList.setAdapter(adapter);

        // 下拉刷新
        refreshLayout.setEnableRefresh(true);
        // Load-more is off because one request returns the whole cart; onLoadMore below is left
        // empty.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                getdata();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

            }
        });
    }


    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);

        if(!TextUtils.isEmpty(messageEvent.getString())){
            if (messageEvent.getString().equals("购物车")){
                L.e("messageEventBus--------------------------");
                if(messageEvent.getParent_position()==-1){
                    cartAllSku();
                }else {
                    if(messageEvent.getChild_position()==-1){
                        CartAllSkuResultBean.DataBean.CartListBean bean=adapter.getmDatas().get(messageEvent.getParent_position());
                        int checked=0;
                        if(bean.getChecked()==0){
                            checked=1;
                        }
                        updateSellerAllCheckedStatu(bean.getSeller_id(),checked);
                    }else {
                        int sku_id =adapter.getmDatas().get(messageEvent.getParent_position()).getSku_list().get(messageEvent.getChild_position()).getSku_id();
                        int checked =adapter.getmDatas().get(messageEvent.getParent_position()).getSku_list().get(messageEvent.getChild_position()).getChecked();
                        // Here num 0 is the "toggle check" signal, not a request for quantity
                        // zero.
                        if(messageEvent.getNum() ==0){
                            int num=0;
                            if(checked==0){
                                num=1;
                            }
                            updateCartSku(sku_id,num,-1);
                        }else {
                            // Quantity changes are sent only in normal mode ("管理"); in delete mode
                            // ("完成") they are dropped.
                            if( tv_time.getText().toString().equals("管理")){
                                updateCartSku(sku_id,-1,messageEvent.getNum());
                            }
                        }

                    }
                }

            }
        }
    }

    //修改商品信息
    private void updateCartSku(int sku_id,int check,int num){
        Map<String,Object> map=new HashMap<>();
        if(check != -1){
            map.put("checked",check);
        }
        if(num !=-1){
            map.put("num",num);
        }
        // On success the whole cart is reloaded rather than patched locally; on failure nothing
        // changes on screen.
        new RetrofitUtil().updateCartSku(String.valueOf(sku_id), map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean=(BaseResultBean) result;
                if(bean.isSuccess()){
                    cartAllSku();
                }
            }
        });
    }
    //修改商家全部商品的选中状态
    private void updateSellerAllCheckedStatu(int seller_id,int checked){
        Map<String,Object> map=new HashMap<>();
        map.put("checked",checked);
        new RetrofitUtil().updateSellerAllCheckedStatu(String.valueOf(seller_id), map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean=(BaseResultBean) result;
                if(bean.isSuccess()){
                    cartAllSku();
                }
            }
        });
    }

    @OnClick({R.id.tv_settlement,R.id.ll_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                updateAllSkuCheckedStatu();
                break;
            case R.id.tv_settlement:
                // The button's text, set in onClick, chooses between checkout and delete.
                if (tvSettlement.getText().equals("去结算"))
                    gotoBuy();
                else if (tvSettlement.getText().equals("删除")) {
                    deleteInvoice();
                }
                break;
        }
    }

    /**
     * anyChecked becomes true as soon as any single sku is checked. An empty or not yet loaded
     * cart does nothing and shows no toast.
     */
    private void gotoBuy(){
        boolean anyChecked=false;
        if(cart_list!=null&&cart_list.size()>0){
            l:for(CartAllSkuResultBean.DataBean.CartListBean cart:cart_list){
                for(CartAllSkuResultBean.DataBean.CartListBean.SkuListBean sku:cart.getSku_list()){
                    if(sku.getChecked()==1){
                        anyChecked=true;
                        break l;
                    }
                }
            }
            if(anyChecked){
                // The checkout screen receives only the StatusUtil.CART marker under
                // StatusUtil.WAY, not the checked items.
                startActivity(new Intent(getActivity(), BuyOrderDetalActivity.class)
                        .putExtra(StatusUtil.WAY,StatusUtil.CART));
                return;
            }else {
                ToastUtil.toast("没有可结算的商品");
            }
        }
    }
    /**
     * 删除选定项目
     */
    private void deleteInvoice() {
        // With an empty list no confirmation dialog is shown.
        if (adapter.getmDatas().size() == 0) {
            return;
        }
        new DeleteDialog().getDialog((AppCompatActivity) getActivity(),"确定删除所选商品吗？", new setOnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Only a callback with position 0 deletes; any other position closes without
                // action.
                if(position==0){
                    deleteAll();
                }
            }
        });
    }

    private void deleteAll(){
        sku_ids="";
        RetrofitUtil retrofitUtil=new RetrofitUtil();
        // Reads the adapter's current data, so the ids match the rows on screen.
        for (CartAllSkuResultBean.DataBean.CartListBean cart : adapter.getmDatas()) {
            for (CartAllSkuResultBean.DataBean.CartListBean.SkuListBean sku : cart.getSku_list()) {
                if(sku.getChecked()==1){
                    sku_ids+=sku.getSku_id()+",";
                }
            }
        }
        // When no sku is checked, no request is sent.
        if(sku_ids.length() ==0) return;

        // Drops the trailing comma. For example, checked skus 12 and 34 build "12,34," and send
        // "12,34".
        retrofitUtil.deleteCartSku(sku_ids.substring(0,sku_ids.length()-1), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean=(BaseResultBean) result;
                if(bean.isSuccess()){
                    cartAllSku();
                }
            }
        });
    }

    private void  updateAllSkuCheckedStatu(){
        // Flips the flag before the request; the reload after success then recomputes it from
        // server data.
        if(checkedAll ==0){
            checkedAll=1;
        }else {
            checkedAll=0;
        }

        Map<String,Object> map=new HashMap<>();
        map.put("checked",checkedAll);
        new RetrofitUtil().updateAllSkuCheckedStatu(map, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                BaseResultBean bean=(BaseResultBean) result;
                if(bean.isSuccess()){
                    cartAllSku();
                }
            }
        });
    }

    private void getdata(){
        cartAllSku();
    }
    //获取购物车全部商品
    private void cartAllSku(){
        new RetrofitUtil().cartAllSku(StatusUtil.CART, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                CartAllSkuResultBean bean=(CartAllSkuResultBean) result;
                CartAllSkuResultBean.DataBean data=bean.getData();
                // With null data only the refresh spinner is stopped; nothing else is updated.
                if(data==null){
                    refreshLayout.finishRefreshing();
                    return;
                }
                cart_list =data.getCart_list();
                // An empty list skips the loop below, so this is what leaves the select-all icon
                // unselected.
                if(cart_list.size()==0) checkedAll=0;
                adapter.setmDatas(cart_list);
                refreshLayout.finishRefreshing();
                // Shows the server's total as is, with no currency formatting.
                tvAllMoney.setText(String.valueOf(data.getTotal_price().getTotal_price()));

                // Ends at 1 only if every group is checked. For groups checked [1, 1, 0], it goes
                // 1, then 1, then 0 and stops.
                for (CartAllSkuResultBean.DataBean.CartListBean cartListBean:cart_list){
                    if(cartListBean.getChecked()==0) {
                        checkedAll=0;
                        break;
                    }else {
                        checkedAll=1;
                    }
                }

                if(checkedAll ==0){
                    img_select_all.setImageResource(R.mipmap.shopping_trolley_unselected);
                }else {
                    img_select_all.setImageResource(R.mipmap.shopping_trolley_select);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_time:
                // Switching to delete mode hides the total and turns the button red with "删除";
                // "完成" restores the checkout look.
                if(tv_time.getText().toString().equals("管理")){
                    tv_time.setText("完成");
                    tvSettlement.setText("删除");
                    rlMoney.setVisibility(View.GONE);
                    tvSettlement.setTextColor(getResources().getColor(R.color.white));
                    tvSettlement.setBackgroundResource(R.drawable.red_round_corner_bg);
                }else if(tv_time.getText().toString().equals("完成")){
                    tv_time.setText("管理");
                    tvSettlement.setText("去结算");
                    rlMoney.setVisibility(View.VISIBLE);
                    tvSettlement.setTextColor(getResources().getColor(R.color.tv_333));
                    tvSettlement.setBackgroundResource(R.drawable.yellow_round_corner_bg);
                }
                break;
        }
    }
}
