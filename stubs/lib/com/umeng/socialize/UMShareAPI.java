// Stand-in for the Umeng Share SDK (share and WeChat/QQ sign-in service, not rebuilt): sign-in answers with system properties umeng.openid / umeng.screen_name / umeng.profile_image_url (umeng.openid="" cancels).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /**
     * This does nothing here, because answer posts the sign-in result by itself. The real
     * UMShareAPI needs this call to deliver results coming back from the platform app.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final UMAuthListener listener) {
        final String openid = System.getProperty("umeng.openid", "openid-" + platform.name().toLowerCase());
        final String name = System.getProperty("umeng.screen_name", "用户");
        final String icon = System.getProperty("umeng.profile_image_url", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                if (openid.isEmpty()) {
                    listener.onCancel(platform, action);
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("openid", openid);
                map.put("screen_name", name);
                map.put("profile_image_url", icon);
                listener.onComplete(platform, action, map);
            }
        });
    }
}
