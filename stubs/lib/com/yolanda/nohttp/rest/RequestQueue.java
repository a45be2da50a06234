// Stand-in for NoHttp 1.0.x (not served by any registry): only the members this app calls.
package com.yolanda.nohttp.rest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Runs each request on a worker thread and posts onStart, onSucceed|onFailed, onFinish to the main Looper. */
public class RequestQueue {
    private static final ExecutorService EXEC = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NoHttp");
            t.setDaemon(true);
            return t;
        }
    });

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        EXEC.execute(new Runnable() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart(what);
                    }
                });
                final Response<T> response = perform(request);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.getException() == null) listener.onSucceed(what, response);
                        else listener.onFailed(what, response);
                        listener.onFinish(what);
                    }
                });
            }
        });
    }

    private static <T> Response<T> perform(Request<T> r) {
        try {
            boolean multipart = false;
            for (Object[] p : r.params) multipart |= p[1] instanceof FileBinary;
            HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
            c.setConnectTimeout(10000);
            c.setReadTimeout(10000);
            c.setRequestMethod(r.method.name());
            for (String[] h : r.headers) c.addRequestProperty(h[0], h[1]);
            byte[] out;
            if (multipart) {
                String boundary = "NoHttpBoundary" + System.nanoTime();
                c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                out = multipart(r, boundary);
            } else {
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                out = form(r).getBytes("UTF-8");
            }
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(out.length);
            OutputStream os = c.getOutputStream();
            os.write(out);
            os.close();
            int code = c.getResponseCode();
            byte[] body = readAll(code >= 400 ? c.getErrorStream() : c.getInputStream());
            c.disconnect();
            if (code < 200 || code >= 300) throw new IOException("HTTP " + code + " " + r.url);
            if (r.cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                File f = cacheFile(r);
                if (f != null) {
                    f.getParentFile().mkdirs();
                    FileOutputStream fo = new FileOutputStream(f);
                    fo.write(body);
                    fo.close();
                }
            }
            return new Response<T>(r.parse(body), null);
        } catch (Exception e) {
            if (r.cacheMode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
                try {
                    File f = cacheFile(r);
                    if (f != null && f.isFile())
                        return new Response<T>(r.parse(readAll(new FileInputStream(f))), null);
                } catch (Exception ignored) {
                }
            }
            return new Response<T>(null, e);
        }
    }

    private static String form(Request<?> r) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Object[] p : r.params) {
            if (p[1] instanceof FileBinary) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode((String) p[0], "UTF-8")).append('=')
                    .append(URLEncoder.encode(p[1] == null ? "" : (String) p[1], "UTF-8"));
        }
        return sb.toString();
    }

    private static byte[] multipart(Request<?> r, String boundary) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        for (Object[] p : r.params) {
            StringBuilder h = new StringBuilder("--").append(boundary)
                    .append("\r\nContent-Disposition: form-data; name=\"").append(p[0]).append('"');
            byte[] data;
            if (p[1] instanceof FileBinary) {
                File f = ((FileBinary) p[1]).getFile();
                String type = URLConnection.guessContentTypeFromName(f.getName());
                h.append("; filename=\"").append(f.getName()).append("\"\r\nContent-Type: ")
                        .append(type == null ? "application/octet-stream" : type);
                data = readAll(new FileInputStream(f));
            } else {
                h.append("\r\nContent-Type: text/plain; charset=utf-8");
                data = (p[1] == null ? "" : (String) p[1]).getBytes("UTF-8");
            }
            bo.write(h.append("\r\n\r\n").toString().getBytes("UTF-8"));
            bo.write(data);
            bo.write("\r\n".getBytes("UTF-8"));
        }
        bo.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return bo.toByteArray();
    }

    private static File cacheFile(Request<?> r) throws Exception {
        Context ctx = NoHttp.getContext();
        // Without NoHttp.initialize, caching is quietly skipped here and the request still goes
        // out. The real NoHttp throws when it is used before initialize.
        if (ctx == null) return null;
        String key = r.cacheKey != null ? r.cacheKey : r.method + " " + r.url + "?" + form(r);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
        return new File(new File(ctx.getCacheDir(), "nohttp"), new BigInteger(1, md5).toString(16));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        if (in == null) return new byte[0];
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            return bo.toByteArray();
        } finally {
            in.close();
        }
    }
}
