/*
 * Robolectric tests that drive the course screens end to end: browsing and filtering, searching,
 * playing chapters, saving progress, the study lists, viewing history, collecting, buying,
 * reviewing and the article lists. Each test opens screens through helpers inherited from
 * ScreenTest, waits for text, acts on views and then checks the screen, toasts, dialogs or the
 * rows the test server holds for the current user. Tests that change shared state put it back in a
 * finally block, so later tests see unchanged data: the server's levels array and the static
 * result fields of the payment stubs. The static helpers here build on that flow, and payScreen
 * feeds payByBalance in the buying tests.
 */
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
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.evnorix.fragment.kejianFragment;
import com.evnorix.fragment.xuexijiluFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

public class CourseTest extends ScreenTest {


    /** Clicks the view showing exactly this text under root. */
    static boolean click(View root, String text) {
        // Depth-first search in child-index order that stops at the first TextView whose whole
        // text equals text and clicks it; a partial match does not count, and a tree with no match
        // returns false without clicking.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            click(root);
            return true;
        }
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (click(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Clicks the child at index i among the views currently attached to the group with this id, so
     * i counts laid-out rows rather than adapter positions; a view with this id that is not a
     * ViewGroup throws ClassCastException.
     */
    static void rowClick(Activity a, int id, int i) {
        ((ViewGroup) a.findViewById(id)).getChildAt(i).performClick();
    }

    @Test
    public void browseCoursesFilterByGradeAndOpenOne() throws Exception {
        final KeJianShiPinActivity a = open(KeJianShiPinActivity.class);
        // Both course titles must be shown before the filter, so the later disappearance proves
        // the filter replaced the list rather than the list being still empty.
        until(a, "方剂学速记");
        until(a, "中医专长");
        click(a, R.id.ll_tab1);
        ListView lv = (ListView) popup().findViewById(R.id.list_fenlei);
        shadowOf(lv).performItemClick(1);
        // Waiting for the unfiltered course to vanish keeps the following until from matching a
        // course left over from the first load.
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
    public void gradeTabWithoutItsLevelOpensNothing() throws Exception {
        JSONArray levels = server.db().getJSONArray("levels");
        // Removing index 2 leaves the third grade tab with no matching level; the finally block
        // puts it back at the same index so later tests see the full array.
        Object third = levels.remove(2);
        try {
            KeJianShiPinActivity a = open(KeJianShiPinActivity.class);
            until(a, "中医执业助理医师");
            // There is no assertion after the click, so the test passes as long as the click
            // throws nothing.
            click(a, R.id.ll_tab3);
        } finally {
            levels.add(2, third);
        }
    }

    @Test
    public void searchCoursesKeepsHistoryAndReopensIt() throws Exception {
        ShiPinSSActivity search = open(ShiPinSSActivity.class);
        search.etSs.setText("方剂");
        // Sending the IME action stands in for pressing the keyboard's send key, which is what
        // starts the search.
        search.etSs.onEditorAction(EditorInfo.IME_ACTION_SEND);
        SearchResultSPActivity res = next(search, SearchResultSPActivity.class);
        until(res, "方剂学速记");
        assertFalse(screen(res).contains("针灸学入门"));
        ShiPinSSActivity again = open(ShiPinSSActivity.class);
        again.etSs.setText("针灸");
        // The box now holds a different term, but the result must match the first search, so the
        // saved history row, not the typed text, drives this search.
        shadowOf(again.listSs).performItemClick(0);
        until(next(again, SearchResultSPActivity.class), "方剂学速记");
    }

    @Test
    public void watchCoursePlaysFreeChapterAndLocksOthers() throws Exception {
        // This activity is created but never started, and its chapter tab is clicked before any
        // reply arrives; the test only requires that this does not throw.
        ShiPinInfoActivity early = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")).create().get();
        early.onClick(early.findViewById(R.id.rb_zhangjie));
        ShiPinInfoActivity a = open(ShiPinInfoActivity.class, new Intent().putExtra("id", "1"));
        until(a, "media/101.mp4");
        String s = screen(a);
        assertTrue(s, s.contains("中医基础理论精讲") && s.contains("主讲师：李教授") && s.contains("名师精讲") && s.contains("立即购买"));
        click(a, R.id.rb_zhangjie);
        until(a, "第三讲 藏象学说");
        // Row 1 is a locked chapter for a buyer who has not paid: the tip toast appears, its media
        // is never loaded and the playing position stays at chapter 0.
        shadowOf(a.listzhangjie).performItemClick(1);
        assertNotNull(ShadowToast.getLatestToast().getView().findViewById(R.id.tioa));
        assertFalse(screen(a).contains("media/102.mp4"));
        assertEquals(0, a.paposotion);
        // Ten minutes of looper time runs any delayed task, so the second check shows none of them
        // moves playback to the locked chapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(0, a.paposotion);
    }

    @Test
    public void mobileDataAsksBeforePlaying() throws Exception {
        ShiPinInfoActivity a = open(ShiPinInfoActivity.class, new Intent().putExtra("id", "2"));
        until(a, "media/201.mp4");
        // Course 2's second chapter is free, so it switches playback to media/202.mp4 before the
        // network changes.
        shadowOf(a.listzhangjie).performItemClick(1);
        until(a, "media/202.mp4");
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow reports a connected mobile network; the broadcast and idle deliver the change
        // to the activity's receiver, which must pause the player and ask.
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
        JSONObject u = newUser();
        ActivityController<ShiPinInfoActivity> c = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "2")).setup();
        until(c.get(), "media/201.mp4");
        shadowOf(c.get().listzhangjie).performItemClick(1);
        until(c.get(), "media/202.mp4");
        // Thirty seconds of looper time gives the watch length that pause must save, so the server
        // should hold 30 in both _study and current_length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        c.pause();
        final JSONObject me = u;
        // The save runs on the server thread, so the check locks the same db object to read the
        // user and records in a consistent state.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                synchronized (server.db()) {
                    return me.getIntValue("_study") == 30 && mine("lesson_records", me).size() == 1;
                }
            }
        });
        assertEquals("202", mine("lesson_records", u).get(0).getString("media_parent_id"));
        assertEquals("30", mine("lesson_records", u).get(0).getString("current_length"));
        // A second pause with almost no time watched must not add to the total, which the later
        // check that _study is still 30 confirms.
        c.resume().pause();
        ShiPinInfoActivity b = open(ShiPinInfoActivity.class, new Intent().putExtra("id", "2"));
        until(b, "media/202.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        // Positions are in milliseconds, so 30000 means the new screen resumed at the saved 30
        // seconds.
        assertTrue(b.mAliyunVodPlayerView.getCurrentPosition() >= 30000);
        assertEquals(30, u.getIntValue("_study"));
        // After destroy, five more seconds of looper time must leave shichang unchanged, showing
        // the watch-time counter has stopped.
        int counted = c.stop().destroy().get().shichang;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(counted, c.get().shichang);
    }

    /** Hosts a study-tab list in a plain activity. */
    static FragmentActivity host(Fragment f) {
        FragmentActivity h = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Adding to android.R.id.content and then executing pending transactions attaches the
        // fragment at once, so f.getView() is non-null when this returns.
        h.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        h.getSupportFragmentManager().executePendingTransactions();
        return h;
    }

    /** Lets the requests out answer, then runs their replies. */
    static void answered() throws Exception {
        // Real time, not looper time, lets the background requests finish and post their replies;
        // idle then runs those replies on the main thread.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void studyListsLeftBeforeTheirReplyStayQuiet() throws Exception {
        for (Fragment f : new Fragment[]{kejianFragment.instantiation(), xuexijiluFragment.instantiation()}) {
            FragmentActivity h = host(f);
            // The fragment is removed before its first reply runs, so the replies handled in
            // answered reach a detached fragment; the test passes if nothing throws.
            h.getSupportFragmentManager().beginTransaction().remove(f).commit();
            h.getSupportFragmentManager().executePendingTransactions();
            answered();
        }
    }

    @Test
    public void studyListsRefreshedDuringAPageLoadShowPageOneOnly() throws Exception {
        JSONObject u = newUser();
        // i from 10 to 20 adds eleven bought rows and eleven reads, one more than the ten-row
        // first page; for example i = 10 gives lesson_id 3 and pid 1.
        for (int i = 10; i < 21; i++) {
            row("bought", "{lesson_id:'" + (i % 4 + 1) + "',order_id:'',create_time:'2024-06-" + i + " 10:00:00'}", u);
            row("reads", "{pid:'" + (i % 2 + 1) + "',id:'r" + i + "'}", u);
        }
        for (Fragment f : new Fragment[]{kejianFragment.instantiation(), xuexijiluFragment.instantiation()}) {
            FragmentActivity h = host(f);
            final RecyclerView rv = (RecyclerView) f.getView().findViewById(R.id.lv_recycle);
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rv.getAdapter().getItemCount() == 10;
                }
            });
            // Scrolling far down asks for page two, and the sleep lets that request go out before
            // the pull-to-refresh starts.
            laidOut(h, R.id.lv_recycle, 100).scrollBy(0, 5000);
            Thread.sleep(1000);
            pull(f.getView().findViewById(R.id.srl));
            answered();
            // Page two's late reply arrives after the refresh, and the count must still be ten, so
            // only the refreshed first page may be shown.
            assertEquals(10, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void viewingHistoryDeletesTheSelectedRecord() throws Exception {
        JSONObject u = newUser();
        // Record 8801 is at 60 of 600 (10%) and 8802 at 300 of 600 (50%); the 50% text proves the
        // list has loaded.
        row("lesson_records", "{id:'8801',lesson_id:'1',media_parent_id:'101',current_length:'60',total_length:'600',time:'2024-05-02 10:00:00'}", u);
        row("lesson_records", "{id:'8802',lesson_id:'3',media_parent_id:'301',current_length:'300',total_length:'600',time:'2024-05-01 10:00:00'}", u);
        ShiPinJiLuActivity a = open(ShiPinJiLuActivity.class);
        until(a, "观看至50%");
        assertTrue(screen(a).contains("中医基础理论精讲"));
        click(a, R.id.tv_shanchu);
        // Deleting with nothing selected must only warn; edit mode and a ticked row are needed
        // before the confirm dialog appears.
        toast("请选择视频");
        click(a.getWindow().getDecorView(), "编辑");
        until(a, "取消");
        click(a, R.id.img_del);
        click(a, R.id.tv_shanchu);
        click(dialog(), "确定");
        toast("删除成功");
        until(a, "编辑");
        // Course 1's title is gone and one record remains, so the ticked row was record 8801 for
        // lesson 1.
        assertFalse(screen(a).contains("中医基础理论精讲"));
        assertEquals(1, mine("lesson_records", u).size());
    }

    @Test
    public void collectToggles() throws Exception {
        JSONObject u = newUser();
        ShiPinInfoActivity a = open(ShiPinInfoActivity.class, new Intent().putExtra("id", "3"));
        until(a, "方剂学速记");
        click(a, R.id.ll_shoucang);
        toast("收藏成功");
        // The drawable's resource id shows the icon state, and the collects row count shows the
        // server state after each toggle.
        assertEquals(R.drawable.ic_action011, shadowOf(a.tv_sc2.getDrawable()).getCreatedFromResId());
        assertEquals(1, mine("collects", u).size());
        click(a, R.id.ll_shoucang);
        toast("已取消收藏");
        assertEquals(R.drawable.ic_action013, shadowOf(a.tv_sc2.getDrawable()).getCreatedFromResId());
        assertEquals(0, mine("collects", u).size());
    }

    static ShiPinFuKuanActivity payScreen(ShiPinInfoActivity info) throws Exception {
        // Waiting for media/101.mp4 assumes the info screen shows course 1, which every caller
        // opens.
        until(info, "media/101.mp4");
        click(info, R.id.tv_goumai);
        return next(info, ShiPinFuKuanActivity.class);
    }

    static void payByBalance(ShiPinFuKuanActivity f, String pass) {
        click(f, R.id.ll_zhifu_yue);
        click(f, R.id.tv_zhifu);
        payPassword(pass);
    }

    @Test
    public void buyCourseWithBalance() throws Exception {
        // The user starts with 200.00; the course costs 99.00, so the balance must drop to 101.00
        // and the success screen shows 9 points.
        JSONObject u = newUser("account", "200.00");
        ActivityController<ShiPinInfoActivity> c = Robolectric.buildActivity(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")).setup();
        ShiPinFuKuanActivity f = payScreen(c.get());
        until(f, "(共3章)");
        payByBalance(f, "123456");
        FuKuanOkActivity ok = next(f, FuKuanOkActivity.class);
        String s = screen(ok);
        assertTrue(s, s.contains("¥99.00") && s.contains("9"));
        assertEquals("101.00", u.getString("account"));
        assertEquals("104", mine("ledger", u).get(0).getString("type"));
        // Cycling through stop and restart makes the info screen load again, now as a buyer, so
        // the extra view appears and all three chapters are listed.
        c.pause().stop().restart().start().resume();
        final ShiPinInfoActivity info = c.get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return info.llQiant.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(3, info.listzhangjie.getAdapter().getCount());
        WoDeShiPinActivity orders = open(WoDeShiPinActivity.class, new Intent().putExtra("tag", "2"));
        until(orders, "中医基础理论精讲");
        assertTrue(screen(orders).contains("视频订单"));
    }

    @Test
    public void buyCourseRefusals() throws Exception {
        // A balance of 10.00 is below the 99.00 price, so the correct password gets the
        // low-balance refusal; the wrong one is refused first.
        newUser("account", "10.00");
        ShiPinFuKuanActivity f = payScreen(open(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")));
        // With the payment stubs at the values the paid test restores, both the default method and
        // WeChat report failure.
        click(f, R.id.tv_zhifu);
        toast("支付失败！");
        click(f, R.id.ll_weixin);
        click(f, R.id.tv_zhifu);
        next(f, com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity.class);
        toast("支付失败");
        payByBalance(f, "111111");
        toast("支付密码错误");
        payByBalance(f, "123456");
        toast("余额不足");
        JSONObject u = newUser();
        // A pay_pass_status of 0 makes balance payment offer to set a password instead of asking
        // for one.
        u.put("pay_pass_status", "0");
        logIn(u.getString("user_tel"));
        f = payScreen(open(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")));
        click(f, R.id.ll_zhifu_yue);
        click(f, R.id.tv_zhifu);
        click(dialog(), "去设置");
        next(f, ZhiFuMiMaActivity.class);
        assertEquals(0, mine("bought", u).size());
    }

    /** Billing switched to paid by test code: both paths open the success screen with the price and points. */
    @Test
    public void paidAlipayAndWeChatOpenThePaidScreen() throws Exception {
        newUser();
        // These static fields set the stubbed Alipay and WeChat results to success; the finally
        // block restores the refusal values that other tests rely on.
        com.alipay.sdk.app.PayTask.resultStatus = "9000";
        com.tencent.mm.sdk.modelpay.PayResp.payResult = 0;
        try {
            ShiPinFuKuanActivity f = payScreen(open(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")));
            // Paying without choosing WeChat uses the Alipay stub, which now opens the success
            // screen directly.
            click(f, R.id.tv_zhifu);
            until(next(f, FuKuanOkActivity.class), "99.00");
            f = payScreen(open(ShiPinInfoActivity.class, new Intent().putExtra("id", "1")));
            click(f, R.id.ll_weixin);
            click(f, R.id.tv_zhifu);
            com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity w = next(f, com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity.class);
            toast("支付成功");
            // On the WeChat path the success screen is started from WXPayEntryActivity, so its
            // extras carry the price and the points.
            Intent ok = shadowOf(w).getNextStartedActivity();
            assertEquals("99.00", ok.getStringExtra("qian"));
            assertEquals("9", ok.getStringExtra("jifen"));
            assertTrue(f.isFinishing());
        } finally {
            com.alipay.sdk.app.PayTask.resultStatus = "6001";
            com.tencent.mm.sdk.modelpay.PayResp.payResult = -2;
        }
    }

    @Test
    public void myVideosListsBoughtCourses() throws Exception {
        JSONObject u = newUser();
        // Only lesson 3 is bought, so lesson 1's title must be absent and the only row must open
        // id 3.
        row("bought", "{lesson_id:'3',order_id:'L1',create_time:'2024-05-01 10:00:00'}", u);
        WoDeShiPinActivity a = open(WoDeShiPinActivity.class, new Intent().putExtra("tag", "1"));
        until(a, "方剂学速记");
        assertTrue(screen(a).contains("我的视频"));
        assertFalse(screen(a).contains("中医基础理论精讲"));
        a.mrecycle.getChildAt(0).performClick();
        assertEquals("3", next(a, ShiPinInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void reviewCourseShowsInList() throws Exception {
        newUser();
        ShiPinInfoActivity info = open(ShiPinInfoActivity.class, new Intent().putExtra("id", "4"));
        until(info, "中医内科学临床精要");
        click(info, R.id.fl_pj);
        PingJiaLiebiaoActivity list = next(info, PingJiaLiebiaoActivity.class);
        click(list, R.id.tv_title_right);
        FaBuPingJiaActivity post = next(list, FaBuPingJiaActivity.class);
        // An empty review is refused with a toast; only the filled-in one is posted and closes the
        // form.
        click(post, R.id.bt_pingjia);
        toast("请输入内容");
        post.etContent.setText("辨证思路讲得很清楚");
        click(post, R.id.bt_pingjia);
        toast("评价成功");
        assertTrue(post.isFinishing());
        // Reopening the list with its original intent reloads the reviews, and the new text must
        // be among them.
        until(open(PingJiaLiebiaoActivity.class, list.getIntent()), "辨证思路讲得很清楚");
    }

    @Test
    public void onlineLearningOpensPointWhenLoggedIn() throws Exception {
        ZaiXianXueXiActivity a = open(ZaiXianXueXiActivity.class);
        until(a, "阴阳的基本概念");
        assertFalse(screen(a).contains("风寒感冒的辨证"));
        // Without a user the row leads to login; after newUser the same row opens the point with
        // id 1.
        a.mrecycle.getChildAt(0).performClick();
        next(a, LoginActivity.class);
        newUser();
        a = open(ZaiXianXueXiActivity.class);
        until(a, "阴阳的基本概念");
        a.mrecycle.getChildAt(0).performClick();
        assertEquals("1", next(a, JiChuZhiShiActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void teachersAndHerbsOpenArticles() throws Exception {
        MingShiYinPianActivity t = open(MingShiYinPianActivity.class, new Intent().putExtra("tag", "1"));
        until(t, "方剂学名师：陈老师");
        t.mrecycle.getChildAt(0).performClick();
        assertEquals("9", next(t, WebViewActivity.class).getIntent().getStringExtra("tag"));
        ZhongYaoYinPinListActivity l = open(ZhongYaoYinPinListActivity.class);
        until(l, "清热药");
        // Row 1 of the category list leads to a list with 金银花 but not 麻黄, and the article it opens
        // carries medicine_cate_id 2.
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
        ZaiXianBaobanActivity a = open(ZaiXianBaobanActivity.class);
        until(a, "中药鉴定实操班");
        a.mrecycle.getChildAt(0).performClick();
        final BaoBanInfoActivity b = next(a, BaoBanInfoActivity.class);
        // Waiting for loadDataWithBaseURL to be recorded shows the reply has reached the web view
        // before its data is checked.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf((android.webkit.WebView) b.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertTrue(shadowOf((android.webkit.WebView) b.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("实操班带领学员"));
        assertTrue(screen(b).contains("在线报班"));
    }
}
