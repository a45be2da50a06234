/*
 * Every screen adds itself to a static list when created and leaves it when destroyed, so
 * clearActivity can finish them all. After setContentView, onContentChanged makes any
 * img_title_back close the screen. getRequest signs and queues the request that a subclass must
 * first store in mRequest.
 */
package com.evnorix.huatuojiaoyu;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.evnorix.nohttp.CallServer;
import com.evnorix.nohttp.CustomHttpListener;
import com.evnorix.share.Params;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.Nonce;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.utils.SystemBarTintManager;
import com.yolanda.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: the request of the screen, signed headers, the shared title bar and
 * the list of open screens.
 */
public class BaseActivity extends Activity {
    /**
     * Static, so it holds every live BaseActivity in the process.
     */
    private static final List<Activity> activities = new ArrayList<>();
    protected Activity baseContext;
    protected Request<String> mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseContext = this;
        activities.add(this);
    }

    @Override
    protected void onDestroy() {
        activities.remove(this);
        super.onDestroy();
    }

    public static void clearActivity() {
        // The loop runs over a copy, so it is unaffected by changes to the list. clear() then
        // empties the list at once, and each later onDestroy finds nothing to remove.
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs each time a content view is set, so any layout with a back image gets it wired with
        // no code in the subclass; layouts without one are skipped.
        View back = findViewById(R.id.img_title_back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /** Adds the user and signature headers to mRequest and queues it. */
    public <T> void getRequest(CustomHttpListener<T> listener, boolean showDialog) {
        // Precondition: mRequest must already be built. The signature header hashes timestamp,
        // nonce and app token joined with no separator, using the same timestamp and nonce that
        // are sent in their own headers.
        String nonce = Nonce.getNonce();
        String timestamp = Nonce.gettimes();
        mRequest.addHeader("token", PreferencesUtils.getString(this, "token"));
        mRequest.addHeader("uid", PreferencesUtils.getString(this, "id"));
        mRequest.addHeader("XX-Nonce", nonce);
        mRequest.addHeader("XX-Timestamp", timestamp);
        mRequest.addHeader("XX-Signature", MD5Utils.md5Password(timestamp + nonce + Params.app_token));
        CallServer.getRequestInstance().add(this, 1, mRequest, listener, false, showDialog);
    }

    public void showtoa(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void changeTitle(String title) {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        // The null check lets screens without a title view call this without failing; it has to be
        // called after setContentView.
        if (tv != null) {
            tv.setText(title);
        }
    }

    public void StartActivity(Class<?> c) {
        startActivity(new Intent(this, c));
    }

    public void initSystemBar() {
        // The translucent-status flag exists only from KitKat on, so older versions skip setting
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setAttributes(winParams);
        }
        new SystemBarTintManager(this).setStatusBarTintEnabled(false);
    }

    public void onClick(View v) {
    }
}
