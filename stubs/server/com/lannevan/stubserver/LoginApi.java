// Part of the replacement backend (stand-in for the app's real server): login, register, SMS, third-party login.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSONObject;

/** Endpoints of the login area. SMS types: 1 注册, 2 登录, 3 忘记密码, 4 绑定手机号, 5 绑定银行卡. */
public class LoginApi {
    public static void register(StubServer s) {
        State st = s.state();
        s.on("sendSms", r -> {
            String phone = r.p("phone");
            if (phone.isEmpty()) throw new Fail("手机号不能为空");
            st.sendSms(phone, r.need("type"));
            return "验证码已发送";
        });
        s.on("putPwdLogin", r -> {
            JSONObject u = st.userByPhone(r.p("phone"));
            if (u == null || r.p("password").isEmpty() || !r.p("password").equals(u.getString("password")))
                throw new Fail("账号或密码错误");
            return st.userBean(u);
        });
        s.on("putSmsLoginData", r -> {
            st.checkSms(r.p("phone"), "2", r.p("code"));
            JSONObject u = st.userByPhone(r.p("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            return st.userBean(u);
        });
        s.on("putRegisterData", r -> {
            String phone = r.p("phone");
            st.checkSms(phone, "1", r.p("code"));
            if (st.userByPhone(phone) != null) throw new Fail("该手机号已注册");
            if (r.p("password").isEmpty()) throw new Fail("密码不能为空");
            return st.userBean(st.newUser(phone, r.p("password"), null));
        });
        s.on("putForgetData", r -> {
            st.checkSms(r.p("phone"), "3", r.p("code"));
            JSONObject u = st.userByPhone(r.p("phone"));
            if (u == null) throw new Fail("该手机号未注册");
            if (r.p("password").isEmpty()) throw new Fail("密码不能为空");
            u.put("password", r.p("password"));
            return "密码修改成功";
        });
        s.on("putThirdLoginData", r -> {
            String openid = r.need("openid"), loginType = r.need("loginType");
            if ("0".equals(r.p("type"))) {
                JSONObject u = st.boundUser(loginType, openid);
                if (u == null) throw new Fail(-200, "请先绑定手机号");
                return st.userBean(u);
            }
            if (!"1".equals(r.p("type"))) throw new Fail("参数错误");
            String mobile = r.p("mobile");
            st.checkSms(mobile, "4", r.p("code"));
            JSONObject u = st.userByPhone(mobile);
            if (u == null) {
                // a new account gets the password typed at binding; a registered one keeps its own
                u = st.newUser(mobile, r.p("password"), r.p("nickname"));
                u.put("headimgurl", r.p("headimgurl"));
            }
            st.bind(u.get("id"), loginType, openid);
            return st.userBean(u);
        });
        s.on("putUnbindData", r -> {
            JSONObject u = st.requireUser(r);
            st.unbind(u.get("id"), r.p("type"));
            return "解绑成功";
        });
        s.on("delayheartbeat", r -> {
            st.requireUser(r);
            return "ok";
        });
        // 单页（注册协议 type 1 等），seed "singles"
        s.on("getSingleInfo", r -> {
            JSONObject p = st.find("singles", "type", r.need("type"));
            if (p == null) throw new Fail("页面不存在");
            return p;
        });
    }
}
