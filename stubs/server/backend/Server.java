// Stand-in for the app's backend: HTTP front (routing, signature check, form/multipart parsing, served files).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.imageio.ImageIO;

public class Server implements HttpHandler {
    private final HttpServer http;
    private final Store store;
    private final Map<String, Object[]> routes = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(new ThreadFactory() {
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }
    });

    private Server(int port) throws Exception {
        String base = System.getProperty("app.server");
        store = new Store(base == null || base.isEmpty() ? "http://127.0.0.1:" + port : base.replaceAll("/+$", ""));
        for (Area a : new Area[]{new Account(store), new Quiz(store), new Course(store), new Shop(store), new Points(store)}) {
            for (Method m : a.getClass().getDeclaredMethods()) {
                if (Modifier.isPublic(m.getModifiers()) && m.getParameterTypes().length == 1 && m.getParameterTypes()[0] == Req.class) routes.put(m.getName(), new Object[]{a, m});
            }
        }
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this);
        http.setExecutor(pool);
        http.start();
        System.out.println("backend listening on " + port + ", base " + store.base);
    }

    public static Server start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new Server(port);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        int port = URI.create(System.getProperty("app.server", "http://127.0.0.1:8089")).getPort();
        start(port < 0 ? 80 : port);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The unused SMS code sent to tel for purpose type, or null. */
    public String lastSms(String tel, String type) {
        synchronized (store) {
            return store.db.getJSONObject("sms").getString(tel + "/" + type);
        }
    }

    /** The live state (seed plus everything done since); tests may adjust it under synchronized(db()). */
    public JSONObject db() {
        return store.db;
    }

    @Override
    public void handle(HttpExchange ex) {
        try {
            String name = ex.getRequestURI().getPath().substring(1);
            if (routes.containsKey(name)) {
                reply(ex, 200, "application/json; charset=utf-8", api(ex, name).getBytes(StandardCharsets.UTF_8));
            } else {
                serveFile(ex, name);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                reply(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    private String api(HttpExchange ex, String name) throws Exception {
        Req r = new Req();
        Headers h = ex.getRequestHeaders();
        r.headers = h;
        parseForm(ex.getRequestURI().getRawQuery(), r);
        byte[] body = Store.readAll(ex.getRequestBody());
        String ct = h.getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) parseMultipart(body, ct, r);
        else parseForm(new String(body, StandardCharsets.ISO_8859_1), r);
        JSONObject out = new JSONObject(true);
        String s;
        synchronized (store) {
            try {
                if (!"getNowTime".equals(name)) checkSign(h);
                r.user = store.userBy(h.getFirst("token"), h.getFirst("uid"));
                Object[] route = routes.get(name);
                Object data = invoke((Method) route[1], route[0], r);
                out.put("code", "1");
                out.put("msg", r.msg);
                out.put("data", data);
            } catch (Fail f) {
                out.put("code", f.code);
                out.put("msg", f.getMessage());
                out.put("data", null);
            }
            s = JSON.toJSONString(out, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
        }
        System.out.println("api " + name + " " + r.params + " -> " + (s.length() > 300 ? s.substring(0, 300) + "..." : s));
        return s;
    }

    private static Object invoke(Method m, Object target, Req r) throws Exception {
        try {
            return m.invoke(target, r);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw e;
        }
    }

    private void checkSign(Headers h) {
        String ts = h.getFirst("XX-Timestamp"), nonce = h.getFirst("XX-Nonce"), sign = h.getFirst("XX-Signature");
        String want = Store.md5((ts == null ? "" : ts) + (nonce == null ? "" : nonce) + Store.token());
        if (!want.equals(sign)) throw new Fail("签名错误");
    }

    private static void parseForm(String s, Req r) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            r.params.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) throws Exception {
        return new String(URLDecoder.decode(s, "ISO-8859-1").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static void parseMultipart(byte[] body, String ct, Req r) {
        String boundary = ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String val = part.substring(headEnd + 4);
            if (val.endsWith("\r\n")) val = val.substring(0, val.length() - 2);
            String name = head.replaceAll("(?is).*?\\bname=\"([^\"]*)\".*", "$1");
            if (name.equals(head)) continue;
            byte[] bytes = val.getBytes(StandardCharsets.ISO_8859_1);
            if (head.matches("(?is).*filename=\"[^\"]*\".*")) {
                String fn = head.replaceAll("(?is).*filename=\"([^\"]*)\".*", "$1");
                r.files.put(name, bytes);
                r.fileNames.put(name, fn);
            } else {
                r.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private void serveFile(HttpExchange ex, String name) throws Exception {
        byte[] b = null;
        String type = "text/html; charset=utf-8";
        synchronized (store) {
            if (name.startsWith("files/")) {
                b = store.uploads.get(name.substring(6));
                type = name.endsWith(".png") ? "image/png" : "image/jpeg";
            } else if (name.startsWith("ebook/")) {
                JSONObject p = Store.find(store.list("products"), "id", name.substring(6).replace(".txt", ""));
                if (p != null) b = p.getString("ebook_text").getBytes(StandardCharsets.UTF_8);
                type = "text/plain; charset=utf-8";
            } else if (name.startsWith("img/")) {
                b = image(name);
                type = "image/png";
            } else {
                String html = store.page(name);
                if (html != null) b = html.getBytes(StandardCharsets.UTF_8);
            }
        }
        if (b == null) reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else reply(ex, 200, type, b);
    }

    private byte[] image(String name) throws Exception {
        byte[] b = images.get(name);
        if (b != null) return b;
        boolean wide = name.contains("banner");
        BufferedImage img = new BufferedImage(wide ? 750 : 300, wide ? 420 : 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 255) / 255f, 0.45f, 0.9f)));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(255, 255, 255, 160));
        g.fillOval(img.getWidth() / 4, img.getHeight() / 4, img.getWidth() / 2, img.getHeight() / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        images.put(name, b = out.toByteArray());
        return b;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] b) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        OutputStream o = ex.getResponseBody();
        o.write(b);
        o.close();
    }
}
