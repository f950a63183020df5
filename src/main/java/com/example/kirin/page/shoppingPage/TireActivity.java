/*
 * Shows a two-column, paged list of goods under a row of filter tabs, each of which opens a
 * drop-down pop-up of options. On start it fetches the filter attributes to build the tabs and,
 * separately, page 1 of goods. Confirming a marked option writes it into brand, activity_id_list
 * or goods_sku_map and reloads from page 1. searchSpuGoods reads those filters, the search text
 * and page on every call, so each filter or keyword change resets page to 1 first. Tapping a goods
 * card opens its detail screen.
 */
package com.example.kirin.page.shoppingPage;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.SearchSkuSaleAttrResultBean;
import com.example.kirin.bean.SearchSpuGoodsRequestBean;
import com.example.kirin.bean.SearchSpuGoodsResultBean;
import com.example.kirin.bean.UserInfoBean;
import com.example.kirin.page.commodityInfoPage.CommodityInfoActivity;
import com.example.kirin.util.L;
import com.example.kirin.util.PublicUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TireActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener{


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    /**
     * Backing rows for the pop-up: getPopData clears and refills this same list for each opening
     * and hands it to popAdapter.
     */
    private ArrayList<UserInfoBean> list = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private TireAdapter adapter;
    private String[] itemTitle = {"品牌", "尺寸", "规格", "花纹", "活动类型"};

    private LinearLayout ll_item_click;
    private View contentView;
    private PopupWindow popWindow;
    /**
     * Tab titles in display order, with the spec names first and then "活动类型" when any activity
     * exists. A spec tab's index is therefore also its index into the attribute response's spec
     * list.
     */
    private List<String> itemList = new ArrayList<>();
    /**
     * One-based page number sent with each goods request. Load-more increments it, and a later
     * page that returns null data steps it back.
     */
    private int page = 1;
    /**
     * The last attribute response, from which getPopData reads the options; a tab's pop-up depends
     * on it being set.
     */
    private SearchSkuSaleAttrResultBean bean;
    /**
     * Activity filter; settingSelect clears it before adding, so it holds at most one id.
     */
    private List<Integer> activity_id_list = new ArrayList<>();
    /**
     * Rebuilt from goods_sku_map inside searchSpuGoods, with one single-element list per chosen
     * spec.
     */
    private List<List<Integer>> goods_attr_value_list = new ArrayList<>();
    /**
     * showPopWindow points this and img_arrow at the open tab, so that dismiss and the dismiss
     * listener restore that tab's look.
     */
    private TextView tv_title;  //记录上一次选择item
    private ImageView img_arrow;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;//空页面
    private PopAdapter popAdapter;
    /**
     * Index of the tab whose pop-up is open; getPopData and settingSelect both read it.
     */
    private int childPosition;  //记录上一次选择item
    /**
     * Holds one entry per spec name, so choosing again within the same spec replaces the earlier
     * value.
     */
    Map<String, String> goods_sku_map = new HashMap<>();    //key为规格名称，value为规格值id
    private int brand;
    @BindView(R.id.rl_item_list)
    RelativeLayout rlItemList;

    @Override
    protected int getContentResid() {
        return R.layout.activity_tire_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void init() {
        super.init();
        ll_item_click = findViewById(R.id.ll_item_click);


        titleSetting();
        settingRecyclerView();

        // Runs last because its callbacks use adapter and refreshLayout, which settingRecyclerView
        // has just set up.
        getdata();


    }

    private void titleSetting() {
        etSearch.setVisibility(View.VISIBLE);
        SpannableString ss = new SpannableString("请输入商品名称");
//定义hint的值
        etSearch.setHint(ss);

        // These title-bar items act as back and search; onClick handles both.
        findViewById(R.id.tv_address).setOnClickListener(this);
        findViewById(R.id.tv_time).setOnClickListener(this);


        setLeft("", R.mipmap.nav_button_back_black);

        setRight("搜索", 0);


    }

    private void getdata() {

        // The two requests are independent: the tabs appear when the attribute call answers, and
        // the goods appear when the goods call does.
        searchSkuSaleAttr();
        searchSpuGoods();


    }

    private void searchSpuGoods() {

        // Example: a map of 尺寸→"12" and 花纹→"7" becomes [[12],[7]] in HashMap key order. A value
        // that is not an integer makes Integer.valueOf throw. An empty map leaves the list
        // untouched; the reset button clears it directly.
        if (goods_sku_map.size() > 0) {
            goods_attr_value_list.clear();
            Set<String> set = goods_sku_map.keySet();
            for (String key : set) {
                List<Integer> list = new ArrayList<>();
                String value = goods_sku_map.get(key);
                if (value != null) {
                    list.add(Integer.valueOf(value));
                    goods_attr_value_list.add(list);
                }
            }
        }

        // The brand sent with the request is read afresh from SharedPreferences on each call.
        int brand = SharedPreferencesUtil.getBrand(TireActivity.this);

        L.e("activity_id_list-----------" + activity_id_list);
        L.e("goods_attr_value_list-----------" + goods_attr_value_list);


        SearchSpuGoodsRequestBean searchSpuGoodsRequestBean = new SearchSpuGoodsRequestBean();
        searchSpuGoodsRequestBean.setActivity_id_list(activity_id_list);
        searchSpuGoodsRequestBean.setGoods_attr_value_list(goods_attr_value_list);
        // The current search text is always sent, so refreshes and filter reloads keep applying
        // the keyword.
        searchSpuGoodsRequestBean.setKeyword(etSearch.getText().toString());
        searchSpuGoodsRequestBean.setPage_no(page);
        // The page size of 10 is what the short-page check below compares against.
        searchSpuGoodsRequestBean.setPage_size(10);
        searchSpuGoodsRequestBean.setBrand(brand);
        new RetrofitUtil(getSupportFragmentManager()).searchSpuGoods(searchSpuGoodsRequestBean, new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                SearchSpuGoodsResultBean resultBean = (SearchSpuGoodsResultBean) result;
                List<SearchSpuGoodsResultBean.DataBeanX.DataBean> data = resultBean.getData().getData();
                // Null data shows the empty page and ends the animation; a later page is asked for
                // again on the next load-more.
                if (data == null) {
                    rlEmpty.setVisibility(View.VISIBLE);
                    if (page == 1) {
                        refreshLayout.finishRefreshing();
                    } else {
                        page--;
                        refreshLayout.finishLoadmore();
                    }
                    return;
                }

                // Page 1 replaces the list and turns load-more back on after an earlier short page
                // disabled it; later pages append instead.
                if (page == 1) {
                    if (data.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                    }
                    adapter.setmDatas(data);
                    refreshLayout.finishRefreshing();
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    adapter.addmDatas(data);
                    refreshLayout.finishLoadmore();
                }

                // A page shorter than 10, e.g. 7 items, counts as the last one and load-more is
                // switched off until the list starts again at page 1; a final page of exactly 10
                // needs one more empty request before it stops.
                if (data.size() != 10) { //如果小于10，则加载完毕
                    refreshLayout.setEnableLoadmore(false);
                }

            }
        });

    }

    private void searchSkuSaleAttr() {

        new RetrofitUtil(getSupportFragmentManager()).searchSkuSaleAttr("", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object result) {
                SearchSkuSaleAttrResultBean resultBean = (SearchSkuSaleAttrResultBean) result;
                bean = resultBean;

                List<SearchSkuSaleAttrResultBean.DataBean.GoodsActivityBean> goodsActivityBeans = resultBean.getData().getGoodsActivity();
                List<SearchSkuSaleAttrResultBean.DataBean.BrandBean> brandBeans = resultBean.getData().getBrand();
                List<SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean> goodsSpecBeans = resultBean.getData().getGoodsSpec();

                // itemList is appended to rather than cleared, so the tabs are built from this
                // single call made during init.
                if (goodsSpecBeans != null && goodsSpecBeans.size() > 0) {
                    for (SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean goodsSpecBean : goodsSpecBeans) {
                        itemList.add(goodsSpecBean.getSpec_name());
                    }
                }
                if (goodsActivityBeans != null && goodsActivityBeans.size() > 0) {
                    itemList.add("活动类型");
                }
                // Builds the tabs and at once opens the pop-up for the last tab.
                settingLLItem(true);

            }
        });
    }

    private void settingRecyclerView() {
        gridLayoutManager = new GridLayoutManager(this, 2);
        rvList.setLayoutManager(gridLayoutManager);

        adapter = new TireAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // Pull-to-refresh restarts at page 1 and load-more asks for the next page, both with
        // whatever filters are currently set.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {

                page = 1;
                searchSpuGoods();


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                page++;
                searchSpuGoods();
            }
        });

    }


    private void settingLLItem(boolean show) {

        // Re-inflating from itemList gives every tab back its original title, which the reset
        // button relies on to clear chosen labels.
        ll_item_click.removeAllViews();
        for (int i = 0; i < itemList.size(); i++) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_head_select, ll_item_click, false);
            ll_item_click.addView(inflate);
            setString(inflate, i);
        }


        // Each click looks up the tab's current index instead of capturing i, so the index stays
        // correct after the tabs are rebuilt.
        for (int i = 0; i < ll_item_click.getChildCount(); i++) {
            ll_item_click.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    childPosition = ll_item_click.indexOfChild(v);
                    showPopWindow();
                }
            });


        }

        if (show) {
            // Example: with the tabs 尺寸, 规格 and 活动类型, this opens the 活动类型 pop-up at index 2.
            childPosition = ll_item_click.getChildCount() - 1;
            showPopWindow();
        }
    }

    private void setString(View inflate, int pos) {

        // This local variable shadows the field, so labelling the tabs leaves the field's tab
        // reference unchanged.
        TextView tv_title = inflate.findViewById(R.id.tv_title);
        tv_title.setText(itemList.get(pos));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_address: {//返回

                finish();
            }
            break;
            case R.id.tv_time: {//搜索
                // An empty keyword does not trigger a search here; a cleared box takes effect on
                // the next reload.
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    page = 1;
                    searchSpuGoods();
                }
            }
            break;
        }
    }

    private void showPopWindow() {
        // 利用布局文件获得View
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
            handleLogic(contentView);
        }

        // The current tab's options are loaded before a new window is built around the shared
        // content view.
        settingPopRV(contentView);
        //点击外部消失
        popWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Closed by the back key or an outside touch, the tab gets its default look back too.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                img_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.content_icon_pulldown_default));
                tv_title.setTextColor(getResources().getColor(R.color.tv_333));
            }
        });

        if (popWindow.isShowing()) {
            popWindow.dismiss();
        } else {
            popWindow.showAsDropDown(rlItemList, 0, 0);
        }


        // Marks the opened tab with icon_xiala and tv_004EA2, and stores its views so that a later
        // dismiss restores this tab.
        View child = ll_item_click.getChildAt(childPosition);
        tv_title = child.findViewById(R.id.tv_title);
        img_arrow = child.findViewById(R.id.img_arrow);
        if (popWindow.isShowing()) {
            img_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiala));
            tv_title.setTextColor(getResources().getColor(R.color.tv_004EA2));

        } else {
            img_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.content_icon_pulldown_default));
            tv_title.setTextColor(getResources().getColor(R.color.tv_333));

        }
    }

    /**
     * Restores the default arrow and colour on every tab, leaving tv_title and img_arrow pointing
     * at the last tab.
     */
    private void settingLLPop(){

        for (int i = 0; i < ll_item_click.getChildCount(); i++) {
            View child = ll_item_click.getChildAt(i);
            tv_title = child.findViewById(R.id.tv_title);
            img_arrow = child.findViewById(R.id.img_arrow);
            img_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.content_icon_pulldown_default));
            tv_title.setTextColor(getResources().getColor(R.color.tv_333));
        }
    }
    private void settingPopRV(View contentView) {
        // The list, its layout manager and its click listener are set up on the first opening
        // only, since the content view is reused.
        if (popAdapter == null) {


            //初始化范围点击监听
            RecyclerView rv_pop_list = contentView.findViewById(R.id.rv_pop_list);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            rv_pop_list.setLayoutManager(gridLayoutManager);

            popAdapter = new PopAdapter();
            rv_pop_list.setAdapter(popAdapter);

            popAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int pos, Object entity) {
                    onclickItem(pos);
                }
            });
        }

        getPopData();
    }

    private void getPopData() {

        // Each opening rebuilds the rows unmarked, so an earlier choice is not shown as selected.
        list.clear();


        if (itemList.get(childPosition).equals("品牌")) {//品牌

            List<SearchSkuSaleAttrResultBean.DataBean.BrandBean> brand = bean.getData().getBrand();
            for (SearchSkuSaleAttrResultBean.DataBean.BrandBean brandBean : brand) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setForm("品牌");
                userInfoBean.setGood(false);
                userInfoBean.setName(brandBean.getName());
                userInfoBean.setId(brandBean.getValue());
                list.add(userInfoBean);
            }


        } else if (itemList.get(childPosition).equals("活动类型")) {
            List<SearchSkuSaleAttrResultBean.DataBean.GoodsActivityBean> goodsActivity = bean.getData().getGoodsActivity();
            for (SearchSkuSaleAttrResultBean.DataBean.GoodsActivityBean goodsActivityBean : goodsActivity) {
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setForm("活动类型");
                userInfoBean.setGood(false);
                userInfoBean.setName(goodsActivityBean.getActivity_name());
                // Ids are stored as strings, and settingSelect parses them back to integers.
                userInfoBean.setId(String.valueOf(goodsActivityBean.getActivity_id()));
                list.add(userInfoBean);
            }


        } else {
            // Spec tabs come first in itemList, so childPosition indexes goodsSpec directly; for
            // example, tab 1 reads goodsSpec.get(1).
            List<SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean> goodsSpec = bean.getData().getGoodsSpec();

            List<SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean.GoodsAllAttrValueListBean> goods_all_attr_value_list = goodsSpec.get(childPosition).getGoods_all_attr_value_list();
            for (SearchSkuSaleAttrResultBean.DataBean.GoodsSpecBean.GoodsAllAttrValueListBean goodsAllAttrValueListBean : goods_all_attr_value_list) {
                UserInfoBean userInfoBean = new UserInfoBean();
                // The form carries the spec name, which settingSelect later uses as the key into
                // goods_sku_map.
                userInfoBean.setForm(goodsSpec.get(childPosition).getSpec_name());
                userInfoBean.setGood(false);
                userInfoBean.setName(goodsAllAttrValueListBean.getSpec_value());
                userInfoBean.setId(String.valueOf(goodsAllAttrValueListBean.getSpec_value_id()));
                list.add(userInfoBean);
            }

        }

        popAdapter.setmDatas(list);
    }


    /**
     * Single choice: every row is unmarked first, then only pos is marked, and -1 just clears all
     * marks, as the reset button does.
     */
    private void onclickItem(int pos) {//选择

        List<UserInfoBean> dataList = popAdapter.getmDatas();
        for (UserInfoBean userInfoBean : dataList) {
            userInfoBean.setGood(false);
        }
        if(pos!=-1){
            dataList.get(pos).setGood(true);
        }
        popAdapter.notifyDataSetChanged();

    }

    /**
     * Applies the first marked option of the open tab to its filter and shows the option's name as
     * the tab title. With nothing marked, the filters and title stay as they are, yet the list
     * still reloads from page 1.
     */
    private void settingSelect() {
        //设置选择文字
        View child = ll_item_click.getChildAt(childPosition);

        TextView tv_title = child.findViewById(R.id.tv_title);

        List<UserInfoBean> dataList = popAdapter.getmDatas();
        for (UserInfoBean userInfoBean : dataList) {
            boolean good = userInfoBean.isGood();
            if (good) {
                if (userInfoBean.getForm().equals("品牌")) {
                    brand = 0;
                    // The string id is parsed as the brand; a non-numeric id throws here.
                    brand = Integer.parseInt(userInfoBean.getId());
                } else if (userInfoBean.getForm().equals("活动类型")) {
                    activity_id_list.clear();
                    activity_id_list.add(Integer.valueOf(userInfoBean.getId()));
                } else {

                    // Keyed by spec name, so another spec's earlier choice stays in force
                    // alongside this one.
                    goods_sku_map.put(userInfoBean.getForm(), userInfoBean.getId());
                }

                tv_title.setText(userInfoBean.getName());
                break;
            }
        }

        //选择完毕重新查看商品列表
        page = 1;
        searchSpuGoods();
    }


    /**
     * Wires the pop-up's buttons. This runs once, since showPopWindow creates contentView only
     * once.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_reset: {//重置
                        // Reset clears all four filters and reloads page 1. It then rebuilds the
                        // tabs with their original titles without opening a pop-up, unmarks the
                        // options and closes the window.
                        brand = 0;
                        activity_id_list.clear();
                        goods_attr_value_list.clear();
                        goods_sku_map.clear();

                        page = 1;
                        searchSpuGoods();
                        settingLLItem(false);
                        onclickItem(-1);
                        dismiss();


                    }
                    break;
                    case R.id.tv_sure: {//完成
                        // Applied before closing, because settingSelect reads the tab and options
                        // of the pop-up that is still open.
                        settingSelect();
                        dismiss();
                    }
                    break;
                    // Tapping outside only closes the window, so marked options are not applied.
                    case R.id.ll_dismiss://布局
                    case R.id.view_back: {//浅色背景
                        dismiss();
                    }
                    break;
                }
            }
        };

        contentView.findViewById(R.id.tv_reset).setOnClickListener(listener);
        contentView.findViewById(R.id.tv_sure).setOnClickListener(listener);
        contentView.findViewById(R.id.ll_dismiss).setOnClickListener(listener);

        View view_back = contentView.findViewById(R.id.view_back);
        PublicUtils.setViewHeight(this, view_back, 84);
        view_back.setOnClickListener(listener);


    }

    private void dismiss() {
        // The dismiss listener set in showPopWindow restores the same look; doing it here as well
        // covers dismissals made through this method.
        popWindow.dismiss();

        img_arrow.setImageDrawable(getResources().getDrawable(R.mipmap.content_icon_pulldown_default));
        tv_title.setTextColor(getResources().getColor(R.color.tv_333));
    }

    @Override
    public void onItemClick(int pos, Object entity) {
        // Reads the adapter's current data, so positions in appended pages resolve to the right
        // goods.
        int goods_id = adapter.getmDatas().get(pos).getGoods_id();

        startActivity(new Intent(this, CommodityInfoActivity.class).putExtra(StatusUtil.GOODSID,goods_id));
    }


}
