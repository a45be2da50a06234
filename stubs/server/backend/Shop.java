// Stand-in for the app's backend: book store, cart, orders and payment, reviews, addresses, favourites, e-books.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Shop extends Area {
    static final String ROW = "id,product_name,product_price,totalnum,sales_num,level,product_logo,product_score";
    static final String ITEM = "product_name,product_price,product_num,product_logo,is_comment";

    Shop(Store s) {
        super(s);
    }

    JSONObject product(String id) {
        return get("products", id, "商品不存在");
    }

    public Object shopList(Req r) {
        String type = r.has("product_type") ? r.get("product_type") : "1";
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Store.filter(s.list("products"), "product_type", type))
            if ((!r.has("product_cate_id") || !"1".equals(type) || r.get("product_cate_id").equals(p.getString("product_cate_id"))) && (!r.has("product_name") || p.getString("product_name").contains(r.get("product_name"))))
                out.add(p);
        if ("1".equals(r.get("sales_num"))) out = Store.desc(out, "sales_num");
        return obj("data", Store.pickAll(Store.page(out, r, 10), ROW));
    }

    static List<JSONObject> comments(Store s, String type, String sourceId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : Store.desc(s.list("comments"), "id")) {
            if (!type.equals(c.getString("type")) || !sourceId.equals(c.getString("source_id"))) continue;
            JSONObject u = Store.find(s.list("users"), "id", c.getString("uid"));
            boolean anon = "2".equals(c.getString("is_hidden")) || u == null;
            JSONObject o = Store.pick(c, "content,create_time,level,smeta");
            o.put("user_nickname", anon ? "匿名用户" : u.getString("user_nickname"));
            o.put("user_logo", anon ? s.base + "/img/avatar_default.png" : u.getString("user_logo"));
            out.add(o);
        }
        return out;
    }

    public Object shopDetail(Req r) {
        JSONObject p = product(r.get("id")), u = r.user;
        JSONObject d = Store.pick(p, "product_name,product_logo,content,product_price,original_price,stock_num,ebook_status,ebook_price,level,totalnum,detail,intro,smeta");
        d.put("express_fee", s.setting("express_fee"));
        d.put("is_collect", u != null && collected(u, "2", p.getString("id")) != null ? "1" : "0");
        d.put("cart_count", u == null ? "0" : String.valueOf(mine("cart", u).size()));
        d.put("comment", Store.head(comments(s, "2", p.getString("id")), 3));
        List<JSONObject> rec = new ArrayList<>();
        for (JSONObject x : Store.filter(s.list("products"), "product_type", p.getString("product_type")))
            if (x != p && rec.size() < 4) rec.add(x);
        d.put("recommend", Store.pickAll(rec, "id,product_price,product_logo"));
        return d;
    }

    public Object addShopCart(Req r) {
        JSONObject u = r.me(), p = product(r.get("product_id"));
        String type = r.get("product_type");
        int num = r.getInt("product_num", 1);
        if (!type.matches("[123]")) throw fail("请输入类型");
        if (!"1".equals(p.getString("product_type"))) throw fail("积分商品请使用积分兑换");
        for (String t : "3".equals(type) ? new String[]{"1", "2"} : new String[]{type}) {
            JSONObject row = null;
            for (JSONObject c : mine("cart", u)) if (p.getString("id").equals(c.getString("product_id")) && t.equals(c.getString("product_type"))) row = c;
            int n = "2".equals(t) ? 1 : num + (row == null ? 0 : row.getIntValue("product_num"));
            check(u, p, t, n);
            if (row == null) s.list("cart").add(row = obj("id", s.nextId(), "uid", u.getString("id"), "product_id", p.getString("id"), "product_type", t));
            row.put("product_num", String.valueOf(n));
        }
        r.msg = "已加入购物车";
        return obj("cart_count", String.valueOf(mine("cart", u).size()));
    }

    void check(JSONObject u, JSONObject p, String type, int num) {
        if (num < 1) throw fail("请选择数量");
        if ("1".equals(type) && num > p.getIntValue("stock_num")) throw fail("库存不足");
        if ("2".equals(type)) {
            if (!"1".equals(p.getString("ebook_status"))) throw fail("该图书暂无电子版");
            for (JSONObject e : mine("ebooks", u)) if (p.getString("id").equals(e.getString("product_id"))) throw fail("您已购买该电子书");
        }
    }

    public Object getShopCart(Req r) {
        JSONArray l = new JSONArray();
        for (JSONObject c : Store.page(Store.desc(mine("cart", r.me()), "id"), r, 10)) {
            JSONObject p = product(c.getString("product_id"));
            JSONObject o = Store.pick(p, "product_name,product_price,original_price,ebook_price,product_logo");
            o.put("id", c.getString("id"));
            o.put("product_num", c.getString("product_num"));
            o.put("product_type", c.getString("product_type"));
            o.put("stock_num", "1".equals(c.getString("product_type")) ? p.getIntValue("stock_num") : 1);
            l.add(o);
        }
        return obj("list", l);
    }

    public Object editShopCart(Req r) {
        JSONObject u = r.me(), c = cart(u, r.get("id"));
        int n = r.getInt("product_num", 0);
        if ("2".equals(c.getString("product_type")) && n != 1) throw fail("电子书只能购买一本");
        check(u, product(c.getString("product_id")), "1", n);
        c.put("product_num", String.valueOf(n));
        return obj("product_num", String.valueOf(n));
    }

    JSONObject cart(JSONObject u, String id) {
        JSONObject c = Store.find(mine("cart", u), "id", id);
        if (c == null) throw fail("购物车商品不存在");
        return c;
    }

    public Object delShopCart(Req r) {
        if (removeMine("cart", r.me(), r.get("ids")) == 0) throw fail("请选择商品");
        r.msg = "删除成功";
        return obj("cart_count", String.valueOf(mine("cart", r.me()).size()));
    }

    /** Resolves the product string of CommonUtil.putshop / getmoreshop into priced lines. */
    List<JSONObject> basket(Req r, JSONObject u) {
        JSONArray a;
        try {
            a = JSON.parseArray(r.need("product", "请选择商品"));
        } catch (Fail f) {
            throw f;
        } catch (Exception e) {
            throw fail("商品格式错误");
        }
        List<JSONObject> lines = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) {
            JSONObject e = a.getJSONObject(i), p;
            String type, cart = "";
            int num = e.getIntValue("product_num");
            if (e.containsKey("cart_id")) {
                JSONObject c = cart(u, e.getString("cart_id"));
                p = product(c.getString("product_id"));
                type = c.getString("product_type");
                cart = c.getString("id");
                if (num <= 0) num = c.getIntValue("product_num");
            } else {
                p = product(e.getString("product_id"));
                type = e.getString("product_type");
            }
            if (!"1".equals(p.getString("product_type"))) throw fail("积分商品请使用积分兑换");
            if (type == null || !type.matches("[123]")) throw fail("请输入类型");
            for (String t : "3".equals(type) ? new String[]{"1", "2"} : new String[]{type}) {
                int n = "2".equals(t) ? 1 : num;
                check(u, p, t, n);
                lines.add(obj("p", p, "product_type", t, "product_num", n, "price", Store.parseDecimal(p.getString("1".equals(t) ? "product_price" : "ebook_price")), "cart_id", cart));
            }
        }
        if (lines.isEmpty()) throw fail("请选择商品");
        return lines;
    }

    static double subtotal(List<JSONObject> lines, String type) {
        double t = 0;
        for (JSONObject l : lines) if (type == null || type.equals(l.getString("product_type"))) t += l.getDoubleValue("price") * l.getIntValue("product_num");
        return t;
    }

    JSONObject address(JSONObject u, String aid) {
        List<JSONObject> l = mine("addresses", u);
        if (!aid.isEmpty() && !"0".equals(aid)) return Store.find(l, "id", aid);
        JSONObject d = Store.find(l, "is_default", "1");
        return d != null ? d : l.isEmpty() ? null : l.get(0);
    }

    public Object sumProduct(Req r) {
        JSONObject u = r.me();
        List<JSONObject> lines = basket(r, u);
        boolean paper = subtotal(lines, "1") > 0;
        double sub = subtotal(lines, null), fee = paper ? Store.parseDecimal(s.setting("express_fee")) : 0;
        JSONArray info = new JSONArray();
        for (JSONObject l : lines) {
            JSONObject p = l.getJSONObject("p");
            info.add(obj("product_name", p.getString("product_name"), "product_price", Store.formatMoney(l.getDoubleValue("price")),
                    "product_num", l.getString("product_num"), "product_type", l.getString("product_type"), "product_logo", p.getString("product_logo")));
        }
        JSONObject a = address(u, r.get("aid"));
        return obj("papery", paper ? "1" : "0", "product_price", Store.formatMoney(sub), "score_to_money_rate", s.setting("score_to_money_rate"),
                "address", a == null ? obj("id", "") : Store.pick(a, "id,address_name,address_tel,city_name,area_name,address"),
                "express_fee", Store.formatMoney(fee), "total_amount", Store.formatMoney(sub + fee), "product_info", info);
    }

    public Object payShop(Req r) {
        JSONObject u = r.me();
        List<JSONObject> lines = basket(r, u);
        double paperSum = subtotal(lines, "1"), ebookSum = subtotal(lines, "2");
        JSONObject a = address(u, r.get("aid"));
        if (paperSum > 0 && a == null) throw fail("请选择地址");
        int score = Math.max(0, r.getInt("score", 0));
        int cap = (int) ((paperSum + ebookSum) * s.settingInt("score_to_money_rate")) / 100 * 20;
        if (score > u.getIntValue("score")) throw fail("积分不足");
        if (score > cap) throw fail("最多可用" + cap + "积分");
        double fee = paperSum > 0 ? Store.parseDecimal(s.setting("express_fee")) : 0, left = score * 0.05;
        String group = "S" + System.currentTimeMillis() + s.nextId();
        List<JSONObject> orders = new ArrayList<>();
        double total = 0;
        for (String t : new String[]{"1", "2"}) {
            double goods = subtotal(lines, t), f = "1".equals(t) ? fee : 0;
            if (goods <= 0 && f <= 0) continue;
            double off = Math.min(left, goods + f);
            left -= off;
            JSONArray items = new JSONArray();
            int count = 0;
            for (JSONObject l : lines)
                if (t.equals(l.getString("product_type"))) {
                    JSONObject p = l.getJSONObject("p");
                    items.add(obj("id", s.nextId(), "product_id", p.getString("id"), "product_name", p.getString("product_name"), "product_price", Store.formatMoney(l.getDoubleValue("price")),
                            "product_num", l.getString("product_num"), "product_logo", p.getString("product_logo"), "product_type", t, "is_comment", "0", "cart_id", l.getString("cart_id")));
                    count += l.getIntValue("product_num");
                }
            JSONObject o = obj("id", s.nextId(), "order_id", group + t, "group", group, "uid", u.getString("id"), "order_type", "1".equals(t) ? "2" : "3", "status", "2",
                    "items", items, "express_fee", Store.formatMoney(f), "score", String.valueOf((int) Math.round(off / 0.05)), "score_amount", Store.formatMoney(off), "count", String.valueOf(count),
                    "order_amount", Store.formatMoney(goods + f - off), "user_remark", r.get("user_remark"), "create_time", Store.now(), "pay_type", "", "express_number", "", "express_company", "");
            for (String k : "address_name,address_tel,province_name,city_name,area_name,address".split(","))
                o.put(k, "1".equals(t) && a != null ? a.getString(k) : "");
            total += goods + f - off;
            orders.add(o);
        }
        JSONObject d = new JSONObject(true);
        boolean paid = pay(r, u, group, total, 102, "购买图书", d);
        s.list("orders").addAll(orders);
        if (paid) {
            for (JSONObject o : orders) paid(u, o, r.get("pay_type"));
            purchased(u, total, "支付成功", "您的订单已支付" + Store.formatMoney(total) + "元");
        }
        return d;
    }

    void paid(JSONObject u, JSONObject o, String payType) {
        boolean paper = "2".equals(o.getString("order_type"));
        o.put("status", paper ? "3" : "5");
        o.put("pay_type", "1".equals(payType) ? "支付宝" : "2".equals(payType) ? "微信" : "余额");
        o.put("pay_time", Store.now());
        s.score(u, -o.getIntValue("score"), 103, "购物抵扣");
        for (Object x : o.getJSONArray("items")) {
            JSONObject it = (JSONObject) x, p = product(it.getString("product_id"));
            s.list("cart").remove(Store.find(mine("cart", u), "id", it.getString("cart_id")));
            int n = it.getIntValue("product_num");
            if (paper) Store.inc(p, "stock_num", -n);
            else {
                it.put("is_comment", "1");
                s.list("ebooks").add(obj("uid", u.getString("id"), "product_id", p.getString("id"), "create_time", Store.now()));
            }
            Store.inc(p, "sales_num", n);
            Store.inc(p, "totalnum", n);
        }
    }

    /** Warehouse stand-in: paid paper orders ship after ship_after_seconds; unpaid orders close after close_after_seconds. */
    void tick(JSONObject u) {
        long now = Store.secs(Store.now());
        for (JSONObject o : mine("orders", u)) {
            if ("3".equals(o.getString("status")) && now - Store.secs(o.getString("pay_time")) >= s.settingInt("ship_after_seconds")) {
                o.put("status", "4");
                o.put("express_company", "顺丰速运");
                o.put("express_number", "SF" + (1000000000L + Math.abs(o.getString("order_id").hashCode())));
            }
            if ("2".equals(o.getString("status")) && now - Store.secs(o.getString("create_time")) >= s.settingInt("close_after_seconds")) o.put("status", "1");
        }
    }

    JSONObject order(JSONObject u, String id) {
        tick(u);
        JSONObject o = Store.find(mine("orders", u), "id", id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    public Object payWaitOrder(Req r) {
        JSONObject u = r.me(), o = order(u, r.get("id"));
        if (!"2".equals(o.getString("status"))) throw fail("订单状态已改变");
        if (o.getIntValue("score") > u.getIntValue("score")) throw fail("积分不足");
        double amt = Store.parseDecimal(o.getString("order_amount"));
        JSONObject d = new JSONObject(true);
        if (pay(r, u, o.getString("order_id"), amt, 102, "购买图书", d)) {
            paid(u, o, r.get("pay_type"));
            purchased(u, amt, "支付成功", "您的订单已支付" + Store.formatMoney(amt) + "元");
        }
        return d;
    }

    JSONObject orderOut(JSONObject o, String keys) {
        JSONObject d = Store.pick(o, keys);
        d.put("detail", Store.pickAll(s.list(o.getJSONArray("items")), ITEM));
        return d;
    }

    public Object OrderList(Req r) {
        JSONObject u = r.me();
        tick(u);
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : Store.desc(mine("orders", u), "id")) if ("0".equals(r.get("status")) || !r.has("status") || r.get("status").equals(o.getString("status"))) l.add(o);
        JSONArray out = new JSONArray();
        for (JSONObject o : Store.page(l, r, 10)) out.add(orderOut(o, "id,order_type,status,count,order_amount,express_fee"));
        return obj("data", out);
    }

    public Object OrderDetail(Req r) {
        return orderOut(order(r.me(), r.get("id")), "order_id,order_type,status,address_name,address_tel,city_name,area_name,address,express_fee,score_amount,count,order_amount,user_remark,create_time,pay_type,express_number,express_company");
    }

    public Object delConfirm(Req r) {
        JSONObject u = r.me(), o = order(u, r.get("id"));
        String st = o.getString("status");
        if ("1".equals(r.get("type"))) {
            if (!"4".equals(st)) throw fail("订单尚未发货");
            o.put("status", "5");
            for (Object x : o.getJSONArray("items")) ((JSONObject) x).put("is_comment", "1");
            r.msg = "已确认收货";
        } else if ("2".equals(r.get("type"))) {
            if (!"1".equals(st) && !"5".equals(st)) throw fail("该订单不能删除");
            s.list("orders").remove(o);
            r.msg = "删除成功";
        } else {
            throw fail("类型错误");
        }
        return obj("status", "1");
    }

    /** The user's bought items of completed orders, by review state. */
    List<JSONObject[]> items(JSONObject u) {
        List<JSONObject[]> l = new ArrayList<>();
        for (JSONObject o : Store.desc(mine("orders", u), "id"))
            if ("5".equals(o.getString("status"))) for (Object x : o.getJSONArray("items")) l.add(new JSONObject[]{o, (JSONObject) x});
        return l;
    }

    public Object comments(Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject[] oi : items(r.me()))
            if (r.get("is_comment").equals(oi[1].getString("is_comment"))) {
                JSONObject o = Store.pick(oi[1], "id,product_name,product_price,product_logo,is_comment,product_num");
                o.put("order_type", oi[0].getString("order_type"));
                l.add(o);
            }
        return obj("data", Store.page(l, r, 10));
    }

    public Object addComment(Req r) {
        JSONObject u = r.me();
        String content = r.need("content", "请输入内容"), type = r.get("type"), src, item = "";
        JSONObject target;
        if ("1".equals(type)) {
            target = get("lessons", r.get("id"), "课程不存在");
            src = target.getString("id");
        } else if ("2".equals(type)) {
            JSONObject it = null;
            for (JSONObject[] oi : items(u)) if (oi[1].getString("id").equals(r.get("id"))) it = oi[1];
            if (it == null || !"1".equals(it.getString("is_comment"))) throw fail("该商品不能评价");
            it.put("is_comment", "2");
            item = it.getString("id");
            src = it.getString("product_id");
            target = product(src);
        } else {
            throw fail("类型错误");
        }
        double level = Math.max(0, Math.min(5, Store.parseDecimal(r.has("level") ? r.get("level") : "5")));
        JSONArray smeta = new JSONArray();
        for (int i = 1; i <= 6; i++) {
            byte[] b = r.files.get("img_" + i);
            if (b == null || b.length == 0) continue;
            String fn = s.nextId() + (String.valueOf(r.fileNames.get("img_" + i)).toLowerCase().endsWith(".png") ? ".png" : ".jpg");
            s.uploads.put(fn, b);
            smeta.add(s.base + "/files/" + fn);
        }
        s.list("comments").add(obj("id", s.nextId(), "uid", u.getString("id"), "type", type, "source_id", src, "item_id", item, "level", Quiz.num(level),
                "content", content, "is_hidden", "2".equals(r.get("is_hidden")) ? "2" : "1", "smeta", smeta, "create_time", Store.now()));
        rate(target, type);
        r.msg = "评价成功";
        return obj("status", "1");
    }

    /** Level = mean of the seed level and every review's level. */
    void rate(JSONObject target, String type) {
        if (!target.containsKey("_level0")) target.put("_level0", target.getString("level"));
        double sum = Store.parseDecimal(target.getString("_level0"));
        List<JSONObject> all = Store.filter(Store.filter(s.list("comments"), "type", type), "source_id", target.getString("id"));
        for (JSONObject c : all) sum += Store.parseDecimal(c.getString("level"));
        target.put("level", String.format("%.1f", sum / (all.size() + 1)));
    }

    public Object lookComment(Req r) {
        JSONObject u = r.me(), c = null;
        for (JSONObject x : mine("comments", u)) if (r.get("id").equals(x.getString("item_id"))) c = x;
        if (c == null) throw fail("评价不存在");
        if ("2".equals(r.get("type"))) {
            s.list("comments").remove(c);
            rate(product(c.getString("source_id")), "2");
            for (JSONObject[] oi : items(u)) if (oi[1].getString("id").equals(c.getString("item_id"))) oi[1].put("is_comment", "1");
            r.msg = "删除成功";
            return obj("status", "1");
        }
        return Store.pick(c, "content,level,create_time,smeta");
    }

    public Object shop_comments(Req r) {
        return obj("data", Store.page(comments(s, r.get("type"), r.get("source_id")), r, 10));
    }

    public Object addressList(Req r) {
        return obj("list", Store.pickAll(Store.desc(mine("addresses", r.me()), "is_default"), "id,address_name,address_tel,province_name,city_name,area_name,address,is_default"));
    }

    public Object addAddress(Req r) {
        JSONObject u = r.me(), a = null;
        if (r.has("address_id")) {
            a = Store.find(mine("addresses", u), "id", r.get("address_id"));
            if (a == null) throw fail("地址不存在");
        }
        r.need("address_name", "请输入收货人");
        if (!Account.tel(r.get("address_tel"))) throw fail("请填写正确手机号");
        r.need("city_name", "请选择地区");
        r.need("address", "请输入详细地址");
        if (a == null) s.list("addresses").add(a = obj("id", s.nextId(), "uid", u.getString("id")));
        for (String k : "address_name,address_tel,province_name,city_name,area_name,address".split(",")) a.put(k, r.get(k));
        boolean def = "1".equals(r.get("is_default")) || mine("addresses", u).size() == 1;
        if (def) for (JSONObject x : mine("addresses", u)) x.put("is_default", "0");
        a.put("is_default", def ? "1" : "0");
        r.msg = "保存成功";
        return obj("id", a.getString("id"));
    }

    public Object myCollect(Req r) {
        String type = "2".equals(r.get("type")) ? "2" : "1";
        JSONArray out = new JSONArray();
        for (JSONObject c : Store.page(Store.filter(Store.desc(mine("collects", r.me()), "id"), "type", type), r, 10)) {
            JSONObject x = Store.find(s.list("1".equals(type) ? "lessons" : "products"), "id", c.getString("source_id"));
            if (x != null) out.add("1".equals(type) ? obj("lesson", Store.pick(x, Course.ROW)) : obj("product", Store.pick(x, ROW)));
        }
        return obj("data", out);
    }

    public Object myEbook(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject e : Store.page(Store.desc(mine("ebooks", r.me()), "create_time"), r, 10)) {
            JSONObject p = product(e.getString("product_id"));
            JSONObject o = Store.pick(p, "id,product_name,product_logo,author,words,content");
            o.put("create_time", e.getString("create_time"));
            o.put("ebook_url", s.base + "/ebook/" + p.getString("id") + ".txt");
            out.add(o);
        }
        return obj("data", out);
    }
}
