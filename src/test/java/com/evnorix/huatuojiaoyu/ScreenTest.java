package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.Server;

/** Base of the screen tests: the backend replacement runs in this JVM; screens run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static Server server;
    static int users;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Server.start(java.net.URI.create(com.evnorix.share.HttpIp.BASE).getPort());
        }
    }

    /** ButterKnife turns clicks back on by a posted task; one that an earlier test left unrun would block them. */
    @Before
    public void clicksOn() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Runs the main looper until cond holds (requests answer on worker threads). */
    static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Logs in through LoginActivity (seed users have the password 123456). */
    static void logIn(String tel) throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etDianhua.setText(tel);
        login.etMima.setText("123456");
        login.findViewById(R.id.bt_denglu).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    /** A fresh logged-in user in the server's store: a copy of the first seed user with its own phone, id, token and invite code,
     * password and pay password 123456, not VIP, no points, balance or inviter; then the fields kv. */
    static JSONObject newUser(String... kv) throws Exception {
        JSONObject u;
        synchronized (server.db()) {
            u = (JSONObject) server.db().getJSONArray("users").getJSONObject(0).clone();
            String tel = "135" + String.format("%08d", ++users);
            String[] fresh = {"id", "9" + tel, "user_tel", tel, "token", "t" + tel, "invite_code", "T" + tel, "user_nickname", "学员" + tel.substring(7),
                    "member_type", "1", "score", "0", "account", "0", "pay_pass_status", "1", "_pass", "123456", "_paypass", "123456", "_wx", "", "_qq", "", "_parent", ""};
            for (int i = 0; i < fresh.length; i += 2) u.put(fresh[i], fresh[i + 1]);
            for (int i = 0; i < kv.length; i += 2) u.put(kv[i], kv[i + 1]);
            server.db().getJSONArray("users").add(u);
        }
        logIn(u.getString("user_tel"));
        return u;
    }

    static JSONObject user(String tel) {
        synchronized (server.db()) {
            for (Object o : server.db().getJSONArray("users")) if (tel.equals(((JSONObject) o).getString("user_tel"))) return (JSONObject) o;
        }
        return null;
    }

    /** The rows of the server's collection coll that belong to u. */
    static List<JSONObject> mine(String coll, JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        synchronized (server.db()) {
            for (Object o : server.db().getJSONArray(coll)) if (u.getString("id").equals(((JSONObject) o).getString("uid"))) l.add((JSONObject) o);
        }
        return l;
    }

    /** Adds a row of u's, given as JSON, to the server's collection coll. */
    static void row(String coll, String json, JSONObject u) {
        synchronized (server.db()) {
            server.db().getJSONArray(coll).add(JSONObject.parseObject(json).fluentPut("uid", u.getString("id")));
        }
    }

    /** The code the server logged for the last sms to tel of this type. */
    static String sms(final String tel, final String type) throws Exception {
        waitFor(() -> server.lastSms(tel, type) != null);
        return server.lastSms(tel, type);
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, null);
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** A click, then the main looper runs (ButterKnife takes no click until its posted re-enable has run). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Waits until the screen, laid out at 1080x1920, shows text. */
    static void until(final Activity a, final String text) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    View d = a.getWindow().getDecorView();
                    d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                    d.layout(0, 0, 1080, 1920);
                    return screen(a).contains(text);
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + screen(a));
        }
    }

    static void toast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the pay password into the shown password dialog. */
    static void payPassword(String pass) {
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.gpv_dialog_withdraw_pwd)).getChildAt(0)).setText(pass);
    }

    /** Pulls a SwipeRefreshLayout down, as a user would. */
    static void pull(View srl) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    /** The RecyclerView with this id, laid out 1080 wide and height high. */
    static RecyclerView laidOut(Activity a, int id, int height) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, height);
        return rv;
    }

    /** The texts of the visible TextViews under v, one a line. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Starts the screen the activity asked for, after waiting for the request. */
    static <T extends Activity> T next(final Activity from, Class<T> cls) throws Exception {
        final Intent[] intent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                intent[0] = shadowOf(from).getNextStartedActivity();
                return intent[0] != null;
            }
        });
        if (!intent[0].getComponent().getClassName().equals(cls.getName())) {
            fail("started " + intent[0].getComponent().getClassName());
        }
        return open(cls, intent[0]);
    }
}
