/*
 * Decrypts Base64 text with AES in CBC mode, using one secret string as both the key and the IV.
 */
package com.evnorix.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** AES/CBC/PKCS5Padding; key and IV are both EncryptUtil.getSecretKey(null, null). */
public class AesCBC {
    public static String decrypt(String base64Cipher) throws Exception {
        // The same bytes also serve as the IV, so the secret must encode to exactly 16 UTF-8 bytes
        // for init to accept it.
        byte[] key = EncryptUtil.getSecretKey(null, null).getBytes("UTF-8");
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return new String(c.doFinal(Base64.decode(base64Cipher, Base64.DEFAULT)), "UTF-8");
    }
}
