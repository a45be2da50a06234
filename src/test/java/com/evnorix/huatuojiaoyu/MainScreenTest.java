package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.slider.library.SliderLayout;
import com.evnorix.fragment.Fram1Fragment;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/** Main screen jobs: home, tabs, study tab, news, mine, updates, articles, invite/QR, missing screens, push, exit. */
public class MainScreenTest extends ScreenTest {

    static MainActivity main() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen(main).contains("主讲老师");
            }
        });
        return main;
    }

    static Callable<Boolean> shows(final Activity a, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return screen(a).contains(text);
            }
        };
    }

    /** The screen a started last, checked by class; its intent. */
    static Intent started(Activity a, Class<?> cls) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return i;
    }

    static View v(android.support.v4.app.Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static void pull(SwipeRefreshLayout srl) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
    }

    /** Clicks and runs the main looper (ButterKnife takes one click per looper turn). */
    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static int count(String s, String part) {
        return s.split(part, -1).length - 1;
    }

    /** A fresh user (password 123456) stored in the server; returns the tel. */
    static JSONObject newUser() {
        JSONArray users = server.db().getJSONArray("users");
        JSONObject u = (JSONObject) users.getJSONObject(1).clone();
        String id = String.valueOf(700000 + users.size() * 7 + (System.nanoTime() % 1000));
        u.put("id", id);
        u.put("user_tel", "1390" + (1000000 + Integer.parseInt(id)));
        u.put("token", "tok" + id);
        u.put("invite_code", "MS" + id);
        u.put("user_nickname", "主屏" + id);
        u.put("_parent", "");
        users.add(u);
        return u;
    }

    @Test
    public void homePullToRefreshReloads() throws Exception {
        MainActivity main = main();
        String before = screen(main);
        JSONObject lesson = null;
        for (Object o : server.db().getJSONArray("lessons")) {
            if (before.contains(((JSONObject) o).getString("lesson_name"))) lesson = (JSONObject) o;
        }
        String name = lesson.getString("lesson_name");
        lesson.put("lesson_name", name + "（新版）");
        try {
            pull((SwipeRefreshLayout) v(main.fr1, R.id.srl_shoucang));
            waitFor(shows(main, name + "（新版）"));
            assertEquals(count(before, "主讲老师"), count(screen(main), "主讲老师"));
        } finally {
            lesson.put("lesson_name", name);
        }
    }

    @Test
    public void tabsGateLoginAndSwitch() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_2).performClick();
        started(main, LoginActivity.class);
        assertTrue(main.rbMainCheck1.isChecked());
        main.findViewById(R.id.rb_main_check_4).performClick();
        started(main, LoginActivity.class);
        assertTrue(main.rbMainCheck1.isChecked());
        assertEquals(View.VISIBLE, main.fr1.getView().getVisibility());

        logIn(newUser().getString("user_tel"));
        main.findViewById(R.id.rb_main_check_2).performClick();
        waitFor(shows(main, "学习记录"));
        assertFalse(screen(main).contains("主讲老师"));
        main.findViewById(R.id.rb_main_check_4).performClick();
        waitFor(shows(main, "我的题库"));
        assertFalse(screen(main).contains("学习记录"));
    }

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        JSONArray banners = server.db().getJSONArray("banner");
        server.db().put("banner", JSONArray.parseArray("[{redirect_type:'2',redirect_value:'0'},{redirect_type:'2',redirect_value:'13'},"
                + "{redirect_type:'3',redirect_value:'0'},{redirect_type:'3',redirect_value:'2'},{redirect_type:'4',redirect_value:'1'},"
                + "{redirect_type:'5',redirect_value:''},{redirect_type:'6',redirect_value:'',detail:'<p>福利</p>'},"
                + "{redirect_type:'7',redirect_value:''},{redirect_type:'8',redirect_value:'http://127.0.0.1/x'}]"));
        MainActivity main;
        try {
            main = main();
        } finally {
            server.db().put("banner", banners);
        }
        Fram1Fragment fr1 = main.fr1;
        AdapterView<?> nav = (AdapterView<?>) v(fr1, R.id.gv_fenlei);
        Class<?>[] navTo = {KeJianShiPinActivity.class, ZaiXianXueXiActivity.class, HuaTuoTiKuActivity.class, TuShuShangChengActivity.class,
                ZhiBoActivity.class, MingShiYinPianActivity.class, ZhongYaoYinPinListActivity.class, LoginActivity.class};
        for (int i = 0; i < navTo.length; i++) {
            shadowOf(nav).performItemClick(i);
            Intent in = started(main, navTo[i]);
            if (i == 4) assertTrue(in.getStringExtra("info").endsWith("/live/1"));
            if (i == 5) assertEquals("1", in.getStringExtra("tag"));
        }
        SliderLayout slider = (SliderLayout) v(fr1, R.id.slider_shouye_lunbo);
        Class<?>[] bannerTo = {MingShiYinPianActivity.class, WebViewActivity.class, TuShuShangChengActivity.class, TuShuInfoActivity.class,
                ShiPinInfoActivity.class, HuaTuoTiKuActivity.class, WebViewActivity.class, ZhiBoActivity.class, WebViewActivity.class};
        String[] extra = {"tag=2", "tag=9 id=13", "", "id=2", "id=1", "", "tag=10 info=<p>福利</p>", "", "tag=12 url=http://127.0.0.1/x"};
        for (int i = 0; i < bannerTo.length; i++) {
            slider.setCurrentPosition(i, false);
            fr1.onSliderClick(slider.getCurrentSlider());
            Intent in = started(main, bannerTo[i]);
            for (String kv : extra[i].split(" ")) {
                if (!kv.isEmpty()) assertEquals(kv.split("=", 2)[1], in.getStringExtra(kv.split("=", 2)[0]));
            }
        }
        shadowOf((AdapterView<?>) v(fr1, R.id.list_shipin)).performItemClick(0);
        assertNotNull(started(main, ShiPinInfoActivity.class).getStringExtra("id"));
        shadowOf((AdapterView<?>) v(fr1, R.id.list_shiti)).performItemClick(0);
        assertNotNull(started(main, ShiJuanInfoActivity.class).getStringExtra("id"));
        shadowOf((AdapterView<?>) v(fr1, R.id.list_tushu)).performItemClick(0);
        assertNotNull(started(main, TuShuInfoActivity.class).getStringExtra("id"));
        int[] heads = {R.id.ll_jingxuanshipin, R.id.ll_huoreshiti, R.id.ll_remaitushu, R.id.img_more, R.id.tv_ss, R.id.img_erweima, R.id.tv_city};
        Class<?>[] headTo = {KeJianShiPinActivity.class, HuaTuoTiKuActivity.class, TuShuShangChengActivity.class, GongGaoXinXiActivity.class,
                QuanJuSSActivity.class, ErWeiMaActivity.class, CityActivity.class};
        for (int i = 0; i < heads.length; i++) {
            click(v(fr1, heads[i]));
            started(main, headTo[i]);
        }
        MarqueeView marquee = (MarqueeView) v(fr1, R.id.marqueeView_fragment1);
        marquee.getChildAt(0).performClick();
        Intent in = started(main, WebViewActivity.class);
        assertEquals("2", in.getStringExtra("tag"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
        final String notice = ((android.widget.TextView) marquee.getChildAt(0)).getText().toString();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(web.webview).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf(web.webview).getLastLoadDataWithBaseURL().data.contains(notice));
    }
}
