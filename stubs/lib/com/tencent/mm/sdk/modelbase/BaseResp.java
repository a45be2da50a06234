// Stand-in for the WeChat SDK (libammsdk; WeChat service, not rebuilt): a response from WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
}
