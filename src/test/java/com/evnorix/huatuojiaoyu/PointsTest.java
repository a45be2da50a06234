/*
 * Robolectric tests for points, goods exchange, ranking, VIP purchase, commission, the account
 * ledger, withdrawal and invitees. Each test registers fresh users through the registration
 * screen. register fills ZhuCeActivity with a unique phone number, waits for it to finish and
 * clears the screens it started. give edits a user record in server.db() under its lock, and post
 * sends a signed request as that user to create state without going through the screens. team
 * builds an invite chain of three users in which two pay for VIP, and the tests then compare the
 * screens' texts with numbers that follow from that data.
 */
package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.model.JiFen;
import com.evnorix.share.HttpIp;
import com.evnorix.share.Params;
import com.evnorix.utils.MD5Utils;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

/** Points, VIP and commission, through their screens against the backend replacement. */
public class PointsTest extends ScreenTest {
    /**
     * Starts from the current milliseconds modulo 1,000,000, so separate runs begin at different
     * numbers; each registration takes the next one.
     */
    static long seq = System.currentTimeMillis() % 1000000;

    /** Registers a new user through ZhuCeActivity (logged in afterwards); returns the tel. */
    static String register(String invite) throws Exception {
        // The sequence is zero-padded to 8 digits, so 123 gives "13600000123", always 11 digits
        // while seq stays below 100,000,000.
        final String tel = "136" + String.format("%08d", seq++);
        final ZhuCeActivity z = open(ZhuCeActivity.class);
        z.etDianhua.setText(tel);
        // The code is requested before sms is asked for it, so a code for this tel exists.
        click(z, R.id.tv_yzm);
        z.etYzm.setText(sms(tel, "1"));
        z.etMima.setText("123456");
        z.etTuijianma.setText(invite);
        click(z, R.id.bt_zhuce);
        // Registration ends by finishing ZhuCeActivity, so waiting for that means the user exists
        // on the server.
        waitFor(z::isFinishing);
        drain();
        return tel;
    }

    /** Test-only: gives a user a balance and the pay password 123456 (and an Alipay account). */
    static void give(String tel, String account) {
        // Edits are made while holding the server.db() object, as the other data edits in this
        // class are.
        synchronized (server.db()) {
            JSONObject u = user(tel);
            u.put("account", account);
            // The stored pay password and pay_pass_status "1" let withdrawal and balance payment
            // accept 123456. The Alipay account and real name are what the withdrawal and ledger
            // detail screens show.
            u.put("_paypass", "123456");
            u.put("pay_pass_status", "1");
            u.put("user_alipay_account", "pay@example.com");
            u.put("user_real_name", "张三");
        }
    }

