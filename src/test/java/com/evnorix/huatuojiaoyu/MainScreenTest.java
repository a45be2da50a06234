/*
 * Robolectric tests that drive MainActivity and the screens it opens, against a server whose JSON
 * data (server.db()) some tests edit and then restore in finally blocks so later tests see the
 * original data. The static helpers build a MainActivity and wait until its home tab shows "主讲老师".
 * They also find a showing dialog by a child view id, check the next started activity's class and
 * string extras, and lay out a RecyclerView so a row can be clicked. Others open a WebViewActivity
 * and wait until it has loaded, or catch a System.exit call with a temporary SecurityManager. The
 * tests cover tab gating and navigation targets, news paging and badges, the profile tab, the
 * update dialog, back-to-exit, web pages, the invite QR code, the live and scan screens, and push
 * messages.
 */
package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;
import com.daimajia.slider.library.SliderLayout;
import com.evnorix.fragment.Fram1Fragment;
import com.evnorix.utils.PreferencesUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Main screen: home, tabs, study tab, news, mine, updates, articles, invite/QR, live and scan screens, push, exit. */
public class MainScreenTest extends ScreenTest {

    /**
     * Waits for "主讲老師"-free? No: waits for "主讲老师" so the home tab's server reply has been shown
     * before a test acts. It returns the controller so tests can drive the lifecycle with pause,
     * resume, stop and destroy.
     */
    static ActivityController<MainActivity> mainCtl() throws Exception {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        until(ctl.get(), "主讲老师");
        return ctl;
    }

    static MainActivity main() throws Exception {
        return mainCtl().get();
    }

