/*
 * Builds the feed page: it sets up the title bar, fills a list with five sample posts and hands it
 * to a CirclePageAdapter on a vertical RecyclerView. The ImageWatcher used for full-screen images
 * comes from outside through setImageWatcher. Tapping tv_time opens PublishedActivity.
 */
package com.example.kirin.page.circlePage;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import com.example.kirin.R;
import com.example.kirin.base.BaseFragment;
import com.example.kirin.bean.UserInfoBean;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CirclePageFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private CirclePageAdapter adapter;
    private List<UserInfoBean> list = new ArrayList<>();
    private String image = "http://b.hiphotos.baidu.com/zhidao/pic/item/d000baa1cd11728b56560d01c9fcc3cec3fd2c9d.jpg";
    private List<String> imageList = new ArrayList<>();
    /**
     * Passed to the adapter when the view is built, so setImageWatcher must run before fbv for the
     * adapter to receive it.
     */
    private ImageWatcher image_watcher;

    @Override
    protected void fbv(View view) {
        super.fbv(view);
        settingTitle(view);
        // Data is built before the recycler view so that setData receives the full list.
        getdata();
        settingRecyclerView(view);
    }

    private void settingTitle(View view) {
        view.findViewById(R.id.rl_title).setBackgroundResource(R.color.base_color);
        setTitle("发现");
        setRight(null, R.mipmap.icon_issue_default);
        view.findViewById(R.id.tv_time).setOnClickListener(this);
    }

    public void setImageWatcher(ImageWatcher image_watcher) {
        this.image_watcher = image_watcher;
    }

    private void getdata() {
        // fbv runs again each time the view is built, so the lists start empty every time.
        list.clear();
        imageList.clear();
        // Every pass adds the same URL to imageList, so when i reaches 4 the list holds five
        // entries. Only that last post gets images and the long text, which makes it the one grid
        // row among four text rows.
        for (int i = 0; i < 5; i++) {
            imageList.add(image);
            UserInfoBean bean = new UserInfoBean();
            bean.setName(image);
            bean.setContent("1212313131313131313131");
            if (i > 3) {
                bean.setImageUrl(imageList);
                bean.setContent("内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容内容");
            }
            list.add(bean);
        }
    }

    private void settingRecyclerView(View view) {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CirclePageAdapter(getActivity(), image_watcher);
        rvList.setAdapter(adapter);
        adapter.setData(list);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_time) {
            startActivity(new Intent(getActivity(), PublishedActivity.class));
        }
    }

    @Override
    protected int getContentResid() {
        return R.layout.fragment_circle_page;
    }

}
