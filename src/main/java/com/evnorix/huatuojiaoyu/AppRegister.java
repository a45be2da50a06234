/*
 * Handles an incoming broadcast by creating a WeChat SDK API object for the receiving context with
 * a null app id, then discarding it.
 */
package com.evnorix.huatuojiaoyu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        WXAPIFactory.createWXAPI(context, null);
    }
}
