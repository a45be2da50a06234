/*
 * Sends the app's requests through one shared NoHttp queue, reached through a lazily created
 * singleton. add wraps the caller's listener so that an optional WaitDialog is shown when the
 * request starts and dismissed when it finishes. Each event is then passed on to the caller with
 * the same what.
 */
package com.evnorix.nohttp;

import android.app.Activity;
import android.content.Context;

import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

/** Queues the app's requests; a WaitDialog shows while a loading request runs. */
public class CallServer {
    private static CallServer instance;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    /**
     * Synchronized so that two threads calling at once cannot build two instances, each with its
     * own queue.
     */
    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    public void add(final Context context, int what, Request<String> request, final OnResponseListener<String> listener,
                    boolean canCancel, boolean isLoading) {
        // The dialog needs an Activity to attach to, so a plain application Context, or isLoading
        // false, gets no dialog, and the null checks below skip it.
        final WaitDialog dialog = isLoading && context instanceof Activity ? new WaitDialog(context) : null;
        queue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Showing a dialog on a finishing Activity would fail, so it is skipped then,
                // while the caller still gets onStart.
                if (dialog != null && !((Activity) context).isFinishing()) {
                    dialog.show();
                }
                listener.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                listener.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                listener.onFailed(what, response);
            }

            @Override
            public void onFinish(int what) {
                // isShowing covers the case where onStart skipped show because the Activity was
                // finishing.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                listener.onFinish(what);
            }
        });
    }
}
