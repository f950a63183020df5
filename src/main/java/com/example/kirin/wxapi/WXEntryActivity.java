package com.example.kirin.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.example.kirin.evenbus.MessageEvent;
import com.example.kirin.util.StatusUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer comes back here. A granted login posts "WXLoginActivity" with the auth code
 * (JGLoginActivity, WXLoginActivity); a return from the payment mini-program posts
 * "PayResultActivity", which starts the pay query there.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, StatusUtil.APPID, false).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        MessageEvent event = new MessageEvent();
        if (resp instanceof SendAuth.Resp && resp.errCode == 0) {
            event.setString("WXLoginActivity");
            event.setCode(((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(event);
        } else if (resp instanceof WXLaunchMiniProgram.Resp) {
            event.setString("PayResultActivity");
            EventBus.getDefault().post(event);
        }
        finish();
    }
}
