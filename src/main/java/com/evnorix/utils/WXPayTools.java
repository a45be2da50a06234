/*
 * Builds a WeChat PayReq from the server's JSON order and sends it through the WeChat API,
 * registered under Datas.APPID.
 */
package com.evnorix.utils;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.share.Datas;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/** WeChat app payment. */
public class WXPayTools {
    private static final WXPayTools INSTANCE = new WXPayTools();

    public static WXPayTools getInstance() {
        return INSTANCE;
    }

    public void WeixinPay(Activity ctx, String wechat) {
        JSONObject o = JSON.parseObject(wechat);
        PayReq req = new PayReq();
        // Keys are read by their lowercase names; fastjson's getString returns null for a missing
        // key, which leaves that field null.
        req.appId = o.getString("appid");
        req.partnerId = o.getString("partnerid");
        req.prepayId = o.getString("prepayid");
        req.packageValue = o.getString("package");
        req.nonceStr = o.getString("noncestr");
        req.timeStamp = o.getString("timestamp");
        req.sign = o.getString("sign");
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, Datas.APPID);
        // The app is registered before sendReq. sendReq only hands the request over, so no payment
        // outcome is returned here.
        api.registerApp(Datas.APPID);
        api.sendReq(req);
    }
}
