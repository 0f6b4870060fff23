// Part of the replacement backend (stand-in for the app's real server): in-memory state from seed.json.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The seed is an object of named arrays ("users", later "categories", "courses"...), kept as JSONObjects
 * and changed in place. Also: login tokens, SMS codes. Third-party bindings are the "bindings" collection
 * {loginType, openid, userId}.
 */
public class State {
    public final JSONObject db;
    /** token -> user id; every login adds one, older tokens stay valid. */
    public final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();

    public State(File seedFile) throws IOException {
        JSONObject o = seedFile != null && seedFile.isFile()
                ? JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)) : null;
        db = o == null ? new JSONObject(true) : o;
    }

    /** The named collection; created empty when the seed has none. */
    public synchronized JSONArray list(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) db.put(name, a = new JSONArray());
        return a;
    }

    /** First item of the collection whose field equals value (compared as strings); null when none. */
    public synchronized JSONObject find(String coll, String field, Object value) {
        if (value == null) return null;
        for (Object o : list(coll)) {
            JSONObject j = (JSONObject) o;
            if (String.valueOf(value).equals(String.valueOf(j.get(field)))) return j;
        }
        return null;
    }

    public JSONObject byId(String coll, Object id) {
        return find(coll, "id", id);
    }

    /** Largest id in the collection + 1. */
    public synchronized int nextId(String coll) {
        int max = 0;
        for (Object o : list(coll)) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        return max + 1;
    }

    /** Page pageindex (from 1) of size pagesize of the items; [] past the end. */
    public static JSONArray page(java.util.List<?> items, int pageindex, int pagesize) {
        JSONArray out = new JSONArray();
        int from = Math.max(0, (pageindex - 1) * pagesize);
        for (int i = from; i < items.size() && i < from + pagesize; i++) out.add(items.get(i));
        return out;
    }

    /** The items of the collection whose field equals value (compared as strings). */
    public synchronized JSONArray where(String coll, String field, Object value) {
        JSONArray out = new JSONArray();
        for (Object o : list(coll))
            if (String.valueOf(value).equals(String.valueOf(((JSONObject) o).get(field)))) out.add(o);
        return out;
    }

    /** Adds item to the collection with the next id; returns it. */
    public synchronized JSONObject add(String coll, JSONObject item) {
        item.put("id", nextId(coll));
        list(coll).add(item);
        return item;
    }

    public JSONObject userByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : find("users", "phone", phone);
    }

    /** The token's user; null when unknown or empty. */
    public synchronized JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : byId("users", id);
    }

    /** The request token's user, else Fail(-201, "请先登录"). */
    public JSONObject requireUser(Req r) throws Fail {
        JSONObject u = userByToken(r.token());
        if (u == null) throw new Fail(-201, "请先登录");
        return u;
    }

    /** A new token for the user. */
    public synchronized String login(JSONObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.getInteger("id"));
        return t;
    }

    /** Logs the user in: UserBean {id, token, password}. */
    public JSONObject userBean(JSONObject user) {
        JSONObject b = new JSONObject(true);
        b.put("id", user.get("id"));
        b.put("token", login(user));
        b.put("password", user.getString("password"));
        return b;
    }

    /** A new user with the given phone and password (fields of later areas get their defaults there). */
    public JSONObject newUser(String phone, String password, String nickname) {
        JSONObject u = new JSONObject(true);
        u.put("phone", phone);
        u.put("password", password);
        u.put("nickname", nickname == null || nickname.isEmpty()
                ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nickname);
        u.put("headimgurl", "");
        return add("users", u);
    }

    /** The user bound to (loginType, openid); null when none. */
    public synchronized JSONObject boundUser(String loginType, String openid) {
        for (Object o : list("bindings")) {
            JSONObject b = (JSONObject) o;
            if (loginType.equals(b.getString("loginType")) && openid.equals(b.getString("openid")))
                return byId("users", b.get("userId"));
        }
        return null;
    }

    /** Whether the user has a binding of that loginType ("0" WeChat, "1" QQ). */
    public synchronized boolean isBound(Object userId, String loginType) {
        for (Object o : list("bindings")) {
            JSONObject b = (JSONObject) o;
            if (loginType.equals(b.getString("loginType")) && String.valueOf(userId).equals(b.getString("userId")))
                return true;
        }
        return false;
    }

    /** Drops the user's bindings of that loginType; returns whether there was one. */
    public synchronized boolean unbind(Object userId, String loginType) {
        return list("bindings").removeIf(o -> loginType.equals(((JSONObject) o).getString("loginType"))
                && String.valueOf(userId).equals(((JSONObject) o).getString("userId")));
    }

    /** Binds (loginType, openid) to the user, replacing that openid's and the user's earlier binding. */
    public synchronized void bind(Object userId, String loginType, String openid) {
        unbind(userId, loginType);
        list("bindings").removeIf(o -> loginType.equals(((JSONObject) o).getString("loginType"))
                && openid.equals(((JSONObject) o).getString("openid")));
        JSONObject b = new JSONObject(true);
        b.put("loginType", loginType);
        b.put("openid", openid);
        b.put("userId", userId);
        list("bindings").add(b);
    }

    /** SMS gateway stand-in: a new 6-digit code for (phone, type), printed to stdout. */
    public synchronized String sendSms(String phone, String type) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone + "/" + type, code);
        System.out.println("SMS to " + phone + " type " + type + ": " + code);
        return code;
    }

    /** The last code sent to (phone, type); null when none. Types: 1 注册, 2 登录, 3 忘记密码, 4 绑定手机号, 5 绑定银行卡. */
    public synchronized String smsCode(String phone, String type) {
        return sms.get(phone + "/" + type);
    }

    /** Fail "验证码错误" unless code is the last one sent to (phone, type). */
    public void checkSms(String phone, String type, String code) throws Fail {
        String c = smsCode(phone, type);
        if (c == null || !c.equals(code)) throw new Fail("验证码错误");
    }
}
