/*
 * Drives the account screens end to end under Robolectric. The tests cover registration, password
 * and WeChat log-in, password reset and change, the pay password, the profile, the first-time
 * test, settings, messages, notices and feedback. Each test checks both what the app stored in
 * preferences and what the server recorded, read through user(tel) or server.db(). Most tests
 * begin by registering a fresh phone number through register, so their accounts do not collide.
 */
package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnorix.utils.PreferencesUtils;
import com.evnorix.wheelview.WheelView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public class AccountTest extends ScreenTest {
    /**
     * Seeded from the clock so that each run starts at a different number; register bumps it once
     * per phone.
     */
    static int seq = (int) (System.nanoTime() % 80000000);

    /**
     * Reads a value the app stored through PreferencesUtils; it is null when absent.
     */
    static String pref(String k) {
        return PreferencesUtils.getString(RuntimeEnvironment.getApplication(), k);
    }

    /**
     * Depth-first search that returns the first view, in tree order, that is an instance of c;
     * when c is null, it returns the first TextView whose text equals text exactly.
     */
    static View find(View v, String text, Class<?> c) {
        if (c != null ? c.isInstance(v) : v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text, c);
            if (f != null) return f;
        }
        return null;
    }

    static void pick(int i) {
        ListView lv = (ListView) find(dialog(), null, ListView.class);
        // Clicks row i with a row view built by the adapter, so the click does not depend on the
        // list having laid out its rows.
        lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
    }

    static void started(Activity a, Class<?> c, String tag, String id) {
        // Takes the next activity started by a and fails if it is not class c or if its tag and id
        // extras differ; null means the extra must be absent.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(tag, i.getStringExtra("tag"));
        assertEquals(id, i.getStringExtra("id"));
    }

    /**
     * Set by register to the screen that registration ends on, for tests that continue from it.
     */
    static ZhongYiCeShiActivity ceshi;

    /** Registers a fresh phone through LoginActivity -> ZhuCeActivity; ends on ZhongYiCeShiActivity. */
    static String register(String pass) throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_zhuce);
        final ZhuCeActivity zc = next(login, ZhuCeActivity.class);
        // seq stays near 80000000 at most, so seq + 10000000 keeps 8 digits. For example, seq 1
        // gives "13910000001", an 11-digit number that CommonUtil.isMobileNumber accepts.
        String tel = "139" + (++seq + 10000000);
        zc.etDianhua.setText(tel);
        zc.etMima.setText(pass);
        click(zc, R.id.tv_yzm);
        // sms(tel, "1") supplies the registration code for this phone; the reset, pay-password and
        // binding flows pass "2", "3" and "4".
        zc.etYzm.setText(sms(tel, "1"));
        // Registration is submitted only after the code button shows its countdown text.
        waitFor(() -> zc.tvYzm.getText().toString().endsWith(" 秒后重发"));
        click(zc, R.id.bt_zhuce);
        ceshi = next(zc, ZhongYiCeShiActivity.class);
        // A successful registration closes both the registration screen and the login screen.
        assertTrue(zc.isFinishing() && login.isFinishing());
        return tel;
    }

    static LoginActivity login(String tel, String pass) {
        LoginActivity login = open(LoginActivity.class);
        login.etDianhua.setText(tel);
        login.etMima.setText(pass);
        click(login, R.id.bt_denglu);
        return login;
    }

    @Test
    public void registerThenLogInFindsStoredProfile() throws Exception {
        String tel = register("abc123");
        assertEquals(1, PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "login"));
        // Blanked so that the assertion below proves login writes the nickname again.
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "user_nickname", "");
        final LoginActivity login = login(tel, "abc123");
        waitFor(login::isFinishing);
        assertEquals(user(tel).getString("id"), pref("id"));
        assertEquals(user(tel).getString("token"), pref("token"));
        // The default nickname is "用户" followed by the last four digits, which tel.substring(7)
        // takes from the 11.
        assertEquals("用户" + tel.substring(7), pref("user_nickname"));
        assertEquals("20", pref("score"));
        // A password with one changed character must be refused with the server's message, and the
        // screen must stay open.
        LoginActivity wrong = login(tel, "abc124");
        toast("密码错误");
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void formChecksComeBeforeAnyRequest() throws Exception {
        // These messages are read with getTextOfLatestToast straight after the click, without
        // waiting, so the checks must run before any request is made.
        LoginActivity login = login("1380000", "123456");
        assertEquals("请填写正确手机号", ShadowToast.getTextOfLatestToast());
        login.etDianhua.setText("13800000000");
        login.etMima.setText("");
        click(login, R.id.bt_denglu);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ZhuCeActivity zc = open(ZhuCeActivity.class);
        zc.etDianhua.setText("13912345678");
        zc.etMima.setText("x");
        click(zc, R.id.bt_zhuce);
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusalsShowTheServersMessage() throws Exception {
        ZhaoHuiMiMaActivity zh = open(ZhaoHuiMiMaActivity.class);
        zh.etPhone.setText("13700000000");
        click(zh, R.id.tv_yzm);
        toast("该手机号未注册");
        zh.etPhone.setText("13800000001");
        zh.etYzm.setText("000000");
        zh.etMima.setText("x");
        click(zh, R.id.bt_tijiao);
        toast("验证码错误");
        assertFalse(zh.isFinishing());
        // With an empty openid, the QQ login must report "取消了". The property is cleared in finally
        // so that no later test sees it.
        System.setProperty("umeng.openid", "");
        try {
            click(open(LoginActivity.class), R.id.img_qq);
            toast("取消了");
        } finally {
            System.clearProperty("umeng.openid");
        }
    }

    @Test
    public void weChatLogInBindsPhoneThenLogsStraightIn() throws Exception {
        String tel = register("p1");
        // The openid is built from the phone number, so each run's WeChat identity is new and can
        // be found on the server record as _wx.
        System.setProperty("umeng.openid", "wx-" + tel);
        try {
            LoginActivity login = open(LoginActivity.class);
            click(login, R.id.img_weixin);
            BangDingShouJiActivity bind = next(login, BangDingShouJiActivity.class);
            toast("请绑定手机号");
            // The bind screen must be opened with tag "2" for a WeChat login.
            assertEquals("2", bind.getIntent().getStringExtra("tag"));
            bind.etMimaphone.setText(tel);
            click(bind, R.id.tv_huoquyzm);
            bind.etMimayzm.setText(sms(tel, "4"));
            click(bind, R.id.bt_mima);
            next(bind, ZhongYiCeShiActivity.class);
            assertTrue(login.isFinishing());
            assertEquals("wx-" + tel, user(tel).getString("_wx"));
            // Clearing the stored token means the next WeChat login must fetch it again. The final
            // assertion checks that it came from the same account, with no bind step this time.
            PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "token", "");
            final LoginActivity again = open(LoginActivity.class);
            click(again, R.id.img_weixin);
            waitFor(again::isFinishing);
            assertEquals(user(tel).getString("token"), pref("token"));
        } finally {
            System.clearProperty("umeng.openid");
        }
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        String tel = register("old111");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_zhaomima);
        ZhaoHuiMiMaActivity zh = next(login, ZhaoHuiMiMaActivity.class);
        zh.etPhone.setText(tel);
        click(zh, R.id.tv_yzm);
        zh.etYzm.setText(sms(tel, "2"));
        zh.etMima.setText("new222");
        click(zh, R.id.bt_tijiao);
        waitFor(zh::isFinishing);
        final LoginActivity ok = login(tel, "new222");
        waitFor(ok::isFinishing);
        // The old password must now be refused.
        login(tel, "old111");
        toast("密码错误");
    }

    @Test
    public void loginPasswordChangeChecksTheOldOne() throws Exception {
        String tel = register("old111");
        SettingActivity set = open(SettingActivity.class);
        click(set, R.id.ll_xiugaimima);
        XiuGaiMiMaActivity xg = next(set, XiuGaiMiMaActivity.class);
        xg.etJiumima.setText("bad");
        xg.etXinmima.setText("n1");
        xg.etEmima.setText("n2");
        // The mismatch is caught locally, so its toast is read without waiting; the wrong old
        // password is then refused by the server.
        click(xg, R.id.tv_title_right);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        xg.etEmima.setText("n1");
        click(xg, R.id.tv_title_right);
        toast("原密码错误");
        xg.etJiumima.setText("old111");
        click(xg, R.id.tv_title_right);
        waitFor(xg::isFinishing);
        assertEquals("n1", user(tel).getString("_pass"));
    }

    @Test
    public void payPasswordIsSetBySms() throws Exception {
        String tel = register("p1");
        SettingActivity set = open(SettingActivity.class);
        click(set, R.id.ll_zhifumima);
        ZhiFuMiMaActivity zf = next(set, ZhiFuMiMaActivity.class);
        // Five digits are rejected locally, with a message asking for six digits.
        zf.etMimapwdnum.setText("12345");
        click(zf, R.id.tv_title_right);
        assertEquals("请输入6位数字支付密码", ShadowToast.getTextOfLatestToast());
        click(zf, R.id.tv_yzm);
        zf.etYzm.setText(sms(tel, "3"));
        zf.etMimapwdnum.setText("654321");
        click(zf, R.id.tv_title_right);
        waitFor(zf::isFinishing);
        // Locally only a "1" flag is stored; the password itself is checked on the server record.
        assertEquals("1", pref("pay_pass"));
        assertEquals("654321", user(tel).getString("_paypass"));
    }

    @Test
    public void profileEditsSexEducationNicknameAndAvatar() throws Exception {
        String tel = register("p1");
        final GeRenZiLiaoActivity g = open(GeRenZiLiaoActivity.class);
        assertEquals(tel, g.tvPerPhone.getText().toString());
        click(g, R.id.ll_sex);
        // Second option of the sex dialog; it shows as "女" and is stored as "2", as the last
        // assertion checks.
        pick(1);
        waitFor(() -> "女".equals(g.tvPerSex.getText().toString()));
        click(g, R.id.ll_xueli);
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && find(dialog(), null, WheelView.class) != null); // the list loads first
        ((WheelView) find(dialog(), null, WheelView.class)).setValue(2);
        // Confirms the wheel at index 2, which must read "本科".
        dialog().findViewById(R.id.tv_queding).performClick();
        waitFor(() -> "本科".equals(g.tvPerXueli.getText().toString()));
        // Start requests made so far are drained, so the null check below sees only what the
        // cancelled result triggers.
        ShadowActivity sa = shadowOf(g);
        while (sa.getNextStartedActivityForResult() != null) ;
        g.onActivityResult(1, Activity.RESULT_CANCELED, null); // camera cancelled (its intent cannot start under Robolectric)
        assertNull(sa.getNextStartedActivityForResult());
        click(g, R.id.ll_toucang);
        pick(1);
        // The first request for a result is answered with a content URI; crop.png is then written,
        // and the next request is answered with an empty intent.
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // These seven bytes are written to crop.png and must come back unchanged from the uploaded
        // user_logo URL.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "crop.png"));
        out.write(png);
        out.close();
        sa.receiveResult(sa.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        // user_logo points at the upload once it contains "/files/".
        waitFor(() -> pref("user_logo").contains("/files/"));
        InputStream in = new URL(pref("user_logo")).openStream();
        byte[] got = new byte[20];
        // A single read of up to 20 bytes; copyOf trims the buffer to the n bytes actually read.
        int n = in.read(got);
        in.close();
        assertTrue(Arrays.equals(png, Arrays.copyOf(got, n)));
        click(g, R.id.ll_nicheng);
        XiuGaiNiChengActivity nc = next(g, XiuGaiNiChengActivity.class);
        ((TextView) nc.findViewById(R.id.et_nicheng)).setText("小华");
        click(nc, R.id.tv_title_right);
        waitFor(nc::isFinishing);
        // onResume is called by hand so that the profile rereads the nickname after the edit
        // screen finishes.
        g.onResume();
        assertEquals("小华", g.tvPerName.getText().toString());
        JSONObject u = user(tel);
        // Sex, education and nickname are checked together on the server record.
        assertEquals("2/本科/小华", u.getString("user_sex") + "/" + u.getString("education_level") + "/" + u.getString("user_nickname"));
    }

    @Test
    public void tcmTestIsTakenOnceAndShowsTheScore() throws Exception {
        String tel = register("p1");
        // ceshi is the screen that register ended on.
        assertTrue(screen(ceshi).contains("首次测试可获得积分"));
        click(ceshi, R.id.bt_ceshi_start);
        Intent i = shadowOf(ceshi).getNextStartedActivity();
        assertEquals("1", i.getStringExtra("type"));
        final ShiTiActivity st = open(ShiTiActivity.class, i);
        final TextView next = (TextView) st.findViewById(R.id.bt_xiayiti);
        // Once the first question has text, the next button is pressed until its label becomes
        // "交卷", then once more to submit.
        waitFor(() -> ((TextView) st.findViewById(R.id.tv_timu)).getText().length() > 0);
        while (!"交卷".equals(next.getText().toString())) click(st, R.id.bt_xiayiti);
        click(st, R.id.bt_xiayiti);
        waitFor(st::isFinishing);
        assertEquals("1", user(tel).getString("medicine_status"));
        // Registration gave 20 points; after the first test the record must hold 50.
        assertEquals("50", user(tel).getString("score"));
        final ZhongYiCeShiActivity again = open(ZhongYiCeShiActivity.class);
        waitFor(() -> screen(again).contains("您已完成中医水平测试"));
    }

    @Test
    public void settingsClearCacheAboutAndLogOut() throws Exception {
        register("p1");
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        // 4096 bytes, so the size shown cannot be "0.0k", which needs under 1024 bytes in total.
        new FileOutputStream(f).write(new byte[4096]);
        SettingActivity set = open(SettingActivity.class);
        assertFalse("0.0k".equals(set.tvHuancun.getText().toString()));
        click(set, R.id.tv_qingchuhuancun);
        find(dialog(), "确定", null).performClick();
        assertFalse(f.exists());
        // A freshly opened settings screen recomputes the size; after both cache directories are
        // cleared, it is under 1024 bytes.
        assertEquals("0.0k", open(SettingActivity.class).tvHuancun.getText().toString());
        click(set, R.id.tv_guanyuwomen);
        // tv_guanyuwomen must open WebViewActivity with tag "3" and no id extra.
        started(set, WebViewActivity.class, "3", null);
        click(set, R.id.tv_tuichu);
        find(dialog(), "确定", null).performClick();
        next(set, LoginActivity.class);
        // Logging out resets the login flag to 0 and empties the token.
        assertEquals(0, PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), "login"));
        assertEquals("", pref("token"));
    }

    @Test
    public void messageCentreShowsMyMessagesAndNotices() throws Exception {
        register("p1");
        MainActivity main = open(MainActivity.class);
        main.rbMainCheck4.performClick();
        // After the tab switch, the latest personal message is expected in unread_message.
        waitFor(() -> "欢迎加入华佗教育".equals(pref("unread_message")));
        main.findViewById(R.id.tv_mine_xiaoxi).performClick();
        XiaoXiZhongXinActivity zx = next(main, XiaoXiZhongXinActivity.class);
        assertEquals("欢迎加入华佗教育", zx.tvXiaoxiContent2.getText().toString());
        assertEquals("中医水平测试上线", zx.tvXiaoxiContent.getText().toString());
        assertEquals(View.VISIBLE, zx.imgHd.getVisibility());
        click(zx, R.id.ll_xiaoxi);
        final XiaoXiActivity mine = next(zx, XiaoXiActivity.class);
        waitFor(() -> screen(mine).contains("注册成功，已赠送20积分"));
        // Opening the personal list must clear unread_message.
        assertEquals("", pref("unread_message"));
        click(zx, R.id.ll_gonggao);
        final XiaoXiActivity notes = next(zx, XiaoXiActivity.class);
        waitFor(() -> screen(notes).contains("中医水平测试上线"));
        // Opening the first notice must start WebViewActivity with tag "101" and id "6".
        laidOut(notes, R.id.lv_gonggao, 1920).getChildAt(0).performClick();
        started(notes, WebViewActivity.class, "101", "6");
        // Resuming the fragment marks the notices read: push_msg is expected to be empty and
        // img_hd hidden.
        main.fr4.onResume();
        waitFor(() -> "".equals(pref("push_msg")));
        assertEquals(View.GONE, main.findViewById(R.id.img_hd).getVisibility());
        // The time format keeps whole seconds, so the pause puts the new notice's create_time in a
        // later second than everything read so far.
        Thread.sleep(1000);
        JSONObject notice = new JSONObject().fluentPut("id", "-13").fluentPut("cate", "notice").fluentPut("title", "端午节放假通知")
                .fluentPut("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The server's db is shared, so it is changed under its lock, here and in finally.
        synchronized (server.db()) {
            server.db().getJSONArray("articles").add(notice);
        }
        // The added notice is removed in finally, so other tests see the original articles.
        try {
            main.fr4.onResume();
            waitFor(() -> main.findViewById(R.id.img_hd).getVisibility() == View.VISIBLE);
            main.findViewById(R.id.tv_mine_xiaoxi).performClick();
            zx = next(main, XiaoXiZhongXinActivity.class);
            assertEquals("端午节放假通知", zx.tvXiaoxiContent.getText().toString());
            assertEquals(View.VISIBLE, zx.imgHd.getVisibility());
            click(zx, R.id.ll_gonggao);
            final XiaoXiActivity again = next(zx, XiaoXiActivity.class);
            waitFor(() -> screen(again).contains("端午节放假通知"));
            main.fr4.onResume();
            waitFor(() -> "".equals(pref("push_msg")));
            main.findViewById(R.id.tv_mine_xiaoxi).performClick();
            zx = next(main, XiaoXiZhongXinActivity.class);
            // Once the new notice has been seen, no notice counts as new.
            assertEquals("暂无新消息", zx.tvXiaoxiContent.getText().toString());
            assertEquals(View.GONE, zx.imgHd.getVisibility());
        } finally {
            synchronized (server.db()) {
                server.db().getJSONArray("articles").remove(notice);
            }
        }
    }

    @Test
    public void noticesAndHelpOpenTheirArticles() throws Exception {
        // Uses an existing account rather than registering a new one.
        logIn("13800000001");
        final GongGaoXinXiActivity gg = open(GongGaoXinXiActivity.class);
        waitFor(() -> screen(gg).contains("五一假期客服时间调整"));
        laidOut(gg, R.id.lv_gonggao, 1920).getChildAt(0).performClick();
        // The same article id "6" opens with tag "2" from this list and with tag "101" from the
        // message centre.
        started(gg, WebViewActivity.class, "2", "6");
        final BangZhuZhongXinActivity bz = open(BangZhuZhongXinActivity.class);
        waitFor(() -> screen(bz).contains("如何设置支付密码？"));
        laidOut(bz, R.id.lv_gonggao, 1920).getChildAt(2).performClick();
        // The third help entry opens with tag "1" and id "7".
        started(bz, WebViewActivity.class, "1", "7");
    }

    static String row(ListView lv, int i) {
        View v = lv.getAdapter().getView(i, null, lv);
        // The row text from texts(v) is prefixed with "<" when ll_zuo is visible, which the data
        // below shows for type "2" entries such as "旧1".
        return v.findViewById(R.id.ll_zuo).getVisibility() == View.VISIBLE ? "<" + texts(v) : texts(v);
    }

    @Test
    public void feedbackPagesOlderEntriesAboveAndAddsNewOnesBelow() throws Exception {
        // A fresh user with an avatar URL on the server, so that the row image can be checked to
        // load.
        String id = newUser("user_logo", com.evnorix.share.HttpIp.BASE + "img/feedback_avatar.png").getString("id");
        synchronized (server.db()) {
            // Adds 21 entries for this user, with ids -1 to -21; only "旧1" has type "2".
            for (int k = 1; k <= 21; k++) server.db().getJSONArray("feedback").add(new JSONObject().fluentPut("id", "-" + k)
                    .fluentPut("uid", id).fluentPut("type", k == 1 ? "2" : "1").fluentPut("content", "旧" + k).fluentPut("create_time", ""));
        }
        final YiJianFanKuiActivity fk = open(YiJianFanKuiActivity.class);
        waitFor(() -> fk.listview.getAdapter() != null);
        // The first page holds 20 entries, with "旧1" last at row 19, so older entries sit above.
        assertEquals(20, fk.listview.getAdapter().getCount());
        assertEquals("<旧1\n", row(fk.listview, 19));
        // Pulling loads the remaining entry, "旧21", at the top.
        pull(fk.swip);
        waitFor(() -> fk.listview.getAdapter().getCount() == 21);
        assertEquals("旧21\n", row(fk.listview, 0));
        final ImageView avatar = (ImageView) fk.listview.getAdapter().getView(0, null, fk.listview).findViewById(R.id.img_geren);
        // The avatar must replace the ic_action107 placeholder once it loads.
        waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.ic_action107);
        click(fk, R.id.bt_yijianfasong);
        // An empty message is rejected locally, so the toast is read without waiting.
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        fk.etYijian.setText("视频太卡");
        click(fk, R.id.bt_yijianfasong);
        toast("感谢您的反馈");
        // The sent entry is appended at row 21, below the 21 loaded entries.
        assertEquals("视频太卡\n", row(fk.listview, 21));
        final YiJianFanKuiActivity again = open(YiJianFanKuiActivity.class);
        waitFor(() -> again.listview.getAdapter() != null);
        // When the screen is reopened, the first page of 20 ends with the new entry at row 19.
        assertEquals("视频太卡\n", row(again.listview, 19));
    }
}
