package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daimajia.slider.library.SliderLayout;
import com.evnorix.fragment.Fram1Fragment;
import com.sunfusheng.marqueeview.MarqueeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.Callable;

/** Main screen jobs: home, tabs, study tab, news, mine, updates, articles, invite/QR, missing screens, push, exit. */
public class MainScreenTest extends ScreenTest {

    static MainActivity main() throws Exception {
        return mainCtl().get();
    }

    static ActivityController<MainActivity> mainCtl() throws Exception {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        final MainActivity main = ctl.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen(main).contains("主讲老师");
            }
        });
        return ctl;
    }

    /** The shown dialog holding a view with this id, or null. */
    static android.app.Dialog dialog(int id) {
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    static Callable<Boolean> shown(final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return dialog(id) != null;
            }
        };
    }

    static WebViewActivity web(String tag, String key, String value) throws Exception {
        final WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("tag", tag).putExtra(key, value)).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(w.webview).getLastLoadDataWithBaseURL() != null || shadowOf(w.webview).getLastLoadedUrl() != null;
            }
        });
        return w;
    }

    static String html(WebViewActivity w) {
        return shadowOf(w.webview).getLastLoadDataWithBaseURL().data;
    }

    static Callable<Boolean> visible(final View v, final boolean yes) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return (v.getVisibility() == View.VISIBLE) == yes;
            }
        };
    }

    /** Runs r; true when it tried to end the process (System.exit is refused here so the test JVM lives). */
    static boolean exits(Runnable r) {
        final boolean[] exit = {false};
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkPermission(Permission p, Object c) {
            }

            public void checkExit(int status) {
                exit[0] = true;
                throw new SecurityException("exit");
            }
        });
        try {
            r.run();
        } catch (RuntimeException e) {
            if (!exit[0]) throw e;
        } finally {
            System.setSecurityManager(null);
        }
        return exit[0];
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

    /** Clicks row i of the visible RecyclerView under root. */
    static void clickRow(View root, int i) {
        RecyclerView rv = visibleRecycler(root);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(i).performClick();
    }

    static RecyclerView visibleRecycler(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = visibleRecycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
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

    @Test
    public void studyTabListsCoursesLearningAndPractice() throws Exception {
        JSONObject u = newUser();
        String uid = u.getString("id");
        server.db().getJSONArray("bought").add(JSONObject.parseObject("{lesson_id:'3',order_id:'',create_time:'2024-06-01 10:00:00'}").fluentPut("uid", uid));
        server.db().getJSONArray("reads").add(JSONObject.parseObject("{pid:'2',id:'1'}").fluentPut("uid", uid));
        server.db().getJSONArray("records").add(JSONObject.parseObject("{id:'"+uid+"1',title:'针灸技能操作测试',create_time:'2024-06-01 10:00:00',type:'2',source_id:'6',question_type:'',question_num:''}").fluentPut("uid", uid));
        server.db().getJSONArray("records").add(JSONObject.parseObject("{id:'"+uid+"2',title:'专项练习',create_time:'2024-06-02 10:00:00',type:'5',source_id:'1',question_type:'1',question_num:'10'}").fluentPut("uid", uid));
        logIn(u.getString("user_tel"));
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_2).performClick();
        waitFor(shows(main, "方剂学速记"));
        View tab2 = main.fr2.getView();
        clickRow(tab2, 0);
        assertEquals("3", started(main, ShiPinInfoActivity.class).getStringExtra("id"));
        TabLayout tabs = (TabLayout) tab2.findViewById(R.id.tab_fram2);
        tabs.getTabAt(1).select();
        waitFor(shows(main, "五行的特性"));
        assertFalse(screen(main).contains("方剂学速记"));
        clickRow(tab2, 0);
        assertEquals("2", started(main, JiChuZhiShiActivity.class).getStringExtra("id"));
        tabs.getTabAt(2).select();
        waitFor(shows(main, "针灸技能操作测试"));
        clickRow(tab2, 0);
        Intent test = started(main, ShiTiActivity.class);
        assertEquals("1 5 1 10", test.getStringExtra("id") + " " + test.getStringExtra("type") + " " + test.getStringExtra("question_type") + " " + test.getStringExtra("question_num"));
        clickRow(tab2, 1);
        assertEquals("6", started(main, ShiJuanInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void newsTabPagesArticlesAndBadgeFollowsNewerNews() throws Exception {
        ActivityController<MainActivity> ctl = mainCtl();
        MainActivity main = ctl.get();
        waitFor(visible(main.imghd, true));
        main.findViewById(R.id.rb_main_check_3).performClick();
        assertEquals(View.GONE, main.imghd.getVisibility());
        waitFor(shows(main, "中医药传承创新发展"));
        String time = com.evnorix.utils.PreferencesUtils.getString(main, "time");
        clickRow(main.fr3.getView(), 0);
        Intent in = started(main, WebViewActivity.class);
        assertEquals("5 3", in.getStringExtra("tag") + " " + in.getStringExtra("id"));
        JSONObject news = JSONObject.parseObject("{id:'9001',cate:'news',title:'新的资讯',content:'c',logo:'',detail:'d'}");
        news.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date((Long.parseLong(time) + 60) * 1000)));
        server.db().getJSONArray("articles").add(news);
        try {
            ctl.pause().resume();
            waitFor(visible(main.imghd, true));
            pull((SwipeRefreshLayout) v(main.fr3, R.id.srl_shoucang));
            waitFor(shows(main, "新的资讯"));
        } finally {
            server.db().getJSONArray("articles").remove(news);
        }
    }

    @Test
    public void mineTabShowsServerProfileAndOpensEntries() throws Exception {
        JSONObject u = newUser();
        server.db().getJSONArray("bought").add(JSONObject.parseObject("{lesson_id:'1',order_id:'',create_time:'2024-06-01 10:00:00'}").fluentPut("uid", u.getString("id")));
        logIn(u.getString("user_tel"));
        u.put("user_nickname", "改过的名字");
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_4).performClick();
        waitFor(shows(main, "改过的名字"));
        assertEquals("1", ((android.widget.TextView) v(main.fr4, R.id.tv_shipinnum)).getText().toString());
        assertEquals("20", ((android.widget.TextView) v(main.fr4, R.id.tv_mine_jifen)).getText().toString());
        int[] ids = {R.id.tv_jifen, R.id.img_setting, R.id.ll_mine, R.id.tv_vipcontent, R.id.ll_dingdan, R.id.tv_mine_wodedingdan, R.id.ll_shipindingdan,
                R.id.ll_yongjin, R.id.tv_paihangbang, R.id.tv_mine_fenxiang, R.id.tv_mine_baoban, R.id.tv_mine_goueuche, R.id.tv_mine_pingjia,
                R.id.tv_mine_shipin, R.id.tv_mine_shipinjilu, R.id.tv_mine_tiku, R.id.tv_mine_dianizshu, R.id.tv_mine_xiaoxi, R.id.tv_mine_shoucang, R.id.tv_mine_dizhi};
        Class<?>[] to = {JiFenActivity.class, SettingActivity.class, GeRenZiLiaoActivity.class, BuyVipActivity.class, WoDeDingDanActivity.class,
                WoDeDingDanActivity.class, WoDeShiPinActivity.class, WoDeYongJinActivity.class, PaiHangBangActivity.class, ShareActivity.class,
                ZaiXianBaobanActivity.class, GouWuCheActivity.class, WoDePingJiaActivity.class, WoDeShiPinActivity.class, ShiPinJiLuActivity.class,
                WoDeTiKuActivity.class, WoDeDianZiShuActivity.class, XiaoXiZhongXinActivity.class, WoDeShouCangActivity.class, MyAddActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(v(main.fr4, ids[i]));
            Intent in = started(main, to[i]);
            if (ids[i] == R.id.ll_shipindingdan || ids[i] == R.id.tv_mine_shipin) {
                assertEquals(ids[i] == R.id.ll_shipindingdan ? "2" : "1", in.getStringExtra("tag"));
            }
        }
    }

    @Test
    public void updateCheckOffersNewVersionAndForcedOneExits() throws Exception {
        JSONObject ver = server.db().getJSONObject("settings").getJSONObject("version");
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(set.findViewById(R.id.ll_gengxin));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "暂无最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ver.put("version_code", "99");
        try {
            click(set.findViewById(R.id.ll_gengxin));
            waitFor(shown(R.id.bt_update));
            assertTrue(texts(dialog(R.id.bt_update).getWindow().getDecorView()).contains("新增中医水平测试"));
            ShadowDialog.reset();
            final MainActivity main = main();
            waitFor(shown(R.id.bt_update));
            dialog(R.id.bt_update).findViewById(R.id.img_dismiss).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(main.isFinishing());

            ver.put("is_force", "1");
            ShadowDialog.reset();
            final MainActivity forced = main();
            waitFor(shown(R.id.bt_update));
            assertTrue(exits(new Runnable() {
                public void run() {
                    dialog(R.id.bt_update).findViewById(R.id.bt_update).performClick();
                    shadowOf(android.os.Looper.getMainLooper()).idle();
                }
            }));
            assertTrue(forced.isFinishing());
            Intent view = shadowOf(forced).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().endsWith("/files/huatuo.apk"));
        } finally {
            ver.put("version_code", "1");
            ver.put("is_force", "0");
        }
    }

    @Test
    public void backTwiceLeavesOnceWarns() throws Exception {
        final MainActivity main = main();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        assertTrue(exits(new Runnable() {
            public void run() {
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        }));
        assertTrue(main.isFinishing());
    }

    @Test
    public void webViewTagsLoadTheirPagesAndShare() throws Exception {
        String[] articles = {"1", "7", "2", "4", "5", "1", "8", "17", "9", "10", "101", "5"};
        for (int i = 0; i < articles.length; i += 2) {
            WebViewActivity w = web(articles[i], "id", articles[i + 1]);
            JSONObject a = (JSONObject) com.alibaba.fastjson.JSONPath.eval(server.db(), "$.articles[id='" + articles[i + 1] + "'][0]");
            assertTrue(articles[i], html(w).contains(a.getString("title")));
            if ("2 5 9".contains(articles[i])) {
                click(w.findViewById(R.id.img_title_rigth));
                assertNotNull(dialog(R.id.tv_qq));
                dialog(R.id.tv_qq).dismiss();
            }
        }
        String[] pages = {"3", "about_us", "4", "member", "7", "agreement"};
        for (int i = 0; i < pages.length; i += 2) {
            WebViewActivity w = web(pages[i], "id", "");
            assertEquals(server.db().getJSONObject("pages").getJSONObject(pages[i + 1]).getString("detail"), html(w));
        }
        assertEquals("http://127.0.0.1/a", shadowOf(web("6", "url", "http://127.0.0.1/a").webview).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/b", shadowOf(web("12", "url", "http://127.0.0.1/b").webview).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/c", shadowOf(web("11", "info", "http://127.0.0.1/c").webview).getLastLoadedUrl());
        assertEquals("<p>福利</p>", html(web("10", "info", "<p>福利</p>")));
    }

    @Test
    public void inviteLinkSharesAndMyCodeEncodesRegisterUrl() throws Exception {
        JSONObject u = newUser();
        logIn(u.getString("user_tel"));
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_4).performClick();
        waitFor(shows(main, u.getString("user_nickname")));
        click(v(main.fr4, R.id.tv_mine_fenxiang));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(main, ShareActivity.class)).setup().get();
        String url = shadowOf(share.webview).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/invite/" + u.getString("invite_code")));
        String page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("href=\"([^\"]*invite_register[^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        assertTrue(shadowOf(share.webview).getWebViewClient().shouldOverrideUrlLoading(share.webview, m.group(1)));
        assertNotNull(dialog(R.id.tv_qq));

        click(share.findViewById(R.id.img_title_rigth));
        MyCodeActivity code = Robolectric.buildActivity(MyCodeActivity.class, started(share, MyCodeActivity.class)).setup().get();
        assertTrue(screen(code).contains("我是" + u.getString("user_nickname")));
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) code.imgErweima.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.BinaryBitmap bin = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        java.util.Map<com.google.zxing.DecodeHintType, Object> hints = new java.util.HashMap<>();
        hints.put(com.google.zxing.DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        assertEquals(url.replace("/invite/", "/register/"), new com.google.zxing.qrcode.QRCodeReader().decode(bin, hints).getText());
    }

    @Test
    public void liveScanAndCityScreens() throws Exception {
        MainActivity main = main();
        shadowOf((AdapterView<?>) v(main.fr1, R.id.gv_fenlei)).performItemClick(4);
        Intent live = started(main, ZhiBoActivity.class);
        ZhiBoActivity zhibo = Robolectric.buildActivity(ZhiBoActivity.class, live).setup().get();
        assertEquals(live.getStringExtra("info"), shadowOf((android.webkit.WebView) zhibo.findViewById(R.id.webview)).getLastLoadedUrl());

        click(v(main.fr1, R.id.img_erweima));
        ErWeiMaActivity scan = Robolectric.buildActivity(ErWeiMaActivity.class, started(main, ErWeiMaActivity.class)).setup().get();
        ViewGroup scanner = (ViewGroup) scan.findViewById(R.id.scanner_view);
        ((android.widget.EditText) scanner.getChildAt(0)).setText("http://127.0.0.1:8092/live/2");
        scanner.getChildAt(1).performClick();
        Intent result = started(scan, WebViewActivity.class);
        assertEquals("6", result.getStringExtra("tag"));
        assertEquals("http://127.0.0.1:8092/live/2", shadowOf(web("6", "url", result.getStringExtra("url")).webview).getLastLoadedUrl());

        XinZengAddActivity add = Robolectric.buildActivity(XinZengAddActivity.class).setup().get();
        add.findViewById(R.id.tv_add_city).performClick();
        Intent ask = shadowOf(add).getNextStartedActivityForResult().intent;
        final CityActivity city = Robolectric.buildActivity(CityActivity.class, ask).setup().get();
        shadowOf(city).setCallingActivity(new android.content.ComponentName(add, XinZengAddActivity.class));
        String[] picks = {"广东省", "广州市", "天河区"};
        for (final String pick : picks) {
            waitFor(shows(city, pick));
            AdapterView<?> lv = (AdapterView<?>) city.findViewById(R.id.lv_city);
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (pick.equals(lv.getAdapter().getItem(i))) shadowOf(lv).performItemClick(i);
            }
        }
        assertTrue(city.isFinishing());
        shadowOf(add).receiveResult(ask, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("广东省广州市天河区", ((android.widget.TextView) add.findViewById(R.id.tv_add_city)).getText().toString());
    }

    @Test
    public void pushMessageIsStoredAndShowsBadge() throws Exception {
        MainActivity main = main();
        waitFor(visible(main.imghd, true));
        main.findViewById(R.id.rb_main_check_3).performClick();
        assertEquals(View.GONE, main.imghd.getVisibility());
        main.sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra("message", "新课程上线"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.imghd.getVisibility());
        assertEquals("新课程上线", com.evnorix.utils.PreferencesUtils.getString(main, "push_msg"));
    }
}
