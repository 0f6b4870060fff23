// Part of the replacement backend (stand-in for the app's real server): certificates and exams.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Certifications ("certifications" {id = exam id, name, introduction, seconds, certificateImg}), their questions
 * ("examQuestions" {id, examId, questionName, questionType, optionList, key: option ids}, the key never sent),
 * sign-ups ("examSignups" {userId, examId, idCard, realName}) and held certificates ("certificates" {userId, examId,
 * idCard, realName, pinyin, num, certificateImg}). Equal points summing to 100, pass at 60. Offline courses:
 * "offlines" {type, courseId}, enrolled by a "signups" record of ShopApi.
 */
public class AuthenApi {
    static final int PASS = 60;

    public static void register(StubServer s) {
        State st = s.state();
        s.on("getAuthenInfo", r -> {
            JSONObject u = st.requireUser(r);
            JSONArray out = new JSONArray();
            for (Object o : st.list("certifications")) {
                JSONObject c = (JSONObject) o, b = new JSONObject(true);
                JSONObject held = ofExam(st, "certificates", u, c.get("id"));
                b.put("id", c.get("id"));
                b.put("introduction", c.get("introduction"));
                b.put("seconds", c.get("seconds"));
                for (String k : new String[]{"certificateImg", "realName", "pinyin", "num"})
                    b.put(k, held == null ? "" : held.getString(k));
                out.add(b);
            }
            return out;
        });
        s.on("putExamStartData", r -> {
            JSONObject u = st.requireUser(r), c = st.byId("certifications", r.need("examId"));
            if (c == null) throw new Fail("考试不存在");
            if (ofExam(st, "examSignups", u, c.get("id")) != null) throw new Fail(-205, "您已报名该考试");
            JSONObject g = new JSONObject(true);
            g.put("userId", u.get("id"));
            g.put("examId", c.get("id"));
            g.put("idCard", r.need("idCard").trim());
            g.put("realName", r.need("realName").trim());
            st.list("examSignups").add(g);
            return "报名成功";
        });
        s.on("getAuthenExamData", r -> {
            JSONObject u = st.requireUser(r);
            if (ofExam(st, "examSignups", u, r.need("examId")) == null) throw new Fail("请先报名考试");
            JSONArray out = new JSONArray();
            for (Object o : st.where("examQuestions", "examId", r.p("examId"))) {
                JSONObject q = (JSONObject) o, b = new JSONObject(true);
                b.put("questionId", q.get("id"));
                b.put("questionName", q.get("questionName"));
                b.put("questionType", q.get("questionType"));
                b.put("optionList", q.get("optionList"));
                out.add(b);
            }
            return out;
        });
        s.on("putExamStopData", r -> {
            JSONObject u = st.requireUser(r), g = ofExam(st, "examSignups", u, r.need("examId"));
            if (g == null) throw new Fail("请先报名考试");
            JSONArray answers;
            try {
                answers = JSON.parseArray(r.need("answer"));
            } catch (RuntimeException e) {
                throw new Fail("答案格式错误");
            }
            JSONArray qs = st.where("examQuestions", "examId", g.get("examId"));
            int right = 0;
            for (Object o : qs) {
                JSONObject q = (JSONObject) o;
                for (Object a : answers)
                    if (a instanceof JSONObject && q.getString("id").equals(((JSONObject) a).getString("questionId"))
                            && ids(((JSONObject) a).get("selected")).equals(ids(q.get("key")))) right++;
            }
            int score = qs.isEmpty() ? 0 : Math.round(right * 100f / qs.size());
            if (score >= PASS && ofExam(st, "certificates", u, g.get("examId")) == null) {
                JSONObject c = st.byId("certifications", g.get("examId")), h = new JSONObject(true);
                h.put("userId", u.get("id"));
                h.put("examId", c.get("id"));
                h.put("idCard", g.get("idCard"));
                h.put("realName", g.get("realName"));
                h.put("pinyin", "");
                h.put("num", c.getString("name") + Calendar.getInstance().get(Calendar.YEAR)
                        + String.format("%06d", st.nextId("certificates")));
                h.put("certificateImg", c.get("certificateImg"));
                st.add("certificates", h);
            }
            JSONObject out = new JSONObject(true);
            out.put("score", score);
            out.put("pass", score >= PASS);
            return out;
        });
        s.on("getCertificateData", r -> {
            JSONObject h = st.find("certificates", "idCard", r.need("idCard").trim());
            if (h == null) throw new Fail("未查询到证书");
            JSONObject c = st.byId("certifications", h.get("examId")), b = new JSONObject(true);
            b.put("id", h.get("examId"));
            b.put("introduction", c.get("introduction"));
            b.put("seconds", c.get("seconds"));
            for (String k : new String[]{"certificateImg", "realName", "pinyin", "num"}) b.put(k, h.get(k));
            return b;
        });
        s.on("getOfflineData", r -> {
            JSONObject u = st.userByToken(r.token()), f = st.find("offlines", "type", r.need("type"));
            JSONObject c = f == null ? null : st.byId("courses", f.get("courseId"));
            if (c == null) throw new Fail("暂无线下课程");
            JSONObject b = (JSONObject) c.clone();
            boolean enroll = false;
            if (u != null)
                for (Object o : st.where("signups", "userId", u.get("id")))
                    enroll |= String.valueOf(c.get("id")).equals(((JSONObject) o).getString("courseId"));
            b.put("enroll", enroll);
            b.put("owner", u != null && u.get("id").equals(c.get("userId")));
            return b;
        });
    }

    /** The user's item of the exam in coll ("examSignups", "certificates"); null when none. */
    private static JSONObject ofExam(State st, String coll, JSONObject u, Object examId) {
        for (Object o : st.where(coll, "userId", u.get("id")))
            if (String.valueOf(examId).equals(((JSONObject) o).getString("examId"))) return (JSONObject) o;
        return null;
    }

    /** Selected option ids (one number or an array) as a set of strings. */
    private static Set<String> ids(Object sel) {
        Set<String> out = new HashSet<>();
        if (sel instanceof JSONArray) for (Object o : (JSONArray) sel) out.add(String.valueOf(o));
        else if (sel != null) out.add(String.valueOf(sel));
        return out;
    }
}
