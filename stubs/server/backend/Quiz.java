// Stand-in for the app's backend: question bank (papers, chapters, knowledge points, tests, grading, wrong questions, records).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Quiz extends Area {
    static final String[] TYPES = {"", "单选题", "多选题", "判断题", "简答题"};

    Quiz(Store s) {
        super(s);
    }

    public Object paper_index(Req r) {
        List<JSONObject> l = r.has("paper_type") ? Store.filter(s.list("papers"), "paper_type", r.get("paper_type")) : s.list("papers");
        return obj("data", Store.pickAll(Store.page(l, r, 10), "id,title,visited_num"));
    }

    boolean owns(JSONObject u, JSONObject paper) {
        if (Store.parseDecimal(paper.getString("product_score")) <= 0) return true;
        return u != null && exchanged(u, paper.getString("id"));
    }

    public Object paper_info(Req r) {
        JSONObject p = get("papers", r.get("id"), "试卷不存在");
        List<JSONObject> qs = Store.filter(s.list("questions"), "paper", p.getString("id"));
        double total = 0;
        for (JSONObject q : qs) total += Store.parseDecimal(q.getString("score"));
        JSONObject d = Store.pick(p, "id,paper_type,title,product_score,visited_num,content");
        d.put("total_question_score", num(total));
        d.put("total_score", num(total));
        d.put("question_num", String.valueOf(qs.size()));
        d.put("permission", owns(r.user, p) ? "1" : "0");
        return d;
    }

    static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : Store.formatMoney(v);
    }

    JSONObject questionOut(JSONObject q, String answer) {
        JSONObject o = Store.pick(q, "id,question_type,question_title,question_logo,question_explain,help_num");
        o.put("question_answer", answer);
        o.put("list", JSON.parse(q.getJSONArray("list").toJSONString()));
        return o;
    }

    public Object question(Req r) {
        String type = r.get("type"), src = r.get("source_id"), title;
        List<JSONObject> qs;
        if ("1".equals(type)) {
            qs = Store.filter(s.list("questions"), "tcm", "1");
            title = "中医水平测试";
        } else if ("2".equals(type)) {
            JSONObject p = get("papers", src, "试卷不存在");
            if (!owns(r.user, p)) throw fail("请先兑换该试卷");
            qs = Store.filter(s.list("questions"), "paper", src);
            title = p.getString("title");
        } else if ("3".equals(type) || "4".equals(type)) {
            JSONObject c = get("3".equals(type) ? "chapters" : "points", src, "内容不存在");
            if ("2".equals(c.getString("is_free")) && !Store.vip(r.user)) throw fail("购买华佗高级VIP用户才能做题哦~");
            qs = Store.filter(s.list("questions"), "3".equals(type) ? "chapter" : "point", src);
            title = c.getString("title");
        } else if ("5".equals(type)) {
            String grade = r.has("grade_id") ? r.get("grade_id") : src;
            qs = new ArrayList<>();
            for (JSONObject q : s.list("questions"))
                if (s.under(q.getString("grade"), grade) && (!r.has("question_type") || r.get("question_type").equals(q.getString("question_type")))) qs.add(q);
            Collections.shuffle(qs, Store.RND);
            int n = r.getInt("question_num", 0);
            if (n > 0 && qs.size() > n) qs = qs.subList(0, n);
            src = grade;
            title = "专项练习";
        } else {
            throw fail("类型错误");
        }
        JSONArray ids = new JSONArray(), list = new JSONArray();
        for (JSONObject q : qs) {
            ids.add(q.getString("id"));
            list.add(questionOut(q, ""));
        }
        String id = s.nextId();
        s.list("attempts").add(obj("id", id, "uid", r.user == null ? "" : r.user.getString("id"), "type", type, "source_id", src, "title", title,
                "qids", ids, "question_type", r.get("question_type"), "question_num", r.get("question_num"), "create_time", Store.now()));
        return obj("list_id", id, "list", list);
    }

    static boolean right(JSONObject q, String ans) {
        String t = q.getString("question_type");
        if (!"1".equals(t) && !"2".equals(t) && !"3".equals(t)) return !ans.trim().isEmpty() && ans.trim().equals(q.getString("question_explain").trim());
        Set<String> chosen = new HashSet<>(), want = new HashSet<>();
        for (String x : ans.split(",")) if (!x.trim().isEmpty()) chosen.add(x.trim());
        for (int i = 0; i < q.getJSONArray("list").size(); i++) {
            JSONObject o = q.getJSONArray("list").getJSONObject(i);
            if ("1".equals(o.getString("is_correct"))) want.add(o.getString("id"));
        }
        return chosen.equals(want);
    }

    static Map<String, String> answers(Req r) {
        Map<String, String> m = new LinkedHashMap<>();
        JSONArray a;
        try {
            a = JSON.parseArray(r.get("list_answer"));
        } catch (Exception e) {
            throw fail("答案格式错误");
        }
        for (int i = 0; a != null && i < a.size(); i++) {
            JSONObject o = a.getJSONObject(i);
            m.put(o.getString("id"), o.getString("answer") == null ? "" : o.getString("answer"));
        }
        return m;
    }

    /** Grades qids against the answers, logs each answer, keeps the wrong set; redo: right answers leave the wrong set. */
    JSONObject grade(JSONObject u, String title, List<String> qids, Map<String, String> ans, Req r, boolean redo) {
        double total = 0, got = 0;
        int right = 0;
        for (String id : qids) {
            JSONObject q = Store.find(s.list("questions"), "id", id);
            if (q == null) continue;
            String a = ans.containsKey(id) ? ans.get(id) : "";
            boolean ok = right(q, a);
            double sc = Store.parseDecimal(q.getString("score"));
            total += sc;
            if (ok) {
                got += sc;
                right++;
            }
            if (u == null) continue;
            String qt = q.getString("question_type");
            s.list("answers").add(obj("uid", u.getString("id"), "qid", id, "question_type", qt, "right", ok ? "1" : "0", "date", Store.today()));
            JSONObject w = null;
            for (JSONObject x : mine("wrongs", u)) if (id.equals(x.getString("qid"))) w = x;
            if (!ok && w == null) s.list("wrongs").add(w = obj("uid", u.getString("id"), "qid", id, "question_type", qt));
            if (!ok) w.put("answer", a);
            if (ok && redo && w != null) s.list("wrongs").remove(w);
        }
        int n = qids.size();
        r.msg = "交卷成功";
        return obj("title", title, "total_question_score", num(total), "total_test_score", num(got), "total_question_num", String.valueOf(n),
                "right_question_num", String.valueOf(right), "wrong_question_num", String.valueOf(n - right),
                "right_rate", n == 0 ? "0" : String.valueOf(Math.round(right * 100.0 / n)), "total_test_time", String.valueOf((long) Store.parseDecimal(r.get("total_test_time"))));
    }

    public Object get_result(Req r) {
        JSONObject a = get("attempts", r.get("list_id"), "试卷不存在");
        JSONObject u = r.user;
        if (!a.getString("uid").isEmpty() && (u == null || !u.getString("id").equals(a.getString("uid")))) throw fail("请先登录");
        if (a.containsKey("result")) throw fail("该试卷已交卷");
        JSONObject res = grade(u, a.getString("title"), a.getJSONArray("qids").toJavaList(String.class), answers(r), r, false);
        a.put("result", res);
        String type = a.getString("type");
        if ("2".equals(type)) Store.inc(Store.find(s.list("papers"), "id", a.getString("source_id")), "visited_num", 1);
        if (u != null) {
            s.list("records").add(obj("id", s.nextId(), "uid", u.getString("id"), "title", a.getString("title"), "create_time", Store.now(), "type", type,
                    "source_id", a.getString("source_id"), "question_type", a.getString("question_type"), "question_num", a.getString("question_num")));
            if ("1".equals(type)) {
                u.put("medicine_score", res.getString("total_test_score"));
                s.scoreOnce(u, "medicine_status", "medicine_test_score", 7, "中医水平测试");
            }
        }
        return res;
    }

    public Object wrong(Req r) {
        JSONObject u = r.me();
        JSONArray l = new JSONArray();
        if (r.getInt("page", 1) > 1) return obj("list", l);
        for (int t = 1; t <= 3; t++) {
            String qt = String.valueOf(t);
            int n = Store.filter(mine("wrongs", u), "question_type", qt).size();
            if (n == 0) continue;
            List<JSONObject> done = Store.filter(mine("answers", u), "question_type", qt);
            int bad = 0;
            for (JSONObject a : done) if ("0".equals(a.getString("right"))) bad++;
            l.add(obj("question_type", qt, "title", TYPES[t], "question_num", String.valueOf(n), "wrong_rate", done.isEmpty() ? "0" : Store.formatMoney(bad * 100.0 / done.size())));
        }
        return obj("list", l);
    }

    public Object wrong_ti(Req r) {
        JSONArray l = new JSONArray();
        for (JSONObject w : Store.filter(mine("wrongs", r.me()), "question_type", r.get("question_type"))) {
            JSONObject q = Store.find(s.list("questions"), "id", w.getString("qid"));
            if (q != null) l.add(questionOut(q, w.getString("answer")));
        }
        return obj("list_id", "", "list", l);
    }

    public Object wrong_result(Req r) {
        Map<String, String> ans = answers(r);
        return grade(r.me(), "错题练习", new ArrayList<>(ans.keySet()), ans, r, true);
    }

    public Object paper_list(Req r) {
        return obj("data", Store.pickAll(Store.page(Store.desc(mine("records", r.me()), "id"), r, 10), "id,title,create_time,type,source_id,question_type,question_num"));
    }

    public Object learning_list(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : Store.desc(mine("reads", r.me()), "id")) {
            JSONObject p = Store.find(s.list("points"), "id", x.getString("pid"));
            if (p != null) out.add(p);
        }
        return obj("data", Store.pickAll(Store.page(out, r, 10), "id,title,content"));
    }

    public Object training(Req r) {
        List<JSONObject> out = new ArrayList<>();
        String g = levelOf(r);
        for (JSONObject c : s.list("chapters")) if (s.under(c.getString("grade"), g)) out.add(c);
        return obj("data", Store.pickAll(Store.page(out, r, 20), "id,title,is_free"));
    }

    public Object question_type(Req r) {
        Set<String> have = new HashSet<>();
        for (JSONObject q : s.list("questions")) if (s.under(q.getString("grade"), r.get("subject_id"))) have.add(q.getString("question_type"));
        JSONArray types = new JSONArray(), nums = new JSONArray();
        for (int t = 1; t <= 4; t++) if (have.isEmpty() || have.contains(String.valueOf(t))) types.add(obj("id", String.valueOf(t), "name", TYPES[t]));
        for (String n : new String[]{"5", "10", "20", "0"}) nums.add(obj("id", n, "name", "0".equals(n) ? "全部" : n + "题"));
        return obj("question_num", nums, "question_type", types);
    }

    /** The narrowest level the request names. */
    static String levelOf(Req r) {
        return r.has("subject_id") ? r.get("subject_id") : r.has("grade_id") ? r.get("grade_id") : r.get("level_id");
    }

    List<JSONObject> points(Req r) {
        List<JSONObject> out = new ArrayList<>();
        String g = levelOf(r);
        for (JSONObject p : s.list("points"))
            if (s.under(p.getString("grade"), g) && (!r.has("title") || p.getString("title").contains(r.get("title")))) out.add(p);
        return out;
    }

    public Object learning_info(Req r) {
        JSONObject p = get("points", r.get("id"), "内容不存在");
        List<JSONObject> l = points(r);
        int i = l.indexOf(p);
        JSONObject d = Store.pick(p, "title,detail,help_num,is_free");
        d.put("next_id", i >= 0 && i + 1 < l.size() ? l.get(i + 1).getString("id") : "0");
        d.put("question_num", String.valueOf(Store.filter(s.list("questions"), "point", p.getString("id")).size()));
        if (r.user != null) {
            for (JSONObject x : new ArrayList<>(mine("reads", r.user))) if (p.getString("id").equals(x.getString("pid"))) s.list("reads").remove(x);
            s.list("reads").add(obj("uid", r.user.getString("id"), "pid", p.getString("id"), "id", s.nextId()));
        }
        return d;
    }

    public Object learning(Req r) {
        return obj("data", Store.pickAll(Store.page(points(r), r, 10), "id,title,content"));
    }
}
