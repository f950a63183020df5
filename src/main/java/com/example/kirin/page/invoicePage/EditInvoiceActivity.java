/*
 * Shows a form screen whose only wired behaviour is a default toggle and a close action. Tapping
 * the rl_default row flips imgDefault and swaps the img_default icon between two drawables, and
 * tapping tv_address finishes the screen. The layout, title and back icon are supplied through
 * BaseActivity hooks, and nothing is read from or returned to a caller.
 */
package com.example.kirin.page.invoicePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.util.TextCenterFormat;

public class EditInvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts false, so the first tap on rl_default switches to the filled icon.
     */
    private boolean imgDefault=false;
    private ImageView img_default;

    @Override
    protected int getContentResid() {
        return R.layout.activity_edit_invoice;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();
    }

    @Override
    protected void fbv() {
        super.fbv();
        findViewById(R.id.rl_default).setOnClickListener(this);
        img_default=findViewById(R.id.img_default);
        ((TextView) findViewById(R.id.tv_name_title)).setText(TextCenterFormat.formatText("公司名称",6));
    }

    private void titleSetting() {
        setTitle("新增发票");
        // Clicks on tv_address go to onClick, which finishes the activity.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("",R.mipmap.nav_button_back_black);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_default:
                setimgDefault();
                break;
            case R.id.tv_address:
                finish();
            default:break;
        }
    }

    private void setimgDefault() {
        // Flips first, then picks the drawable from the new value: true shows
        // icon_faillette_default, false shows icon_circle_default, the same pairing
        // InvoiceInfoAdapter uses for def_addr.
        imgDefault = !imgDefault;
        if(imgDefault){
            img_default.setImageDrawable(getResources().getDrawable(R.mipmap.icon_faillette_default));
        }else{
            img_default.setImageDrawable(getResources().getDrawable(R.mipmap.icon_circle_default));
        }
    }
}
