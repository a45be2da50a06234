/*
 * Robolectric tests drive the question-bank screens end to end. Each test seeds a user or server
 * rows through helpers inherited from ScreenTest, opens an activity with intent extras, and taps
 * views found by text, id or list position. It then checks screen text, toasts, the next started
 * activity and the rows stored on the server. The static helpers here find a view by its visible
 * text and climb to its clickable parent, click list items through Robolectric shadows, and reduce
 * a started intent to its simple class name. Other helpers wait for a picture or a private pager
 * value. Tests that add rows to server.db() remove them in a finally block, so the rows go even
 * when an assertion fails.
 */
package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.model.ShiTiM;
import com.evnorix.utils.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

public class QuestionBankTest extends ScreenTest {

    /** Clicks the nearest clickable parent of the view showing text (RecyclerView rows, adapter buttons). */
    static void tap(Activity a, String text) {
        // If no TextView contains the text, find returns null and the loop below throws
        // NullPointerException, which fails the test at the tap rather than later.
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /**
     * Searches depth first in child order and returns the first TextView whose text contains the
     * given string, so a short string can match a longer label. For example, "专项练习" also matches
     * any row whose title merely includes it.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    static void item(AbsListView l, int i) {
        // The shadow fires the list's item-click handling for position i directly, so no layout or
        // touch coordinates are needed.
        shadowOf(l).performItemClick(i);
    }

    static String started(Activity a) {
        // Each call removes the intent it returns from Robolectric's queue, so successive checks
        // see only activities started since the previous one.
        Intent i = shadowOf(a).getNextStartedActivity();
        // The greedy pattern strips everything up to the last dot, so ".LoginActivity" or
        // "com.x.LoginActivity" both become "LoginActivity". A null return means nothing was
        // started.
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The practice record list is left before its first page answers. */
    @Test
    public void practiceRecordReplyAfterLeavingIsIgnored() throws Exception {
        newUser();
        // A bare FragmentActivity hosts the fragment, so only the fragment's own loading is
        // exercised.
        android.support.v4.app.FragmentManager fm = org.robolectric.Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get().getSupportFragmentManager();
        final com.evnorix.fragment.zuotijiluFragment f = com.evnorix.fragment.zuotijiluFragment.instantiation();
        fm.beginTransaction().add(android.R.id.content, f).commit();
        // Running pending transactions synchronously makes the add take full effect before the
        // remove is committed. The fragment is therefore detached while its first request is still
        // outstanding.
        fm.executePendingTransactions();
        fm.beginTransaction().remove(f).commit();
        fm.executePendingTransactions();
        // The field is read by reflection because the test has no other view of the fragment's
        // paging state after removal. The wait ends when it equals 2.
        final Field pager = f.getClass().getDeclaredField("pager");
        pager.setAccessible(true);
        waitFor(() -> pager.getInt(f) == 2);
    }

    /** Paper and knowledge point 999 do not exist, so their buttons are tapped with nothing loaded. */
    @Test
    public void buttonsWithNothingLoadedDoNothing() throws Exception {
        ShiJuanInfoActivity info = open(ShiJuanInfoActivity.class, new Intent().putExtra("id", "999"));
        click(info.findViewById(R.id.bt_duihuan));
        // With nothing loaded, the exchange button must start no screen.
        assertNull(started(info));
        JiChuZhiShiActivity k = open(JiChuZhiShiActivity.class, new Intent().putExtra("id", "999"));
        click(k.findViewById(R.id.tv_zhangjielianxi));
        assertNull(started(k));
    }

    @Test
    public void menuOpensPapersOfEachType() throws Exception {
        HuaTuoTiKuActivity menu = open(HuaTuoTiKuActivity.class, new Intent());
        // started consumes each intent, so each assertion sees only the screen opened by the tap
        // just before it.
        item(menu.gvFenlei, 1);
        assertEquals("ZuanXiangLianXiShaiXuanActivity", started(menu));
        item(menu.gvFenlei, 2);
        assertEquals("ZhangJieLianXiActivity", started(menu));
        item(menu.gvFenlei, 3);
        LiNianZhenTiActivity list = next(menu, LiNianZhenTiActivity.class);
        until(list, "中医执业医师模拟卷（一）");
        // The visited count is taken from the third stored paper (index 2), so the row must show
        // that server value followed by "人做过".
        assertTrue(screen(list).contains("模拟试题") && screen(list).contains(server.db().getJSONArray("papers").getJSONObject(2).getString("visited_num") + "人做过"));
        assertFalse(screen(list).contains("真题"));
        tap(list, "助理医师模拟卷（一）");
        // Tapping a row passes that paper's id on in the "id" extra.
        assertEquals("4", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void paperUnlockedWithPointsThenStarted() throws Exception {
        // The returned user row is the server's copy, which is why its score can be read after the
        // exchange.
        JSONObject u = newUser("score", "60");
        ShiJuanInfoActivity info = open(ShiJuanInfoActivity.class, new Intent().putExtra("id", "2"));
        until(info, "满分：6");
        assertTrue(screen(info).contains("类型：历年真题"));
        click(info.findViewById(R.id.bt_duihuan));
        QueRenDuiHuanActivity sure = next(info, QueRenDuiHuanActivity.class);
        assertTrue(screen(sure).contains("2022年中医执业医师真题（二）"));
        click(sure.findViewById(R.id.bt_duihuan));
        DuiHuanOkActivity ok = next(sure, DuiHuanOkActivity.class);
        assertTrue(screen(ok).contains("消耗积分：50"));
        // The stored score drops from 60 to 10, matching the 50 points shown as consumed.
        assertEquals("10", u.getString("score"));
        click(ok.findViewById(R.id.bt_duihuan_kaishi));
        final ShiTiActivity test = next(ok, ShiTiActivity.class);
        until(test, "单选题    (1/3)");
        // Reopening paper 2 shows "开始测试", so the unlock persisted on the server.
        ShiJuanInfoActivity again = open(ShiJuanInfoActivity.class, new Intent().putExtra("id", "2"));
        until(again, "开始测试");
    }

    @Test
    public void tooFewPointsShowsServerMsg() throws Exception {
        newUser("score", "20");
        // The price of 30 exceeds the user's 20 points. The server message states the gap of 10,
        // and the screen must show it as a toast without moving on.
        QueRenDuiHuanActivity sure = open(QueRenDuiHuanActivity.class, new Intent().putExtra("id", "4").putExtra("jifen", "30").putExtra("name", "助理医师模拟卷（一）"));
        click(sure.findViewById(R.id.bt_duihuan));
        toast("积分不足，还差10积分");
        assertNull(shadowOf(sure).getNextStartedActivity());
    }

    /** Paper 1: 5 questions worth 2,2,2,2,4; answered right: 1 (single), 2 (multiple, revisited), 5 (short); wrong: 3, 4. */
    @Test
    public void partRightTestGetsRuleScore() throws Exception {
        JSONObject u = newUser();
        final ShiTiActivity t = open(ShiTiActivity.class, new Intent().putExtra("id", "1").putExtra("type", "2").putExtra("tag", "1").putExtra("time", ""));
        until(t, "单选题    (1/5)");
        item(t.listXuanxiang, 1);
        until(t, "多选题    (2/5)");
        // Selects all four options of the multiple-choice question.
        for (int i = 0; i < 4; i++) item(t.listXuanxiang, i);
        // Going back to question 1 and forward twice checks that revisiting keeps the
        // multiple-choice selection while reaching question 3.
        click(t.findViewById(R.id.bt_shangyiti));
        click(t.btXiayiti);
        click(t.btXiayiti);
        // The screen text is passed as the assertion message so a failure shows what was
        // displayed.
        assertTrue(screen(t), screen(t).contains("判断题    (3/5)"));
        item(t.listXuanxiang, 1);
        click(t.btXiayiti);
        item(t.listXuanxiang, 1);
        until(t, "简答题    (5/5)");
        t.etDaan.setText("四诊合参");
        // On the last question the next button turns into the submit button.
        assertEquals("交卷", t.btXiayiti.getText().toString());
        click(t.btXiayiti);
        CeShiJieGuoActivity res = next(t, CeShiJieGuoActivity.class);
        String s = screen(res);
        // Worked score: the right answers are worth 2 + 2 + 4 = 8 out of 12, and 3 of 5 questions
        // is 60%.
        assertTrue(s, s.contains("考试得分(12)") && s.contains("\n8\n") && s.contains("60%") && s.contains("正确：3") && s.contains("错误：2"));
        assertEquals(2, mine("wrongs", u).size());
        // The stored record's type equals the "type" extra the test was opened with.
        assertEquals("2", mine("records", u).get(0).getString("type"));
        click(res.findViewById(R.id.bt_jiexi));
        DaAnJieXiActivity review = next(res, DaAnJieXiActivity.class);
        assertTrue(screen(review).contains("白昼为阳，下午为阳中之阴。"));
        // The retest button is clicked on the result screen after review was opened, and it must
        // start a fresh test at question 1.
        click(res.findViewById(R.id.bt_chongce));
        until(next(res, ShiTiActivity.class), "单选题    (1/5)");
    }

    @Test
    public void helpToggleFollowsCount() throws Exception {
        newUser();
        final ShiTiActivity t = open(ShiTiActivity.class, new Intent().putExtra("id", "1").putExtra("type", "3").putExtra("tag", "1"));
        until(t, "阴阳学说中");
        // The first stored question is the one shown first, so its help_num is the counter on
        // screen.
        final JSONObject q = (JSONObject) server.db().getJSONArray("questions").get(0);
        final String before = q.getString("help_num");
        click(t.flJiangjie);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The first click must change the server count and show tvNum, which then reads
                // exactly that count.
                return !before.equals(q.getString("help_num")) && t.tvNum.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(q.getString("help_num"), t.tvNum.getText().toString());
        click(t.flJiangjie);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The second click restores the earlier state. From "0" the counter hides again;
                // otherwise it shows the original count.
                return "0".equals(before) ? t.tvNum.getVisibility() == View.GONE : before.equals(t.tvNum.getText().toString());
            }
        });
    }

