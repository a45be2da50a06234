// Stand-in for NoHttp 1.0.x (not served by any registry): only the members this app calls.
package com.yolanda.nohttp;

import android.content.Context;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

public class NoHttp {
    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return sContext;
    }

    public static Request<String> createStringRequest(String url, RequestMethod method) {
        return new Request<String>(url, method);
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }
}
