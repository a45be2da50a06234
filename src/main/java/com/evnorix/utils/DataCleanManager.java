/*
 * Measures and empties the app's internal and external cache directories, walking each tree
 * recursively; the two directories themselves are kept.
 */
package com.evnorix.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/** Cache size and clearing for the internal and external cache dirs. */
public class DataCleanManager {

    public static String getTotalCacheSize(Context ctx) {
        long size = dirSize(ctx.getCacheDir()) + dirSize(ctx.getExternalCacheDir());
        double k = size / 1024.0;
        // Under 1024 bytes this reads "0.0k"; otherwise it shows one decimal with a unit, e.g.
        // 4096 bytes gives k = 4.0 and "4.0K", and 3 MiB gives "3.0M".
        if (k < 1) return "0.0k";
        if (k < 1024) return String.format(Locale.US, "%.1fK", k);
        double m = k / 1024;
        if (m < 1024) return String.format(Locale.US, "%.1fM", m);
        return String.format(Locale.US, "%.1fG", m / 1024);
    }

    public static void clearAllCache(Context ctx) {
        deleteContents(ctx.getCacheDir());
        deleteContents(ctx.getExternalCacheDir());
    }

    private static long dirSize(File f) {
        // getExternalCacheDir can be null when external storage is unavailable; that case counts
        // as 0.
        if (f == null || !f.exists()) return 0;
        if (f.isFile()) return f.length();
        long s = 0;
        File[] list = f.listFiles();
        if (list != null) for (File c : list) s += dirSize(c);
        return s;
    }

    private static void deleteContents(File dir) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) return;
        for (File c : list) {
            // Children are emptied first because File.delete fails on a non-empty directory.
            deleteContents(c);
            c.delete();
        }
    }
}
