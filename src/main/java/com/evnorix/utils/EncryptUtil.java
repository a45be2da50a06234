/*
 * Derives a 16-character string from a key and a salt. Each input is padded with '0' or cut to 8
 * characters, the two are joined, and the result is read alternately from the front and the back,
 * with each character shifted by an amount that depends on its position.
 */
package com.evnorix.utils;

import android.text.TextUtils;

public class EncryptUtil {
    private static final int KEY_LENGHT = 8;
    private static final int SALT_LENGHT = 8;

    public static String getSecretKey(String key) {
        return getSecretKey(key, null);
    }

    public static String getDefaultSecretKey() {
        return new EncryptConfig().getDefaultKey();
    }

    public static String getSecretKey(String key, String salt) {
        // A new config is built on every call, so the key used is the field's initial value and
        // not one set with setDefaultKey on another instance.
        EncryptConfig config = new EncryptConfig();
        String mKey = handleContent(key, config.getDefaultKey(), KEY_LENGHT, '0');
        String mSalt = handleContent(salt, config.getDefaultSalt(), SALT_LENGHT, '0');
        String tmp = mKey + mSalt;
        StringBuilder builder = new StringBuilder();
        // interleave characters from the front and the back, each shifted by its position
        for (int i = 0, k = tmp.length() - 1; i < k; i++) {
            char c1 = getChar(tmp, i);
            builder.append(c1);
            // This check always holds inside the loop because the loop requires i < k; for 16
            // characters there are 8 passes giving pairs (0,15), (1,14) … (7,8).
            if (k > i) {
                char ck = getChar(tmp, k);
                builder.append(ck);
                k--;
            }
        }
        String result = builder.toString();
        AESSecurityUtiHelp.i("getSecretKey() done");
        return result;
    }

    private static String handleContent(String content, String defaultContent, int contentLen, char appentChar) {
        // Null or empty input falls back to the default; the result is then padded with appentChar
        // or trimmed from the end to exactly contentLen, for example "abc" becomes "abc00000" and
        // "abcdefghij" becomes "abcdefgh".
        if (TextUtils.isEmpty(content)) {
            content = defaultContent;
        }
        if (content.length() != contentLen) {
            StringBuilder builder = new StringBuilder(content);
            while (true) {
                if (builder.length() < contentLen) {
                    builder.append(appentChar);
                } else if (builder.length() > contentLen) {
                    builder.deleteCharAt(builder.length() - 1);
                } else {
                    break;
                }
            }
            content = builder.toString();
        }
        return content;
    }

    private static char getChar(String tmp, int index) {
        int c1 = tmp.charAt(index);
        // The shift is (index+1)*10 and applies only if the result stays below 127; a '0' (48) at
        // index 2 becomes 78, but at index 7 it would reach 128, so it is left unchanged.
        if (((index + 1) * 10) + c1 < 127) {
            c1 = c1 + ((index + 1) * 10);
        }
        return (char) c1;
    }
}
