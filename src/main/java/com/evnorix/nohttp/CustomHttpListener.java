/*
 * Turns NoHttp string responses into typed results. The body is first read with org.json for its
 * code; for accepted codes it is then mapped whole into cls with fastjson and given to doWork.
 * onFinally is the single completion hook for parse failures, network failures and successes.
 */
package com.evnorix.nohttp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Parses the server's reply {"code","msg","data"} into T. doWork runs for code "1" and "5";
 * onFinally runs after every request, with a null reply and isNetSucceed false when the network
 * failed.
 */
public abstract class CustomHttpListener<T> implements OnResponseListener<String> {
    private final Class<T> cls;

    public CustomHttpListener(Context context, boolean flag, Class<T> cls) {
        this.cls = cls;
    }

    public abstract void doWork(T data, String code);

    public void onFinally(JSONObject obj, String code, boolean isNetSucceed) {
    }

    @Override
    public void onStart(int what) {
    }

    @Override
    public void onSucceed(int what, Response<String> response) {
        JSONObject obj;
        String code;
        try {
            obj = new JSONObject(response.get());
            code = obj.optString("code");
        } catch (Exception e) {
            onFinally(null, null, false);
            return;
        }
        try {
            // Any other code skips doWork but still reaches onFinally; for example {"code":"0"}
            // gives onFinally(obj, "0", true).
            if ("1".equals(code) || "5".equals(code)) {
                doWork(JSON.parseObject(response.get(), cls), code);
            }
        } finally {
            onFinally(obj, code, true);
        }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
        onFinally(null, null, false);
    }

    @Override
    public void onFinish(int what) {
    }
}
