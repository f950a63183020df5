/* Stand-in for the WeChat OpenSDK (served without MINIPROGRAM_TYPE_RELEASE; a sign-in and billing service): only the members this app calls. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;

    public abstract int getType();
}