    /** A signed request as the user, as the app sends it (used only to make state other screens make). */
    static String post(String tel, String api, String form) throws Exception {
        // Sends the headers the app adds to requests: the user's token and uid, a nonce, a
        // timestamp in seconds, and a signature.
        HttpURLConnection c = (HttpURLConnection) new URL(HttpIp.BASE + api).openConnection();
        String ts = String.valueOf(System.currentTimeMillis() / 1000), nonce = "123456";
        c.setRequestProperty("token", user(tel).getString("token"));
        c.setRequestProperty("uid", user(tel).getString("id"));
        c.setRequestProperty("XX-Nonce", nonce);
        c.setRequestProperty("XX-Timestamp", ts);
        // The signature is the MD5 of timestamp, nonce and Params.app_token joined in that order.
        c.setRequestProperty("XX-Signature", MD5Utils.md5Password(ts + nonce + Params.app_token));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes("UTF-8"));
        }
        // Reads the whole reply as one string; an empty body would make next() throw.
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    static View row(ListView lv, int i) {
        // Builds row i straight from the adapter without a recycled view, so it works even when
        // the ListView has not been laid out.
        return lv.getAdapter().getView(i, null, lv);
    }

    static String button(ListView lv, int i) {
        // The text of the task button in row i.
        return ((TextView) row(lv, i).findViewById(R.id.tv_zuorenwu)).getText().toString();
    }

    /** Forgets the screens started so far (register starts the TCM test, log-in the home screen). */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    static void login(String tel) throws Exception {
        // Clears the started-activity queue after logging in, so later checks see only starts made
        // by the test.
        logIn(tel);
        drain();
    }

    static String toast() {
        // The most recent toast text, or null when none was shown.
        return ShadowToast.getTextOfLatestToast();
    }

    static String started(Activity a) {
        // Takes the next started screen off the queue; it throws if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The Mine tab, logged in as tel; its info request stores rank and pay_pass. */
    static MainActivity mine(String tel) throws Exception {
        login(tel);
        final MainActivity m = open(MainActivity.class);
        click(m, R.id.rb_main_check_4);
        // Both conditions are needed: the commission row must exist, and the "paihangbang"
        // preference must be filled, meaning the tab's info reply has arrived.
        waitFor(() -> m.findViewById(R.id.ll_yongjin) != null && !TextUtils.isEmpty(PreferencesUtils.getString(m, "paihangbang")));
        return m;
    }

    /**
     * A new user has 20 points today. The newcomer list's first task shows "已完成", and the daily
     * and growth lists' first tasks show "做任务". Each task button in tasks must open the screen
     * given with it.
     */
    @Test
    public void pointsScreenShowsTodaysPointsAndTaskStates() throws Exception {
        register("");
        final JiFenActivity a = open(JiFenActivity.class);
        waitFor(() -> a.tvJifenGetnum.getText().toString().startsWith("今日已获得20积分"));
        assertEquals("20", a.tvJifenNum.getText().toString());
        assertEquals("做任务", button(a.meirilist, 0));
        assertEquals("已完成", button(a.xinshoulist, 0));
        assertEquals("做任务", button(a.chengzlist, 0));
        assertTrue(texts(row(a.meirilist, 1)).contains("观看视频得2积分（每日5次）"));
        Object[][] tasks = {{a.meirilist, 1, KeJianShiPinActivity.class}, {a.meirilist, 2, ShareActivity.class}, {a.chengzlist, 0, BuyVipActivity.class},
                {a.xinshoulist, 1, GeRenZiLiaoActivity.class}, {a.xinshoulist, 2, ZhongYiCeShiActivity.class}};
        for (Object[] t : tasks) {
            row((ListView) t[0], (Integer) t[1]).findViewById(R.id.tv_zuorenwu).performClick();
            assertEquals(((Class<?>) t[2]).getName(), started(a));
        }
    }

    @Test
    public void signInAddsPointsOnceADay() throws Exception {
        String tel = register("");
        final JiFenActivity a = open(JiFenActivity.class);
        waitFor(() -> a.tvJifenGetnum.getText().toString().startsWith("今日已获得20积分"));
        row(a.meirilist, 0).findViewById(R.id.tv_zuorenwu).performClick();
        waitFor(() -> a.tvJifenGetnum.getText().toString().startsWith("今日已获得25积分"));
        assertEquals("签到成功，获得5积分", toast());
        assertEquals("已完成", button(a.meirilist, 0));
        // Calling sign-in a second time straight through the adapter must get the refusal toast
        // and must leave the server score at 25, which is 20 plus 5.
        a.meiriadapter.qiandao(new JiFen("签到", "", 0, 0));
        toast("今天已经签到过了");
        assertEquals("25", user(tel).getString("score"));
    }

    // Load-more asks for the next page; a pull drops the reply of a page asked for before it
    @Test
    public void pointsHistoryPagesTheScoreLog() throws Exception {
        // Adds 24 entries, of which only the last is a 100-point exchange (type 101). With the
        // registration bonus this makes 25 entries, so the first page of 20 leaves 5 for page 2.
        String tel = register("");
        synchronized (server.db()) {
            JSONArray log = server.db().getJSONArray("score_log");
            String uid = user(tel).getString("id");
            for (int i = 0; i < 24; i++)
                log.add(new JSONObject().fluentPut("id", "" + (900000 + i)).fluentPut("uid", uid).fluentPut("type", i == 23 ? "101" : "2")
                        .fluentPut("type_name", i == 23 ? "兑换商品" : "签到").fluentPut("score", i == 23 ? "100" : "5").fluentPut("create_time", "2026-01-01 08:00:00"));
        }
        final JiFenJiLuActivity a = open(JiFenJiLuActivity.class);
        waitFor(() -> a.adapter.getItemCount() == 20);
        RecyclerView rv = laidOut(a, R.id.lv_gonggao, 300);
        // The newest entry comes first, and the exchange is shown as a deduction, "-100".
        assertEquals("兑换商品\n2026-01-01 08:00:00\n-100\n", texts(rv.getChildAt(0)));
        rv.scrollBy(0, 100000);
        Thread.sleep(500);
        pull(a.srlShoucang);
        Thread.sleep(500);
        waitFor(() -> a.adapter.getItemCount() >= 20);
        // Still 20 after the pull: page 2, asked for before the pull, was not appended.
        assertEquals(20, a.adapter.getItemCount());
        rv.scrollToPosition(0);
        rv = laidOut(a, R.id.lv_gonggao, 300);
        rv.scrollBy(0, 100000);
        waitFor(() -> a.adapter.getItemCount() > 20);
        // A fresh load-more after the refresh adds the remaining 5 entries: 20 + 5 = 25.
        assertEquals(25, a.adapter.getItemCount());
        rv = laidOut(a, R.id.lv_gonggao, 300);
        rv.scrollBy(0, 100000);
        rv = laidOut(a, R.id.lv_gonggao, 300);
        // The last rows include the registration bonus shown as "+20".
        assertTrue(texts(rv).contains("注册送积分\n"));
        assertTrue(texts(rv).contains("+20\n"));
    }

    @Test
    public void pointsGoodsAreExchangedFromTheStore() throws Exception {
        String tel = register("");
        synchronized (server.db()) {
            // 1000 points covers the 2 × 100 points spent below.
            user(tel).put("score", "1000");
        }
        final TuShuShangChengActivity s = open(TuShuShangChengActivity.class);
        click(s, R.id.ll_tab3);
        waitFor(() -> texts(laidOut(s, R.id.lv_jifen, 1920)).contains("人体经络穴位挂图"));
        RecyclerView rv = laidOut(s, R.id.lv_jifen, 1920);
        int i = 0;
        while (!texts(rv.getChildAt(i)).contains("人体经络穴位挂图")) i++;
        assertTrue(texts(rv.getChildAt(i)).contains("兑换价格:100积分"));
        rv.getChildAt(i).performClick();
        DuiHuanGoodsActivity g = next(s, DuiHuanGoodsActivity.class);
        click(g, R.id.tv_gw_jia);
        // Tapping plus raises the quantity to 2, so the price shown becomes 2 × 100 = 200.
        assertEquals("200", g.tvDhJifen.getText().toString());
        click(g, R.id.btu_sure);
        DuiHuanChengGongActivity ok = next(g, DuiHuanChengGongActivity.class);
        assertEquals("兑换成功", toast());
        assertTrue(ok.duihuanCode.getText().toString().matches("兑换码：\\d{8}"));
        assertEquals("人体经络穴位挂图|2|200分", ok.tvName.getText() + "|" + ok.tvNum.getText() + "|" + ok.tvJifen.getText());
        // The server deducts 200: 1000 − 200 = 800.
        assertEquals("800", user(tel).getString("score"));
        // substring(4) drops the 4-character label "兑换码：", leaving the 8 digits that must match
        // the code of the last exchanges row.
        assertEquals(ok.duihuanCode.getText().toString().substring(4), server.db().getJSONArray("exchanges").getJSONObject(server.db().getJSONArray("exchanges").size() - 1).getString("code"));
        click(ok, R.id.btu_continue);
        // Continue closes the success and goods screens but leaves the store open.
        assertTrue(ok.isFinishing() && g.isFinishing() && !s.isFinishing());
    }

    @Test
    public void exchangeWithTooFewPointsShowsTheServersRefusal() throws Exception {
        String tel = register("");
        DuiHuanGoodsActivity g = open(DuiHuanGoodsActivity.class, new Intent().putExtra("id", "12").putExtra("img", "")
                .putExtra("name", "艾灸养生套装").putExtra("jifen", "500"));
        click(g, R.id.btu_sure);
        // The goods cost 500 and a new user has 20, so the server reports 480 short; no screen
        // opens and the score stays 20.
        toast("积分不足，还差480积分");
        assertNull(shadowOf(g).getNextStartedActivity());
        assertEquals("20", user(tel).getString("score"));
    }

    @Test
    public void rankingShowsTheUsersCountsPerDate() throws Exception {
        String tel = register("");
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        synchronized (server.db()) {
            String uid = user(tel).getString("id");
            // 200 answers on a past date and one watched lesson today give the ranking two dated
            // rows.
            for (int i = 0; i < 200; i++) server.db().getJSONArray("answers").add(new JSONObject().fluentPut("uid", uid).fluentPut("qid", "1").fluentPut("date", "2026-01-05"));
            server.db().getJSONArray("watch").add(new JSONObject().fluentPut("uid", uid).fluentPut("lesson_id", "1").fluentPut("date", today));
        }
        MainActivity m = mine(tel);
        click(m, R.id.tv_paihangbang);
        final PaiHangBangActivity p = next(m, PaiHangBangActivity.class);
        waitFor(() -> p.listPaihangbang.getAdapter().getCount() == 2);
        assertEquals("本次排名1", p.tvPaiming.getText().toString());
        // Today's counts: 1 video watched and 0 questions answered.
        assertEquals("1|0", p.tvShipinnum.getText() + "|" + p.tvZuotinum.getText());
        // The regex drops the row's last numeric line before comparing the date and counts.
        assertEquals(today + "\n0\n1\n", texts(row(p.listPaihangbang, 0)).replaceAll("\\n\\d+\\n$", "\n"));
        assertEquals("2026-01-05\n200\n0\n1\n", texts(row(p.listPaihangbang, 1)));
    }

    @Test
    public void vipPurchaseUnpaidLeavesTheMemberType() throws Exception {
        String tel = register("");
        final BuyVipActivity v = open(BuyVipActivity.class);
        waitFor(() -> v.listHuiyuan.getAdapter() != null);
        assertEquals("12月VIP高级会员\n598.00元\n", texts(row(v.listHuiyuan, 2)));
        click(v, R.id.bt_zhifu);
        assertEquals("请选择会员类型", toast());
        // Selecting row 0 chooses a plan; the first payment, with the default method, must fail
        // with "购买失败！".
        v.listHuiyuan.performItemClick(row(v.listHuiyuan, 0), 0, 0);
        click(v, R.id.bt_zhifu);
        // WeChat pay opens WXPayEntryActivity, which reports failure, so member_type stays "1".
        toast("购买失败！");
        v.cbWeixin.performClick();
        click(v, R.id.bt_zhifu);
        next(v, WXPayEntryActivity.class);
        assertEquals("支付失败", toast());
        assertEquals("1", user(tel).getString("member_type"));
        // Each of the two attempts leaves one order row.
        assertEquals(2, mine("vip_orders", user(tel)).size());
        click(v, R.id.tv_title_right);
        assertEquals("4", shadowOf(v).getNextStartedActivity().getStringExtra("tag"));
    }

    /** a invited b, b invited c; c and then b pay 30.00 for a VIP plan from their balance. */
    static String[] team() throws Exception {
        String a = register("");
        String b = register(user(a).getString("invite_code"));
        String c = register(user(b).getString("invite_code"));
        // Each user gets 100.00 before paying 30.00, so their balances become 70.00 plus any
        // commission earned.
        give(c, "100.00");
        give(b, "100.00");
        for (String t : new String[]{c, b}) {
            // c pays first and then b; each reply must carry "code":"1".
            assertTrue(post(t, "memberPrice", "id=1&pay_type=3&pay_pass=123456").contains("\"code\":\"1\""));
        }
        return new String[]{a, b, c};
    }

    @Test
    public void commissionShowsBothLevelsOfInvitees() throws Exception {
        String a = team()[0];
        login(a);
        final WoDeYongJinActivity w = open(WoDeYongJinActivity.class);
        waitFor(() -> "2".equals(w.tvTuanduinum.getText().toString()));
        // a earns 3.00 from b's 30.00 (10%) and 1.50 from c's 30.00 (5%), so 4.50 in total, with
        // one person at each level.
        assertEquals("4.50|3.00|推荐人：1人|1.50|推荐人：1人|累计佣金(4.50元)", w.tvYongjin.getText() + "|" + w.tvErjiqian.getText() + "|" + w.tvErjirennum.getText()
                + "|" + w.tvSanjiqian.getText() + "|" + w.tvSanjirennum.getText() + "|" + w.tvleiji.getText());
    }

    // A row opens its detail
    @Test
    public void ledgerFiltersByTypeAndOpensARowsDetail() throws Exception {
        // b's balance is 100.00 − 30.00 + 3.00 commission from c = 73.00; withdrawing 20 leaves
        // 53.00.
        String b = team()[1];
        assertTrue(post(b, "withdraw", "amount=20&pay_pass=123456").contains("提现申请已提交"));
        login(b);
        final ZhangHuMingXiActivity z = open(ZhangHuMingXiActivity.class);
        // The three ledger rows are the VIP payment, the commission and the withdrawal; filtering
        // by withdrawal leaves one row.
        waitFor(() -> z.adapter.getItemCount() == 3);
        assertTrue(texts(laidOut(z, R.id.lv_gonggao, 1920)).contains("佣金\n"));
        click(z, R.id.tv_title_right);
        popup().findViewById(R.id.tv_tixian).performClick();
        waitFor(() -> "提现".equals(z.tvTitleRight.getText().toString()) && z.adapter.getItemCount() == 1);
        RecyclerView rv = laidOut(z, R.id.lv_gonggao, 1920);
        assertTrue(texts(rv.getChildAt(0)).matches("提现\n\\S+ \\S+\n-20.00\n余额：53.00元\n"));
        rv.getChildAt(0).performClick();
        TiXianInfoActivity d = next(z, TiXianInfoActivity.class);
        assertEquals("提现|-20.00|提现到支付宝 pay@example.com|余额|53.00元", d.tvLeixing.getText() + "|" + d.tvZhichu.getText() + "|" + d.tvXiaofei.getText()
                + "|" + d.tvZhifu.getText() + "|" + d.tvYue.getText());
    }

    @Test
    public void withdrawalChecksLimitsAndPayPasswordThenDeducts() throws Exception {
        String tel = register("");
        give(tel, "100.00");
        MainActivity m = mine(tel);
        click(m, R.id.ll_yongjin);
        final WoDeYongJinActivity w = next(m, WoDeYongJinActivity.class);
        // Also waits for "withdraw_low", the stored minimum amount, used by the range check below.
        waitFor(() -> "100.00".equals(w.tvYongjin.getText().toString()) && !TextUtils.isEmpty(PreferencesUtils.getString(w, "withdraw_low")));
        click(w, R.id.tv_tixian);
        TiXianActivity t = next(w, TiXianActivity.class);
        assertTrue(screen(t).contains("支付宝账号：pay@example.com\n真实姓名：张三\n"));
        EditText et = (EditText) t.findViewById(R.id.et_tixian_jine);
        et.setText("5");
        click(t, R.id.bt_tixian);
        // 5 is below the minimum of 10.0, and 200 is more than the 100.00 balance.
        assertEquals("提现金额须在10.0-5000元之间", toast());
        et.setText("200");
        click(t, R.id.bt_tixian);
        assertEquals("余额不足", toast());
        pay(t, et, "654321");
        toast("支付密码错误");
        pay(t, et, "123456");
        waitFor(t::isFinishing);
        assertEquals("提现申请已提交", toast());
        // Only the payment with the right password deducts: 100.00 − 30 = 70.00.
        assertEquals("70.00", user(tel).getString("account"));
        final WoDeYongJinActivity w2 = open(WoDeYongJinActivity.class);
        waitFor(() -> "70.00".equals(w2.tvYongjin.getText().toString()));
    }

    /**
     * Enters 30, taps withdraw and types pw into the pay password prompt.
     */
    static void pay(TiXianActivity t, EditText et, String pw) {
        et.setText("30");
        click(t, R.id.bt_tixian);
        payPassword(pw);
    }

    /**
     * Only b was invited by a directly, so a's list has one row. Tapping it opens b's team, which
     * lists c.
     */
    @Test
    public void studentsListInviteesAndARowOpensTheirTeam() throws Exception {
        String[] t = team();
        login(t[0]);
        final WoDeXueYuanActivity x = open(WoDeXueYuanActivity.class);
        waitFor(() -> x.adapter.getItemCount() == 1);
        RecyclerView rv = laidOut(x, R.id.lv_gonggao, 1920);
        String nickB = user(t[1]).getString("user_nickname");
        // The phone number is masked as its first 3 digits, "****", then digits from index 7,
        // covering all 11. The row shows the 30.00 b paid, one invitee, 3.00 earned from b and
        // 1.50 passed up from c.
        assertEquals(nickB + "\n" + t[1].substring(0, 3) + "****" + t[1].substring(7) + "\n¥30.00\n推荐人数：\n1\n本人：\n3.00\n贡献：\n1.50\n", texts(rv.getChildAt(0)));
        rv.getChildAt(0).performClick();
        final TuanDuiActivity d = next(x, TuanDuiActivity.class);
        waitFor(() -> d.adapter.getItemCount() == 1);
        assertTrue(screen(d).startsWith(nickB + "团队\n"));
        assertTrue(texts(laidOut(d, R.id.lv_gonggao, 1920).getChildAt(0)).startsWith(user(t[2]).getString("user_nickname") + "\n"));
    }
}