    /** Scrolls the list down as a user would reach its end, and waits until the screen's pager reaches page. */
    static void scrollToEnd(RecyclerView rv, final Activity a, final int page) throws Exception {
        // dispatchOnScrolled is not public, so it is invoked by reflection. A 10-pixel downward
        // scroll notifies the scroll listeners without any real layout or touch.
        Method m = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
        m.setAccessible(true);
        m.invoke(rv, 0, 10);
        // getDeclaredField looks only at the activity's own class, so pager must be declared there
        // and not in a superclass.
        final Field f = a.getClass().getDeclaredField("pager");
        f.setAccessible(true);
        waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return f.getInt(a) == page;
            }
        });
    }

    @Test
    public void emptyOrRefusedSetSaysWhyAndCloses() throws Exception {
        // No user is created, and this subject has no questions of this type, so the screen toasts
        // and finishes itself.
        ShiTiActivity t = open(ShiTiActivity.class, new Intent().putExtra("type", "5").putExtra("subject_id", "311").putExtra("question_type", "2").putExtra("tag", "1"));
        toast("没有试题");
        assertTrue(t.isFinishing());
        ZhangJieLianXiActivity z = open(ZhangJieLianXiActivity.class, new Intent());
        until(z, "第二章 五行学说");
        // No user is created here, so the list starts ShiTiActivity and the refusal toast comes
        // from that screen. In chapterPracticeByLevelWithVipRule, after newUser, the list refuses
        // itself.
        tap(z, "第二章 五行学说");
        ShiTiActivity refused = next(z, ShiTiActivity.class);
        toast("购买华佗高级VIP用户才能做题哦~");
        assertTrue(refused.isFinishing());
    }

    /** Subject 11 has two short-answer questions. */
    @Test
    public void shortAnswersKeepTheirOwnText() throws Exception {
        newUser();
        ShiTiActivity t = open(ShiTiActivity.class, new Intent().putExtra("type", "5").putExtra("subject_id", "11").putExtra("question_type", "4").putExtra("tag", "1"));
        until(t, "简答题    (1/2)");
        // Each short answer is typed, then the test moves away and back to check that each
        // question keeps its own text.
        t.etDaan.setText("望闻问切");
        click(t.btXiayiti);
        t.etDaan.setText("舌诊");
        click(t.findViewById(R.id.bt_shangyiti));
        assertEquals("望闻问切", t.etDaan.getText().toString());
        click(t.btXiayiti);
        assertEquals("舌诊", t.etDaan.getText().toString());
    }

    /** Paper 5 has one single-choice question with a picture. */
    @Test
    public void picturePaperShownAnsweredAndReviewed() throws Exception {
        newUser();
        ShiJuanInfoActivity info = open(ShiJuanInfoActivity.class, new Intent().putExtra("id", "5"));
        until(info, "开始测试");
        click(info.findViewById(R.id.bt_duihuan));
        ShiTiActivity t = next(info, ShiTiActivity.class);
        until(t, "图中所示药材是");
        // The question picture must become visible and have a drawable, since it loads after the
        // text.
        picture(t.imgst);
        item(t.listXuanxiang, 0);
        click(t.btXiayiti);
        CeShiJieGuoActivity res = next(t, CeShiJieGuoActivity.class);
        // Option 0 of this paper's only question counts as correct.
        assertTrue(screen(res).contains("正确：1"));
        click(res.findViewById(R.id.bt_jiexi));
        DaAnJieXiActivity review = next(res, DaAnJieXiActivity.class);
        until(review, "图示为人参");
        picture(review.imgst);
    }

    static void picture(final ImageView v) throws Exception {
        // The wait ends only when both the visibility and a loaded drawable are set.
        waitFor(() -> v.getVisibility() == View.VISIBLE && v.getDrawable() != null);
    }

    static String toastView() {
        // Reads all text inside the latest toast's view. Callers check with contains rather than
        // exact text.
        return texts(ShadowToast.getLatestToast().getView());
    }

    @Test
    public void chapterPracticeByLevelWithVipRule() throws Exception {
        newUser();
        ZhangJieLianXiActivity z = open(ZhangJieLianXiActivity.class, new Intent());
        until(z, "第一章 望诊");
        // The list shows chapters of several levels at once before any level is chosen.
        assertTrue(screen(z).contains("中医执业助理医师") && screen(z).contains("第一章 阴阳学说"));
        tap(z, "第二章 五行学说");
        // Here the list refuses the chapter itself: no screen starts and a toast appears.
        assertNull(started(z));
        assertTrue(toastView().contains("购买华佗高级VIP用户才能做题哦~"));
        tap(z, "第一章 望诊");
        Intent i = shadowOf(z).getNextStartedActivity();
        // The allowed chapter passes its id "3" and practice type "3" to the started screen.
        assertEquals("3", i.getStringExtra("id"));
        assertEquals("3", i.getStringExtra("type"));
        click(z.findViewById(R.id.ll_tab2));
        // Choosing level 0 in the popup replaces the list, so chapters of other levels, such as
        // 望诊, disappear.
        item((AbsListView) popup().findViewById(R.id.list_fenlei), 0);
        until(z, "第一章 解表药");
        assertFalse(screen(z).contains("望诊"));
    }

    @Test
    public void specialPracticeBySubjectTypeAndCount() throws Exception {
        // With the login preference cleared, starting practice goes to LoginActivity instead.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "login", 0);
        final ZuanXiangLianXiShaiXuanActivity out = open(ZuanXiangLianXiShaiXuanActivity.class, new Intent());
        click(out.findViewById(R.id.bt_zuoti));
        assertEquals("LoginActivity", started(out));
        newUser();
        final ZuanXiangLianXiShaiXuanActivity z = open(ZuanXiangLianXiShaiXuanActivity.class, new Intent());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Tapping before the subject data and type grid have loaded would click nothing,
                // so the test waits for both.
                return z.datas.size() > 0 && z.gvTixing.getAdapter() != null;
            }
        });
        click(z.imgTitleRigth);
        item((AbsListView) popup().findViewById(R.id.list_shaixuan), 1);
        click(popup().findViewById(R.id.bt_queding));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Confirming the filter reloads the type grid, which must end with three entries.
                return z.gvTixing.getAdapter().getCount() == 3;
            }
        });
        item(z.gvTixing, 1);
        item(z.gvNum, 3);
        click(z.findViewById(R.id.bt_zuoti));
        ShiTiActivity t = next(z, ShiTiActivity.class);
        // The chosen filter and grid positions resolve to subject "12", which is sent as an extra.
        assertEquals("12", t.getIntent().getStringExtra("subject_id"));
        until(t, "多选题    (1/1)");
        assertTrue(screen(t).contains("针刺的异常情况包括"));
    }

    @Test
    public void myQuestionBankFromMineTab() throws Exception {
        newUser();
        MainActivity main = open(MainActivity.class, new Intent());
        click(main.rbMainCheck4);
        click(main.findViewById(R.id.tv_mine_tiku));
        WoDeTiKuActivity bank = next(main, WoDeTiKuActivity.class);
        click(bank.findViewById(R.id.tv_tiku_cuotiji));
        assertEquals("CuoTiJiActivity", started(bank));
        click(bank.findViewById(R.id.tv_tiku_zuotijilu));
        assertEquals("ZuoTiJiLuActivity", started(bank));
    }

    @Test
    public void wrongQuestionsReviewedAndRedone() throws Exception {
        JSONObject u = newUser();
        // Option ids are the question id followed by the option's position, so answer "103" is the
        // third option of question 1.
        row("wrongs", "{\"qid\":\"1\",\"question_type\":\"1\",\"answer\":\"103\"}", u);
        row("wrongs", "{\"qid\":\"9\",\"question_type\":\"1\",\"answer\":\"901\"}", u);
        CuoTiJiActivity set = open(CuoTiJiActivity.class, new Intent());
        until(set, "2道错题");
        assertTrue(screen(set).contains("单选"));
        // After the end-of-list scroll the pager must reach 3 while the adapter still holds one
        // item, so the extra page adds no rows.
        scrollToEnd(set.mrecycle, set, 3);
        assertEquals(1, set.mrecycle.getAdapter().getItemCount());
        tap(set, "看解析");
        CuoTijiexiActivity review = next(set, CuoTijiexiActivity.class);
        until(review, "阴阳学说中");
        // Commas are removed before comparing, and stored answer 103 is shown as "C".
        assertEquals("C", review.tvNidedaan.getText().toString().replace(",", ""));
        tap(set, "继续做题");
        final CuoTiZuoTiActivity redo = next(set, CuoTiZuoTiActivity.class);
        until(redo, "单选题    (1/2)");
        item(redo.listXuanxiang, 1);
        until(redo, "单选题    (2/2)");
        item(redo.listXuanxiang, 0);
        click(redo.btXiayiti);
        CeShiJieGuoActivity res = next(redo, CeShiJieGuoActivity.class);
        // One redone question is right and one wrong, and only the wrong one's row stays in the
        // set.
        assertTrue(screen(res).contains("正确：1") && screen(res).contains("错误：1"));
        List<JSONObject> left = mine("wrongs", u);
        assertEquals(1, left.size());
        assertEquals("901", left.get(0).getString("answer"));
    }

    @Test
    public void practiceRecordsRedoTheirSource() throws Exception {
        JSONObject u = newUser();
        row("records", "{\"id\":\"9000001\",\"title\":\"2023年中医执业医师真题（一）\",\"create_time\":\"2026-01-02 10:00:00\",\"type\":\"2\",\"source_id\":\"1\"}", u);
        row("records", "{\"id\":\"9000002\",\"title\":\"专项练习\",\"create_time\":\"2026-01-03 10:00:00\",\"type\":\"5\",\"source_id\":\"12\",\"question_type\":\"3\",\"question_num\":\"5\"}", u);
        ZuoTiJiLuActivity list = open(ZuoTiJiLuActivity.class, new Intent());
        until(list, "2023年中医执业医师真题（一）");
        // Rows show their creation time and a redo label.
        assertTrue(screen(list).contains("2026-01-03 10:00:00") && screen(list).contains("重做"));
        tap(list, "2023年中医执业医师真题（一）");
        // A paper record redoes its source paper, passing source_id "1" as "id".
        assertEquals("1", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
        tap(list, "专项练习");
        // A special-practice record reopens ShiTiActivity with its stored subject and question
        // type, which yields a question of subject 12.
        until(next(list, ShiTiActivity.class), "足三里是足阳明胃经的合穴");
    }

    @Test
    public void knowledgePointsFoundReadHelpedAndPractised() throws Exception {
        JSONObject u = newUser();
        // The key "的" matches several titles, which lets the test reach several points in turn.
        SearchResultZSDActivity found = open(SearchResultZSDActivity.class, new Intent().putExtra("key", "的"));
        until(found, "解表药的定义");
        tap(found, "阴阳的基本概念");
        final JiChuZhiShiActivity k = next(found, JiChuZhiShiActivity.class);
        until(k, "基础知识-阴阳的基本概念");
        click(k.findViewById(R.id.tv_jixuxuexi));
        until(k, "基础知识-五行的特性");
        click(k.findViewById(R.id.fl_jiangjie));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Marking the point helpful sets tvNum to "1" and stores a collects row with the
                // point's id "2" as source_id.
                return "1".equals(k.tvNum.getText().toString());
            }
        });
        assertEquals("2", mine("collects", u).get(0).getString("source_id"));
        click(k.findViewById(R.id.tv_zhangjielianxi));
        Intent i = shadowOf(k).getNextStartedActivity();
        assertEquals("2", i.getStringExtra("id"));
        // Practice from a knowledge point opens type "4" with the point's id.
        assertEquals("4", i.getStringExtra("type"));
        click(k.findViewById(R.id.tv_jixuxuexi));
        until(k, "基础知识-风寒感冒的辨证");
        // A point whose help count is zero hides the counter.
        assertEquals(View.GONE, k.tvNum.getVisibility());
        click(k.findViewById(R.id.tv_jixuxuexi));
        until(k, "基础知识-解表药的定义");
        click(k.findViewById(R.id.tv_jixuxuexi));
        // Moving on from the last point only toasts "没有下一篇".
        assertEquals("没有下一篇", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knowledgePointPracticeGates() throws Exception {
        newUser();
        JSONObject point = JSON.parseObject("{\"id\":\"9001\",\"title\":\"藏象学说概述\",\"content\":\"\",\"detail\":\"<p>藏象</p>\",\"grade\":\"999\",\"is_free\":\"1\",\"help_num\":\"0\"}");
        // Grade 999 has no questions, so this free point reaches the "暂无试题" branch. It is removed
        // in finally whatever the outcome.
        server.db().getJSONArray("points").add(point);
        try {
            JiChuZhiShiActivity vip = open(JiChuZhiShiActivity.class, new Intent().putExtra("id", "3"));
            until(vip, "基础知识-望神");
            click(vip.findViewById(R.id.tv_zhangjielianxi));
            assertNull(started(vip));
            // Point 3 is not free, so practice is refused with a toast and no screen starts.
            assertTrue(toastView().contains("非学苑VIP用户需要购买才能做题哦~"));
            JiChuZhiShiActivity none = open(JiChuZhiShiActivity.class, new Intent().putExtra("id", "9001"));
            until(none, "基础知识-藏象学说概述");
            click(none.findViewById(R.id.tv_zhangjielianxi));
            assertNull(started(none));
            assertEquals("暂无试题", ShadowToast.getTextOfLatestToast());
        } finally {
            server.db().getJSONArray("points").remove(point);
        }
    }

    /** A single-choice question of grade 221 with two options in words (甲方, 乙方), or in pictures when pic. */
    static String choice(String id, String title, boolean pic) {
        // o closes the option id's string and adds both content fields. Option ids are id+"1"
        // (correct) and id+"2". For choice("9101", …, false) these are 91011 (甲方) and 91012 (乙方).
        // The picture variant has no "甲", so the replace leaves both options showing the same
        // image.
        String o = "\",\"content\":\"" + (pic ? "" : "甲方") + "\",\"content_logo\":\"" + (pic ? com.evnorix.share.HttpIp.BASE + "img/herb_renshen.png" : "");
        return "{\"id\":\"" + id + "\",\"question_type\":\"1\",\"question_title\":\"" + title + "\",\"question_logo\":\"\",\"question_explain\":\"\",\"help_num\":\"0\",\"score\":\"2\",\"grade\":\"221\",\"list\":["
                + "{\"id\":\"" + id + "1" + o + "\",\"is_correct\":\"1\"},{\"id\":\"" + id + "2" + o.replace("甲", "乙") + "\",\"is_correct\":\"0\"}]}";
    }

    /** The words question shows its words; the pictures question shows none left from a reused row. */
    static void ownOptions(Activity a, String n) throws Exception {
        until(a, n);
        // 甲方 must appear exactly when the words question is shown. It fails both when the words
        // are missing and when they linger on the pictures question.
        assertEquals(screen(a), screen(a).contains("文字选项题"), screen(a).contains("甲方"));
    }

    @Test
    public void reviewRowsAndAnswerLabelsFollowTheQuestion() throws Exception {
        // The third question is a short answer with an empty option list. It checks that moving
        // back from it restores the choice layout.
        ShiTiM ti = JSON.parseObject("{\"data\":{\"list\":[" + choice("9101", "文字选项题", false) + "," + choice("9102", "图片选项题", true)
                + ",{\"question_type\":\"4\",\"question_title\":\"简述\",\"list\":[]}]}}", ShiTiM.class);
        DaAnJieXiActivity review = open(DaAnJieXiActivity.class, new Intent().putExtra("ti", ti));
        ownOptions(review, "单选题    (1/3)");
        click(review.btXiayiti);
        ownOptions(review, "单选题    (2/3)");
        click(review.btXiayiti);
        until(review, "简答题    (3/3)");
        click(review.findViewById(R.id.bt_shangyiti));
        until(review, "单选题    (2/3)");
        // After coming back from the short answer, the choice question still shows its answer
        // label.
        assertTrue(screen(review).contains("你的答案："));
    }

    /** An empty wrong set closes; grade 221 then gets a words and a pictures question, in 错题 review, redo and practice (shuffled). */
    @Test
    public void wrongSetAndPracticeRowsShowTheirOwnOptions() throws Exception {
        JSONObject u = newUser();
        CuoTijiexiActivity none = open(CuoTijiexiActivity.class, new Intent().putExtra("question_type", "1"));
        // Before any wrong rows exist, the review screen toasts and finishes.
        toast("没有试题");
        assertTrue(none.isFinishing());
        JSONObject words = JSON.parseObject(choice("9101", "文字选项题", false)), pics = JSON.parseObject(choice("9102", "图片选项题", true));
        server.db().getJSONArray("questions").add(words);
        server.db().getJSONArray("questions").add(pics);
        try {
            // Each stored wrong answer is the second, incorrect option of its question.
            row("wrongs", "{\"qid\":\"9101\",\"question_type\":\"1\",\"answer\":\"91012\"}", u);
            row("wrongs", "{\"qid\":\"9102\",\"question_type\":\"1\",\"answer\":\"91022\"}", u);
            for (Activity a : new Activity[]{open(CuoTijiexiActivity.class, new Intent().putExtra("question_type", "1")), open(CuoTiZuoTiActivity.class, new Intent().putExtra("question_type", "1")),
                    open(ShiTiActivity.class, new Intent().putExtra("type", "5").putExtra("subject_id", "221").putExtra("tag", "1"))}) {
                // Questions are located by their number prefixes rather than titles, because
                // practice order may vary, and each is checked going forward and then back.
                ownOptions(a, "1、");
                click(a.findViewById(R.id.bt_xiayiti));
                ownOptions(a, "2、");
                click(a.findViewById(R.id.bt_shangyiti));
                ownOptions(a, "1、");
            }
        } finally {
            server.db().getJSONArray("questions").remove(words);
            server.db().getJSONArray("questions").remove(pics);
        }
    }

    /** Question 17 (subject 211) is multiple choice, A, B and C right of four; answered A and B. */
    @Test
    public void multipleChoiceAnswersHaveNoTrailingComma() throws Exception {
        JSONObject u = newUser();
        ShiTiActivity t = open(ShiTiActivity.class, new Intent().putExtra("type", "5").putExtra("subject_id", "211").putExtra("question_type", "2").putExtra("tag", "1"));
        until(t, "多选题    (1/1)");
        item(t.listXuanxiang, 0);
        item(t.listXuanxiang, 1);
        click(t.btXiayiti);
        CeShiJieGuoActivity res = next(t, CeShiJieGuoActivity.class);
        click(res.findViewById(R.id.bt_jiexi));
        assertEquals("A,B", next(res, DaAnJieXiActivity.class).tvNidedaan.getText().toString());
        // The stored answer joins the chosen option ids with commas and has nothing trailing.
        assertEquals("1701,1702", mine("wrongs", u).get(0).getString("answer"));
        CuoTijiexiActivity review = open(CuoTijiexiActivity.class, new Intent().putExtra("question_type", "2"));
        until(review, "下列属于补虚药的有");
        // The correct answer A,B,C and the user's A,B are shown side by side, with no trailing
        // comma.
        assertEquals("A,B,C A,B", review.tvzhengquedaan.getText() + " " + review.tvNidedaan.getText());
        CuoTiZuoTiActivity redo = open(CuoTiZuoTiActivity.class, new Intent().putExtra("question_type", "2"));
        until(redo, "多选题    (1/1)");
        item(redo.listXuanxiang, 0);
        // A and C are still wrong, since A, B and C are all needed. The row stays and its answer
        // is replaced with "1701,1703".
        item(redo.listXuanxiang, 2);
        click(redo.btXiayiti);
        next(redo, CeShiJieGuoActivity.class);
        assertEquals("1701,1703", mine("wrongs", u).get(0).getString("answer"));
    }

    /** The countdown of a test and of a wrong-set redo stops ticking once the screen is destroyed. */
    @Test
    public void clocksStopWithTheirScreens() throws Exception {
        JSONObject u = newUser();
        row("wrongs", "{\"qid\":\"1\",\"question_type\":\"1\",\"answer\":\"103\"}", u);
        // Controllers are kept so the test can end each activity's lifecycle itself.
        ActivityController<ShiTiActivity> t = Robolectric.buildActivity(ShiTiActivity.class, new Intent().putExtra("id", "1").putExtra("type", "2").putExtra("tag", "1")).setup();
        ActivityController<CuoTiZuoTiActivity> w = Robolectric.buildActivity(CuoTiZuoTiActivity.class, new Intent().putExtra("question_type", "1")).setup();
        until(t.get(), "单选题    (1/5)");
        until(w.get(), "单选题    (1/1)");
        t.pause().stop().destroy();
        w.pause().stop().destroy();
        // The short sleep lets any tick already under way land before the snapshot.
        Thread.sleep(100);
        String times = t.get().time + w.get().time;
        // Waiting longer than one second gives a running countdown time to change its displayed
        // value.
        Thread.sleep(1200);
        assertEquals(times, t.get().time + w.get().time);
    }
}
