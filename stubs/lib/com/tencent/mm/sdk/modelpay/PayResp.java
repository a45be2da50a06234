// Stand-in for the WeChat SDK (libammsdk; WeChat Pay billing service, not rebuilt): a pay response; payResult is what "WeChat" answers (-2 = cancelled, unpaid; only tests may set 0).
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    public static int payResult = -2;
}
