// Part of the replacement backend (stand-in for the app's real server): wallet: recharge, earnings, withdrawal, bank cards, points, ranking.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's coin (balance), integral (points now) and integralTotal (points ever earned) are fields of the
 * user. Collections: payTabs, rechargeOrders (stay unpaid, status 0), earnings {userId, title, money,
 * createtime}, withdrawals, bankCards, points {userId, title, integral, createtime}, redeemCodes {code,
 * integral, usedBy}. Bank cards need the last SMS code of type 5 (绑定银行卡) sent to their mobile.
 */
public class WalletApi {
    public static void register(StubServer s) {
        State st = s.state();
        s.on("getPayTabs", r -> st.list("payTabs"));
        s.on("addRechargeOrder", r -> {
            JSONObject u = st.requireUser(r), tab = st.byId("payTabs", r.need("priceid"));
            if (tab == null) throw new Fail("充值金额不存在");
            JSONObject o = new JSONObject(true);
            o.put("orderNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + st.nextId("rechargeOrders")));
            o.put("userId", u.get("id"));
            o.put("priceid", tab.get("id"));
            o.put("price", tab.get("androidPrice"));
            o.put("ch", r.p("ch"));
            o.put("status", 0);
            o.put("createtime", now());
            return st.add("rechargeOrders", o).getString("orderNo");
        });
        s.on("getWdsyMainData", r -> {
            JSONObject u = st.requireUser(r), o = new JSONObject(true);
            o.put("coin", u.getDoubleValue("coin"));
            o.put("profitMoney", sum(st.where("earnings", "userId", u.get("id")), "money"));
            o.put("withdrawMoney", sum(st.where("withdrawals", "userId", u.get("id")), "coin"));
            return o;
        });
        s.on("getWdsyListData", r -> records(st, r, "earnings"));
        s.on("getYzjfListData", r -> records(st, r, "points"));
        s.on("putWithdrawData", r -> {
            JSONObject u = st.requireUser(r), card = ownCard(st, u, r.p("bankid"));
            double coin;
            try {
                coin = Double.parseDouble(r.p("coin").trim());
            } catch (NumberFormatException e) {
                throw new Fail("请输入正确的提现金额");
            }
            if (coin <= 0) throw new Fail("提现金额必须大于0");
            if (coin > u.getDoubleValue("coin")) throw new Fail("提现金额不能大于余额");
            u.put("coin", round(u.getDoubleValue("coin") - coin));
            JSONObject w = new JSONObject(true);
            w.put("userId", u.get("id"));
            w.put("bankid", card.get("id"));
            w.put("coin", coin);
            w.put("createtime", now());
            st.add("withdrawals", w);
            return "提现申请已提交";
        });
        s.on("getBankCardList", r -> st.where("bankCards", "userId", st.requireUser(r).get("id")));
        s.on("getBankCardInfo", r -> ownCard(st, st.requireUser(r), r.p("id")));
        s.on("addEditBankCard", r -> {
            JSONObject u = st.requireUser(r);
            // 参数名、字段名成对
            String[] keys = {"fullname", "fullName", "code", "code", "bankname", "bankName", "openbankname", "openBankName",
                    "mobile", "mobile"};
            for (int i = 0; i < keys.length; i += 2) if (r.p(keys[i]).trim().isEmpty()) throw new Fail("请填写完整的银行卡信息");
            st.checkSms(r.p("mobile"), "5", r.p("smscode"));
            JSONObject card = r.p("id").isEmpty() ? new JSONObject(true) : ownCard(st, u, r.p("id"));
            for (int i = 0; i < keys.length; i += 2) card.put(keys[i + 1], r.p(keys[i]).trim());
            if (!r.p("id").isEmpty()) return "银行卡编辑成功";
            card.put("userId", u.get("id"));
            st.add("bankCards", card);
            return "银行卡添加成功";
        });
        s.on("putBankDelete", r -> {
            JSONObject c = ownCard(st, st.requireUser(r), r.p("id"));
            st.list("bankCards").removeIf(o -> o == c);
            return "删除银行卡成功";
        });
        s.on("getYzphbMainData", r -> {
            JSONObject u = st.requireUser(r);
            JSONArray all = ranked(st);
            for (Object o : all) if (u.get("id").equals(((JSONObject) o).get("id"))) return o;
            throw new Fail("用户不存在");
        });
        s.on("getYzphbListData", r -> {
            st.requireUser(r);
            return State.page(ranked(st), r.i("pageindex", 1), r.i("pagesize", 20));
        });
        s.on("putJfdhData", r -> {
            JSONObject u = st.requireUser(r), c = st.find("redeemCodes", "code", r.need("code").trim());
            if (c == null) throw new Fail("兑换码不存在");
            if (c.get("usedBy") != null) throw new Fail("兑换码已被使用");
            int n = c.getIntValue("integral");
            c.put("usedBy", u.get("id"));
            u.put("integral", u.getIntValue("integral") + n);
            u.put("integralTotal", u.getIntValue("integralTotal") + n);
            JSONObject p = new JSONObject(true);
            p.put("userId", u.get("id"));
            p.put("title", "兑换码兑换");
            p.put("integral", n);
            p.put("createtime", now());
            st.add("points", p);
            return "兑换成功，获得" + n + "积分";
        });
    }

    /** The user's records of the collection, newest first, paged. */
    private static JSONArray records(State st, Req r, String coll) throws Fail {
        JSONArray a = st.where(coll, "userId", st.requireUser(r).get("id"));
        a.sort((x, y) -> {
            int c = ((JSONObject) y).getString("createtime").compareTo(((JSONObject) x).getString("createtime"));
            return c != 0 ? c : ((JSONObject) y).getIntValue("id") - ((JSONObject) x).getIntValue("id");
        });
        return State.page(a, r.i("pageindex", 1), r.i("pagesize", 10));
    }

    private static JSONObject ownCard(State st, JSONObject u, String id) throws Fail {
        JSONObject c = st.byId("bankCards", id);
        if (c == null || !u.get("id").equals(c.get("userId"))) throw new Fail("银行卡不存在");
        return c;
    }

    /** All users by integralTotal, highest first: {id, imgurl, fullName, ranking, integralTotal}; equal totals share a rank. */
    private static JSONArray ranked(State st) {
        JSONArray out = new JSONArray();
        for (Object o : st.list("users")) {
            JSONObject u = (JSONObject) o, e = new JSONObject(true);
            e.put("id", u.get("id"));
            e.put("imgurl", u.getString("imgurl") != null ? u.getString("imgurl")
                    : u.getString("headimgurl") != null ? u.getString("headimgurl") : "");
            e.put("fullName", u.getString("fullName") != null ? u.getString("fullName") : u.getString("nickname"));
            e.put("integralTotal", u.getIntValue("integralTotal"));
            out.add(e);
        }
        out.sort((x, y) -> ((JSONObject) y).getIntValue("integralTotal") - ((JSONObject) x).getIntValue("integralTotal"));
        for (int i = 0; i < out.size(); i++) {
            JSONObject e = out.getJSONObject(i);
            boolean tie = i > 0 && out.getJSONObject(i - 1).getIntValue("integralTotal") == e.getIntValue("integralTotal");
            e.put("ranking", tie ? out.getJSONObject(i - 1).getIntValue("ranking") : i + 1);
        }
        return out;
    }

    private static double sum(JSONArray a, String field) {
        double t = 0;
        for (Object o : a) t += ((JSONObject) o).getDoubleValue(field);
        return round(t);
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
