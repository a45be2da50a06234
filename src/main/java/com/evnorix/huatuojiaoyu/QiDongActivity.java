/*
 * Splash screen: shows its layout and runs Datas.SetDatas. After one second on a background
 * thread, it switches to the UI thread to open MainActivity and close itself.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.os.SystemClock;

import com.evnorix.share.Datas;

public class QiDongActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qi_dong);
        Datas.SetDatas();
        new Thread(){
            @Override
            public void run() {
                // Sleeping on a separate thread keeps the UI thread free to draw the splash during
                // the delay.
                SystemClock.sleep(1000);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the splash with Back during the delay.
                        if (isFinishing()) return;
                        StartActivity(MainActivity.class);
                        finish();
                    }
                });
            }
        }.start();
    }
}
