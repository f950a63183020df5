/*
 * Screen for composing a post: a three-column grid of image slots under a titled bar. It starts
 * with one UserInfoBean slot, and each tap on a slot adds another, with the grid redrawn from the
 * same list. Clicks routed to onClick close the screen.
 */
package com.example.kirin.page.circlePage;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.base.BaseRecyclerAdapter;
import com.example.kirin.bean.UserInfoBean;

import java.util.ArrayList;

public class PublishedActivity extends BaseActivity implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PublishedAdapter adapter;
    private ArrayList<UserInfoBean> list = new ArrayList<>();

    @Override
    protected int getContentResid() {
        return R.layout.activity_published;
    }

    @Override
    protected void init() {
        super.init();
        settingTitle();
        getdata();
        settingRecyclerView();
    }

    private void settingTitle() {
        setTitle("发表动态");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
        setRight("发表", 0);
    }

    @Override
    public void onClick(View v) {
        // Any view registered with this listener closes the screen; the view is not checked.
        finish();
    }

    private void settingRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);
        adapter = new PublishedAdapter();
        rvList.setAdapter(adapter);
        adapter.setmDatas(list);
        adapter.setOnItemClickListener(this);
    }

    private void getdata() {
        // Runs once, so the grid opens with a single slot.
        for (int i = 0; i < 1; i++) {
            UserInfoBean bean = new UserInfoBean();
            bean.setGood(false);
            list.add(bean);
        }
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Caps the grid at nine slots: with eight the tap adds the ninth, and with nine nothing
        // happens.
        if (list.size() < 9) {
            UserInfoBean bean = new UserInfoBean();
            bean.setGood(false);
            list.add(bean);
            adapter.setmDatas(list);
        }
    }
}
