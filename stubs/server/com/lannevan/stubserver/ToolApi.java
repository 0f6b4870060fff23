// Part of the replacement backend (stand-in for the app's real server): tools tab: wealth board, family trees, pension plans, tool orders, addresses.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's tool records ("toolRecords": type 1 family tree, 2 pension plan, the sent fields kept as sent),
 * addresses ("addresses", regions checked against the "areas" tree province - city - district) and tool
 * orders ("toolOrders" of the "mallTools", created unpaid; the user's "integral" goes only when nothing is
 * left to pay).
 */
public class ToolApi {
    public static void register(StubServer s) {
        State st = s.state();
        s.on("getCfshdlData", r -> {
            st.requireUser(r);
            return "ok";
        });
        s.on("getToolRecordData", r -> {
            JSONObject u = st.requireUser(r);
            JSONArray mine = new JSONArray();
            for (Object o : st.where("toolRecords", "userId", u.get("id")))
                if (r.need("type").equals(((JSONObject) o).getString("type"))) mine.add(0, o);
            return State.page(mine, r.i("pageindex", 1), r.i("pagesize", 10));
        });
        s.on("putJxtDelData", r -> {
            st.list("toolRecords").remove(record(st, r, null));
            return "删除成功";
        });
        s.on("addJxtData", r -> {
            if (r.p("imgurl").isEmpty()) throw new Fail("请先保存家系图");
            return addRecord(st, r, "1");
        });
        s.on("getJxtInfo", r -> record(st, r, "1"));
        s.on("addYlghwbfData", r -> addRecord(st, r, "2"));
        s.on("getYlghwbfInfo", r -> record(st, r, "2"));

        s.on("getAllAreaDate", r -> st.list("areas"));
        s.on("getAddressList", r -> st.where("addresses", "userId", st.requireUser(r).get("id")));
        s.on("getPayaddress", r -> {
            JSONArray a = st.where("addresses", "userId", st.requireUser(r).get("id"));
            if (a.isEmpty()) throw new Fail(-200, "暂无收货地址");
            return a.get(a.size() - 1);
        });
        s.on("getAddressDetail", r -> address(st, r, r.need("id")));
        s.on("addEditAddressData", r -> {
            JSONObject u = st.requireUser(r);
            if (r.p("name").isEmpty()) throw new Fail("收件人姓名不能为空");
            if (r.p("phone").isEmpty()) throw new Fail("收件人手机号不能为空");
            if (r.p("address").isEmpty()) throw new Fail("详细地址不能为空");
            JSONObject p = child(st.list("areas"), r.p("province_id")),
                    c = p == null ? null : child(p.getJSONArray("list"), r.p("city_id")),
                    d = c == null ? null : child(c.getJSONArray("list"), r.p("district_id"));
            if (d == null) throw new Fail("请选择所在地区");
            boolean add = r.p("id").isEmpty();
            JSONObject a = add ? st.add("addresses", new JSONObject(true)) : address(st, r, r.p("id"));
            a.put("userId", u.get("id"));
            a.put("name", r.p("name"));
            a.put("mobile", r.p("phone"));
            a.put("address", r.p("address"));
            a.put("provincename", p.get("name"));
            a.put("provincecode", p.get("code"));
            a.put("cityname", c.get("name"));
            a.put("citycode", c.get("code"));
            a.put("areaname", d.get("name"));
            a.put("areacode", d.get("code"));
            return add ? "添加成功" : "修改成功";
        });

        s.on("addMallToolOrder", r -> {
            JSONObject u = st.requireUser(r), t = st.byId("mallTools", r.need("toolid"));
            if (t == null) throw new Fail("工具不存在");
            address(st, r, r.p("addressid"));
            int count = Math.max(1, r.i("count", 1)), points = 0;
            double amount = t.getDoubleValue("price") * count;
            if (!r.p("integral").isEmpty() && t.getIntValue("canIntegral") > 0) {
                points = t.getIntValue("canIntegral");
                if (u.getIntValue("integral") < points) throw new Fail("研值积分不足");
                amount -= t.getDoubleValue("canPrice");
            }
            JSONObject o = st.add("toolOrders", new JSONObject(true));
            o.put("groupnum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.get("id"));
            o.put("userId", u.get("id"));
            o.put("toolid", t.get("id"));
            o.put("name", t.get("name"));
            o.put("coverImg", t.get("coverImg"));
            o.put("count", count);
            o.put("price", Math.max(0, amount));
            o.put("integral", points);
            o.put("addressid", r.p("addressid"));
            o.put("remark", r.p("remark"));
            o.put("createtime", now());
            o.put("status", amount > 0 ? 0 : 1); // 0 待支付, 1 已支付
            if (amount > 0) return o.getString("groupnum");
            u.put("integral", u.getIntValue("integral") - points);
            return "";
        });
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new record of the user's with the sent fields; answers its id. */
    private static String addRecord(State st, Req r, String type) throws Fail {
        JSONObject u = st.requireUser(r), o = new JSONObject(true);
        if (r.p("fullName").isEmpty()) throw new Fail("姓名不能为空");
        o.putAll(r.params);
        o.remove("token");
        o.put("userId", u.get("id"));
        o.put("type", type);
        o.put("createtime", now());
        return String.valueOf(st.add("toolRecords", o).get("id"));
    }

    /** The user's record of that type (any when null), else Fail. */
    private static JSONObject record(State st, Req r, String type) throws Fail {
        JSONObject u = st.requireUser(r), o = st.byId("toolRecords", r.need("id"));
        if (o == null || !String.valueOf(u.get("id")).equals(o.getString("userId"))
                || type != null && !type.equals(o.getString("type"))) throw new Fail("记录不存在");
        return o;
    }

    private static JSONObject address(State st, Req r, String id) throws Fail {
        JSONObject u = st.requireUser(r), a = st.byId("addresses", id);
        if (a == null || !String.valueOf(u.get("id")).equals(a.getString("userId"))) throw new Fail("收货地址不存在");
        return a;
    }

    private static JSONObject child(JSONArray list, String code) {
        if (list != null)
            for (Object o : list) if (code.equals(((JSONObject) o).getString("code"))) return (JSONObject) o;
        return null;
    }
}
