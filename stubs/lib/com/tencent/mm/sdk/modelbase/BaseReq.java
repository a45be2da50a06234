// Stand-in for the WeChat SDK (libammsdk; WeChat service, not rebuilt): a request to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
