// Stand-in for NoHttp 1.0.x (not served by any registry): only the members this app calls.
package com.yolanda.nohttp.rest;

public class Response<T> {
    private final T result;
    private final Exception exception;
    private final int code;
    private final boolean fromCache;

    Response(T result, Exception exception, int code, boolean fromCache) {
        this.result = result;
        this.exception = exception;
        this.code = code;
        this.fromCache = fromCache;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public int responseCode() {
        return code;
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
