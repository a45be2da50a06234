package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CourseTest extends ScreenTest {
    static int seq;

    /** A fresh logged-in user (password and pay password 123456, not VIP) with the given balance. */
    static JSONObject user(String account) throws Exception {
        String tel = "13471" + String.format("%06d", ++seq);
        JSONObject u;
        synchronized (server.db()) {
            u = (JSONObject) server.db().getJSONArray("users").getJSONObject(0).clone();
            String[] kv = {"id", "9" + tel, "user_tel", tel, "token", "tk" + tel, "account", account, "invite_code", "C" + tel, "member_type", "1",
                    "pay_pass_status", "1", "_pass", "123456", "_paypass", "123456", "_wx", "", "_qq", "", "_parent", ""};
            for (int i = 0; i < kv.length; i += 2) u.put(kv[i], kv[i + 1]);
            server.db().getJSONArray("users").add(u);
        }
        logIn(tel);
        return u;
    }

    static void add(String coll, Object... kv) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        synchronized (server.db()) {
            server.db().getJSONArray(coll).add(o);
        }
    }

    static List<JSONObject> rows(String coll, JSONObject u) {
        List<JSONObject> l = new ArrayList<>();
        synchronized (server.db()) {
            for (Object o : server.db().getJSONArray(coll)) if (u.getString("id").equals(((JSONObject) o).getString("uid"))) l.add((JSONObject) o);
        }
        return l;
    }

    static void until(final Activity a, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View d = a.getWindow().getDecorView();
                d.measure(exact(1080), exact(1920));
                d.layout(0, 0, 1080, 1920);
                return screen(a).contains(text);
            }
        });
    }

    static void toast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    static int exact(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    /** Clicks the view showing exactly this text under root. */
    static boolean click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            tap(root);
            return true;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /** A click, then the main looper runs (ButterKnife takes no click until it has). */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static void rowClick(Activity a, int id, int i) {
        ((ViewGroup) a.findViewById(id)).getChildAt(i).performClick();
    }

    @Test
    public void browseCoursesFilterByGradeAndOpenOne() throws Exception {
        final KeJianShiPinActivity a = Robolectric.buildActivity(KeJianShiPinActivity.class).setup().get();
        until(a, "方剂学速记");
        until(a, "中医专长");
        tap(a, R.id.ll_tab1);
        ListView lv = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list_fenlei);
        shadowOf(lv).performItemClick(1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !screen(a).contains("中医基础理论精讲");
            }
        });
        until(a, "针灸学入门");
        a.mrecycle.getChildAt(0).performClick();
        until(next(a, ShiPinInfoActivity.class), "主讲师：王主任");
    }

    @Test
    public void searchCoursesKeepsHistoryAndReopensIt() throws Exception {
        ShiPinSSActivity ss = Robolectric.buildActivity(ShiPinSSActivity.class).setup().get();
        ss.etSs.setText("方剂");
        ss.etSs.onEditorAction(EditorInfo.IME_ACTION_SEND);
        SearchResultSPActivity res = next(ss, SearchResultSPActivity.class);
        until(res, "方剂学速记");
        assertFalse(screen(res).contains("针灸学入门"));
        ShiPinSSActivity again = Robolectric.buildActivity(ShiPinSSActivity.class).setup().get();
        again.etSs.setText("针灸");
        shadowOf(again.listSs).performItemClick(0);
        until(next(again, SearchResultSPActivity.class), "方剂学速记");
    }

    @Test
    public void watchCoursePlaysFreeChapterAndLocksOthers() throws Exception {
        ShiPinInfoActivity a = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")).setup().get();
        until(a, "media/101.mp4");
        String s = screen(a);
        assertTrue(s, s.contains("中医基础理论精讲") && s.contains("主讲师：李教授") && s.contains("名师精讲") && s.contains("立即购买"));
        tap(a, R.id.rb_zhangjie);
        until(a, "第三讲 藏象学说");
        shadowOf(a.listzhangjie).performItemClick(1);
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.tioa));
        assertFalse(screen(a).contains("media/102.mp4"));
    }

    @Test
    public void mobileDataAsksBeforePlaying() throws Exception {
        ShiPinInfoActivity a = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "2")).setup().get();
        until(a, "media/201.mp4");
        shadowOf(a.listzhangjie).performItemClick(1);
        until(a, "media/202.mp4");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        a.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(dialog()).contains("当前不在Wifi下 是否继续播？"));
        assertEquals(IAliyunVodPlayer.PlayerState.Paused, a.mAliyunVodPlayerView.getPlayerState());
        click(dialog(), "否");
        assertTrue(a.isFinishing());
    }

    @Test
    public void progressIsSavedAndResumed() throws Exception {
        JSONObject u = user("0");
        ActivityController<ShiPinInfoActivity> c = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "2")).setup();
        until(c.get(), "media/201.mp4");
        shadowOf(c.get().listzhangjie).performItemClick(1);
        until(c.get(), "media/202.mp4");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        c.pause();
        final JSONObject me = u;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                synchronized (server.db()) {
                    return me.getIntValue("_study") == 30 && rows("lesson_records", me).size() == 1;
                }
            }
        });
        assertEquals("202", rows("lesson_records", u).get(0).getString("media_parent_id"));
        assertEquals("30", rows("lesson_records", u).get(0).getString("current_length"));
        c.resume().pause();
        ShiPinInfoActivity b = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "2")).setup().get();
        until(b, "media/202.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(b.mAliyunVodPlayerView.getCurrentPosition() >= 30000);
        assertEquals(30, u.getIntValue("_study"));
    }

    @Test
    public void viewingHistoryDeletesTheSelectedRecord() throws Exception {
        JSONObject u = user("0");
        add("lesson_records", "id", "8801", "uid", u.getString("id"), "lesson_id", "1", "media_parent_id", "101", "current_length", "60", "total_length", "600", "time", "2024-05-02 10:00:00");
        add("lesson_records", "id", "8802", "uid", u.getString("id"), "lesson_id", "3", "media_parent_id", "301", "current_length", "300", "total_length", "600", "time", "2024-05-01 10:00:00");
        ShiPinJiLuActivity a = Robolectric.buildActivity(ShiPinJiLuActivity.class).setup().get();
        until(a, "观看至50%");
        assertTrue(screen(a).contains("中医基础理论精讲"));
        tap(a, R.id.tv_shanchu);
        toast("请选择视频");
        click(a.getWindow().getDecorView(), "编辑");
        until(a, "取消");
        tap(a, R.id.img_del);
        tap(a, R.id.tv_shanchu);
        click(dialog(), "确定");
        toast("删除成功");
        until(a, "编辑");
        assertFalse(screen(a).contains("中医基础理论精讲"));
        assertEquals(1, rows("lesson_records", u).size());
    }

    @Test
    public void collectToggles() throws Exception {
        JSONObject u = user("0");
        ShiPinInfoActivity a = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "3")).setup().get();
        until(a, "方剂学速记");
        tap(a, R.id.ll_shoucang);
        toast("收藏成功");
        assertEquals(R.drawable.ic_action011, shadowOf(a.tv_sc2.getDrawable()).getCreatedFromResId());
        assertEquals(1, rows("collects", u).size());
        tap(a, R.id.ll_shoucang);
        toast("已取消收藏");
        assertEquals(R.drawable.ic_action013, shadowOf(a.tv_sc2.getDrawable()).getCreatedFromResId());
        assertEquals(0, rows("collects", u).size());
    }

    static ShiPinFuKuanActivity payScreen(ShiPinInfoActivity info) throws Exception {
        until(info, "media/101.mp4");
        tap(info, R.id.tv_goumai);
        return next(info, ShiPinFuKuanActivity.class);
    }

    static void payByBalance(ShiPinFuKuanActivity f, String pass) {
        tap(f, R.id.ll_zhifu_yue);
        tap(f, R.id.tv_zhifu);
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.gpv_dialog_withdraw_pwd)).getChildAt(0)).setText(pass);
    }

    @Test
    public void buyCourseWithBalance() throws Exception {
        JSONObject u = user("200.00");
        ActivityController<ShiPinInfoActivity> c = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")).setup();
        ShiPinFuKuanActivity f = payScreen(c.get());
        until(f, "(共3章)");
        payByBalance(f, "123456");
        FuKuanOkActivity ok = next(f, FuKuanOkActivity.class);
        String s = screen(ok);
        assertTrue(s, s.contains("¥99.00") && s.contains("9"));
        assertEquals("101.00", u.getString("account"));
        assertEquals("104", rows("ledger", u).get(0).getString("type"));
        c.pause().stop().restart().start().resume();
        final ShiPinInfoActivity info = c.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return info.llQiant.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(3, info.listzhangjie.getAdapter().getCount());
        WoDeShiPinActivity orders = Robolectric.buildActivity(WoDeShiPinActivity.class, new Intent().putExtra("tag", "2")).setup().get();
        until(orders, "中医基础理论精讲");
        assertTrue(screen(orders).contains("视频订单"));
    }

    @Test
    public void buyCourseRefusals() throws Exception {
        user("10.00");
        ShiPinFuKuanActivity f = payScreen(Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")).setup().get());
        tap(f, R.id.tv_zhifu);
        toast("支付失败！");
        tap(f, R.id.ll_weixin);
        tap(f, R.id.tv_zhifu);
        next(f, com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity.class);
        toast("支付失败");
        payByBalance(f, "111111");
        toast("支付密码错误");
        payByBalance(f, "123456");
        toast("余额不足");
        JSONObject u = user("0");
        u.put("pay_pass_status", "0");
        logIn(u.getString("user_tel"));
        f = payScreen(Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")).setup().get());
        tap(f, R.id.ll_zhifu_yue);
        tap(f, R.id.tv_zhifu);
        click(dialog(), "去设置");
        next(f, ZhiFuMiMaActivity.class);
        assertEquals(0, rows("bought", u).size());
    }

    @Test
    public void myVideosListsBoughtCourses() throws Exception {
        JSONObject u = user("0");
        add("bought", "uid", u.getString("id"), "lesson_id", "3", "order_id", "L1", "create_time", "2024-05-01 10:00:00");
        WoDeShiPinActivity a = Robolectric.buildActivity(WoDeShiPinActivity.class, new Intent().putExtra("tag", "1")).setup().get();
        until(a, "方剂学速记");
        assertTrue(screen(a).contains("我的视频"));
        assertFalse(screen(a).contains("中医基础理论精讲"));
        a.mrecycle.getChildAt(0).performClick();
        assertEquals("3", next(a, ShiPinInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void reviewCourseShowsInList() throws Exception {
        user("0");
        ShiPinInfoActivity info = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "4")).setup().get();
        until(info, "中医内科学临床精要");
        tap(info, R.id.fl_pj);
        PingJiaLiebiaoActivity list = next(info, PingJiaLiebiaoActivity.class);
        tap(list, R.id.tv_title_right);
        FaBuPingJiaActivity post = next(list, FaBuPingJiaActivity.class);
        tap(post, R.id.bt_pingjia);
        toast("请输入内容");
        post.etContent.setText("辨证思路讲得很清楚");
        tap(post, R.id.bt_pingjia);
        toast("评价成功");
        assertTrue(post.isFinishing());
        until(Robolectric.buildActivity(PingJiaLiebiaoActivity.class, list.getIntent()).setup().get(), "辨证思路讲得很清楚");
    }

    @Test
    public void onlineLearningOpensPointWhenLoggedIn() throws Exception {
        ZaiXianXueXiActivity a = Robolectric.buildActivity(ZaiXianXueXiActivity.class).setup().get();
        until(a, "阴阳的基本概念");
        assertFalse(screen(a).contains("风寒感冒的辨证"));
        a.mrecycle.getChildAt(0).performClick();
        next(a, LoginActivity.class);
        user("0");
        a = Robolectric.buildActivity(ZaiXianXueXiActivity.class).setup().get();
        until(a, "阴阳的基本概念");
        a.mrecycle.getChildAt(0).performClick();
        assertEquals("1", next(a, JiChuZhiShiActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void teachersAndHerbsOpenArticles() throws Exception {
        MingShiYinPianActivity t = Robolectric.buildActivity(MingShiYinPianActivity.class, new Intent().putExtra("tag", "1")).setup().get();
        until(t, "方剂学名师：陈老师");
        t.mrecycle.getChildAt(0).performClick();
        assertEquals("9", next(t, WebViewActivity.class).getIntent().getStringExtra("tag"));
        ZhongYaoYinPinListActivity l = Robolectric.buildActivity(ZhongYaoYinPinListActivity.class).setup().get();
        until(l, "清热药");
        rowClick(l, R.id.list_yinp, 1);
        MingShiYinPianActivity m = next(l, MingShiYinPianActivity.class);
        until(m, "金银花");
        assertFalse(screen(m).contains("麻黄"));
        m.mrecycle.getChildAt(0).performClick();
        assertEquals("2", next(m, WebViewActivity.class).getIntent().getStringExtra("medicine_cate_id"));
        l.etSs.setText("人参");
        l.etSs.onEditorAction(EditorInfo.IME_ACTION_SEND);
        m = next(l, MingShiYinPianActivity.class);
        until(m, "大补元气");
        assertFalse(screen(m).contains("金银花"));
    }

    @Test
    public void onlineClassOpensItsArticle() throws Exception {
        ZaiXianBaobanActivity a = Robolectric.buildActivity(ZaiXianBaobanActivity.class).setup().get();
        until(a, "中药鉴定实操班");
        a.mrecycle.getChildAt(0).performClick();
        final BaoBanInfoActivity b = next(a, BaoBanInfoActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf((android.webkit.WebView) b.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf((android.webkit.WebView) b.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("实操班带领学员"));
        assertTrue(screen(b).contains("在线报班"));
    }
}
