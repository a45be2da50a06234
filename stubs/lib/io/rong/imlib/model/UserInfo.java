// Stand-in for the RongCloud IMLib SDK (IM service, not rebuilt): the cached user profile; only the id is read back.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private final String userId;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
    }

    public String getUserId() { return userId; }
}
