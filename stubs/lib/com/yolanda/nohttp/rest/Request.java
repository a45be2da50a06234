// Stand-in for NoHttp 1.0.x (not served by any registry): only the members this app calls.
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class Request<T> {
    final String url;
    final RequestMethod method;
    final List<Object[]> params = new ArrayList<Object[]>();
    final List<String[]> headers = new ArrayList<String[]>();
    CacheMode cacheMode = CacheMode.DEFAULT;
    String cacheKey;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.add(new Object[]{key, value});
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, long value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, float value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, FileBinary value) {
        params.add(new Object[]{key, value});
    }

    public void addHeader(String key, String value) {
        headers.add(new String[]{key, value});
    }

    public void setCacheMode(CacheMode mode) {
        cacheMode = mode;
    }

    public void setCacheKey(String key) {
        cacheKey = key;
    }

    @SuppressWarnings("unchecked")
    T parse(byte[] body) {
        return (T) new String(body, Charset.forName("UTF-8"));
    }
}
