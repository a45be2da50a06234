// Stand-in for the Alipay SDK (billing service, not rebuilt): answers resultStatus (6001 = user cancelled, unpaid; only tests may set 9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", resultStatus);
    }
}
