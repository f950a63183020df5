/* Stand-in for the WeChat OpenSDK (served without MINIPROGRAM_TYPE_RELEASE; a sign-in and billing service): only the members this app calls. */
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}
