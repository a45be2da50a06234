// Stand-in for the JPush SDK (push service, not rebuilt): the app never reads alias or tags back, so nothing is kept; no messages arrive.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.EXTRA_MESSAGE";

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }
}
