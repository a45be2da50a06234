// Stand-in for the app's backend: courses (lists, detail, media URLs, purchase, progress, viewing history).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class Course extends Area {
    static final String ROW = "id,lesson_name,lesson_teacher,level,lesson_price,lesson_logo";

    Course(Store s) {
        super(s);
    }

    public Object lesson(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject l : s.list("lessons"))
            if (s.under(l.getString("grade"), r.get("grade_id")) && (!r.has("lesson_name") || l.getString("lesson_name").contains(r.get("lesson_name")))) out.add(l);
        return obj("data", Store.pickAll(Store.page(out, r, 10), ROW));
    }

    JSONObject lesson(String id) {
        return get("lessons", id, "课程不存在");
    }

    boolean bought(JSONObject u, String lessonId) {
        return u != null && Store.find(mine("bought", u), "lesson_id", lessonId) != null;
    }

    public Object lessionDetail(Req r) {
        JSONObject l = lesson(r.get("id")), u = r.user;
        Store.inc(l, "visited_num", 1);
        JSONObject d = Store.pick(l, "lesson_name,lesson_price,lesson_teacher,lesson_logo,content,detail,level,visited_num,label");
        d.put("is_can", Store.parseDecimal(l.getString("lesson_price")) <= 0 || bought(u, l.getString("id")) || Store.vip(u) ? "1" : "0");
        d.put("is_collect", u != null && collected(u, "1", l.getString("id")) != null ? "1" : "0");
        d.put("media", Store.pickAll(s.list(l.getJSONArray("media")), "id,media_name,is_free"));
        JSONObject rec = null;
        if (u != null) for (JSONObject x : mine("lesson_records", u)) if (l.getString("id").equals(x.getString("lesson_id"))) rec = x;
        d.put("lesson_record", rec == null ? obj("media_parent_id", "", "current_length", "0") : Store.pick(rec, "media_parent_id,current_length"));
        List<JSONObject> cs = Shop.comments(s, "1", l.getString("id"));
        d.put("comment_count", cs.size());
        d.put("comment", Store.head(cs, 3));
        return d;
    }

    public Object getMediaUrl(Req r) throws Exception {
        String id = r.get("id");
        for (JSONObject l : s.list("lessons"))
            if (Store.find(s.list(l.getJSONArray("media")), "id", id) != null) return obj("media_url", encrypt(s.base + "/media/" + id + ".mp4"));
        throw fail("视频不存在");
    }

    /** AES/CBC/PKCS5 with key = IV = media.key, Base64, then Base64 once more. */
    static String encrypt(String url) throws Exception {
        byte[] key = System.getProperty("media.key", "cFcEsDz__RDUEOFY").getBytes(StandardCharsets.UTF_8);
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        String inner = Base64.getEncoder().encodeToString(c.doFinal(url.getBytes(StandardCharsets.UTF_8)));
        return Base64.getEncoder().encodeToString(inner.getBytes(StandardCharsets.UTF_8));
    }

    public Object buyMedia(Req r) {
        JSONObject u = r.me(), l = lesson(r.get("id"));
        if (bought(u, l.getString("id"))) throw fail("您已购买该课程");
        double price = Store.parseDecimal(l.getString("lesson_price"));
        if (price <= 0) throw fail("免费课程无需购买");
        String no = "L" + System.currentTimeMillis() + s.nextId();
        JSONObject d = new JSONObject(true);
        if (pay(r, u, no, price, 104, "购买课程：" + l.getString("lesson_name"), d)) {
            s.list("bought").add(obj("uid", u.getString("id"), "lesson_id", l.getString("id"), "create_time", Store.now()));
            purchased(u, price, "购买成功", "您已成功购买课程《" + l.getString("lesson_name") + "》");
            r.msg = "购买成功";
        }
        return d;
    }

    public Object LessonRecord(Req r) {
        Map<String, JSONArray> days = new LinkedHashMap<>();
        for (JSONObject x : Store.desc(mine("lesson_records", r.me()), "time")) {
            JSONObject l = Store.find(s.list("lessons"), "id", x.getString("lesson_id"));
            if (l == null) continue;
            String day = x.getString("time").substring(0, 10);
            if (!days.containsKey(day)) days.put(day, new JSONArray());
            int tot = x.getIntValue("total_length");
            days.get(day).add(obj("id", x.getString("id"), "lesson_id", l.getString("id"), "lesson_name", l.getString("lesson_name"), "lesson_logo", l.getString("lesson_logo"),
                    "ratio", (tot <= 0 ? 0 : Math.min(100, x.getIntValue("current_length") * 100 / tot)) + "%"));
        }
        List<JSONObject> groups = new ArrayList<>();
        for (Map.Entry<String, JSONArray> e : days.entrySet()) groups.add(obj("time", e.getKey(), "list", e.getValue()));
        return obj("data", Store.page(groups, r, 10));
    }

    public Object delLessonRecord(Req r) {
        if (removeMine("lesson_records", r.me(), r.get("ids")) == 0) throw fail("请选择视频");
        r.msg = "删除成功";
        return obj("status", "1");
    }

    public Object addRecord(Req r) {
        JSONObject u = r.me(), l = lesson(r.get("lesson_id"));
        JSONObject rec = null;
        for (JSONObject x : mine("lesson_records", u)) if (l.getString("id").equals(x.getString("lesson_id"))) rec = x;
        if (rec == null) s.list("lesson_records").add(rec = obj("id", s.nextId(), "uid", u.getString("id"), "lesson_id", l.getString("id")));
        rec.put("media_parent_id", r.get("media_parent_id"));
        rec.put("current_length", String.valueOf(r.getInt("current_length", 0)));
        rec.put("total_length", String.valueOf(r.getInt("total_length", 0)));
        rec.put("time", Store.now());
        String today = Store.today();
        boolean seen = false;
        int n = 0;
        for (JSONObject w : mine("watch", u))
            if (today.equals(w.getString("date"))) {
                n++;
                seen |= l.getString("id").equals(w.getString("lesson_id"));
            }
        if (!seen) {
            s.list("watch").add(obj("uid", u.getString("id"), "lesson_id", l.getString("id"), "date", today));
            if (n < s.settingInt("lesson_visited_score_num")) s.score(u, s.settingInt("lesson_visited_score"), 3, "观看视频");
        }
        return obj("status", "1");
    }

    public Object addMediaTime(Req r) {
        JSONObject u = r.me();
        int v = Math.max(0, r.getInt("lesson_length", 0)), last = u.getIntValue("_lastlen");
        u.put("_study", u.getIntValue("_study") + (v >= last ? v - last : v));
        u.put("_lastlen", v);
        return obj("study_time", String.valueOf(u.getIntValue("_study")));
    }

    public Object myLesson(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : Store.desc(mine("bought", r.me()), "create_time")) {
            JSONObject l = Store.find(s.list("lessons"), "id", b.getString("lesson_id"));
            if (l != null) out.add(l);
        }
        return obj("data", Store.pickAll(Store.page(out, r, 10), ROW));
    }
}
