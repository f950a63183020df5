/*
 * Shows the outcome of an order payment and, when the intent asks for one, starts that payment in
 * an outside app. init reads the "payType" extra. "success" shows the success image at once. "WX"
 * and "ZFB" first need tradeNo and ship_dealer_code, then open a WeChat mini program or an
 * alipayqr URI. Only the Alipay route then creates an AppPayThread task for the order. Later
 * status comes in through messageEventBus: "PayResultActivity" restarts the task, "orderPayQuery"
 * picks the result image, and onDestroy stops whichever task exists.
 */
package com.example.kirin.page.payResultPage;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.kirin.R;
import com.example.kirin.base.BaseActivity;
import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.thread.AppPayThread;
import com.example.kirin.util.L;
import com.example.kirin.util.StatusUtil;
import com.example.kirin.util.ToastUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class PayResultActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set only on non-"success" paths; messageEventBus reuses it when it is told to restart the
     * task.
     */
    private String tradeNo;
    private String ship_dealer_code;
    /**
     * Each startTask call replaces this with a new instance, so only the latest one is kept and
     * stopped in onDestroy.
     */
    private AppPayThread appPayThread;

    @BindView(R.id.img_pay_result)
    ImageView imgPayResult;

    @Override
    protected int getContentResid() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void init() {
        super.init();
        titleSetting();

        String payType = getIntent().getStringExtra("payType");
        // A payType other than "success", "WX" or "ZFB" passes the checks below but launches
        // nothing, so the layout's image stays.
        if (payType.equals("success")) {
            imgPayResult.setImageResource(R.mipmap.pay_successful);
        } else {
            tradeNo = getIntent().getStringExtra("tradeNo");
            ship_dealer_code = getIntent().getStringExtra("ship_dealer_code");
            // Both extras are checked before either route runs; if either is empty, the failure
            // image shows and nothing is launched.
            if (TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(ship_dealer_code)) {
                ToastUtil.toast("支付失败");
                imgPayResult.setImageResource(R.mipmap.pay_failure);
                return;
            }

            if (payType.equals("WX")) {
                payBuyWx();
            } else if (payType.equals("ZFB")) {
                payBuyzfb();
            }
        }
    }

    private void payBuyWx() {

        String mch_no = getIntent().getStringExtra("mch_no");
        String order_price = getIntent().getStringExtra("order_price");
        String ship_dealer_name = getIntent().getStringExtra("ship_dealer_name");
        L.e("mch_no----------------------------" + mch_no);

        // Unlike the Alipay route, a missing value here shows only the toast and leaves the image
        // unchanged.
        if (TextUtils.isEmpty(tradeNo) || TextUtils.isEmpty(mch_no) || TextUtils.isEmpty(order_price) || TextUtils.isEmpty(ship_dealer_name)) {
            ToastUtil.toast("支付失败");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, StatusUtil.APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = StatusUtil.USERNAME;
        // For example, tradeNo "T1", mch_no "M2", name "Shop" and price "9.90" give
        // "pages/loading/loading?orderno=T1&mchno=M2&mchname=Shop&payamount=9.90".
        req.path = "pages/loading/loading" + "?orderno=" + tradeNo + "&mchno=" + mch_no + "&mchname=" + ship_dealer_name + "&payamount=" + order_price;
        // Asks for the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    private void payBuyzfb() {
        String qrcode = getIntent().getStringExtra("qrcode");
        if (TextUtils.isEmpty(qrcode)) {
            ToastUtil.toast("支付失败");
            imgPayResult.setImageResource(R.mipmap.pay_failure);
            return;
        }
        getWebForPayBuyZhi(qrcode);
    }

    private void getWebForPayBuyZhi(String urlCode) {
        // The qrcode extra is appended to the URI as it is.
        String href = "alipayqr://platformapi/startapp?saId=10000007&qrcode=" + urlCode;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(href));
        startActivity(intent);
        // The task starts right after the outside app is asked to open, using the tradeNo stored
        // in init.
        startTask(tradeNo);
    }


    /**
     * The dealer code always comes from the field set in init, not from a parameter.
     */
    private void startTask(String order_no) {

        appPayThread = new AppPayThread();
        appPayThread.setTask(order_no, ship_dealer_code);

    }

    private void titleSetting() {
        setTitle("订单支付");
        // onClick finishes the activity for any view, so tv_address acts as a back control.
        findViewById(R.id.tv_address).setOnClickListener(this);
        setLeft("", R.mipmap.nav_button_back_black);

    }

    @Override
    public void onClick(View v) {
        finish();
    }


    @Override
    public void messageEventBus(MessageEvent messageEvent) {
        super.messageEventBus(messageEvent);
        // A restart reuses the current tradeNo, which is null if init took the "success" path.
        if (messageEvent.getString().equals("PayResultActivity")) {
            startTask(tradeNo);
        } else if (messageEvent.getString().equals("orderPayQuery")) {//查询成功
            // 0 shows success, 1 or 3 shows waiting and 2 shows failure; any other value leaves
            // the image as it was.
            if (messageEvent.getOrderPayType() == 0) {
                imgPayResult.setImageResource(R.mipmap.pay_successful);
            } else if (messageEvent.getOrderPayType() == 1 || messageEvent.getOrderPayType() == 3) {
                imgPayResult.setImageResource(R.mipmap.pay_waiting);
            } else if (messageEvent.getOrderPayType() == 2) {
                imgPayResult.setImageResource(R.mipmap.pay_failure);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Still null when the Alipay route never ran and no restart event came in.
        if (appPayThread != null)
            appPayThread.stopTask();
    }
}
