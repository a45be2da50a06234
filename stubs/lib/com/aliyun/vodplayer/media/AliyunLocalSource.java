// Stand-in for the Aliyun VOD player SDK (video player renderer, not rebuilt): a URL source with a title.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {
    private final String title;
    private final String source;

    private AliyunLocalSource(String title, String source) {
        this.title = title;
        this.source = source;
    }

    public String getTitle() { return title; }

    public String getSource() { return source; }

    public static class AliyunLocalSourceBuilder {
        private String title;
        private String source;

        public AliyunLocalSourceBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public AliyunLocalSourceBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(title, source);
        }
    }
}
