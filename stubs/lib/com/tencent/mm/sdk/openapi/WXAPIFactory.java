// Stand-in for the WeChat SDK (libammsdk; WeChat Pay billing service, not rebuilt): sendReq(PayReq) answers PayResp.payResult to <package>.wxapi.WXPayEntryActivity, as WeChat would.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    private static final String TYPE = "_wxapi_command_type";
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String PREPAY_ID = "_wxapi_payresp_prepayid";
    private static final String EXT_DATA = "_wxapi_payresp_extdata";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra(TYPE, 0) != 5) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -2);
                resp.prepayId = intent.getStringExtra(PREPAY_ID);
                resp.extData = intent.getStringExtra(EXT_DATA);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) return false;
                PayReq pay = (PayReq) req;
                String pkg = context.getPackageName();
                Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(TYPE, 5).putExtra(ERR_CODE, PayResp.payResult)
                        .putExtra(PREPAY_ID, pay.prepayId).putExtra(EXT_DATA, pay.extData);
                if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
        };
    }
}
