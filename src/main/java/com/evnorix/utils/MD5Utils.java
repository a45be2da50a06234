/*
 * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex digits. %02x on b & 0xff keeps leading
 * zeros, so byte 0x0a becomes "0a".
 */
package com.evnorix.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5Utils {
    public static String md5Password(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
