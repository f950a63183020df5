/*
 * Builds the help menu. Each entry of itemTitle is inflated from item_operation into llList,
 * titled, and given this activity as its click listener. onClick maps the tapped row's index to a
 * screen: 0 opens HelpWebActivity with a 常见问题 title extra, and 1 opens FeedbackActivity.
 * tv_address closes the activity.
 */
package com.example.kirin.page.helpPage;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.page.protocolPage.HelpWebActivity;
import com.example.kirin.util.StatusUtil;

public class HelpActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_list)
    LinearLayout llList;

    private String[] itemTitle = {"常见问题","反馈"};

    @Override
    protected int getContentResid() {
        return R.layout.activity_help;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
        settingLL();
    }

    private void titleSetting() {
        setTitle("帮助反馈");
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);
    }



    private void settingLL() {
        for (int i = 0; i < itemTitle.length; i++) {
            // attachToRoot is false, so the row gets llList's layout params and is added only
            // once, by the addView below.
            View view = LayoutInflater.from(this).inflate(R.layout.item_operation, llList,false);
            llList.addView(view);
            setString(view, i);
        }

        for (int i = 0; i < llList.getChildCount(); i++) {
            llList.getChildAt(i).setOnClickListener(this);
        }
    }

    private void setString(View view, int i) {
        ((TextView)view.findViewById(R.id.tv_title)).setText(itemTitle[i]);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_address) finish();
        // A view that is not a child of llList gives -1 and matches no case.
        switch (llList.indexOfChild(v)){
            case 0:
                startActivity(new Intent(this, HelpWebActivity.class).putExtra(StatusUtil.TITLE,"常见问题"));
                break;
            case 1:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
        }
    }
}
