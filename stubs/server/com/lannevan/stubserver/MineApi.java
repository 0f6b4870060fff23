// Part of the replacement backend (stand-in for the app's real server): profile, identity, tool usage, messages, expert application.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * The Mine header reads the user's fields (fullName, imgurl, authStatus 2 = expert, labelList, coin, integral,
 * integralTotal) and counts (bought = distinct courses of ShopApi's coursePurchases, own = HomeApi's courses of that
 * userId). Collections: experts {userId, fullName, sex, birthday, service, imgurl, introduction}
 * (one per user, made by putSmrzData, which sets authStatus 1 = under review), tool use = wealthRecords {userId,
 * name, createtime} (type 0) and the Tools area's toolRecords (type 1 family tree, 2 pension plan), messages
 * {usertype, userId (none = everyone), type 0 system / 1 letter, createtime, content}, opinions, appVersions
 * (the last one is the current release).
 */
public class MineApi {
    public static void register(StubServer s) {
        State st = s.state();
        s.on("getCfMainInfo", r -> {
            JSONObject u = st.requireUser(r), o = new JSONObject(true);
            Object id = u.get("id");
            o.putAll(u);
            o.remove("password");
            o.put("mobile", u.getString("phone"));
            o.put("fullName", str(u, "fullName"));
            o.put("imgurl", str(u, "imgurl"));
            o.put("authStatus", u.getIntValue("authStatus"));
            o.put("toolCount", toolUse(st, id, "0").size() + toolUse(st, id, "1").size() + toolUse(st, id, "2").size());
            Set<Object> bought = new HashSet<>();
            for (Object b : st.where("coursePurchases", "userId", id)) bought.add(((JSONObject) b).get("courseId"));
            o.put("buyCourseCount", bought.size());
            if (o.get("labelList") == null) o.put("labelList", new JSONArray());
            return o;
        });
        s.on("getCfUserInfo", r -> {
            JSONObject u = st.requireUser(r), o = new JSONObject(true);
            o.put("mobile", u.getString("phone"));
            for (String k : new String[]{"fullName", "cityName", "company", "position", "idCard", "imgurl", "province", "city", "area"})
                o.put(k, str(u, k));
            o.put("age", u.getIntValue("age"));
            o.put("sex", u.getIntValue("sex"));
            o.put("bindWx", st.isBound(u.get("id"), "0"));
            return o;
        });
        s.on("getZjMainInfo", r -> {
            JSONObject u = st.requireUser(r), e = st.find("experts", "userId", u.get("id"));
            if (e == null || u.getIntValue("authStatus") != 2) throw new Fail("您的账号未通过专家认证");
            JSONObject o = new JSONObject(true);
            o.put("id", e.get("id"));
            o.put("imgurl", str(e, "imgurl"));
            o.put("fullName", str(e, "fullName"));
            o.put("integral", u.getIntValue("integral"));
            o.put("courseCount", st.where("courses", "userId", u.get("id")).size());
            return o;
        });
        s.on("getGjsysjData", r -> {
            Object id = st.requireUser(r).get("id");
            JSONObject o = new JSONObject(true);
            o.put("wealthCount", toolUse(st, id, "0").size());
            o.put("familytreeCount", toolUse(st, id, "1").size());
            o.put("pensionCount", toolUse(st, id, "2").size());
            return o;
        });
        s.on("getGjsyxqData", r -> State.page(toolUse(st, st.requireUser(r).get("id"), r.need("type")),
                r.i("pageindex", 1), r.i("pagesize", 10)));
        s.on("getMessageList", r -> {
            JSONObject u = st.requireUser(r);
            JSONArray out = new JSONArray();
            for (Object o : st.where("messages", "usertype", r.need("usertype"))) {
                Object to = ((JSONObject) o).get("userId");
                if (to == null || String.valueOf(to).equals(u.getString("id"))) out.add(o);
            }
            out.sort((a, b) -> str((JSONObject) b, "createtime").compareTo(str((JSONObject) a, "createtime")));
            return State.page(out, r.i("pageindex", 1), r.i("pagesize", 10));
        });
        s.on("putSmrzData", r -> {
            JSONObject u = st.requireUser(r);
            if (u.getIntValue("authStatus") == 2) throw new Fail("您已通过专家认证");
            JSONObject e = st.find("experts", "userId", u.get("id"));
            if (e == null) e = st.add("experts", new JSONObject(true));
            e.put("userId", u.get("id"));
            for (String k : new String[]{"fullName", "sex", "birthday", "service", "imgurl", "introduction"})
                e.put(k, r.need(k));
            e.put("sex", r.i("sex", 0));
            u.put("authStatus", 1);
            return "提交成功，请等待审核";
        });
        s.on("putChangePwdData", r -> {
            JSONObject u = st.requireUser(r);
            u.put("password", r.need("password"));
            return "密码修改成功";
        });
        s.on("addOpinion", r -> {
            JSONObject u = st.requireUser(r), o = new JSONObject(true);
            if (r.p("content").trim().isEmpty()) throw new Fail("反馈内容不能为空");
            o.put("userId", u.get("id"));
            o.put("content", r.p("content"));
            o.put("imgs", r.p("imgs").isEmpty() ? new JSONArray() : JSON.parseArray(r.p("imgs")));
            o.put("createtime", now());
            st.add("opinions", o);
            return "添加成功";
        });
        s.on("getUpdateData", r -> {
            JSONArray v = st.list("appVersions");
            return v.isEmpty() ? null : v.get(v.size() - 1);
        });
    }

    /** The user's uses of tool type 0/1/2 as {name, createtime}, newest first. */
    private static JSONArray toolUse(State st, Object userId, String type) {
        JSONArray out = new JSONArray();
        for (Object o : "0".equals(type) ? st.where("wealthRecords", "userId", userId) : st.where("toolRecords", "userId", userId)) {
            JSONObject t = (JSONObject) o, g = new JSONObject(true);
            if (!"0".equals(type) && !type.equals(t.getString("type"))) continue;
            g.put("name", t.containsKey("name") ? t.get("name") : t.get("fullName"));
            g.put("createtime", t.get("createtime"));
            out.add(0, g);
        }
        return out;
    }

    private static String str(JSONObject o, String k) {
        String v = o.getString(k);
        return v == null ? "" : v;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