    /**
     * A condition for waitFor; it reads the visibility again on each poll rather than once.
     */
    static Callable<Boolean> visible(final View v) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return v.getVisibility() == View.VISIBLE;
            }
        };
    }

    /** The shown dialog holding a view with this id, or null. */
    static Dialog dialog(int id) {
        // ShadowDialog lists every dialog shown so far, and the isShowing check skips any already
        // dismissed, so the first dialog still showing that holds the view is returned.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        return null;
    }

    /**
     * Becomes true once a showing dialog contains the view id, for use with waitFor.
     */
    static Callable<Boolean> shown(final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return dialog(id) != null;
            }
        };
    }

    /** The screen a started last, checked by class and by the extras "key=value ..."; its intent. */
    static Intent started(Activity a, Class<?> cls, String extras) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so calls check starts
        // in order and a second check of the same start fails.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Each space-separated "key=value" is split at its first '=', so values may hold '=' but
        // not spaces. For example, "tag=9 id=13" requires getStringExtra("tag") to be "9" and "id"
        // to be "13". The empty string yields one empty token, which is skipped.
        for (String kv : extras.split(" ")) {
            if (!kv.isEmpty()) assertEquals(kv, kv.split("=", 2)[1], i.getStringExtra(kv.split("=", 2)[0]));
        }
        return i;
    }

    /**
     * Checks only the class of the started screen, not its extras.
     */
    static Intent started(Activity a, Class<?> cls) {
        return started(a, cls, "");
    }

    static View v(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Runs the tasks waiting on the main looper, such as delivered broadcasts and queued replies.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks row i of the visible RecyclerView under root. */
    static void clickRow(View root, int i) {
        RecyclerView rv = recycler(root);
        // A RecyclerView creates row views only after measure and layout, so it is forced to 1080
        // by 1920 pixels first. Child i is row i only while the list is scrolled to the top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.getChildAt(i).performClick();
    }

    /**
     * Searches depth first in child order and skips invisible subtrees, so within a tabbed
     * fragment the list on the visible page is the one found.
     */
    static RecyclerView recycler(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) return r;
        }
        return null;
    }

    /**
     * Opens a WebViewActivity with the "tag" extra plus one more extra, and returns once it has
     * loaded a page.
     */
    static WebViewActivity web(String tag, String key, String value) throws Exception {
        WebViewActivity w = open(WebViewActivity.class, new Intent().putExtra("tag", tag).putExtra(key, value));
        waitFor(loaded(w));
        return w;
    }

    static Callable<Boolean> loaded(final WebViewActivity w) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // A load counts whether the page came as HTML through loadDataWithBaseURL or as a
                // URL through loadUrl.
                return shadowOf(w.webview).getLastLoadDataWithBaseURL() != null || shadowOf(w.webview).getLastLoadedUrl() != null;
            }
        };
    }

    static String html(WebViewActivity w) {
        // Only valid after a loadDataWithBaseURL call; for a page loaded by URL, the last data is
        // null and this throws.
        return shadowOf(w.webview).getLastLoadDataWithBaseURL().data;
    }

    /** Runs r; true when it tried to end the process (System.exit is refused here so the test JVM lives). */
    static boolean exits(Runnable r) {
        // A one-element array lets the anonymous SecurityManager set the flag that this method
        // reads afterwards.
        final boolean[] exit = {false};
        // The empty checkPermission overrides let every other permission check pass while the
        // manager is installed; only checkExit refuses.
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission p) {
            }

            public void checkPermission(Permission p, Object c) {
            }

            // Setting the flag before throwing lets the catch below tell the refused exit apart
            // from any other runtime exception, which is rethrown.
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
            // Removed in finally so the manager never outlives r, even when r throws.
            System.setSecurityManager(null);
        }
        return exit[0];
    }

    /**
     * Picks a lesson whose name is on screen (the last such in the list), renames it in the server
     * data and pulls to refresh. Comparing the number of "主讲老师" pieces checks that the list was
     * replaced, not appended to. For example, 3 lessons give 4 pieces before; appending would give
     * 7. The original name is restored in finally.
     */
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
            pull(v(main.fr1, R.id.srl_shoucang));
            until(main, name + "（新版）");
            assertEquals(before.split("主讲老师").length, screen(main).split("主讲老师").length);
        } finally {
            lesson.put("lesson_name", name);
        }
    }

    /**
     * Without a user, tabs 2 and 4 each start LoginActivity, and tab 1 stays checked with the home
     * fragment visible. After newUser(), the same tabs open and replace what was shown before.
     */
    @Test
    public void tabsGateLoginAndSwitch() throws Exception {
        MainActivity main = main();
        for (int rb : new int[]{R.id.rb_main_check_2, R.id.rb_main_check_4}) {
            main.findViewById(rb).performClick();
            started(main, LoginActivity.class);
            assertTrue(main.rbMainCheck1.isChecked());
            assertEquals(View.VISIBLE, main.fr1.getView().getVisibility());
        }
        newUser();
        main.findViewById(R.id.rb_main_check_2).performClick();
        until(main, "学习记录");
        assertFalse(screen(main).contains("主讲老师"));
        main.findViewById(R.id.rb_main_check_4).performClick();
        until(main, "我的题库");
        assertFalse(screen(main).contains("学习记录"));
    }

    /** Replies that come after the main screen is gone leave its tabs' views alone. */
    @Test
    public void tabRepliesAfterMainScreenIsGone() throws Exception {
        newUser();
        ActivityController<MainActivity> ctl = mainCtl();
        MainActivity main = ctl.get();
        main.findViewById(R.id.rb_main_check_3).performClick();
        until(main, "中医药传承创新发展");
        main.findViewById(R.id.rb_main_check_4).performClick();
        until(main, "我的题库");
        // Both pulls start refreshes on the home and news fragments; pause and resume follow while
        // those replies are still pending.
        pull(v(main.fr1, R.id.srl_shoucang));
        pull(v(main.fr3, R.id.srl_shoucang));
        ctl.pause().resume();
        Thread.sleep(500); // the replies wait on the main looper
        // Destroying before idle() means the replies queued during the sleep are handled only
        // after the activity and its fragments are destroyed. The test passes when that throws
        // nothing.
        ctl.pause().stop().destroy();
        idle();
    }

    /**
     * Banners are replaced before the main screen loads, and restored right after main() returns,
     * because the home tab has already fetched them by then. The test expects redirect_type 2 to 8
     * to map to the screens in bannerTo. A value of '0' opens a list screen, and any other value
     * opens that item, for example type 3 with '2' gives TuShuInfoActivity with id=2.
     */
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
        // The fifth nav entry's url is the live address; grid item 4 and banner type 7 both pass
        // it as the "info" extra.
        String live = server.db().getJSONArray("nav").getJSONObject(4).getString("url");
        Class<?>[] navTo = {KeJianShiPinActivity.class, ZaiXianXueXiActivity.class, HuaTuoTiKuActivity.class, TuShuShangChengActivity.class,
                ZhiBoActivity.class, MingShiYinPianActivity.class, ZhongYaoYinPinListActivity.class, LoginActivity.class};
        // Aligned by index with navTo; the last grid item leads to LoginActivity because no user
        // is logged in here.
        String[] navExtra = {"", "", "", "", "info=" + live, "tag=1", "", ""};
        for (int i = 0; i < navTo.length; i++) {
            shadowOf((AdapterView<?>) v(fr1, R.id.gv_fenlei)).performItemClick(i);
            started(main, navTo[i], navExtra[i]);
        }
        SliderLayout slider = (SliderLayout) v(fr1, R.id.slider_shouye_lunbo);
        Class<?>[] bannerTo = {MingShiYinPianActivity.class, WebViewActivity.class, TuShuShangChengActivity.class, TuShuInfoActivity.class,
                ShiPinInfoActivity.class, HuaTuoTiKuActivity.class, WebViewActivity.class, ZhiBoActivity.class, WebViewActivity.class};
        String[] extra = {"tag=2", "tag=9 id=13", "", "id=2", "id=1", "", "tag=10 info=<p>福利</p>", "info=" + live, "tag=12 url=http://127.0.0.1/x"};
        for (int i = 0; i < bannerTo.length; i++) {
            // Jumps without animation and then calls the fragment's click handler with the current
            // slider directly.
            slider.setCurrentPosition(i, false);
            fr1.onSliderClick(slider.getCurrentSlider());
            started(main, bannerTo[i], extra[i]);
        }
        int[] lists = {R.id.list_shipin, R.id.list_shiti, R.id.list_tushu};
        Class<?>[] listTo = {ShiPinInfoActivity.class, ShiJuanInfoActivity.class, TuShuInfoActivity.class};
        for (int i = 0; i < lists.length; i++) {
            shadowOf((AdapterView<?>) v(fr1, lists[i])).performItemClick(0);
            assertNotNull(started(main, listTo[i]).getStringExtra("id"));
        }
        // Each header or title-bar view in heads opens the screen at the same index in headTo.
        int[] heads = {R.id.ll_jingxuanshipin, R.id.ll_huoreshiti, R.id.ll_remaitushu, R.id.img_more, R.id.tv_ss, R.id.img_erweima, R.id.tv_city};
        Class<?>[] headTo = {KeJianShiPinActivity.class, HuaTuoTiKuActivity.class, TuShuShangChengActivity.class, GongGaoXinXiActivity.class,
                QuanJuSSActivity.class, ErWeiMaActivity.class, CityActivity.class};
        for (int i = 0; i < heads.length; i++) {
            click(v(fr1, heads[i]));
            started(main, headTo[i]);
        }
        // The first marquee item opens the notice page with tag=2. That page's HTML must contain
        // the item's text, and its screen must show "公告详情".
        ViewGroup marquee = (ViewGroup) v(fr1, R.id.marqueeView_fragment1);
        marquee.getChildAt(0).performClick();
        WebViewActivity notice = open(WebViewActivity.class, started(main, WebViewActivity.class, "tag=2"));
        waitFor(loaded(notice));
        assertTrue(screen(notice).contains("公告详情"));
        assertTrue(html(notice).contains(text(marquee.getChildAt(0))));
    }

    /**
     * Seeds one bought lesson, one read item and two test records for a new user. Record ids are
     * the uid plus a digit, so they stay unique per user. The three TabLayout tabs show these in
     * turn.
     */
    @Test
    public void studyTabListsCoursesLearningAndPractice() throws Exception {
        JSONObject u = newUser();
        String uid = u.getString("id");
        row("bought", "{lesson_id:'3',order_id:'',create_time:'2024-06-01 10:00:00'}", u);
        row("reads", "{pid:'2',id:'" + uid + "'}", u);
        row("records", "{id:'" + uid + "1',title:'针灸技能操作测试',create_time:'2024-06-01 10:00:00',type:'2',source_id:'6'}", u);
        row("records", "{id:'" + uid + "2',title:'专项练习',create_time:'2024-06-02 10:00:00',type:'5',source_id:'1',question_type:'1',question_num:'10'}", u);
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_2).performClick();
        until(main, "方剂学速记");
        View tab2 = main.fr2.getView();
        clickRow(tab2, 0);
        started(main, ShiPinInfoActivity.class, "id=3");
        TabLayout tabs = (TabLayout) tab2.findViewById(R.id.tab_fram2);
        tabs.getTabAt(1).select();
        until(main, "五行的特性");
        assertFalse(screen(main).contains("方剂学速记"));
        clickRow(tab2, 0);
        started(main, JiChuZhiShiActivity.class, "id=2");
        tabs.getTabAt(2).select();
        until(main, "针灸技能操作测试");
        clickRow(tab2, 0);
        // Row 0 is the later record, the type 5 one, so the test expects records listed newest
        // first. That row passes its source_id, question_type and question_num on to ShiTiActivity
        // with tag=1.
        started(main, ShiTiActivity.class, "id=1 type=5 question_type=1 question_num=10 tag=1");
        clickRow(tab2, 1);
        // The type 2 record opens ShiJuanInfoActivity with its source_id as the id.
        started(main, ShiJuanInfoActivity.class, "id=6");
    }

    @Test
    public void newsTabPagesArticlesAndBadgeFollowsNewerNews() throws Exception {
        ActivityController<MainActivity> ctl = mainCtl();
        MainActivity main = ctl.get();
        // The badge appears on its own after launch, and selecting the news tab hides it.
        waitFor(visible(main.imghd));
        main.findViewById(R.id.rb_main_check_3).performClick();
        assertEquals(View.GONE, main.imghd.getVisibility());
        until(main, "中医药传承创新发展");
        clickRow(main.fr3.getView(), 0);
        started(main, WebViewActivity.class, "tag=5 id=3");
        // After a news row is opened, the "time" preference holds epoch seconds. The new article
        // is dated 60 seconds after it; for example, stored 1000 gives a create_time at second
        // 1060.
        long time = Long.parseLong(PreferencesUtils.getString(main, "time"));
        JSONObject news = JSONObject.parseObject("{id:'9001',cate:'news',title:'新的资讯',content:'c',logo:'',detail:'d'}");
        news.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date((time + 60) * 1000)));
        server.db().getJSONArray("articles").add(news);
        try {
            // Pause and resume make the badge show again, because the server now holds news newer
            // than the stored time.
            ctl.pause().resume();
            waitFor(visible(main.imghd));
            pull(v(main.fr3, R.id.srl_shoucang));
            until(main, "新的资讯");
        } finally {
            server.db().getJSONArray("articles").remove(news);
        }
    }

    /** A refresh while the next news page is on its way shows the first page alone. */
    @Test
    public void newsRefreshDuringNextPageShowsFirstPageOnly() throws Exception {
        // Ten extra old articles give the news list more than one page to load.
        List<Object> old = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            old.add(JSONObject.parseObject("{id:'90" + i + "',cate:'news',title:'旧闻" + i + "',content:'c',logo:'',detail:'d',create_time:'2020-01-01 00:00:00'}"));
        }
        server.db().getJSONArray("articles").addAll(old);
        try {
            MainActivity main = main();
            main.findViewById(R.id.rb_main_check_3).performClick();
            until(main, "中医药传承创新发展");
            RecyclerView rv = (RecyclerView) v(main.fr3, R.id.lv_shocuang);
            // A 300-pixel-high list plus a long scroll reaches the end, which asks for page 2.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 300);
            rv.scrollBy(0, 5000);
            Thread.sleep(500); // page 2's reply waits on the main looper
            pull(v(main.fr3, R.id.srl_shoucang));
            waitFor(() -> rv.getAdapter().getItemCount() >= 10);
            // Exactly 10 items is the first page alone; a page 2 reply appended after the refresh
            // would make the count larger.
            assertEquals(10, rv.getAdapter().getItemCount());
        } finally {
            server.db().getJSONArray("articles").removeAll(old);
        }
    }

    /**
     * The nickname is changed on the server after the user is created, so seeing it on screen
     * shows the tab reads the profile from the server. The bought lesson should make the video
     * count "1", and the unread message should show the dot.
     */
    @Test
    public void mineTabShowsServerProfileAndOpensEntries() throws Exception {
        JSONObject u = newUser("score", "20", "member_type", "2", "member_end_time", "2099-12-31 00:00:00");
        row("bought", "{lesson_id:'1',order_id:'',create_time:'2024-06-01 10:00:00'}", u);
        row("messages", "{id:'-1',title:'课程更新',content:'',create_time:'2024-06-01 10:00:00',read:'0'}", u);
        u.put("user_nickname", "改过的名字");
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_4).performClick();
        until(main, "改过的名字\nVIP会员\n有效期2099-12-31 00:00:00");
        View dot = v(main.fr4, R.id.img_hd);
        waitFor(visible(dot));
        until(main, "消息中心");
        // The dot sits inside the tv_mine_xiaoxi layout, is 8dp wide within half a pixel, and has
        // an image set.
        assertEquals(v(main.fr4, R.id.tv_mine_xiaoxi), dot.getParent());
        assertEquals(8 * main.getResources().getDisplayMetrics().density, dot.getWidth(), 0.5);
        assertNotNull(((ImageView) dot).getDrawable());
        final MainActivity m = main;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "1".equals(text(v(m.fr4, R.id.tv_shipinnum)));
            }
        });
        assertEquals("20", text(v(main.fr4, R.id.tv_mine_jifen)));
        int[] ids = {R.id.tv_jifen, R.id.img_setting, R.id.ll_mine, R.id.tv_vipcontent, R.id.ll_dingdan, R.id.tv_mine_wodedingdan, R.id.ll_shipindingdan,
                R.id.ll_yongjin, R.id.tv_paihangbang, R.id.tv_mine_fenxiang, R.id.tv_mine_baoban, R.id.tv_mine_goueuche, R.id.tv_mine_pingjia,
                R.id.tv_mine_shipin, R.id.tv_mine_shipinjilu, R.id.tv_mine_tiku, R.id.tv_mine_dianizshu, R.id.tv_mine_xiaoxi, R.id.tv_mine_shoucang, R.id.tv_mine_dizhi};
        Class<?>[] to = {JiFenActivity.class, SettingActivity.class, GeRenZiLiaoActivity.class, BuyVipActivity.class, WoDeDingDanActivity.class,
                WoDeDingDanActivity.class, WoDeShiPinActivity.class, WoDeYongJinActivity.class, PaiHangBangActivity.class, ShareActivity.class,
                ZaiXianBaobanActivity.class, GouWuCheActivity.class, WoDePingJiaActivity.class, WoDeShiPinActivity.class, ShiPinJiLuActivity.class,
                WoDeTiKuActivity.class, WoDeDianZiShuActivity.class, XiaoXiZhongXinActivity.class, WoDeShouCangActivity.class, MyAddActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(v(main.fr4, ids[i]));
            // ids and to are aligned by index. Entries 6 and 13 both open WoDeShiPinActivity, told
            // apart by tag=2 and tag=1.
            started(main, to[i], i == 6 ? "tag=2" : i == 13 ? "tag=1" : "");
        }
    }

    /**
     * The stored version_code starts as "1", so the first check reports no update. Setting "99"
     * brings up the update dialog from settings, and again when a new MainActivity starts. In
     * finally both fields are put back.
     */
    @Test
    public void updateCheckOffersNewVersionAndForcedOneExits() throws Exception {
        JSONObject ver = server.db().getJSONObject("settings").getJSONObject("version");
        SettingActivity set = open(SettingActivity.class, new Intent());
        click(set.findViewById(R.id.ll_gengxin));
        toast("暂无最新版本");
        ver.put("version_code", "99");
        try {
            click(set.findViewById(R.id.ll_gengxin));
            waitFor(shown(R.id.bt_update));
            assertTrue(texts(dialog(R.id.bt_update).getWindow().getDecorView()).contains("新增中医水平测试"));
            // Clearing the recorded dialogs makes the next waitFor see only the dialog that the
            // new MainActivity shows.
            ShadowDialog.reset();
            MainActivity main = main();
            waitFor(shown(R.id.bt_update));
            dialog(R.id.bt_update).findViewById(R.id.img_dismiss).performClick();
            idle();
            assertFalse(main.isFinishing());

            // With is_force "1", tapping update must call System.exit, finish the screen and start
            // an ACTION_VIEW for the APK download URL.
            ver.put("is_force", "1");
            ShadowDialog.reset();
            MainActivity forced = main();
            waitFor(shown(R.id.bt_update));
            assertTrue(exits(new Runnable() {
                public void run() {
                    dialog(R.id.bt_update).findViewById(R.id.bt_update).performClick();
                    idle();
                }
            }));
            assertTrue(forced.isFinishing());
            Intent view = shadowOf(forced).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertTrue(view.getDataString().endsWith("/files/huatuo.apk"));
        } finally {
            ver.fluentPut("version_code", "1").fluentPut("is_force", "0");
        }
    }

    @Test
    public void backTwiceLeavesOnceWarns() throws Exception {
        final MainActivity main = main();
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back press, right after the first, must try to end the process and finish the
        // screen.
        assertTrue(exits(new Runnable() {
            public void run() {
                main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            }
        }));
        assertTrue(main.isFinishing());
    }

    @Test
    public void webViewTagsLoadTheirPagesAndShare() throws Exception {
        // Pairs of tag and article id: tag 1 with id 7, 2 with 4, 5 with 1, 8 with 17, 9 with 10,
        // and 101 with 5. Each page's HTML must contain that article's title from the server data.
        String[] articles = {"1", "7", "2", "4", "5", "1", "8", "17", "9", "10", "101", "5"};
        for (int i = 0; i < articles.length; i += 2) {
            WebViewActivity w = web(articles[i], "id", articles[i + 1]);
            JSONObject a = (JSONObject) JSONPath.eval(server.db(), "$.articles[id='" + articles[i + 1] + "'][0]");
            assertTrue(articles[i], html(w).contains(a.getString("title")));
            // A substring test on "2 5 9": none of the other tags (1, 8, 101) occurs in it, so
            // only tags 2, 5 and 9 open and dismiss the share dialog.
            if ("2 5 9".contains(articles[i])) {
                click(w.findViewById(R.id.img_title_rigth));
                dialog(R.id.tv_qq).dismiss();
            }
        }
        // Tags 3, 4 and 7 load a fixed page whose HTML must equal that page's detail in the server
        // data exactly.
        String[] pages = {"3", "about_us", "4", "member", "7", "agreement"};
        for (int i = 0; i < pages.length; i += 2) {
            assertEquals(server.db().getJSONObject("pages").getJSONObject(pages[i + 1]).getString("detail"), html(web(pages[i], "id", "")));
        }
        assertEquals("http://127.0.0.1/a", shadowOf(web("6", "url", "http://127.0.0.1/a").webview).getLastLoadedUrl());
        assertEquals("http://127.0.0.1/b", shadowOf(web("12", "url", "http://127.0.0.1/b").webview).getLastLoadedUrl());
        // Tags 6 and 12 load the "url" extra, tag 11 loads the "info" extra as a URL, and tag 10
        // shows "info" as HTML.
        assertEquals("http://127.0.0.1/c", shadowOf(web("11", "info", "http://127.0.0.1/c").webview).getLastLoadedUrl());
        assertEquals("<p>福利</p>", html(web("10", "info", "<p>福利</p>")));
        // With article id "0", the share button must not show the share dialog.
        WebViewActivity none = open(WebViewActivity.class, new Intent().putExtra("tag", "5").putExtra("id", "0"));
        click(none.findViewById(R.id.img_title_rigth));
        assertNull(dialog(R.id.tv_qq));
    }

    /** Without a network the article page shows its no-network panel. */
    @Test
    public void webViewWithoutNetworkShowsNoNetworkPanel() throws Exception {
        WebViewActivity w = web("5", "id", "5");
        assertEquals(View.GONE, w.llScwu.getVisibility());
        ConnectivityManager cm = (ConnectivityManager) w.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next WebViewActivity show its no-network panel.
        shadowOf(cm).setActiveNetworkInfo(null);
        w = web("5", "id", "5");
        assertEquals(View.VISIBLE, w.llScwu.getVisibility());
    }

    /**
     * The share page's URL ends with the user's invite code. The page is fetched over HTTP, and
     * its invite_register link is handed to the WebViewClient, which must take it over and show
     * the share dialog. The title-bar button then opens MyCodeActivity, whose QR code is checked.
     */
    @Test
    public void inviteLinkSharesAndMyCodeEncodesRegisterUrl() throws Exception {
        JSONObject u = newUser();
        MainActivity main = main();
        main.findViewById(R.id.rb_main_check_4).performClick();
        until(main, u.getString("user_nickname"));
        click(v(main.fr4, R.id.tv_mine_fenxiang));
        ShareActivity share = open(ShareActivity.class, started(main, ShareActivity.class));
        String url = shadowOf(share.webview).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/invite/" + u.getString("invite_code")));
        // The "\A" delimiter makes the Scanner return the whole response as one token.
        String page = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        Matcher m = Pattern.compile("href=\"([^\"]*invite_register[^\"]*)\"").matcher(page);
        assertTrue(page, m.find());
        assertTrue(shadowOf(share.webview).getWebViewClient().shouldOverrideUrlLoading(share.webview, m.group(1)));
        assertNotNull(dialog(R.id.tv_qq));

        click(share.findViewById(R.id.img_title_rigth));
        MyCodeActivity code = open(MyCodeActivity.class, started(share, MyCodeActivity.class));
        assertTrue(screen(code).contains("我是" + u.getString("user_nickname")));
        // The QR bitmap's pixels are copied into an int array that ZXing reads as RGB luminance.
        Bitmap b = ((BitmapDrawable) code.imgErweima.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        BinaryBitmap bin = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)));
        // PURE_BARCODE tells the reader the image holds only the code, with no other content
        // around it.
        String qr = new QRCodeReader().decode(bin, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The code must encode the same address with /invite/ swapped for /register/.
        assertEquals(url.replace("/invite/", "/register/"), qr);
    }

    /**
     * Grid item 4 starts ZhiBoActivity, which loads the "info" URL in its WebView. The scan
     * screen's first child is a text field and its second is a button; submitting a URL through
     * them opens WebViewActivity with tag=6 and that URL.
     */
    @Test
    public void liveAndScanScreens() throws Exception {
        MainActivity main = main();
        shadowOf((AdapterView<?>) v(main.fr1, R.id.gv_fenlei)).performItemClick(4);
        Intent live = started(main, ZhiBoActivity.class);
        ZhiBoActivity zhibo = open(ZhiBoActivity.class, live);
        assertEquals(live.getStringExtra("info"), shadowOf((WebView) zhibo.findViewById(R.id.webview)).getLastLoadedUrl());

        click(v(main.fr1, R.id.img_erweima));
        ErWeiMaActivity scan = open(ErWeiMaActivity.class, started(main, ErWeiMaActivity.class));
        ViewGroup scanner = (ViewGroup) scan.findViewById(R.id.scanner_view);
        ((EditText) scanner.getChildAt(0)).setText("http://127.0.0.1/live/2");
        scanner.getChildAt(1).performClick();
        Intent result = started(scan, WebViewActivity.class, "tag=6 url=http://127.0.0.1/live/2");
        assertEquals("http://127.0.0.1/live/2", shadowOf(open(WebViewActivity.class, result).webview).getLastLoadedUrl());
    }

    /**
     * A broadcast of MESSAGE_RECEIVED_ACTION carrying a "message" extra must bring back the badge
     * that the news tab hid, and must store the message under "push_msg".
     */
    @Test
    public void pushMessageIsStoredAndShowsBadge() throws Exception {
        ActivityController<MainActivity> ctl = mainCtl();
        MainActivity main = ctl.get();
        waitFor(visible(main.imghd));
        main.findViewById(R.id.rb_main_check_3).performClick();
        assertEquals(View.GONE, main.imghd.getVisibility());
        main.sendBroadcast(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION).putExtra("message", "新课程上线"));
        idle();
        assertEquals(View.VISIBLE, main.imghd.getVisibility());
        assertEquals("新课程上线", PreferencesUtils.getString(main, "push_msg"));
        ctl.pause().stop().destroy();
        // After destroy, no receiver is left registered for that action.
        assertFalse(shadowOf(main.getApplication()).hasReceiverForIntent(new Intent(MainActivity.MESSAGE_RECEIVED_ACTION)));
    }
}
