// Part of the replacement backend (stand-in for the app's real server): home feed, course lists, search, course detail, comments.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/**
 * "categories" {id, name}; "courses" (CourseListBean / CourseDetailBean fields, plus categoryId, userId of the
 * lecturer who made it, mall true for mall courses); "chapters" {courseId, name, videoUrl, fdVideoUrl, audioUrl,
 * fileUrl}; "hotWords" {name}; "comments" {courseId, userId, content, createtime}. Purchases are ShopApi's
 * "coursePurchases". getCourseList types: "" / 1-3 all (by categoryid and name when sent), 4 mall, 5 bought,
 * 6 made by the user, 7 the user's purchases.
 */
public class HomeApi {
    public static void register(StubServer s) {
        State st = s.state();
        int[] like = {0};
        s.on("getKclxList", r -> st.list("categories"));
        s.on("getCourseList", r -> {
            String type = r.p("type"), cid = r.p("categoryid"), name = r.p("name");
            JSONArray out = new JSONArray();
            if (type.equals("5") || type.equals("7")) {
                JSONArray buys = st.where("coursePurchases", "userId", st.requireUser(r).get("id"));
                Collections.reverse(buys);
                for (Object o : buys) {
                    JSONObject b = (JSONObject) o, c = bean(st, st.byId("courses", b.get("courseId")));
                    if (type.equals("7")) {
                        c.put("buyCount", b.get("count"));
                        c.put("createtime", b.get("createtime"));
                    } else if (out.contains(c)) continue;
                    out.add(c);
                }
            } else {
                Object me = type.equals("6") ? st.requireUser(r).get("id") : null;
                for (Object o : st.list("courses")) {
                    JSONObject c = (JSONObject) o;
                    if ((cid.isEmpty() || cid.equals(c.getString("categoryId"))) && c.getString("name").contains(name)
                            && (!type.equals("4") || c.getBooleanValue("mall"))
                            && (me == null || me.equals(c.get("userId")))) out.add(bean(st, c));
                }
            }
            return State.page(out, r.i("pageindex", 1), r.i("pagesize", 10));
        });
        // 猜你喜欢：每次换下一批 6 门
        s.on("getYouLikeList", r -> {
            JSONArray all = st.list("courses"), out = new JSONArray();
            for (int i = 0; i < Math.min(6, all.size()); i++) out.add(bean(st, all.getJSONObject((like[0] + i) % all.size())));
            like[0] = all.isEmpty() ? 0 : (like[0] + 6) % all.size();
            return out;
        });
        s.on("getCourseDetail", r -> {
            JSONObject c = st.byId("courses", r.need("id")), u = st.userByToken(r.token());
            if (c == null) throw new Fail("课程不存在");
            c = bean(st, c);
            int gifts = 0;
            if (u != null) {
                for (Object o : st.where("coursePurchases", "userId", u.get("id")))
                    if (c.get("id").equals(((JSONObject) o).get("courseId"))) gifts += ((JSONObject) o).getIntValue("count");
            }
            c.put("owner", u != null && u.get("id").equals(c.get("userId")));
            c.put("canReceiveCount", gifts);
            return c;
        });
        // 视频地址给播放器直接用，相对路径补全为文件地址
        s.on("getChapterList", r -> {
            JSONArray out = new JSONArray();
            for (Object o : st.where("chapters", "courseId", r.need("courseid"))) {
                JSONObject c = (JSONObject) ((JSONObject) o).clone();
                for (String k : new String[]{"videoUrl", "fdVideoUrl"}) {
                    String v = c.getString(k);
                    if (v != null && !v.isEmpty() && !v.startsWith("http")) c.put(k, "http://127.0.0.1:" + s.port() + "/files/" + v);
                }
                out.add(c);
            }
            return State.page(out, r.i("pageindex", 1), r.i("pagesize", 10));
        });
        s.on("getCommentList", r -> {
            JSONArray out = new JSONArray();
            for (Object o : st.where("comments", "courseId", r.need("courseid"))) {
                JSONObject c = (JSONObject) o, u = st.byId("users", c.get("userId")), b = new JSONObject(true);
                b.put("content", c.get("content"));
                b.put("fullName", u == null ? "" : u.get("nickname"));
                b.put("imgurl", u == null ? "" : u.get("headimgurl"));
                b.put("createtime", c.get("createtime"));
                out.add(0, b);
            }
            return State.page(out, r.i("pageindex", 1), r.i("pagesize", 10));
        });
        s.on("putCommentData", r -> {
            JSONObject u = st.requireUser(r), c = new JSONObject(true);
            if (st.byId("courses", r.need("courseid")) == null) throw new Fail("课程不存在");
            if (r.p("content").trim().isEmpty()) throw new Fail("评论内容不能为空");
            c.put("courseId", Integer.valueOf(r.p("courseid")));
            c.put("userId", u.get("id"));
            c.put("content", r.p("content").trim());
            c.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            st.add("comments", c);
            return "评论成功";
        });
        s.on("getSearchkeyList", r -> State.page(st.list("hotWords"), r.i("pageindex", 1), r.i("pagesize", 10)));
    }

    /** The course as a list/detail bean: a copy with its chapter count. */
    private static JSONObject bean(State st, JSONObject course) {
        JSONObject c = (JSONObject) course.clone();
        c.put("chapterCount", st.where("chapters", "courseId", course.get("id")).size());
        return c;
    }
}
