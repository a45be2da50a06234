/*
 * End-to-end tests of the shop screens: each test runs real activities under Robolectric against
 * the in-JVM server from ScreenTest, usually after newUser has stored and logged in a fresh user.
 * A test opens a screen, acts on it with click, tap or typed text, follows each started intent
 * with next, and waits on toasts or shown text because answers come back on worker threads.
 * Results are checked both on screen and in the server's store through mine and order. Those
 * return the store's own row objects, so reading or writing them (u, an order) reads or changes
 * live server state.
 */
package com.evnorix.huatuojiaoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evnorix.utils.CommonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.Callable;

/** Shop: store, detail, cart, orders and payment, reviews, addresses, favourites, e-books, search. */
public class ShopTest extends ScreenTest {
    /**
     * Same as ScreenTest's click(Activity, int) but searches any root view, so it also works on
     * dialog and popup content.
     */
    static void click(View root, int id) {
        click(root.findViewById(id));
    }

    /**
     * Polls through waitFor, which runs the main looper between checks, until the TextView with
     * this id shows exactly text; fails after waitFor's timeout.
     */
    static void textIs(final Activity a, final int id, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(((TextView) a.findViewById(id)).getText().toString());
            }
        });
    }

    /**
     * Depth-first search in child order that returns the first TextView whose whole text equals
     * text, the view itself included; null when nothing matches or when v is neither a match nor a
     * ViewGroup.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Clicks the view found by exact text, or fails listing every visible text under root so the
     * failure shows what was there instead.
     */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no " + text + " in " + texts(root));
        v.performClick();
    }

    /** Pays with the pay password on an open payment screen. */
    static void payByBalance(XuanZeZhiFuFangShiActivity x) {
        // Picks the balance row, then pay, which opens the password dialog; typing the full
        // password is what sends the payment, with no further click, as the wrong-password test
        // shows.
        click(x, R.id.ll_yue);
        click(x, R.id.tv_zhifu);
        payPassword("123456");
    }

    /** Payment screen as QueRenDingDanActivity opens it for a buy-now product. */
    static XuanZeZhiFuFangShiActivity payScreen(String product, String qian) {
        // Extras as passed: no points ("0"), an empty remark and an empty address id; qian is the
        // amount to pay as a string.
        return open(XuanZeZhiFuFangShiActivity.class, new Intent().putExtra("product", product).putExtra("tag", "2")
                .putExtra("jifen", "0").putExtra("qian", qian).putExtra("beizhu", "").putExtra("aid", ""));
    }

    /**
     * Waits for the success screen so the purchase has been stored before the caller goes on.
     */
    static void buyEbook(String id, String price) throws Exception {
        XuanZeZhiFuFangShiActivity x = payScreen(CommonUtil.putshop(1, "2", id), price);
        payByBalance(x);
        next(x, FuKuanOkActivity.class);
    }

    /** Fills XinZengAddActivity (a bad phone first; region picked through CityActivity) and saves it. */
    static void fillAddress(final XinZengAddActivity x, String name) throws Exception {
        ((EditText) x.findViewById(R.id.et_add_name)).setText(name);
        ((EditText) x.findViewById(R.id.et_add_tel)).setText("1391234567");
        // The 10-digit phone must be refused with a toast before anything is saved; the correct
        // number is typed afterwards.
        click(x, R.id.bt_add_baocun);
        toast("请填写正确手机号");
        ((EditText) x.findViewById(R.id.et_add_tel)).setText("13912345678");
        ((EditText) x.findViewById(R.id.et_add_address)).setText("长安街1号");
        // The region comes from CityActivity as a result, so the city screen is followed, given a
        // calling activity and its result handed back by hand.
        click(x, R.id.tv_add_city);
        final CityActivity c = next(x, CityActivity.class);
        // Without a calling activity the shadow keeps no result intent for receiveResult to
        // deliver.
        shadowOf(c).setCallingActivity(x.getComponentName());
        final ListView l = (ListView) c.findViewById(R.id.lv_city);
        // The list loads from the server asynchronously; clicking before it has rows would click
        // nothing.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return l.getAdapter().getCount() > 0;
            }
        });
        // Three clicks on position 0 walk down three levels, taking the first entry each time; the
        // edit test later expects this to give "北京市北京市东城区".
        for (int i = 0; i < 3; i++) l.performItemClick(null, 0, 0);
        // Robolectric does not route results between separately built activities, so the city
        // screen's result is given to x directly.
        shadowOf(x).receiveResult(c.getIntent(), Activity.RESULT_OK, shadowOf(c).getResultIntent());
        click(x, R.id.bt_add_baocun);
        // Saving ends by finishing the form once the server accepts the address.
        waitFor(x::isFinishing);
    }


    /**
     * Asserts the user has exactly one order and returns that live row.
     */
    static JSONObject order(JSONObject u) {
        List<JSONObject> l = mine("orders", u);
        assertEquals(1, l.size());
        return l.get(0);
    }

    @Test
    public void bookStoreSortsShowsPointsGoodsAndFiltersByCategory() throws Exception {
        final TuShuShangChengActivity a = open(TuShuShangChengActivity.class);
        // Waits for the first page from the server before checking a price on it.
        until(a, "中医基础理论（第十版）");
        assertTrue(screen(a).contains("¥45.00"));
        // Second tab: once loading ends, each book's sales count must be no lower than the next
        // one's, i.e. sorted by sales descending.
        click(a, R.id.ll_tab2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !a.srlShoucang.isRefreshing();
            }
        });
        for (int i = 1; i < a.datas.size(); i++)
            assertTrue(Integer.parseInt(a.datas.get(i - 1).getSales_num()) >= Integer.parseInt(a.datas.get(i).getSales_num()));
        // Third tab shows points goods; tapping the first must start DuiHuanGoodsActivity.
        click(a, R.id.ll_tab3);
        until(a, "兑换价格:500积分");
        a.lvjifen.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(DuiHuanGoodsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Back on the first tab the category list (typeM) must have loaded before the popup is
        // used.
        click(a, R.id.ll_tab1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !a.srlShoucang.isRefreshing() && a.typeM != null;
            }
        });
        // Picking the third category narrows the list to one book, its name shown as the tab
        // title; tapping it opens the detail with id "4".
        shadowOf((ListView) popup().findViewById(R.id.list_fenlei)).performItemClick(2);
        until(a, "四季养生手册");
        assertEquals("养生保健", a.tvTab1.getText().toString());
        assertEquals(1, a.datas.size());
        a.lvshangcheng.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("4", next(a, TuShuInfoActivity.class).getIntent().getStringExtra("id"));
        click(a, R.id.ll_tab3);
        until(a, "兑换价格:500积分");
        // A pull empties the shared list: the points list, showing, must be told before it scrolls.
        android.support.v7.widget.RecyclerView j = laidOut(a, R.id.lv_jifen, 50);
        // Pull refreshes while the 50-high points list is laid out, then scrolls it; the test
        // passes only if that scroll does not throw.
        pull(a.srlShoucang);
        j.scrollBy(0, 200);
    }

    @Test
    public void bookDetailShowsProductTogglesCollectSharesAndOpensImages() throws Exception {
        JSONObject u = newUser();
        TuShuInfoActivity a = open(TuShuInfoActivity.class, new Intent().putExtra("id", "1"));
        until(a, "中医基础理论（第十版）");
        assertTrue(screen(a).contains("原价：¥58.00"));
        // Collect toggles: the first tap stores a collects row for book 1, the second removes it.
        click(a, R.id.tv_sc);
        toast("收藏成功");
        assertEquals("1", mine("collects", u).get(0).getString("source_id"));
        click(a, R.id.tv_sc);
        toast("已取消收藏");
        assertTrue(mine("collects", u).isEmpty());
        click(a, R.id.tv_fenxiang);
        assertTrue(dialog().findViewById(R.id.tv_weixin) != null);
        // Tapping the current slide opens the image pager; "/2" appears in its page counter.
        a.onSliderClick(a.sliderShouyeLunbo.getCurrentSlider());
        until(next(a, com.photoview.demo.ImagePagerActivity.class), "/2");
        // Review tab, buy and share before the detail has come do not crash.
        TuShuInfoActivity b = Robolectric.buildActivity(TuShuInfoActivity.class, new Intent().putExtra("id", "1")).create().get();
        // b is only created, never resumed, so its detail has not loaded; clicksOn after each
        // click undoes ButterKnife's debounce, whose re-enable task would run only when the looper
        // idles.
        for (int id : new int[]{R.id.rb_pingjia, R.id.tv_goumai, R.id.tv_fenxiang}) {
            b.findViewById(id).performClick();
            clicksOn();
        }
    }

    @Test
    public void cartAddsChecksStockChangesTotalsChecksOutAndDeletes() throws Exception {
        JSONObject u = newUser();
        final TuShuInfoActivity a = open(TuShuInfoActivity.class, new Intent().putExtra("id", "3"));
        until(a, "方剂学（第十版）");
        click(a, R.id.tv_jiarugwc);
        View d = dialog();
        // Unticking the material checkbox leaves no type, so confirming is refused; ticking it
        // again restores it.
        click(d, R.id.cb_zizhiban);
        click(d, R.id.tv_queding);
        toast("请输入类型");
        click(d, R.id.cb_zizhiban);
        // Five increments run into the stock limit and the toast; one decrement then leaves 4,
        // which the cart row stores as product_num.
        for (int i = 0; i < 5; i++) click(d, R.id.tv_gw_jia);
        toast("库存不足");
        click(d, R.id.tv_gw_jian);
        click(d, R.id.tv_queding);
        toast("已加入购物车");
        // The badge counts cart rows, not copies: one row shows 1.
        assertEquals("1", a.tvNum.getText().toString());
        assertEquals("4", mine("cart", u).get(0).getString("product_num"));

        click(a, R.id.rl_gouwuche);
        final GouWuCheActivity c = next(a, GouWuCheActivity.class);
        until(c, "材质：纸质书");
        click(c, R.id.tv_lijigoumai);
        toast("请选择商品");
        // One decrement in the cart gives 3; selecting the row makes the total 117.0, i.e. 39.0
        // each.
        click(c, R.id.tv_gw_jian);
        textIs(c, R.id.tv_gouwu_num, "3");
        click(c, R.id.img_xuanze);
        assertEquals("合计：117.0", c.tvHeji.getText().toString());
        click(c, R.id.tv_lijigoumai);
        // Checkout passes the product JSON to the next screen; it must carry this cart row's id so
        // paying can clear the cart.
        String product = shadowOf(c).getNextStartedActivity().getStringExtra("product");
        assertTrue(product, product.contains("\"cart_id\":\"" + mine("cart", u).get(0).getString("id") + "\""));
        // The title button switches to edit mode, where the bottom button deletes after a confirm
        // dialog.
        click(c, R.id.tv_title_right);
        click(c, R.id.tv_lijigoumai);
        tap(dialog(), "确定");
        toast("删除成功");
        assertTrue(mine("cart", u).isEmpty());
    }

    @Test
    public void cartRefreshShowsNewRowsWithTheBarAndDropsTheOldSelection() throws Exception {
        JSONObject u = newUser();
        final GouWuCheActivity c = open(GouWuCheActivity.class);
        waitFor(() -> !c.srlShoucang.isRefreshing());
        // The row is inserted after the screen's first, empty load, so it appears only through the
        // pull.
        row("cart", "{\"id\":\"c" + u.getString("id") + "\",\"product_id\":\"4\",\"product_type\":\"1\",\"product_num\":\"1\"}", u);
        pull(c.srlShoucang);
        until(c, "四季养生手册");
        // Once rows exist the bottom bar and the title edit button become visible.
        assertEquals(View.VISIBLE, c.llbommt.getVisibility());
        assertEquals(View.VISIBLE, c.tvTitleRight.getVisibility());
        click(c, R.id.img_xuanze);
        // A refresh over a selected row must drop the selection: afterwards checkout has nothing
        // selected.
        c.srlShoucang.setRefreshing(true);
        pull(c.srlShoucang);
        waitFor(() -> !c.srlShoucang.isRefreshing());
        click(c, R.id.tv_lijigoumai);
        toast("请选择商品");
    }

    @Test
    public void confirmOrderPricesBuyNowNeedsAddressAddsOneAndAppliesPoints() throws Exception {
        newUser("score", "100");
        // 提交订单 before the summary has come does nothing.
        Robolectric.buildActivity(QueRenDingDanActivity.class, new Intent().putExtra("product", CommonUtil.putshop(1, "1", "3")).putExtra("tag", "2")).create().get().findViewById(R.id.tv_zhifu).performClick();
        clicksOn();
        TuShuInfoActivity a = open(TuShuInfoActivity.class, new Intent().putExtra("id", "3"));
        until(a, "方剂学（第十版）");
        click(a, R.id.tv_goumai);
        View d = dialog();
        // One increment makes two copies: 2 × 39.00 = ¥78.00 for goods, and 86.00 in total with
        // the 8.00 freight seen in the orders test.
        click(d, R.id.tv_gw_jia);
        click(d, R.id.tv_queding);
        QueRenDingDanActivity q = next(a, QueRenDingDanActivity.class);
        until(q, "¥78.00");
        assertEquals("86.00", q.tvZongjine.getText().toString());
        assertTrue(screen(q).contains("(可用积分100)"));
        EditText jifen = (EditText) q.findViewById(R.id.et_jifen);
        // 40 points give -2.00 off; clearing the field restores 86.00.
        jifen.setText("40");
        assertEquals("-2.00", q.tvYouhui.getText().toString());
        jifen.setText("");
        assertEquals("86.00", q.tvZongjine.getText().toString());
        jifen.setText("40");
        // Paying without an address is refused, so one is added through the form.
        click(q, R.id.tv_zhifu);
        toast("请选择地址");
        click(q, R.id.bt_add);
        XinZengAddActivity x = next(q, XinZengAddActivity.class);
        fillAddress(x, "张三");
        // The form's result is handed to q by hand, as with the city screen.
        shadowOf(q).receiveResult(x.getIntent(), Activity.RESULT_OK, shadowOf(x).getResultIntent());
        assertEquals("收货人：张三   13912345678", q.tvSjr.getText().toString());
        until(q, "收件人：张三");
        // With the address set and 40 points still entered, 86.00 - 2.00 gives 84.0.
        assertEquals("84.0", q.tvZongjine.getText().toString());
        click(q, R.id.tv_zhifu);
        // The payment intent carries the total, the points used and the new address's id.
        Intent pay = shadowOf(q).getNextStartedActivity();
        assertEquals("84.0", pay.getStringExtra("qian"));
        assertEquals("40", pay.getStringExtra("jifen"));
        assertEquals(shadowOf(x).getResultIntent().getStringExtra("id"), pay.getStringExtra("aid"));
    }

    @Test
    public void payNewOrderStaysUnpaidByAlipayAndWechatAndPaysCartByBalance() throws Exception {
        JSONObject u = newUser("account", "100");
        // The first pay tap, with no method picked, fails; WeChat also fails here. Each attempt
        // leaves its own order, hence 2 orders and no e-book.
        XuanZeZhiFuFangShiActivity x = payScreen(CommonUtil.putshop(1, "2", "4"), "9.90");
        click(x, R.id.tv_zhifu);
        toast("支付失败！");
        click(x, R.id.ll_weixin);
        click(x, R.id.tv_zhifu);
        next(x, com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity.class);
        toast("支付失败");
        assertEquals(2, mine("orders", u).size());
        assertTrue(mine("ebooks", u).isEmpty());
        // Cart row for the same e-book ("2" is the type that shows as 电子书), checked out through
        // the confirm screen.
        row("cart", "{\"id\":\"c" + u.getString("id") + "\",\"product_id\":\"4\",\"product_type\":\"2\",\"product_num\":\"1\"}", u);
        GouWuCheActivity c = open(GouWuCheActivity.class);
        until(c, "材质：电子书");
        click(c, R.id.cb_quanxuan);
        click(c, R.id.tv_lijigoumai);
        QueRenDingDanActivity q = next(c, QueRenDingDanActivity.class);
        until(q, "材质：电子版");
        click(q, R.id.tv_zhifu);
        x = next(q, XuanZeZhiFuFangShiActivity.class);
        // A failed attempt from the cart keeps the cart row; only the balance payment clears it.
        click(x, R.id.tv_zhifu);
        toast("支付失败！");
        assertEquals(1, mine("cart", u).size());
        payByBalance(x);
        until(next(x, FuKuanOkActivity.class), "¥9.90");
        // After success the cart screen has been closed, the cart emptied and 100 - 9.90 = 90.1
        // taken from the live user row.
        assertTrue(c.isFinishing());
        assertTrue(mine("cart", u).isEmpty());
        assertEquals(90.1, u.getDoubleValue("account"), 1e-6);
        assertEquals("4", mine("ebooks", u).get(0).getString("product_id"));
        // The order from the failed cart attempt stays "2" (unpaid); the paid one is "5".
        assertEquals("2", mine("orders", u).get(2).getString("status"));
        assertEquals("5", mine("orders", u).get(3).getString("status"));
    }

    @Test
    public void payPendingOrderFromOrderDetailByWechatThenBalance() throws Exception {
        JSONObject u = newUser("account", "100");
        // One failed attempt creates the only order, which stays pending and is paid later from
        // its detail screen.
        XuanZeZhiFuFangShiActivity x = payScreen(CommonUtil.putshop(1, "2", "3"), "15.00");
        click(x, R.id.tv_zhifu);
        toast("支付失败！");
        WoDeDingDanActivity w = open(WoDeDingDanActivity.class);
        until(w, "待支付");
        click(w, R.id.tv_fk);
        DingDanInfoActivity d = next(w, DingDanInfoActivity.class);
        until(d, "待支付");
        click(d, R.id.tv_zhifu);
        XuanZeZhiFuFangShiActivity p = next(d, XuanZeZhiFuFangShiActivity.class);
        click(p, R.id.ll_weixin);
        click(p, R.id.tv_zhifu);
        next(p, com.evnorix.huatuojiaoyu.wxapi.WXPayEntryActivity.class);
        toast("支付失败");
        // order(u) still finds a single row, so paying from the detail reuses that order: still
        // "2" after the WeChat failure, "5" after the balance.
        assertEquals("2", order(u).getString("status"));
        payByBalance(p);
        until(next(p, FuKuanOkActivity.class), "¥15.00");
        assertEquals("5", order(u).getString("status"));
        // 100 - 15.00 leaves 85.0.
        assertEquals(85.0, u.getDoubleValue("account"), 1e-6);
    }

    @Test
    public void myOrdersShowShippedOrderConfirmReceiptAndDeleteThroughTheRelay() throws Exception {
        JSONObject u = newUser("account", "100");
        // A default address for the user, so a paper order ("1") can be placed without the form.
        row("addresses", "{\"id\":\"a" + u.getString("id") + "\",\"address_name\":\"王五\",\"address_tel\":\"13912345678\","
                + "\"province_name\":\"广东省\",\"city_name\":\"广州市\",\"area_name\":\"天河区\",\"address\":\"中山大道1号\",\"is_default\":\"1\"}", u);
        XuanZeZhiFuFangShiActivity x = payScreen(CommonUtil.putshop(1, "1", "4"), "37.00");
        payByBalance(x);
        next(x, FuKuanOkActivity.class);
        // A paid paper-book order is stored as "3", the status the fourth orders tab lists.
        assertEquals("3", order(u).getString("status"));
        // Written straight into the server's row, since order returns the stored object.
        order(u).put("pay_time", "2000-01-01 00:00:00");
        WoDeDingDanActivity w = open(WoDeDingDanActivity.class);
        w.scTablayout.getTabAt(3).select();
        // The list line includes the 8.00 freight in the 37.00 total.
        until(w, "共1件商品 合计：37.00(含运费8.00)");
        click(w.mrecycle.getChildAt(0));
        DingDanInfoActivity d = next(w, DingDanInfoActivity.class);
        until(d, "物流单号：SF");
        assertTrue(screen(d).contains("收货地址：广州市天河区中山大道1号"));
        click(d, R.id.bt_order);
        // Confirming receipt finishes the detail screen.
        tap(dialog(), "确定");
        toast("已确认收货");
        waitFor(d::isFinishing);
        WoDeDingDanActivity w2 = open(WoDeDingDanActivity.class);
        // The new orders screen asks for RMService; Robolectric only records that start, so the
        // service is created here to run it.
        Robolectric.buildService(com.evnorix.utils.RMService.class, shadowOf(w2).getNextStartedService()).create();
        until(w2, "已完成");
        // Delete asks for confirmation, then the list shows its empty text and the server has no
        // orders left.
        click(w2, R.id.tv_shanchu);
        tap(dialog(), "确定");
        toast("删除成功");
        until(w2, "暂无");
        assertTrue(mine("orders", u).isEmpty());
    }

    @Test
    public void myOrdersLetGoOfTheirReceiverWhenClosed() throws Exception {
        newUser();
        // After the full lifecycle down to destroy no receiver may remain registered for
        // "jason.broadcast".
        Robolectric.buildActivity(WoDeDingDanActivity.class).setup().pause().stop().destroy();
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("jason.broadcast")).isEmpty());
    }

    @Test
    public void reviewBoughtBookWithPhotosViewItInListsAndDeleteIt() throws Exception {
        JSONObject u = newUser("account", "100");
        // Buying e-book 1 first makes it eligible for review.
        buyEbook("1", "19.90");
        WoDePingJiaActivity w = open(WoDePingJiaActivity.class);
        until(w, "评价晒单");
        click(w, R.id.tv_pj);
        GoodsPingJiaActivity g = next(w, GoodsPingJiaActivity.class);
        // Submitting with no text is refused.
        click(g, R.id.bt_tijiao);
        toast("请输入内容");
        android.widget.GridView gv = (android.widget.GridView) g.findViewById(R.id.gv_pingjia);
        // The first grid cell starts the image selector; its result is given back by hand with two
        // file paths.
        gv.performItemClick(null, 0, 0);
        java.util.ArrayList<String> paths = new java.util.ArrayList<>();
        for (int i = 0; i < 2; i++) {
            java.io.File f = java.io.File.createTempFile("pic", ".png");
            // Each file's last byte is i, so the two files differ.
            java.nio.file.Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            paths.add(f.getPath());
        }
        shadowOf(g).receiveResult(shadowOf(g).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(me.nereo.multi_image_selector.MultiImageSelectorActivity.EXTRA_RESULT, paths));
        ((EditText) g.findViewById(R.id.et_content)).setText("印刷清晰");
        click(g, R.id.bt_tijiao);
        toast("评价成功");
        waitFor(g::isFinishing);
        // The stored review keeps both photos in smeta.
        assertEquals(2, mine("comments", u).get(0).getJSONArray("smeta").size());
        w.scTablayout.getTabAt(1).select();
        until(w, "查看评价");
        click(w, R.id.tv_pj);
        PingJiaInfoActivity p = next(w, PingJiaInfoActivity.class);
        until(p, "印刷清晰");
        // Tapping the second photo opens the pager at 2 of 2.
        p.gvPic.performItemClick(null, 1, 1);
        until(next(p, com.photoview.demo.ImagePagerActivity.class), "2/2");
        // The review also appears in the book's public review list for id "1".
        until(open(TuShuPingJiaListActivity.class, new Intent().putExtra("id", "1")), "印刷清晰");
        click(p, R.id.tv_shanchu);
        tap(dialog(), "确定");
        toast("删除成功");
        waitFor(p::isFinishing);
        assertTrue(mine("comments", u).isEmpty());
    }

    @Test
    public void addressesAddEditAndPickForAnOrder() throws Exception {
        JSONObject u = newUser("account", "100");
        org.robolectric.android.controller.ActivityController<MyAddActivity> mc = Robolectric.buildActivity(MyAddActivity.class).setup();
        MyAddActivity m = mc.get();
        // New address through the form, then a stop and restart so the list reloads on return.
        click(m, R.id.tv_add);
        fillAddress(next(m, XinZengAddActivity.class), "张三");
        mc.pause().stop().restart().start().resume();
        until(m, "收货地址：北京市东城区长安街1号");
        click(m, R.id.img_bianji);
        XinZengAddActivity e = next(m, XinZengAddActivity.class);
        assertEquals("张三", ((EditText) e.findViewById(R.id.et_add_name)).getText().toString());
        // Editing opens the form filled from the saved address.
        assertEquals("北京市北京市东城区", ((TextView) e.findViewById(R.id.tv_add_city)).getText().toString());
        ((EditText) e.findViewById(R.id.et_add_name)).setText("李四");
        click(e, R.id.bt_add_baocun);
        waitFor(e::isFinishing);
        // With tag "1" the list picks: tapping a row returns its address as "add" and finishes.
        MyAddActivity pick = open(MyAddActivity.class, new Intent().putExtra("tag", "1"));
        until(pick, "收件人：李四");
        click(((ViewGroup) pick.findViewById(R.id.lv_dizhi)).getChildAt(0));
        assertEquals("北京市东城区长安街1号", shadowOf(pick).getResultIntent().getStringExtra("add"));
        assertTrue(pick.isFinishing());

        // A non-default address picked on 确认订单 (SDK 35: onRestart runs before the result) is the one the order gets.
        row("addresses", "{\"id\":\"a" + u.getString("id") + "\",\"address_name\":\"王五\",\"address_tel\":\"13912345679\","
                + "\"province_name\":\"广东省\",\"city_name\":\"广州市\",\"area_name\":\"天河区\",\"address\":\"中山大道1号\",\"is_default\":\"0\"}", u);
        org.robolectric.android.controller.ActivityController<QueRenDingDanActivity> qc = Robolectric.buildActivity(QueRenDingDanActivity.class,
                new Intent().putExtra("product", CommonUtil.putshop(1, "1", "4")).putExtra("tag", "2")).setup();
        QueRenDingDanActivity q = qc.get();
        until(q, "收件人：李四");
        click(q, R.id.ll_xuanadd);
        pick = next(q, MyAddActivity.class);
        // q is stopped while the picker is in front, then restarted before the result arrives,
        // matching the order noted above.
        qc.pause().stop();
        until(pick, "收件人：王五");
        click(((ViewGroup) pick.findViewById(R.id.lv_dizhi)).getChildAt(1));
        qc.restart();
        shadowOf(q).receiveResult(pick.getIntent(), Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        qc.resume();
        until(q, "收件人：王五");
        // Keeps running the main looper for at least 300 ms so work still queued after the result
        // has run before paying.
        final long settle = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settle);
        click(q, R.id.tv_zhifu);
        XuanZeZhiFuFangShiActivity x = next(q, XuanZeZhiFuFangShiActivity.class);
        payByBalance(x);
        next(x, FuKuanOkActivity.class);
        // The order must carry the picked non-default address, not the default one.
        assertEquals("王五", order(u).getString("address_name"));
    }

    @Test
    public void favouritesListCollectedCoursesAndBooks() throws Exception {
        JSONObject u = newUser();
        TuShuInfoActivity a = open(TuShuInfoActivity.class, new Intent().putExtra("id", "2"));
        until(a, "中医执业医师资格考试通关题库");
        click(a, R.id.tv_sc);
        toast("收藏成功");
        // Collects course 1 through the shared helper; its toast is awaited as for a tap.
        com.evnorix.utils.DataComment.putcollect(a, "1", "1", new com.evnorix.utils.DataComment.CollectCallback() {
            public void doWorks(String code) {
            }
        });
        toast("收藏成功");
        // A third collects row, typed "1", added straight to the store.
        row("collects", "{\"id\":\"c" + u.getString("id") + "\",\"type\":\"1\",\"source_id\":\"2\"}", u);
        // The books tab, tapped before the lessons have come, shows only books.
        WoDeShouCangActivity g = Robolectric.buildActivity(WoDeShouCangActivity.class).create().get();
        // Only created, so the lessons list has not loaded when the books tab is tapped; clicksOn
        // resets the debounce.
        g.findViewById(R.id.rb_chanpincanshu).performClick();
        clicksOn();
        until(g, "中医执业医师资格考试通关题库");
        WoDeShouCangActivity f = open(WoDeShouCangActivity.class);
        until(f, "中医基础理论精讲");
        // The lessons' adapter, still attached, is told the shared list was emptied.
        android.support.v7.widget.RecyclerView r = laidOut(f, R.id.lv_gonggao, 50);
        f.findViewById(R.id.rb_chanpincanshu).performClick();
        r.scrollBy(0, 200);
        until(f, "中医执业医师资格考试通关题库");
    }

    @Test
    public void ebooksListBoughtBookShowItAndTheReaderTurnsAndKeepsPages() throws Exception {
        newUser("account", "100");
        buyEbook("3", "15.00");
        WoDeDianZiShuActivity w = open(WoDeDianZiShuActivity.class);
        until(w, "方剂学（第十版）");
        click(((ViewGroup) w.findViewById(R.id.lv_gonggao)).getChildAt(0));
        DianZiShuInfoActivity d = next(w, DianZiShuInfoActivity.class);
        until(d, "字数：");
        // The screen downloads to /sdcard; here the book goes to a scratch file.
        java.io.File book = java.io.File.createTempFile("book", ".txt");
        // The book is fetched from the URL the detail returned and copied over the scratch file.
        try (java.io.InputStream in = new java.net.URL(d.info.getEbook_url()).openStream()) {
            java.nio.file.Files.copy(in, book.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
        com.evnorix.share.Datas.EbookPath = book.getPath();
        // The reader is opened for book 3, so its page is kept under "page_3".
        Activity r = open(com.norronex.ReadingActivity.class, com.norronex.ReadingActivity.newIntent(d, 3));
        View page = r.findViewById(android.R.id.content);
        page = ((ViewGroup) page).getChildAt(0);
        // A 480 × 200 page: a tap at x 400 (right side) moves to page 1, a tap at x 40 (left side)
        // back to page 0, each saved at once.
        page.layout(0, 0, 480, 200);
        android.content.SharedPreferences sp = r.getSharedPreferences("reading", android.content.Context.MODE_PRIVATE);
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 400, 100, 0));
        assertEquals(1, sp.getInt("page_3", -1));
        page.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 40, 100, 0));
        assertEquals(0, sp.getInt("page_3", -1));
    }

    @Test
    public void globalSearchOpensBookResultsKeepsAndClearsHistory() throws Exception {
        QuanJuSSActivity q = open(QuanJuSSActivity.class);
        // Clears history first so entries left by earlier tests are not shown.
        click(q, R.id.ll_shanchu);
        click(q, R.id.img_shaixuan);
        // The filter popup restricts the search to books; the keyboard's send action starts it.
        click(popup(), R.id.tv_tushu);
        q.etSs.setText("方剂");
        q.etSs.onEditorAction(EditorInfo.IME_ACTION_SEND);
        until(next(q, SearchResultTSActivity.class), "方剂学（第十版）");
        QuanJuSSActivity q2 = open(QuanJuSSActivity.class);
        // A new search screen shows the stored term; tapping it searches again with that key.
        until(q2, "方剂");
        ((ListView) q2.findViewById(R.id.list_ss)).performItemClick(null, 0, 0);
        assertEquals("方剂", next(q2, SearchResultTSActivity.class).getIntent().getStringExtra("key"));
        click(q2, R.id.ll_shanchu);
        // Clearing leaves an empty list under "ss" and removes the term from the screen.
        assertEquals("{\"list\":[]}", com.evnorix.utils.PreferencesUtils.getString(q2, "ss"));
        assertFalse(screen(q2).contains("方剂"));
    }

    @Test
    public void balancePaymentRefusesWrongPasswordLowBalanceAndOffersToSetAPassword() throws Exception {
        JSONObject u = newUser("account", "5");
        XuanZeZhiFuFangShiActivity x = payScreen(CommonUtil.putshop(1, "2", "4"), "9.90");
        click(x, R.id.ll_yue);
        click(x, R.id.tv_zhifu);
        // Typing a wrong password is enough to be refused.
        payPassword("654321");
        toast("支付密码错误");
        // The right password then fails on the balance: 5 is below 9.90, and the balance stays
        // 5.0.
        payByBalance(x);
        toast("余额不足");
        assertEquals(5.0, u.getDoubleValue("account"), 1e-6);
        // With pay_pass_status "0" on the live user and a fresh login, paying offers to set a
        // password instead, opening ZhiFuMiMaActivity.
        u.put("pay_pass_status", "0");
        logIn(u.getString("user_tel"));
        click(x, R.id.tv_zhifu);
        tap(dialog(), "去设置");
        assertEquals(ZhiFuMiMaActivity.class.getName(), shadowOf(x).getNextStartedActivity().getComponent().getClassName());
    }
}
