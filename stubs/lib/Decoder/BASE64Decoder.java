// Stand-in for the sun.misc-style BASE64Decoder jar (not rebuilt): real Base64 decoding.
package Decoder;

import android.util.Base64;

import java.io.IOException;

public class BASE64Decoder {
    public byte[] decodeBuffer(String s) throws IOException {
        try {
            return Base64.decode(s, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
