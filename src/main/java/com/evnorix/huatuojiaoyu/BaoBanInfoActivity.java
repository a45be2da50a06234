package com.evnorix.huatuojiaoyu;

import android.os.Bundle;

/** Online class article: WebViewActivity's tag "8" page for extra "id". */
public class BaoBanInfoActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("tag", "8");
        super.onCreate(savedInstanceState);
    }
}
