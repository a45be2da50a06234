/*
 * Invite-a-friend page. It loads a URL saved in preferences into a WebView with JavaScript enabled
 * and caching disabled, and shows a wait dialog from each page start until that page finishes.
 * Sharing can start in two ways. The client intercepts navigation to any URL containing
 * "invite_register", and page script can call startFunction through the "android" bridge. Both
 * open PopuShowShare with the saved register_url. The title-right icon opens MyCodeActivity for a
 * logged-in user and LoginActivity otherwise, and cookies and cache are cleared when the activity
 * is destroyed.
 */
package com.evnorix.huatuojiaoyu;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnorix.nohttp.WaitDialog;
import com.evnorix.utils.CommonUtil;
import com.evnorix.utils.PopuShowShare;
import com.evnorix.utils.PreferencesUtils;

/**
 * 分享
 */
public class ShareActivity extends BaseActivity {

    @Bind(R.id.ll_noneet)
    LinearLayout llScwu;
    @Bind(R.id.img_title_rigth)
    ImageView imgTitleRigth;
    @Bind(R.id.webview)
    WebView webview;
    private WaitDialog mWaitDialog;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The dialog must exist before pages load, because onPageStarted and onPageFinished show
        // and dismiss it.
        mWaitDialog=new WaitDialog(this);
        ButterKnife.bind(this);
        changeTitle("邀请好友");
        imgTitleRigth.setImageResource(R.drawable.ic_action_ma);
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webview.clearCache( true );
        webview.clearFormData();
        webview.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page script as the global "android"; from API 17 only methods
        // marked @JavascriptInterface, here startFunction, can be called.
        webview.addJavascriptInterface(this, "android");
        // A state of 0 shows llScwu, but the URL below is loaded either way.
        if( CommonUtil.getNetworkState(baseContext)==0){
            llScwu.setVisibility(View.VISIBLE);
        }
        webview.loadUrl(PreferencesUtils.getString(baseContext, "url"));
        webview.setWebChromeClient(new WebChromeClient());
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean canOverride = false;
                // Returning true stops the WebView from navigating and opens the share popup
                // instead. Any other URL goes to super, which lets the WebView load it itself.
                if (url.contains("invite_register")) {
                    PopuShowShare.share(baseContext, "示例学堂", "示例学堂，专注于中医师承和确有专长考试培训，对考生报名和考前准备进行辅导。", PreferencesUtils.getString(baseContext, "register_url"), "");
                    canOverride = true;
                } else {
                    canOverride = super.shouldOverrideUrlLoading(view, url);
                }
                return canOverride;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mWaitDialog.dismiss();
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mWaitDialog.show();
                super.onPageStarted(view, url, favicon);
            }
        });


    }

    /**
     * The bridge calls this on a WebView background thread, so the popup is posted to the UI
     * thread.
     */
    @JavascriptInterface
    public void startFunction() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                /**
                 * 邀请好友
                 */
                PopuShowShare.share(baseContext, "示例学堂",  "注册送积分", PreferencesUtils.getString(baseContext, "register_url"), "");
            }
        });
    }






    @OnClick(R.id.img_title_rigth)
    public void onClick() {
        // Only a stored value of exactly 1 counts as logged in; SettingActivity writes 0 on
        // logout.
        if(PreferencesUtils.getInt(baseContext, "login")!=1){
            StartActivity(LoginActivity.class);
        }else{
            StartActivity(MyCodeActivity.class);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The instance is created before getInstance is used below; removeAllCookie clears every
        // WebView cookie in the app, not just this page's.
        CookieSyncManager.createInstance(baseContext);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        webview.clearCache( true );
    }
}
