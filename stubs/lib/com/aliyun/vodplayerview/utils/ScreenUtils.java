// Stand-in for the Aliyun VOD player view module (video player renderer, not rebuilt): screen size helper.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
