// Stand-in for the app's backend: start-up, home, accounts, articles, messages, dictionaries and favourites.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class Account extends Area {
    Account(Store s) {
        super(s);
    }

    public Object getNowTime(Req r) {
        return obj("request_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    public Object version(Req r) {
        JSONObject v = s.db.getJSONObject("settings").getJSONObject("version");
        r.msg = (int) Store.parseDecimal(r.headers.getFirst("version")) < v.getIntValue("version_code") ? "发现新版本" : "已是最新版本";
        return Store.pick(v, "version_code,is_force,content,version_url");
    }

    public Object index(Req r) {
        JSONObject d = new JSONObject(true);
        d.put("banner", s.db.getJSONArray("banner"));
        d.put("notice", Store.pickAll(Store.head(Store.desc(Store.filter(s.list("articles"), "cate", "notice"), "create_time"), 5), "id,title"));
        d.put("nav", s.db.getJSONArray("nav"));
        d.put("lesson", Store.pickAll(Store.head(Store.desc(s.list("lessons"), "visited_num"), 4), "id,lesson_name,level,lesson_teacher,lesson_logo"));
        d.put("paper", Store.pickAll(Store.head(Store.desc(s.list("papers"), "visited_num"), 4), "id,title,content,visited_num"));
        d.put("product", Store.pickAll(Store.head(Store.desc(Store.filter(s.list("products"), "product_type", "1"), "sales_num"), 4), "id,product_name,sales_num,product_price,level,product_logo"));
        return d;
    }

    public Object check_num(Req r) {
        long last = (long) Store.parseDecimal(r.get("last_time"));
        int n = 0;
        for (JSONObject a : Store.filter(s.list("articles"), "cate", "news")) if (Store.secs(a.getString("create_time")) > last) n++;
        return obj("news_num", n);
    }

    public Object OrderNum(Req r) {
        JSONObject u = r.me();
        String unread = "";
        for (JSONObject m : mine("messages", u)) if ("0".equals(m.getString("read"))) unread = m.getString("title");
        String push = "";
        for (JSONObject a : Store.head(notices(), 1))
            if (Store.secs(a.getString("create_time")) > Store.secs(u.getString("_notices_seen"))) push = a.getString("title");
        return obj("shop", String.valueOf(mine("orders", u).size()), "lesson", String.valueOf(mine("bought", u).size()),
                "invite_url", s.base + "/invite/" + u.getString("invite_code"), "register_url", s.base + "/register/" + u.getString("invite_code"),
                "unread_message", unread, "push_msg", push, "rank", Points.rank(s, u, null));
    }

    public Object info(Req r) {
        return Store.userOut(r.me());
    }

    static boolean tel(String t) {
        return t.matches("1\\d{10}");
    }

    public Object sms(Req r) {
        String tel = r.get("user_tel"), type = r.get("type");
        if (!tel(tel)) throw fail("请填写正确手机号");
        if (!type.matches("[1-4]")) throw fail("类型错误");
        JSONObject u = Store.find(s.list("users"), "user_tel", tel);
        if ("1".equals(type) && u != null) throw fail("该手机号已注册");
        if (("2".equals(type) || "3".equals(type)) && u == null) throw fail("该手机号未注册");
        String code = String.valueOf(100000 + Store.RND.nextInt(900000));
        s.db.getJSONObject("sms").put(tel + "/" + type, code);
        System.out.println("sms " + tel + " type " + type + " code " + code);
        r.msg = "验证码已发送";
        return obj("status", "1");
    }

    private void checkCode(String tel, String type, String code) {
        JSONObject sms = s.db.getJSONObject("sms");
        if (code.isEmpty() || !code.equals(sms.getString(tel + "/" + type))) throw fail("验证码错误");
        sms.remove(tel + "/" + type);
    }

    public Object register(Req r) {
        String tel = r.get("user_tel"), type = r.get("type");
        if (!tel(tel)) throw fail("请填写正确手机号");
        JSONObject u = Store.find(s.list("users"), "user_tel", tel);
        if ("1".equals(type)) {
            if (u != null) throw fail("该手机号已注册");
            String pass = r.need("user_pass", "请输入密码");
            JSONObject parent = null;
            if (r.has("invite_code")) {
                parent = Store.find(s.list("users"), "invite_code", r.get("invite_code").toUpperCase());
                if (parent == null) throw fail("邀请码不存在");
            }
            checkCode(tel, "1", r.get("verify_code"));
            u = create(tel, parent);
            u.put("_pass", pass);
            r.msg = "注册成功";
        } else if ("2".equals(type) || "3".equals(type)) {
            String key = r.need("open_key", "授权失败");
            String field = "2".equals(type) ? "_wx" : "_qq";
            checkCode(tel, "4", r.get("verify_code"));
            JSONObject other = Store.find(s.list("users"), field, key);
            if (other != null && other != u) throw fail("该账号已绑定其他手机号");
            if (u == null) {
                u = create(tel, null);
                if (r.has("user_nickname")) u.put("user_nickname", r.get("user_nickname"));
                if (r.has("user_logo")) u.put("user_logo", r.get("user_logo"));
            }
            u.put(field, key);
            r.msg = "绑定成功";
        } else {
            throw fail("类型错误");
        }
        u.put("last_login_time", Store.now());
        return Store.userOut(u);
    }

    private JSONObject create(String tel, JSONObject parent) {
        JSONObject u = s.newUser(tel);
        s.score(u, s.settingInt("register_score"), 1, "注册送积分");
        if (parent != null) {
            u.put("_parent", parent.getString("id"));
            s.score(parent, s.settingInt("invite_score"), 4, "邀请好友");
            s.message(parent, "邀请成功", "您邀请的好友" + u.getString("user_nickname") + "已注册");
        }
        s.message(u, "欢迎加入华佗教育", "注册成功，已赠送" + s.setting("register_score") + "积分");
        return u;
    }

    public Object login(Req r) {
        String type = r.get("type");
        JSONObject u;
        if ("1".equals(type)) {
            if (!tel(r.get("user_tel"))) throw fail("请填写正确手机号");
            u = Store.find(s.list("users"), "user_tel", r.get("user_tel"));
            if (u == null) throw fail("该手机号未注册");
            if (u.getString("_pass").isEmpty() || !u.getString("_pass").equals(r.get("user_pass"))) throw fail("密码错误");
        } else if ("2".equals(type) || "3".equals(type)) {
            u = Store.find(s.list("users"), "2".equals(type) ? "_wx" : "_qq", r.need("open_key", "授权失败"));
            if (u == null) throw new Fail("5", "请绑定手机号");
        } else {
            throw fail("类型错误");
        }
        u.put("last_login_time", Store.now());
        r.msg = "登录成功";
        s.refreshVip(u);
        return Store.userOut(u);
    }

    public Object reset_password(Req r) {
        String tel = r.get("user_tel"), pass = r.get("password");
        JSONObject u = Store.find(s.list("users"), "user_tel", tel);
        if (u == null) throw fail("该手机号未注册");
        if ("1".equals(r.get("type"))) {
            if (pass.isEmpty()) throw fail("请输入密码");
            checkCode(tel, "2", r.get("verify_code"));
            u.put("_pass", pass);
        } else if ("2".equals(r.get("type"))) {
            if (!pass.matches("\\d{6}")) throw fail("支付密码为6位数字");
            checkCode(tel, "3", r.get("verify_code"));
            u.put("_paypass", pass);
            u.put("pay_pass_status", "1");
        } else {
            throw fail("类型错误");
        }
        u.put("update_time", Store.now());
        r.msg = "设置成功";
        return obj("status", "1");
    }

    public Object set_info(Req r) {
        JSONObject u = r.me();
        JSONObject d = new JSONObject(true);
        if (r.params.containsKey("user_pass")) {
            if (!r.get("user_pass_old").equals(u.getString("_pass"))) throw fail("原密码错误");
            u.put("_pass", r.need("user_pass", "请输入新密码"));
        }
        boolean profile = false;
        for (String k : new String[]{"user_sex", "education_level", "user_nickname"}) {
            if (!r.has(k)) continue;
            if (k.equals("user_sex") && !r.get(k).matches("[012]")) throw fail("性别错误");
            u.put(k, r.get(k));
            d.put(k, r.get(k));
            profile = true;
        }
        if (r.files.containsKey("user_logo")) {
            String fn = s.nextId() + ".png";
            s.uploads.put(fn, r.files.get("user_logo"));
            u.put("user_logo", s.base + "/files/" + fn);
            d.put("user_logo", u.getString("user_logo"));
            s.scoreOnce(u, "_logo_done", "upload_user_logo_score", 6, "上传头像");
        }
        if (profile) s.scoreOnce(u, "_info_done", "update_user_info_score", 5, "完善资料");
        u.put("update_time", Store.now());
        r.msg = "修改成功";
        return d;
    }

    public Object label_list(Req r) {
        JSONArray l = s.db.getJSONObject("labels").getJSONArray(r.get("label_code"));
        return obj("list", l == null ? new JSONArray() : l);
    }

    public Object level_list(Req r) {
        return obj("list", s.db.getJSONArray("levels"));
    }

    public Object areaAll(Req r) {
        return obj("list", s.db.getJSONArray("regions"));
    }

    public Object article(Req r) {
        List<JSONObject> l = Store.filter(s.list("articles"), "cate", r.need("cate", "分类错误"));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : l) {
            if (r.has("medicine_cate_id") && !r.get("medicine_cate_id").equals(a.getString("medicine_cate_id"))) continue;
            if (r.has("title") && !a.getString("title").contains(r.get("title"))) continue;
            out.add(a);
        }
        return obj("data", Store.pickAll(Store.page(Store.desc(out, "create_time"), r, 10), "id,title,content,create_time,logo"));
    }

    public Object article_detail(Req r) {
        JSONObject a = get("articles", r.get("id"), "文章不存在");
        JSONObject d = Store.pick(a, "title,content,logo");
        d.put("detail", Store.html(a.getString("title"), a.getString("detail")));
        d.put("article_url", s.base + "/article/" + a.getString("id"));
        return d;
    }

    public Object article_info(Req r) {
        JSONObject p = s.db.getJSONObject("pages").getJSONObject(r.get("cate"));
        if (p == null) throw fail("页面不存在");
        return Store.pick(p, "title,content,logo,detail");
    }

    public Object messageList(Req r) {
        List<JSONObject> l = Store.desc(mine("messages", r.me()), "id");
        List<JSONObject> pg = Store.page(l, r, 10);
        for (JSONObject m : pg) m.put("read", "1");
        return obj("data", Store.pickAll(pg, "id,title,content,create_time"));
    }

    public Object message(Req r) {
        r.me().put("_notices_seen", Store.now());
        return obj("data", Store.pickAll(Store.page(notices(), r, 10), "id,title,content,create_time"));
    }

    /** Notices, newest first. */
    private List<JSONObject> notices() {
        return Store.desc(Store.filter(s.list("articles"), "cate", "notice"), "create_time");
    }

    public Object feedback_list(Req r) {
        return obj("list", obj("data", Store.pickAll(Store.page(Store.desc(mine("feedback", r.me()), "id"), r, 20), "type,content")));
    }

    public Object feedback(Req r) {
        JSONObject u = r.me();
        s.list("feedback").add(obj("id", s.nextId(), "uid", u.getString("id"), "type", "1", "content", r.need("content", "请输入您的意见"), "create_time", Store.now()));
        r.msg = "感谢您的反馈";
        return obj("status", "1");
    }

    /** Toggles a favourite: type 1 lesson, 2 product, 5 knowledge point (asks for help), 7 question (asks for explanation). */
    public Object collect(Req r) {
        JSONObject u = r.me();
        String type = r.get("type"), id = r.get("source_id");
        String coll = "1".equals(type) ? "lessons" : "2".equals(type) ? "products" : "5".equals(type) ? "points" : "7".equals(type) ? "questions" : null;
        if (coll == null) throw fail("类型错误");
        JSONObject item = get(coll, id, "内容不存在");
        JSONObject have = collected(u, type, id);
        boolean help = "5".equals(type) || "7".equals(type);
        if (have != null) {
            s.list("collects").remove(have);
            if (help) Store.inc(item, "help_num", -1);
            r.msg = help ? "已取消" : "已取消收藏";
            return obj("status", "0");
        }
        s.list("collects").add(obj("id", s.nextId(), "uid", u.getString("id"), "type", type, "source_id", id, "create_time", Store.now()));
        if (help) Store.inc(item, "help_num", 1);
        r.msg = help ? "已提交" : "收藏成功";
        return obj("status", "1");
    }
}
