// Stand-in for the RongCloud IMLib SDK (IM service, not rebuilt): callback and status types used by RongIM.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode { UNKNOWN, RC_CONN_ID_REJECT, RC_CONN_USER_BLOCKED, RC_NET_UNAVAILABLE }

    public static abstract class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);

        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, DISCONNECTED, CONNECTING, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }
}
