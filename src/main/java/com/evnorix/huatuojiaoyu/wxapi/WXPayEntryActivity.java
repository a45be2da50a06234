/*
 * Receives the WeChat Pay result. onCreate and onNewIntent both hand the intent to an IWXAPI built
 * from Datas.APPID, and that API calls back onResp. When the error code is 0, onResp uses the
 * shared static Datas.PAYTYPE and Datas.PRICE to pick the follow-up screen. It then finishes the
 * earlier purchase activities still referenced from Datas and finishes itself. Any other code
 * shows a failure toast and finishes.
 */
package com.evnorix.huatuojiaoyu.wxapi;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.evnorix.huatuojiaoyu.BaseActivity;
import com.evnorix.huatuojiaoyu.FuKuanOkActivity;
import com.evnorix.huatuojiaoyu.R;
import com.evnorix.huatuojiaoyu.ShiPinInfoActivity;
import com.evnorix.share.Datas;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_kong);
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, Datas.APPID);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see this payment result rather
        // than the intent that first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == 0) {//支付成功
            showtoa("支付成功");
            switch (Datas.PAYTYPE) {
                case 1:
                    // The point value is the price divided by 10, kept as a double, so a PRICE of
                    // "25" sends jifen "2.5". PRICE must parse as a number, or parseDouble throws.
                    startActivity(new Intent(baseContext, FuKuanOkActivity.class).putExtra("tag", "2")
                            .putExtra("qian", Datas.PRICE)
                            .putExtra("jifen", "" + Double.parseDouble(Datas.PRICE) / 10));
                    if (Datas.xuanzezhifufangshi != null) {
                        Datas.xuanzezhifufangshi.finish();
                    }
                    if (Datas.gouwuactivity != null) {
                        Datas.gouwuactivity.finish();
                    }
                    finish();
                    break;
                case 2://课程购买
                    ShiPinInfoActivity.ISGOU = 1;
                    // Here the point value is cast to int, which truncates it, so a PRICE of "25"
                    // gives "2" and "9" gives "0".
                    startActivity(new Intent(baseContext, FuKuanOkActivity.class).putExtra("tag", "1").putExtra("qian", Datas.PRICE)
                            .putExtra("jifen", "" + (int) (Double.parseDouble(Datas.PRICE) / 10)));
                    if (Datas.shipinfukuan != null) {
                        Datas.shipinfukuan.finish();
                    }
                    finish();
                    break;
                case 3:
                    finish();
                    break;

            }
        } else {
            showtoa("支付失败");
            finish();
        }
    }
}
