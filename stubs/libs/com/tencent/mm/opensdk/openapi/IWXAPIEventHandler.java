/* Stand-in for the WeChat OpenSDK (served without MINIPROGRAM_TYPE_RELEASE; a sign-in and billing service): only the members this app calls. */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
