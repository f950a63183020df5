/*
 * Drives the home screen: a title-bar search field, a header with a banner of focus pictures and a
 * panic-buying image, and a two-column product grid below. init loads the banner pictures and the
 * product list through RetrofitUtil and wires the grid and pull-to-refresh, where a refresh
 * reloads only the products. Taps on the search field or panic-buying image open TireActivity, and
 * taps on a product open CommodityInfoActivity, both only when UserTypeUtil.getUserType returns
 * true. EventBus messages reload the list or swap the panic-buying image, and banner autoplay
 * follows onStart and onStop.
 */
package com.example.kirin.page.homePage;

import android.content.Intent;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.ListFocusPictureResultBean;
import com.example.kirin.bean.PageDataResultBean;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.page.commodityInfoPage.CommodityInfoActivity;
import com.example.kirin.page.shoppingPage.TireActivity;
import com.example.kirin.util.BindImageUtils;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.SharedPreferencesUtil;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.UserTypeUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * banner and img_panic_buying come from the header view in findID, not from the fragment
     * layout, so they stay null until settingRecyclerView has run.
     */
    private Banner banner;
    private ImageView img_panic_buying;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private HomePageAdapter adapter;
    //轮播
    private List<String> images = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void init() {
        super.init();

        //获取数据
        getdata();
        //设置RecyclerView
        settingRecyclerView();
    }

    @Override
    protected void fbv(View v) {
        // The shared title bar becomes a search entry; making the field non-focusable means a tap
        // reaches onClick instead of opening the keyboard.
        super.fbv(v);
        //设置标题栏
        View rl_title = v.findViewById(R.id.rl_title);
        rl_title.setBackgroundResource(R.color.base_color);
        EditText et_search = (EditText) v.findViewById(R.id.et_search);
        et_search.setVisibility(View.VISIBLE);
        et_search.setFocusable(false);
        et_search.setOnClickListener(this);
        SpannableString spannableString = new SpannableString("请输入商品名称");
        et_search.setHint(spannableString);
    }

    //设置网格布局
    private void settingRecyclerView() {
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HomePageAdapter();
        // The header is inflated without a parent and handed to the adapter; findID then takes the
        // banner and panic-buying image from this view.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.head_home_page, null);
        adapter.setHeaderView(content);
        findID(content);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //刷新控件
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Pull-down reloads only the product list; the banner keeps the pictures from the
                // first load.
                getPageData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
    }

    private void findID(View content) {
        banner = (Banner) content.findViewById(R.id.banner);
        img_panic_buying = (ImageView) content.findViewById(R.id.img_panic_buying);
        img_panic_buying.setOnClickListener(this);
    }

    //获取数据
    private void getdata() {
        //获取首页轮播图
        listFocusPicture();
        //获取首页数据
        getPageData();
    }

    //首页数据
    private void getPageData() {
        // The stored brand is sent as the third parameter after "WAP" and "INDEX", so a new brand
        // takes effect on the next refresh or "楼层" event.
        int brand = SharedPreferencesUtil.getBrand(getContext());
        new RetrofitUtil().getPageData("WAP", "INDEX", String.valueOf(brand), new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                PageDataResultBean bean = (PageDataResultBean) object;
                // If bean or data is null, the list keeps its current items and the refresh ends.
                if (null == bean) {
                    refreshLayout.finishRefreshing();
                    return;
                }
                PageDataResultBean.DataBean data = bean.getData();
                if (null == data) {
                    refreshLayout.finishRefreshing();
                    return;
                }
                List<PageDataResultBean.DataBean.ListBean> list = data.getList();
                // setmDatas replaces the whole list rather than appending; finishRefreshing is
                // called on each of the three paths in this callback, so the pull indicator is
                // closed whatever arrives.
                adapter.setmDatas(list);
                refreshLayout.finishRefreshing();
            }
        });
    }

    //获取图片地址
    private void listFocusPicture() {
        new RetrofitUtil().listFocusPicture("WAP", new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object object) {
                ListFocusPictureResultBean bean = (ListFocusPictureResultBean) object;
                // If bean or data is null, the banner stays as it is.
                if (null == bean) {
                    return;
                }
                List<ListFocusPictureResultBean.DataBean> data = bean.getData();
                if (null == data) {
                    return;
                }
                // Each focus item adds its pic_url in the order the server returned, which is the
                // order the banner shows.
                for (ListFocusPictureResultBean.DataBean b : data) {
                    images.add(b.getPic_url());
                }
                //设置Banner
                banner.setImages(images).setImageLoader(new GlideImageLoader(10));
                // The click listener has an empty body, so tapping a banner picture does nothing.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
                banner.start();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Search field and panic-buying image share one branch: both open TireActivity, and only
        // when getUserType returns true.
        switch (v.getId()) {
            case R.id.et_search://搜索框
            case R.id.img_panic_buying://抢购
                if (UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
                    startActivity(new Intent(getActivity(), TireActivity.class));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        // Autoplay runs only between onStart and onStop, so the banner does not scroll while the
        // fragment is stopped.
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        banner.stopAutoPlay();
    }

    @Override
    public void onItemClick(int position, Object object) {
        // Same gate as onClick: when getUserType returns false no detail screen opens.
        if (!UserTypeUtil.getUserType(getFragmentManager(), getActivity())) {
            return;
        }
        List<PageDataResultBean.DataBean.ListBean> mDatas = adapter.getmDatas();
        if (null != mDatas) {
            // The tapped item's goods id is sent to CommodityInfoActivity under the
            // StatusUtil.GOODSID key.
            int goods_id = mDatas.get(position).getGoods_id();
            startActivity(new Intent(getActivity(), CommodityInfoActivity.class).putExtra(StatusUtil.GOODSID, goods_id));
        }
    }

    //EventBus
    @Override
    public void messageEventBus(MessageEvent event) {
        // "楼层" reloads the product list, "img2" loads the image URL saved in SharedPreferences
        // into the panic-buying image, and any other string is ignored.
        super.messageEventBus(event);
        //根据标识判断
        if (event.getString().equals("楼层")) {
            //刷新数据
            getPageData();
        } else if (event.getString().equals("img2")) {
            String img2 = SharedPreferencesUtil.getImageString(getContext());
            BindImageUtils.displayImage(img_panic_buying, img2);
        }
    }
}
