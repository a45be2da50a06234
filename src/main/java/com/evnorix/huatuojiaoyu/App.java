/*
 * Records the screen width in pixels in wid. It then initialises the HTTP, download and push
 * libraries and Nonce once at process start, before any screen uses them.
 */
package com.evnorix.huatuojiaoyu;

import android.app.Application;

import com.evnorix.utils.Nonce;
import com.liulishuo.filedownloader.FileDownloader;
import com.yolanda.nohttp.NoHttp;

import cn.jpush.android.api.JPushInterface;

public class App extends Application {
    /** Screen width in px. */
    public static int wid;

    @Override
    public void onCreate() {
        super.onCreate();
        wid = getResources().getDisplayMetrics().widthPixels;
        NoHttp.initialize(this);
        FileDownloader.setup(this);
        JPushInterface.init(this);
        Nonce.gettime(this);
    }
}
