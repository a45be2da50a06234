package com.evnorix.huatuojiaoyu;

import android.os.Bundle;
import android.webkit.WebView;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.yolanda.nohttp.NoHttp;

/** Online class article: article_detail by extra "id" (as WebViewActivity's tag "8"). */
public class BaoBanInfoActivity extends BaseActivity {
    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_ban_info);
        changeTitle("在线报班");
        webview = (WebView) findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        mRequest = NoHttp.createStringRequest(HttpIp.article_detail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        getRequest(new CustomHttpListener<Coommt>(this, true, Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                webview.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webview.destroy();
    }
}
