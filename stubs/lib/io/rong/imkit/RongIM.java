// Stand-in for the RongCloud IMKit SDK (IM service, not rebuilt): keeps the connection state and calls back like the service; the customer-service chat opens nothing.
package io.rong.imkit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.UserInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.ConnectionStatusListener listener;
    private static ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    private UserInfo userInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener l) {
        listener = l;
    }

    private static void setStatus(ConnectionStatus s) {
        status = s;
        if (listener != null) listener.onChanged(s);
    }

    public static RongIM connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                // Any non-empty token goes straight to CONNECTED without contacting a server, and
                // onSuccess gets the cached profile's id or an empty string, unlike the SDK, which
                // first connects to its IM server.
                setStatus(ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(INSTANCE.userInfo != null ? INSTANCE.userInfo.getUserId() : "");
            }
        });
        return INSTANCE;
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void refreshUserInfoCache(UserInfo info) {
        userInfo = info;
    }

    public void logout() {
        setStatus(ConnectionStatus.DISCONNECTED);
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title, Object info) {
    }
}
