package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

public class CourseTest extends ScreenTest {
    static int seq;

    /** A fresh logged-in user (a copy of seed user 1: pay password 123456) with the given balance. */
    static JSONObject user(String account) throws Exception {
        String tel = "1390000" + String.format("%04d", ++seq);
        JSONObject u;
        synchronized (server.db()) {
            u = (JSONObject) server.db().getJSONArray("users").getJSONObject(0).clone();
            u.put("id", "9" + tel);
            u.put("user_tel", tel);
            u.put("token", "tk" + tel);
            u.put("account", account);
            server.db().getJSONArray("users").add(u);
        }
        logIn(tel);
        return u;
    }

    static void until(final Object a, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                android.view.View d = ((android.app.Activity) a).getWindow().getDecorView();
                d.measure(exact(1080), exact(1920));
                d.layout(0, 0, 1080, 1920);
                return screen((android.app.Activity) a).contains(text);
            }
        });
    }

    static int exact(int px) {
        return android.view.View.MeasureSpec.makeMeasureSpec(px, android.view.View.MeasureSpec.EXACTLY);
    }

    @Test
    public void browseCoursesFilterByGradeAndOpenOne() throws Exception {
        final KeJianShiPinActivity a = Robolectric.buildActivity(KeJianShiPinActivity.class).setup().get();
        until(a, "方剂学速记");
        until(a, "中医专长");
        a.findViewById(R.id.ll_tab1).performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = (ListView) p.getContentView().findViewById(R.id.list_fenlei);
        shadowOf(lv).performItemClick(1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !screen(a).contains("中医基础理论精讲");
            }
        });
        until(a, "针灸学入门");
        a.mrecycle.getChildAt(0).performClick();
        ShiPinInfoActivity info = next(a, ShiPinInfoActivity.class);
        until(info, "针灸学入门");
    }
}
