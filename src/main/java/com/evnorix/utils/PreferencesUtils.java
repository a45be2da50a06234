/*
 * Reads and writes one private preferences file shared by the whole app. Missing strings read as
 * null and missing ints as 0. apply updates memory at once and writes to disk in the background,
 * so an immediate read sees the new value.
 */
package com.evnorix.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private static final String NAME = "huatuojiaoyu";

    private static SharedPreferences sp(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context ctx, String key) {
        return sp(ctx).getString(key, null);
    }

    public static void putString(Context ctx, String key, String value) {
        sp(ctx).edit().putString(key, value).apply();
    }

    public static int getInt(Context ctx, String key) {
        return sp(ctx).getInt(key, 0);
    }

    public static void putInt(Context ctx, String key, int value) {
        sp(ctx).edit().putInt(key, value).apply();
    }
}
