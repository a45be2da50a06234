/*
 * Writes info-level log lines under the tag "AESSecurityUtiHelp".
 */
package com.evnorix.utils;

import android.util.Log;

public class AESSecurityUtiHelp {
    public static void i(String msg) {
        Log.i("AESSecurityUtiHelp", msg);
    }
}
