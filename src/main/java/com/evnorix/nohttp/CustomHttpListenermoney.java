package com.evnorix.nohttp;

import android.content.Context;

/** The same listener, used by DataComment's calls for money, media and version. */
public abstract class CustomHttpListenermoney<T> extends CustomHttpListener<T> {
    public CustomHttpListenermoney(Context context, boolean flag, Class<T> cls) {
        super(context, flag, cls);
    }
}
