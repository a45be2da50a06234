// Stand-in for the mylhyl zxing-scanner library's QR encoder (not rebuilt): really encodes with zxing core.
package com.mylhyl.zxing.scanner.encode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.result.ParsedResultType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class QREncode {
    private static final int SIZE = 400;
    private final Builder builder;

    private QREncode(Builder builder) {
        this.builder = builder;
    }

    public Bitmap encodeAsBitmap() {
        if (builder.contents == null || builder.contents.isEmpty()) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, builder.margin);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(builder.contents, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
        } catch (WriterException e) {
            return null;
        }
        int w = matrix.getWidth(), h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? builder.color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public static class Builder {
        private int color = Color.BLACK;
        private int margin = 4;
        private String contents;

        public Builder(Context context) {
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /**
         * The type is ignored in this stub, so contents are always encoded exactly as given. The
         * real builder formats the contents according to this type.
         */
        public Builder setParsedResultType(ParsedResultType type) {
            return this;
        }

        public Builder setMargin(int margin) {
            this.margin = margin;
            return this;
        }

        public Builder setContents(String contents) {
            this.contents = contents;
            return this;
        }

        public QREncode build() {
            return new QREncode(this);
        }
    }
}
