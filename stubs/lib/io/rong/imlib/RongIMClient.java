// Stand-in for the RongCloud IMLib SDK (IM service, not rebuilt): callback and status types used by RongIM.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode { }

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
