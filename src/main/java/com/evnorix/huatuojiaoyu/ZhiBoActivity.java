package com.evnorix.huatuojiaoyu;

import android.os.Bundle;

/** Live broadcast: WebViewActivity's tag "11" page at extra "info". */
public class ZhiBoActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("tag", "11");
        super.onCreate(savedInstanceState);
    }
}
