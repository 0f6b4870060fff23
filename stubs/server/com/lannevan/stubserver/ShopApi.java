// Part of the replacement backend (stand-in for the app's real server): buying, gifting, mall, invitations, sign-in, info pages.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The mall's tools ("mallTools"), course purchases ("coursePurchases" {userId, courseId, count, coin,
 * createtime}, paid from the user's coin), the user's tool orders ("toolOrders" of ToolApi) as exchange
 * records, invite templates / share advert / the user's invites, daily sign-in ("checkins" {userId, date,
 * integral}, points to the user and "points"), offline course sign-up (unpaid "signupOrders", "signups")
 * and a course's watchers ("watches").
 */
public class ShopApi {
    /** 每日签到获得的积分 */
    static final int CHECKIN_POINTS = 10;

    public static void register(StubServer s) {
        State st = s.state();
        s.on("putCourseBuy", r -> {
            JSONObject u = st.requireUser(r), c = st.byId("courses", r.need("courseid"));
            if (c == null) throw new Fail("课程不存在");
            int count = r.i("count", 0);
            if (count < 1) throw new Fail("购买数量不能少于1");
            double cost = Math.round(c.getDoubleValue("price") * count * 100) / 100.0;
            if (cost > u.getDoubleValue("coin")) throw new Fail(-206, "示例币不足");
            u.put("coin", Math.round((u.getDoubleValue("coin") - cost) * 100) / 100.0);
            JSONObject p = new JSONObject(true);
            p.put("userId", u.get("id"));
            p.put("courseId", c.get("id"));
            p.put("count", count);
            p.put("coin", cost);
            p.put("createtime", now("yyyy-MM-dd HH:mm:ss"));
            st.add("coursePurchases", p);
            return "购买成功";
        });
        s.on("getMallToolList", r -> State.page(st.list("mallTools"), r.i("pageindex", 1), r.i("pagesize", 30)));
        s.on("getExchangeList", r -> State.page(newestFirst(st.where("toolOrders", "userId", st.requireUser(r).get("id"))),
                r.i("pageindex", 1), r.i("pagesize", 10)));

        s.on("getInviteTemplate", r -> st.list("inviteTemplates"));
        s.on("getShareAdvData", r -> {
            if (st.list("shareAdvs").isEmpty()) throw new Fail("暂无分享内容");
            return st.list("shareAdvs").get(0);
        });
        s.on("getInviteList", r -> State.page(newestFirst(st.where("invites", "userId", st.requireUser(r).get("id"))),
                r.i("pageindex", 1), r.i("pagesize", 10)));

        s.on("getUserCheckinInfo", r -> {
            JSONObject u = st.requireUser(r), t = today(st, u), o = new JSONObject(true);
            String month = now("yyyy-MM-");
            int days = 0, total = 0;
            JSONArray mine = st.where("checkins", "userId", u.get("id"));
            for (Object x : mine) {
                if (((JSONObject) x).getString("date").startsWith(month)) days++;
                total += ((JSONObject) x).getIntValue("integral");
            }
            o.put("checkinIn", t != null);
            o.put("days", days);
            o.put("daysTotal", mine.size());
            o.put("integral", t == null ? 0 : t.getIntValue("integral"));
            o.put("integralTotal", total);
            return o;
        });
        s.on("putUserCheckinData", r -> {
            JSONObject u = st.requireUser(r);
            if (today(st, u) != null) throw new Fail("您已签到，无需重复签到");
            JSONObject c = new JSONObject(true), p = new JSONObject(true);
            c.put("userId", u.get("id"));
            c.put("date", now("yyyy-MM-dd"));
            c.put("integral", CHECKIN_POINTS);
            st.add("checkins", c);
            u.put("integral", u.getIntValue("integral") + CHECKIN_POINTS);
            u.put("integralTotal", u.getIntValue("integralTotal") + CHECKIN_POINTS);
            p.put("userId", u.get("id"));
            p.put("title", "每日签到");
            p.put("integral", CHECKIN_POINTS);
            p.put("createtime", now("yyyy-MM-dd HH:mm:ss"));
            st.add("points", p);
            return "签到成功";
        });

        s.on("addXxkData", r -> {
            JSONObject u = st.requireUser(r), c = st.byId("courses", r.need("courseid"));
            if (c == null) throw new Fail("课程不存在");
            if (c.getIntValue("chargeType") == 0 || c.getDoubleValue("price") <= 0) return "";
            JSONObject o = new JSONObject(true);
            o.put("groupnum", now("yyyyMMddHHmmss") + (1000 + st.nextId("signupOrders")));
            o.put("userId", u.get("id"));
            o.put("courseId", c.get("id"));
            o.put("price", c.getDoubleValue("price"));
            o.put("ch", r.p("ch"));
            o.put("status", 0); // 0 待支付
            o.put("createtime", now("yyyy-MM-dd HH:mm:ss"));
            return st.add("signupOrders", o).getString("groupnum");
        });
        s.on("putKcSignupData", r -> {
            JSONObject u = st.requireUser(r);
            if (st.byId("courses", r.need("courseid")) == null) throw new Fail("课程不存在");
            if (r.p("name").trim().isEmpty() || r.p("mobile").trim().isEmpty()) throw new Fail("报名信息不完整");
            JSONObject o = new JSONObject(true);
            o.put("userId", u.get("id"));
            o.put("courseId", r.p("courseid"));
            o.put("name", r.p("name").trim());
            o.put("mobile", r.p("mobile").trim());
            o.put("createtime", now("yyyy-MM-dd HH:mm:ss"));
            st.add("signups", o);
            return "报名成功";
        });
        s.on("getWatchList", r -> State.page(newestFirst(st.where("watches", "courseId", r.need("courseid"))),
                r.i("pageindex", 1), r.i("pagesize", 10)));
    }

    /** The user's sign-in of today; null when none. */
    private static JSONObject today(State st, JSONObject u) {
        for (Object x : st.where("checkins", "userId", u.get("id")))
            if (now("yyyy-MM-dd").equals(((JSONObject) x).getString("date"))) return (JSONObject) x;
        return null;
    }

    private static JSONArray newestFirst(JSONArray a) {
        a.sort((x, y) -> ((JSONObject) y).getString("createtime").compareTo(((JSONObject) x).getString("createtime")));
        return a;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
