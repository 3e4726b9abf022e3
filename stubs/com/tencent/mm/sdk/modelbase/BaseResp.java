// Stand-in for the old WeChat SDK (not available here): the answer handed to IWXAPIEventHandler.onResp
// (errCode 0 paid, -2 cancelled by the user).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

    public int errCode;
}
