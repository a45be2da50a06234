package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evnorix.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/** Shop jobs (issue 8): store, detail, cart, orders and payment, reviews, addresses, favourites, e-books, search. */
public class ShopTest extends ScreenTest {
    static long seq = System.currentTimeMillis() % 10000000;

    /** A fresh logged-in user in the server's store, pay password 123456. */
    static JSONObject user(int score, String account) throws Exception {
        String tel = "137" + String.format("%08d", ++seq);
        JSONObject u;
        synchronized (server.db()) {
            u = JSON.parseObject(server.db().getJSONArray("users").getJSONObject(0).toJSONString());
            u.put("id", "7" + seq);
            u.put("user_tel", tel);
            u.put("token", "t" + tel);
            u.put("invite_code", "T" + seq);
            u.put("score", "" + score);
            u.put("account", account);
            server.db().getJSONArray("users").add(u);
        }
        logIn(tel);
        return u;
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static void until(final Activity a, final String text) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
            public Boolean call() {
                View d = a.getWindow().getDecorView();
                d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                d.layout(0, 0, 1080, 1920);
                return screen(a).contains(text);
            }
        });
        } catch (AssertionError e) {
            throw new AssertionError("no " + text + " in " + screen(a));
        }
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void textIs(final Activity a, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) a.findViewById(id)).getText().toString());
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

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no " + text + " in " + texts(root));
        v.performClick();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d.getWindow().getDecorView();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static List<JSONObject> mine(String coll, JSONObject u) {
        List<JSONObject> l = new java.util.ArrayList<>();
        for (Object o : server.db().getJSONArray(coll)) if (u.getString("id").equals(((JSONObject) o).getString("uid"))) l.add((JSONObject) o);
        return l;
    }

    /** Pays with the pay password on an open payment screen. */
    static void payByBalance(XuanZeZhiFuFangShiActivity x) {
        click(x, R.id.ll_yue);
        click(x, R.id.tv_zhifu);
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.gpv_dialog_withdraw_pwd)).getChildAt(0)).setText("123456");
    }

    /** Payment screen as QueRenDingDanActivity opens it for a buy-now product. */
    static XuanZeZhiFuFangShiActivity payScreen(String product, String qian) {
        return start(XuanZeZhiFuFangShiActivity.class, new Intent().putExtra("product", product).putExtra("tag", "2")
                .putExtra("jifen", "0").putExtra("qian", qian).putExtra("beizhu", "").putExtra("aid", ""));
    }

    static void buyEbook(String id, String price) throws Exception {
        XuanZeZhiFuFangShiActivity x = payScreen(CommonUtil.putshop(1, "2", id), price);
        payByBalance(x);
        next(x, FuKuanOkActivity.class);
    }

    @Test
    public void bookStoreSortsShowsPointsGoodsAndFiltersByCategory() throws Exception {
        final TuShuShangChengActivity a = start(TuShuShangChengActivity.class, null);
        until(a, "中医基础理论（第十版）");
        assertTrue(screen(a).contains("¥45.00"));
        click(a, R.id.ll_tab2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !a.srlShoucang.isRefreshing();
            }
        });
        for (int i = 1; i < a.datas.size(); i++)
            assertTrue(Integer.parseInt(a.datas.get(i - 1).getSales_num()) >= Integer.parseInt(a.datas.get(i).getSales_num()));
        click(a, R.id.ll_tab3);
        until(a, "兑换价格:500积分");
        a.lvjifen.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DuiHuanGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.ll_tab1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !a.srlShoucang.isRefreshing() && a.typeM != null;
            }
        });
        shadowOf((ListView) popup().getContentView().findViewById(R.id.list_fenlei)).performItemClick(2);
        until(a, "四季养生手册");
        assertEquals("养生保健", a.tvTab1.getText().toString());
        assertEquals(1, a.datas.size());
        a.lvshangcheng.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("4", next(a, TuShuInfoActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void bookDetailShowsProductTogglesCollectSharesAndOpensImages() throws Exception {
        JSONObject u = user(0, "0");
        TuShuInfoActivity a = start(TuShuInfoActivity.class, new Intent().putExtra("id", "1"));
        until(a, "中医基础理论（第十版）");
        assertTrue(screen(a).contains("原价：¥58.00"));
        click(a, R.id.tv_sc);
        toast("收藏成功");
        assertEquals("1", mine("collects", u).get(0).getString("source_id"));
        click(a, R.id.tv_sc);
        toast("已取消收藏");
        assertTrue(mine("collects", u).isEmpty());
        click(a, R.id.tv_fenxiang);
        assertTrue(dialog().findViewById(R.id.tv_weixin) != null);
        a.onSliderClick(a.sliderShouyeLunbo.getCurrentSlider());
        until(next(a, com.photoview.demo.ImagePagerActivity.class), "/2");
    }

    @Test
    public void cartAddsChecksStockChangesTotalsChecksOutAndDeletes() throws Exception {
        JSONObject u = user(0, "0");
        final TuShuInfoActivity a = start(TuShuInfoActivity.class, new Intent().putExtra("id", "3"));
        until(a, "方剂学（第十版）");
        click(a, R.id.tv_jiarugwc);
        View d = dialog();
        click(d, R.id.cb_zizhiban);
        if (((android.widget.CheckBox) d.findViewById(R.id.cb_zizhiban)).isChecked()) click(d, R.id.cb_zizhiban);
        click(d, R.id.tv_queding);
        toast("请输入类型");
        click(d, R.id.cb_zizhiban);
        for (int i = 0; i < 5; i++) click(d, R.id.tv_gw_jia);
        toast("库存不足");
        click(d, R.id.tv_gw_jian);
        click(d, R.id.tv_queding);
        toast("已加入购物车");
        assertEquals("1", a.tvNum.getText().toString());
        assertEquals("4", mine("cart", u).get(0).getString("product_num"));

        click(a, R.id.rl_gouwuche);
        final GouWuCheActivity c = next(a, GouWuCheActivity.class);
        until(c, "材质：纸质书");
        click(c, R.id.tv_lijigoumai);
        toast("请选择商品");
        click(c, R.id.tv_gw_jian);
        textIs(c, R.id.tv_gouwu_num, "3");
        click(c, R.id.img_xuanze);
        assertEquals("合计：117.0", c.tvHeji.getText().toString());
        click(c, R.id.tv_lijigoumai);
        String product = shadowOf(c).getNextStartedActivity().getStringExtra("product");
        assertTrue(product, product.contains("\"cart_id\":\"" + mine("cart", u).get(0).getString("id") + "\""));
        click(c, R.id.tv_title_right);
        click(c, R.id.tv_lijigoumai);
        tap(dialog(), "确定");
        toast("删除成功");
        assertTrue(mine("cart", u).isEmpty());
    }
}
