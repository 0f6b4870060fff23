// Part of the replacement backend (stand-in for the app's real server): profiles, own courses, course creation, chapter uploads.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * putCfUserInfo saves the profile on the user (cityName "省-市" from the area tree); the expert profile is MineApi's
 * "experts" record. addCourseData adds to HomeApi's "courses" (userId = its lecturer), addChapterData to its
 * "chapters", with the files that the VOD uploads stored under the sent ids (FileApi's "videos").
 */
public class TeacherApi {
    public static void register(StubServer s) {
        State st = s.state();
        s.on("putCfUserInfo", r -> {
            JSONObject u = st.requireUser(r);
            for (String k : new String[]{"fullName", "company", "position", "idCard", "imgurl", "province", "city", "area"})
                u.put(k, r.p(k));
            u.put("age", r.i("age", 0));
            u.put("sex", r.i("sex", 0));
            JSONObject p = child(st.list("areas"), r.p("province")), c = p == null ? null : child(p.getJSONArray("list"), r.p("city"));
            u.put("cityName", c == null ? "" : p.getString("name") + "-" + c.getString("name"));
            return "修改成功";
        });
        s.on("getZjUserInfo", r -> {
            JSONObject u = st.requireUser(r), o = new JSONObject(true);
            o.putAll(expert(st, u));
            o.put("mobile", u.getString("phone"));
            String birth = o.getString("birthday");
            // 没改过年龄时按出生年份算
            o.put("age", o.containsKey("age") || birth == null || !birth.matches("\\d{4}.*") ? o.getIntValue("age")
                    : Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4)));
            o.put("sex", o.getIntValue("sex"));
            return o;
        });
        s.on("putZjUserInfo", r -> {
            JSONObject e = expert(st, st.requireUser(r));
            for (String k : new String[]{"fullName", "service", "introduction"}) e.put(k, r.p(k));
            e.put("age", r.i("age", 0));
            e.put("sex", r.i("sex", 0));
            return "修改成功";
        });
        s.on("addCourseData", r -> {
            JSONObject u = st.requireUser(r), e = expert(st, u), cat = st.byId("categories", r.need("categoryid")),
                    c = new JSONObject(true);
            if (cat == null) throw new Fail("课程分类不存在");
            c.put("categoryId", cat.get("id"));
            c.put("name", r.need("name"));
            c.put("coverImg", r.need("coverimg"));
            c.put("infoImg", r.need("infoimg"));
            c.put("introduction", r.need("introduction"));
            c.put("expertIntroduction", e.getString("introduction"));
            c.put("lecturerName", e.getString("fullName"));
            c.put("source", 2);
            c.put("chargeType", 0);
            c.put("price", 0.0);
            c.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            c.put("userId", u.get("id"));
            st.add("courses", c);
            return "添加成功";
        });
        s.on("addChapterData", r -> {
            JSONObject u = st.requireUser(r), course = st.byId("courses", r.need("courseid"));
            if (course == null || !u.get("id").equals(course.get("userId"))) throw new Fail("只能给自己的课程添加章节");
            JSONObject c = new JSONObject(true);
            c.put("courseId", course.get("id"));
            c.put("name", r.need("name"));
            c.put("videoUrl", upload(st, r.need("videoid")));
            c.put("fdVideoUrl", c.get("videoUrl"));
            c.put("audioUrl", upload(st, r.need("audioid")));
            c.put("fileUrl", r.need("fileUrl"));
            c.put("videoTitle", r.p("videotitle"));
            c.put("audioTitle", r.p("audiotitle"));
            st.add("chapters", c);
            return "添加成功";
        });
    }

    /** The user's expert record (MineApi's "experts"); Fail unless the user is an approved expert. */
    private static JSONObject expert(State st, JSONObject u) throws Fail {
        JSONObject e = st.find("experts", "userId", u.get("id"));
        if (e == null || u.getIntValue("authStatus") != 2) throw new Fail("您的账号未通过专家认证");
        return e;
    }

    /** The path of the file uploaded under a VOD id; Fail when none arrived. */
    private static String upload(State st, String videoId) throws Fail {
        JSONObject v = st.find("videos", "videoId", videoId);
        if (v == null || v.getString("path") == null) throw new Fail("文件未上传完成");
        return v.getString("path");
    }

    private static JSONObject child(JSONArray list, String code) {
        if (list != null) for (Object o : list) if (code.equals(((JSONObject) o).getString("code"))) return (JSONObject) o;
        return null;
    }
}
