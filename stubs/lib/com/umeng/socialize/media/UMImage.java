// Stand-in for the Umeng Share SDK (share service, not rebuilt): a share thumbnail (resource or URL); sharing shows nothing, so it is not kept.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }
}
