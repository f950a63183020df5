/*
 * Main screen: fbv builds a four-tab bottom navigation over fragments, and init fetches
 * activity-page items, showing one image dialog per item. init also starts location if
 * fine-location permission is already held. Permission results are routed here: the PERMISS code
 * goes on to the workbench fragment, and the LOCATION code starts location once it is granted. The
 * activity also loads images for an image viewer through Glide.
 */
package com.example.kirin.launch;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.bumptech.glide.Glide;
import com.example.example.friendtest.others.GlideSimpleTarget;
import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.bean.ActivePageResultBean;
import com.example.kirin.dialog.ActivityDialog;
import com.example.kirin.interfac.setOnItemClickListener;
import com.example.kirin.page.homePage.HomePageFragment;
import com.example.kirin.page.minePage.MinePageFragment;
import com.example.kirin.page.shoppingCartPage.ShoppingCartFragment;
import com.example.kirin.page.workbenchPage.WorkbenchFragment;
import com.example.kirin.util.LocationUtil;
import com.example.kirin.util.PermissUtil;
import com.example.kirin.util.RetrofitUtil;
import com.example.kirin.util.StatusUtil;
import com.next.easynavigation.view.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseActivity implements ImageWatcher.OnPictureLongPressListener, ImageWatcher.Loader {
    private List<ActivePageResultBean.DataBean> data;
    /**
     * Counts down through data. dialog() decrements it before each show, so it starts at
     * data.size().
     */
    int size;
    private EasyNavigationBar navigationBar;
    /**
     * Tab order is 0 workbench, 1 home page, 2 shopping cart, 3 mine. This matches tabText and
     * both icon arrays, and onTabClickEvent relies on indexes 0 and 3.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private WorkbenchFragment workbenchFragment;
    private MinePageFragment minePageFragment;
    private String[] tabText = {"工作台","商城","购物车","我的"};
    private int[] normalIcon = {R.mipmap.tab_icon_workbench,R.mipmap.tab_icon_mall,R.mipmap.tab_icon_shopping,R.mipmap.tab_icon_my};
    private int[] selectIcon = {R.mipmap.tab_icon_workbench_selected,R.mipmap.tab_icon_mall_selected,R.mipmap.tab_icon_shopping_selected,R.mipmap.tab_icon_my_select};
    private PermissUtil permissUtil;
    private LocationUtil locationUtil;

    @Override
    protected int getContentResid() {
        return R.layout.activity_launch;
    }

    @Override
    protected void init() {
        super.init();
        activePage();
        getCity();
    }

    /**
     * Creates permissUtil and locationUtil, which onRequestPermissionsResult also uses. Location
     * starts here only if fine-location permission is already held; otherwise a later LOCATION
     * permission result can start it.
     */
    private void getCity() {
        permissUtil = new PermissUtil(this);
        locationUtil = new LocationUtil(this);
        if (permissUtil.getEstimate(StatusUtil.ACCESS_FINE_LOCATION)) {
            locationUtil.location();
        }
    }

    @Override
    protected void fbv() {
        navigationBar = findViewById(R.id.navigationBar);
        workbenchFragment = new WorkbenchFragment();
        fragments.add(workbenchFragment);
        fragments.add(new HomePageFragment());
        fragments.add(new ShoppingCartFragment());
        minePageFragment = new MinePageFragment();
        fragments.add(minePageFragment);
        navigationBar.titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .canScroll(false)
                .tabTextSize(10)
                .iconSize(24)
                .tabTextTop(6)
                .selectTextColor(getResources().getColor(R.color.tv_333))
                .normalTextColor(getResources().getColor(R.color.tv_666))
                .onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabClickEvent(View view, int position) {
                        // Tapping the workbench tab (0) or the mine tab (3) refreshes that
                        // fragment; the other tabs trigger nothing extra.
                        if (position == 0) {
                            workbenchFragment.refresh();
                        } else if (position == 3) {
                            minePageFragment.refresh();
                        }
                        return false;
                    }
                })
                .build();
    }

    /**
     * Long-pressing a picture in the image viewer does nothing.
     */
    @Override
    public void onPictureLongPress(ImageView v, String pictureUrl, int pos) {

    }

    /**
     * Loads the url as a bitmap with Glide and hands it to the viewer's callback through
     * GlideSimpleTarget.
     */
    @Override
    public void load(Context context, String url, ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(url).into(new GlideSimpleTarget(lc));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grant check runs for every request code. Code 1 is the workbench's camera request,
        // passed on to it; code 2 starts location.
        boolean isAllGranted = permissUtil.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes still get the grant check but nothing more.
        switch (requestCode) {
            case StatusUtil.PERMISS:
                workbenchFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            case StatusUtil.LOCATION:
                if (isAllGranted) {
                    locationUtil.location();
                }
                break;
        }
    }
    /**
     * Fetches activity-page items; a null response, a null list or an empty list shows no dialog.
     * Otherwise data keeps the list for later dialog() calls, size starts at the item count, and
     * the first dialog shows.
     */
    public void activePage() {
        new RetrofitUtil().activePage(new RetrofitUtil.onListener() {
            @Override
            public void OnListener(Object o) {
                ActivePageResultBean bean = (ActivePageResultBean) o;
                if (bean == null) return;
                data = bean.getData();
                if (data == null || data.size() == 0) return;
                size=data.size();
                dialog();
            }
        });
    }
    // Shows the activity dialogs one after another, from the last item to the first.
    private void dialog() {
        size--;
        if(size>=0) {
            // Example with 3 items: size goes from 3 to 2 and item 2 shows. A tap on its image
            // area reports 1, which calls dialog() again for item 1 and then item 0. Then size
            // reaches -1 and the chain stops.
            new ActivityDialog().getDialog(this, data.get(size).getImage_path(), new setOnItemClickListener() {
                @Override
                public void OnItemClickListener(int position) {
                    if (position == 1) {
                        dialog();
                    }
                }
            });
        }
    }
}
