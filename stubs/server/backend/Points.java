// Stand-in for the app's backend: points tasks and log, exchange, ranking, VIP plans, commission, ledger, withdrawal, team.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class Points extends Area {
    Points(Store s) {
        super(s);
    }

    int scoreToday(JSONObject u, String type) {
        int n = 0;
        for (JSONObject l : mine("score_log", u))
            if (l.getString("create_time").startsWith(Store.today()) && (type == null ? l.getIntValue("type") < 100 : type.equals(l.getString("type")))) n += l.getIntValue("score");
        return n;
    }

    public Object score_task(Req r) {
        JSONObject d = new JSONObject(true), u = r.user;
        for (String k : "register_score,update_user_info_score,medicine_test_score,sign_score,lesson_visited_score,invite_score,buy_member_score,lesson_visited_score_num,withdraw_high,score_to_money_rate".split(","))
            d.put(k, s.settingInt(k));
        d.put("withdraw_low", Store.parseDecimal(s.setting("withdraw_low")));
        int watched = u == null ? 0 : Store.filter(mine("watch", u), "date", Store.today()).size();
        d.put("today_score", u == null ? 0 : scoreToday(u, null));
        d.put("sign_score_status", u != null && scoreToday(u, "2") > 0 ? 1 : 0);
        d.put("lesson_visited_score_status", u != null && watched >= s.settingInt("lesson_visited_score_num") ? 1 : 0);
        d.put("register_score_status", u != null ? 1 : 0);
        d.put("update_user_info_score_status", u != null && "1".equals(u.getString("_info_done")) ? 1 : 0);
        d.put("medicine_test_score_status", u != null && "1".equals(u.getString("medicine_status")) ? 1 : 0);
        return d;
    }

    public Object sign(Req r) {
        JSONObject u = r.me();
        if (scoreToday(u, "2") > 0) throw fail("今天已经签到过了");
        s.score(u, s.settingInt("sign_score"), 2, "签到");
        r.msg = "签到成功，获得" + s.setting("sign_score") + "积分";
        return obj("score", u.getString("score"));
    }

    public Object score_list(Req r) {
        return obj("data", Store.pickAll(Store.page(Store.desc(mine("score_log", r.me()), "id"), r, 20), "type,type_name,score,create_time"));
    }

    public Object exchange(Req r) {
        JSONObject u = r.me();
        String type = r.get("order_type"), code = "";
        int num = Math.max(1, r.getInt("product_num", 1));
        JSONObject item;
        if ("4".equals(type)) {
            item = Store.find(Store.filter(s.list("products"), "product_type", "2"), "id", r.get("id"));
            if (item == null) throw fail("商品不存在");
            if (num > item.getIntValue("stock_num")) throw fail("库存不足");
        } else if ("5".equals(type)) {
            item = get("papers", r.get("id"), "试卷不存在");
            num = 1;
            if (exchanged(u, item.getString("id"))) throw fail("您已兑换该试卷");
        } else {
            throw fail("类型错误");
        }
        int cost = item.getIntValue("product_score") * num;
        if (u.getIntValue("score") < cost) throw fail("积分不足，还差" + (cost - u.getIntValue("score")) + "积分");
        String name = "4".equals(type) ? item.getString("product_name") : item.getString("title");
        s.score(u, -cost, "4".equals(type) ? 101 : 102, ("4".equals(type) ? "兑换商品：" : "兑换试卷：") + name);
        if ("4".equals(type)) {
            do {
                code = String.valueOf(10000000 + Store.RND.nextInt(90000000));
            } while (Store.find(s.list("exchanges"), "code", code) != null);
            Store.inc(item, "totalnum", num);
            Store.inc(item, "stock_num", -num);
        }
        s.list("exchanges").add(obj("id", s.nextId(), "uid", u.getString("id"), "order_type", type, "source_id", item.getString("id"), "num", String.valueOf(num),
                "score", String.valueOf(cost), "code", code, "create_time", Store.now()));
        r.msg = "兑换成功";
        return obj("result", code);
    }

    /** Activity (questions answered plus lessons watched) of a user, on a date or overall. */
    static int activity(Store s, String uid, String date) {
        int n = 0;
        for (String c : new String[]{"answers", "watch"})
            for (JSONObject x : Store.filter(s.list(c), "uid", uid)) if (date == null || date.equals(x.getString("date"))) n++;
        return n;
    }

    /** 1 + the number of users more active than u (on the date, or overall when date is null). */
    static String rank(Store s, JSONObject u, String date) {
        int mine = activity(s, u.getString("id"), date), rank = 1;
        for (JSONObject o : s.list("users")) if (activity(s, o.getString("id"), date) > mine) rank++;
        return String.valueOf(rank);
    }

    public Object rank_list(Req r) {
        JSONObject u = r.me();
        Set<String> dates = new LinkedHashSet<>();
        for (String c : new String[]{"answers", "watch"}) for (JSONObject x : Store.desc(mine(c, u), "date")) dates.add(x.getString("date"));
        List<JSONObject> rows = new ArrayList<>();
        for (String dt : dates) {
            int q = 0, l = 0;
            for (JSONObject x : mine("answers", u)) if (dt.equals(x.getString("date"))) q++;
            for (JSONObject x : mine("watch", u)) if (dt.equals(x.getString("date"))) l++;
            rows.add(obj("rank_date", dt, "question_num", String.valueOf(q), "lesson_num", String.valueOf(l), "rank_num", rank(s, u, dt)));
        }
        return obj("list", obj("data", Store.page(Store.desc(rows, "rank_date"), r, 50)));
    }

    public Object member_list(Req r) {
        return Store.pickAll(s.list("vip"), "id,month_num,member_price,member_type");
    }

    public Object memberPrice(Req r) {
        JSONObject u = r.me(), plan = get("vip", r.get("id"), "请选择会员类型");
        double price = Store.parseDecimal(plan.getString("member_price"));
        String no = "V" + System.currentTimeMillis() + s.nextId();
        JSONObject o = obj("id", s.nextId(), "order_id", no, "uid", u.getString("id"), "plan", plan.getString("id"), "amount", Store.formatMoney(price), "status", "2", "create_time", Store.now());
        s.list("vip_orders").add(o);
        JSONObject d = new JSONObject(true);
        if (pay(r, u, no, price, 101, "购买会员", d)) {
            o.put("status", "5");
            grant(u, plan);
            s.commission(u, price);
            r.msg = "购买成功";
        }
        return d;
    }

    void grant(JSONObject u, JSONObject plan) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar c = Calendar.getInstance();
        boolean active = Store.vip(u);
        try {
            if (active) c.setTime(f.parse(u.getString("member_end_time")));
        } catch (Exception ignored) {
        }
        c.add(Calendar.MONTH, plan.getIntValue("month_num"));
        if (!active) u.put("member_start_time", Store.now());
        u.put("member_end_time", f.format(c.getTime()));
        u.put("member_type", plan.getString("member_type"));
        u.put("member_type_name", "3".equals(plan.getString("member_type")) ? "高级VIP会员" : "VIP会员");
        s.scoreOnce(u, "_vip_done", "buy_member_score", 8, "成为VIP会员");
        s.message(u, "会员开通成功", "会员有效期至" + u.getString("member_end_time"));
    }

    double commissionFrom(JSONObject u, String fromUid, String level) {
        double t = 0;
        for (JSONObject l : Store.filter(mine("ledger", u), "type", "1"))
            if ((fromUid == null || fromUid.equals(l.getString("from"))) && (level == null || level.equals(l.getString("level")))) t += Store.parseDecimal(l.getString("amount"));
        return t;
    }

    List<JSONObject> invitees(JSONObject u) {
        return Store.filter(s.list("users"), "_parent", u.getString("id"));
    }

    public Object team(Req r) {
        JSONObject u = r.me();
        List<JSONObject> l1 = invitees(u);
        int l2 = 0;
        for (JSONObject x : l1) l2 += invitees(x).size();
        return obj("user_num", String.valueOf(l1.size() + l2), "sub_user_num", String.valueOf(l1.size()), "sub_sub_user_num", String.valueOf(l2),
                "sub_user_amount", Store.formatMoney(commissionFrom(u, null, "1")), "sub_sub_user_amount", Store.formatMoney(commissionFrom(u, null, "2")));
    }

    public Object account_list(Req r) {
        List<JSONObject> l = Store.desc(mine("ledger", r.me()), "id");
        if (r.has("type") && !"0".equals(r.get("type"))) l = Store.filter(l, "type", r.get("type"));
        return obj("data", Store.pickAll(Store.page(l, r, 20), "type,type_name,amount,current_account,create_time"));
    }

    public Object team_list(Req r) {
        JSONObject u = r.me(), of = u;
        if (r.has("sub_user_id")) {
            of = Store.find(invitees(u), "id", r.get("sub_user_id"));
            if (of == null) throw fail("该用户不在您的团队中");
        }
        JSONArray out = new JSONArray();
        for (JSONObject x : Store.page(Store.desc(invitees(of), "id"), r, 20)) {
            double spent = 0, sub = 0;
            for (JSONObject l : mine("ledger", x)) if (l.getIntValue("type") > 100 && l.getIntValue("type") != 103) spent += Math.abs(Store.parseDecimal(l.getString("amount")));
            for (JSONObject y : invitees(x)) sub += commissionFrom(u, y.getString("id"), null);
            String tel = x.getString("user_tel");
            out.add(obj("id", x.getString("id"), "user_nickname", x.getString("user_nickname"), "user_tel", tel.length() == 11 ? tel.substring(0, 3) + "****" + tel.substring(7) : tel,
                    "user_logo", x.getString("user_logo"), "create_time", x.getString("create_time"), "total_amount", Store.formatMoney(spent),
                    "sub_user_num", String.valueOf(invitees(x).size()), "user_amount", Store.formatMoney(commissionFrom(u, x.getString("id"), null)), "sub_user_amount", Store.formatMoney(sub)));
        }
        return obj("data", out);
    }

    public Object withdraw(Req r) {
        JSONObject u = r.me();
        double amt = Store.parseDecimal(r.get("amount"));
        payPass(r, u);
        if (amt <= 0) throw fail("请输入提现金额");
        if (amt < Store.parseDecimal(s.setting("withdraw_low"))) throw fail("单次提现不能少于" + s.setting("withdraw_low") + "元");
        if (amt > Store.parseDecimal(s.setting("withdraw_high"))) throw fail("单次提现不能超过" + s.setting("withdraw_high") + "元");
        if (amt > Store.parseDecimal(u.getString("account")) + 1e-9) throw fail("余额不足");
        s.money(u, -amt, 103, "提现到支付宝 " + u.getString("user_alipay_account"));
        r.msg = "提现申请已提交";
        return obj("account", u.getString("account"));
    }
}
