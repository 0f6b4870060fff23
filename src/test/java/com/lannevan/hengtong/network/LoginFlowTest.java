package com.lannevan.hengtong.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.bean.main.UserBean;
import com.lannevan.hengtong.enumer.SmsEnum;
import com.lannevan.hengtong.presenter.main.LoginP;
import com.lannevan.hengtong.presenter.main.RegisterP;
import com.lannevan.hengtong.presenter.main.SendSmsP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Login and registration through the presenters, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private UserBean user;
    private boolean smsSent;

    @Test
    public void passwordLogin() throws Exception {
        new LoginP(new LoginP.Face() {
            @Override
            public void pwdLoginSuccess(UserBean userBean) {
                user = userBean;
            }
        }, activity).putPwdLoginData("13800138000", "123456");
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return user != null;
            }
        });
        assertEquals(1, user.getId());
        assertFalse(user.getToken().isEmpty());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        new LoginP(new LoginP.Face() {
            @Override
            public void pwdLoginSuccess(UserBean userBean) {
                user = userBean;
            }
        }, activity).putPwdLoginData("13800138000", "wrong");
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(user);
    }

    @Test
    public void registerWithLoggedCode() throws Exception {
        new SendSmsP(new SendSmsP.Face() {
            @Override
            public void sendSmsSuccess(String message) {
                smsSent = true;
            }
        }, activity).sendSms("13900139000", SmsEnum.注册);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return smsSent;
            }
        });
        String code = rule.server.smsCode("13900139000", "1");
        assertNotNull(code);
        new RegisterP(new RegisterP.Face() {
            @Override
            public void putRegisterSuccess(UserBean userBean) {
                user = userBean;
            }
        }, activity).putRegisterData(code, "13900139000", "abc123");
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return user != null;
            }
        });
        assertEquals("abc123", user.getPassword());
        assertFalse(user.getToken().isEmpty());
    }
}
