// Stand-in for the Aliyun VOD player SDK (video player renderer, not rebuilt): its logger.
package com.alivc.player;

import android.util.Log;

public class VcPlayerLog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
