// Stand-in for the WeChat SDK (libammsdk; WeChat Pay billing service, not rebuilt): sendReq(PayReq) answers PayResp.payResult to <package>.wxapi.WXPayEntryActivity, as WeChat would.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(ERR_CODE)) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -2);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only pay requests are answered here. The answer comes at once: the app's own
                // WXPayEntryActivity is launched with PayResp.payResult as its errCode. The real
                // SDK passes any request to the WeChat app.
                if (!(req instanceof PayReq)) return false;
                String pkg = context.getPackageName();
                Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(ERR_CODE, PayResp.payResult);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
