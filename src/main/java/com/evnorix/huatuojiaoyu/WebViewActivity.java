/*
 * Shows a single web page or HTML fragment, chosen by the intent's "tag" extra. onCreate
 * configures the WebView through init and websetting. It then either loads a URL or HTML taken
 * straight from the intent, or asks the server for an article. getdata posts an id to the detail
 * endpoint and getinfo posts a category to the info endpoint, and both render the detail HTML that
 * comes back. The fetched response and share link are kept in fields that onClick reads to open
 * the share popup. Pause, resume and destroy are forwarded to the WebView, and Back walks the page
 * history first.
 */
package com.evnorix.huatuojiaoyu;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.model.Coommt;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.nohttp.WaitDialog;
import com.evnorix.share.Const;
import com.evnorix.share.HttpIp;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PopuShowShare;
import com.yolanda.nohttp.NoHttp;

import org.json.JSONObject;

/**
 * 根据 getIntent().getStringExtra("tag") 显示不同的网页内容
 */

public class WebViewActivity extends BaseActivity {
    @Bind(R.id.ll_noneet)
    LinearLayout llScwu;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.img_title_rigth)
    ImageView imgTitleRigth;
    /**
     * Category key sent by getinfo. Tags 3, 4 and 7 set it just before calling getinfo; no other
     * tag uses it.
     */
    private String cate;
    /**
     * Last response from getdata or getinfo. It stays null until one of them answers, which is why
     * onClick returns early while it is null.
     */
    Coommt article;
    /**
     * Share link taken from the detail response. Only getdata sets it, so tags that use getinfo or
     * load a URL leave it null.
     */
    String shreurl;
    private WaitDialog mWaitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        mWaitDialog = new WaitDialog(this);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        webview.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本语言
        init();
        // The tag picks both the title and the content source. Tags 1, 2, 5, 8, 9 and 101 fetch an
        // article by id; 3, 4 and 7 fetch by category; 6, 11 and 12 load a URL from the intent; 10
        // renders HTML from the intent. Tags 2, 5, 6 and 9 also set the share icon. A tag matching
        // no case leaves the page blank with the default title.
        switch (getIntent().getStringExtra("tag")) {
            case "1":
                changeTitle("帮助中心详情");
                getdata();
                break;
            case "2":
                imgTitleRigth.setImageResource(R.drawable.ic_action016);
                changeTitle("公告详情");
                getdata();
                break;

            case "8":
                changeTitle("在线报班");
                getdata();
                break;
            case "9":
                imgTitleRigth.setImageResource(R.drawable.ic_action016);
                changeTitle("详情");
                getdata();
                break;
            case "101":
                changeTitle("详情");
                getdata();
                break;
            case "3":  //关于我们
                changeTitle("关于我们");
                cate = "about_us";
                getinfo();
                break;
            case "4":  //会员特权

                changeTitle("会员特权");
                cate = "member";
                getinfo();
                break;
            case "5":  //资讯详情
                changeTitle("资讯详情");
                imgTitleRigth.setImageResource(R.drawable.ic_action016);
                getdata();

                break;
            case "6":  //扫描二维码
                imgTitleRigth.setImageResource(R.drawable.ic_action016);
                changeTitle("二维码扫描结果");
                // The text from the "url" extra is loaded as given, with no request to the server.
                webview.loadUrl(getIntent().getStringExtra("url"));

                break;
            case "7":
                changeTitle("用户协议");
                cate = "agreement";
                getinfo();
                break;

            case "10":

                // With a null base URL the page is treated as about:blank, so relative links in
                // the HTML have nothing to resolve against. No title is set for this tag.
                webview.loadDataWithBaseURL(null, getIntent().getStringExtra("info"), "text/html", "utf-8", null);
                // No request runs for this tag, so the network check happens right away instead of
                // in an onFinally callback.
                if (CommonUtil.getNetworkState(baseContext) == 0) {
                    llScwu.setVisibility(View.VISIBLE);

                }
                break;
            case "12":

                changeTitle("详情");
                webview.loadUrl(getIntent().getStringExtra("url"));
                break;
            case "11":
                changeTitle("直播");
                // Unlike tag 10, the "info" extra is used here as a URL rather than as HTML.
                webview.loadUrl(getIntent().getStringExtra("info"));
                break;

        }
    }

    private void init() {

        // Settings are applied here, before onCreate starts any load, so the first page already
        // uses them.
        websetting(webview.getSettings(), webview);
        // 屏蔽长按事件
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });


    }


    /**
     * Posts the article id to the detail endpoint, adding medicine_cate_id only when that extra is
     * non-empty. On success it keeps the whole response for sharing, renders its detail HTML and
     * stores the article URL as the share link.
     */
    private void getdata() {
        mRequest = NoHttp.createStringRequest(HttpIp.article_detail, Const.POST);
        mRequest.add("id", getIntent().getStringExtra("id"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("medicine_cate_id"))) {
            mRequest.add("medicine_cate_id", getIntent().getStringExtra("medicine_cate_id"));
        }


        getRequest(new CustomHttpListener<Coommt>(WebViewActivity.this, true,
                Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {

                article = data;
                webview.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);
                shreurl = data.getData().getArticle_url();


            }
            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (CommonUtil.getNetworkState( baseContext) ==0) {


                    llScwu.setVisibility(View.VISIBLE);

                }
            }
        }, true);

    }

    /**
     * Applies the display, storage, access and zoom settings that every tag relies on.
     */
    private void websetting(WebSettings webSettings, WebView web) {
        // Mixed-content mode exists only from API 21, so older devices keep the platform default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);

        webSettings.setDomStorageEnabled(true);
        // 开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        //是否允许访问文件（file协议）
        webSettings.setAllowFileAccess(false);
        // File URLs may read neither other file URLs nor any other origin, in line with the
        // file-access setting above.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(false);

        webSettings.setGeolocationEnabled(true);
        // The later calls decide the final state: zoom is supported with built-in pinch handling,
        // while setDisplayZoomControls(false) above keeps the on-screen zoom buttons hidden.
        webSettings.setSupportZoom(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setLoadWithOverviewMode(true);

        // 根据屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;

        // Example: a 320 dpi screen equals DENSITY_XHIGH and gets FAR. A 480 dpi screen matches no
        // branch and falls through to MEDIUM, as does any density not listed.
        if (mDensity == DisplayMetrics.DENSITY_HIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == DisplayMetrics.DENSITY_LOW) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
    }

    /**
     * Posts cate to the info endpoint and renders the returned detail HTML, so cate must be set
     * before the call. Unlike getdata, it leaves shreurl untouched.
     */
    private void getinfo() {


        mRequest = NoHttp.createStringRequest(HttpIp.article_info, Const.POST);
        mRequest.add("cate", cate);
        getRequest(new CustomHttpListener<Coommt>(WebViewActivity.this, true,
                Coommt.class) {
            @Override
            public void doWork(Coommt data, String code) {
                // Stored so that onClick's null check passes once the content has arrived.
                article = data;

                webview.loadDataWithBaseURL(null, data.getData().getDetail(), "text/html", "utf-8", null);

            }


            @Override
            public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
                super.onFinally(obj, code, isNetSucceed);
                if (CommonUtil.getNetworkState(baseContext) == 0) {


                    llScwu.setVisibility(View.VISIBLE);

                }
            }
        }, true);

    }

    @OnClick(R.id.img_title_rigth)
    public void onClick() {
        // Nothing to share until the detail request has answered.
        if (article == null) return;
        // Only tags 2, 5 and 9 open the share popup; any other tag does nothing.
        switch (getIntent().getStringExtra("tag")) {


            case "2":
                PopuShowShare.share(baseContext, article.getData().getTitle(), article.getData().getContent(), shreurl, "");

                break;
            case "5":
                // Tag 5 is the only one that passes the article logo as the share image; tags 2
                // and 9 pass an empty string.
                PopuShowShare.share(baseContext, article.getData().getTitle(), article.getData().getContent(), shreurl, article.getData().getLogo());

                break;
            case "9":
                PopuShowShare.share(baseContext, article.getData().getTitle(), article.getData().getContent(), shreurl, "");

                break;



        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding pause and resume lets the WebView suspend and restart its page processing
        // along with the activity.
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView's internal resources; the view must not be used after this.
        webview.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            // Back first steps through the pages opened inside the WebView, with caching kept off.
            // Only when there is no history does the key go on to the activity.
            webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
            webview.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

}
