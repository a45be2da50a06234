/*
 * Shows a confirmation screen titled 确认订单 from its layout; it binds no views and sends no request.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Bundle;

public class QueRenDingDandzbActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_ren_ding_dandzb);
        changeTitle("确认订单");
    }
}
