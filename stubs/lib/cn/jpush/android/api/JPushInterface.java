// Stand-in for the JPush SDK (push service, not rebuilt): keeps alias and tags in memory; no messages arrive.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.EXTRA_MESSAGE";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static String alias;
    private static Set<String> tags = new HashSet<String>();

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void resumePush(Context context) {
    }

    public static void setAlias(Context context, int sequence, String a) {
        alias = a;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void setTags(Context context, int sequence, Set<String> t) {
        tags = t == null ? new HashSet<String>() : new HashSet<String>(t);
    }
}
