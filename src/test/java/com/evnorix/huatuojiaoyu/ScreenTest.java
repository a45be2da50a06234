package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import backend.Server;

/** Base of the screen tests: the backend replacement runs in this JVM; screens run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    static Server server;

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
        return Robolectric.buildActivity(cls, intent[0]).setup().get();
    }
}
