/*
 * Forwards to PopuWindowUtils.showDialog unchanged; its HintCallBack extends
 * PopuWindowUtils.HintCallBack, so it can be passed straight through.
 */
package com.evnorix.utils;

import android.content.Context;

/** The payment screens' name for PopuWindowUtils.showDialog. */
public class PopuAreaUtils {

    public interface HintCallBack extends PopuWindowUtils.HintCallBack {
    }

    public static void showDialog(Context context, String title, String content, String but1, String but2, HintCallBack cb) {
        PopuWindowUtils.showDialog(context, title, content, but1, but2, cb);
    }
}
