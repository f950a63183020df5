/* Stand-in for the WeChat OpenSDK (served without MINIPROGRAM_TYPE_RELEASE; a sign-in and billing service): only the members this app calls. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

/**
 * WeChat is always "installed". sendReq answers, as WeChat does, by starting the app's
 * &lt;package&gt;.wxapi.WXEntryActivity with the response in the Intent; handleIntent reads it back.
 * SendAuth answers the code "wx:" + openid + ":" + nonce (openid: system property wechat.openid,
 * default o_wechat_user), state echoed. A mini-program payment comes back with errCode 0 and the
 * launched path as extMsg; it pays nothing, so the order stays unpaid.
 */
public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                final Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("_wxapi_errcode", 0);
                if (req instanceof SendAuth.Req) {
                    String openid = System.getProperty("wechat.openid", "o_wechat_user");
                    intent.putExtra("_wxapi_type", ConstantsAPI.COMMAND_SENDAUTH)
                            .putExtra("_wxapi_code", "wx:" + openid + ":" + UUID.randomUUID().toString().replace("-", ""))
                            .putExtra("_wxapi_state", ((SendAuth.Req) req).state);
                } else if (req instanceof WXLaunchMiniProgram.Req) {
                    intent.putExtra("_wxapi_type", ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM)
                            .putExtra("_wxapi_ext_msg", ((WXLaunchMiniProgram.Req) req).path);
                } else {
                    return false;
                }
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                BaseResp resp;
                int type = intent.getIntExtra("_wxapi_type", 0);
                if (type == ConstantsAPI.COMMAND_SENDAUTH) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = intent.getStringExtra("_wxapi_code");
                    auth.state = intent.getStringExtra("_wxapi_state");
                    resp = auth;
                } else if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    WXLaunchMiniProgram.Resp pay = new WXLaunchMiniProgram.Resp();
                    pay.extMsg = intent.getStringExtra("_wxapi_ext_msg");
                    resp = pay;
                } else {
                    return false;
                }
                resp.errCode = intent.getIntExtra("_wxapi_errcode", 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
