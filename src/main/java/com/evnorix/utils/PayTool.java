/*
 * Starts Alipay's app payment on a new thread, because payV2 blocks until the payment ends. The
 * callback receives resultStatus on that background thread, and ctx must be an Activity.
 */
package com.evnorix.utils;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;

/** Alipay app payment. */
public class PayTool {
    private static final PayTool INSTANCE = new PayTool();

    public static PayTool getInstance() {
        return INSTANCE;
    }

    public void startPay(final Context ctx, final PayCallback cb, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                cb.doWork(new PayTask((Activity) ctx).payV2(orderInfo, true).get("resultStatus"));
            }
        }).start();
    }

    public interface PayCallback {
        void doWork(String resultStatus);
    }
}
