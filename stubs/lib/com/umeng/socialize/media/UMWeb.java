// Stand-in for the Umeng Share SDK (share service, not rebuilt): a web-link share item; sharing shows nothing, so nothing is kept.
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) { }

    public void setDescription(String description) { }

    public void setThumb(UMImage thumb) { }
}
