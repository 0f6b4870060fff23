/*
 * Drives the login screens end to end under Robolectric: each test taps views, fills text fields
 * and waits for the expected toast. The `next` helper then takes the screen that was started, and
 * `resultTo` passes a finished screen's result back to its caller. The outcome is checked against
 * the values `DataUtil` keeps under "HTYHD" and against the state of the `ServerRule` test server.
 * `next` and `loggedIn` consume intents from the application's started-activity queue in order, so
 * each test must take every started screen in the order the app launches them. The `push` test
 * checks the log output produced by broadcast push intents.
 */
package com.lannevan.hengtong.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.enumer.MainTabEnum;
import com.lannevan.hengtong.ui.login.BindPhoneActivity;
import com.lannevan.hengtong.ui.login.ForgetOneActivity;
import com.lannevan.hengtong.ui.login.ForgetTwoActivity;
import com.lannevan.hengtong.ui.login.LoginActivity;
import com.lannevan.hengtong.ui.login.RegisterOneActivity;
import com.lannevan.hengtong.ui.login.RegisterTwoActivity;
import com.lannevan.hengtong.ui.login.SmsLoginActivity;
import com.lannevan.hengtong.ui.main.MainActivity;
import com.lannevan.hengtong.ui.main.SingleWebActivity;
import com.lannevan.hengtong.ui.mine.SetActivity;
import com.lannevan.hengtong.utils.DataUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The login area's jobs, each driven from the screen where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * A fresh rule per test gives each test its own server state, which `smsCode`, `state` and
     * `loginAs` read from.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void passwordLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks fire in a fixed order: empty phone, then a five-digit phone, then an empty
        // password, then a wrong password. Each tap must show that step's toast before the field
        // is corrected.
        click(login, R.id.btn_login_pwd);
        toast("手机号不能为空！");
        type(login, R.id.et_phone, "12345");
        click(login, R.id.btn_login_pwd);
        toast("请输入正确的手机号！");
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.btn_login_pwd);
        toast("密码不能为空！");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login_pwd);
        toast("账号或密码错误");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login_pwd);
        loggedIn(login);
        // The seeded account 13800138000 is expected to log in with the stored user id "1".
        assertEquals("1", stored("userId"));
        // The stored token must map to a user on the server, not just be non-empty.
        assertNotNull(rule.server.state().userByToken(stored("token")));
    }

    @Test
    public void smsLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login_sms);
        SmsLoginActivity sms = next(SmsLoginActivity.class);
        type(sms, R.id.et_phone, "13800138000");
        click(sms, R.id.tv_code);
        toast("验证码已发出");
        TextView code = sms.findViewById(R.id.tv_code);
        // The countdown may already have ticked once by this check, so either 60 or 59 seconds is
        // accepted.
        assertTrue(code.getText().toString().matches("(60|59)s再次获取"));
        assertFalse(code.isEnabled());
        // Advancing the main looper 61 seconds carries it past the full 60-second countdown, so
        // the button must read its idle text and be enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", code.getText().toString());
        assertTrue(code.isEnabled());
        // The code is fetched from the test server for this phone and tag, so it matches what the
        // server will accept.
        type(sms, R.id.et_code, rule.server.smsCode("13800138000", "2"));
        click(sms, R.id.btn_login_sms);
        // The SMS screen reports back to the login screen with request code 222, and the login
        // screen then finishes itself.
        resultTo(sms, login, 222);
        loggedIn(login);
    }

    @Test
    public void register() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_register);
        RegisterOneActivity one = next(RegisterOneActivity.class);
        click(one, R.id.ll_clause);
        SingleWebActivity web = next(SingleWebActivity.class);
        final TextView title = web.findViewById(R.id.tv_title);
        final android.webkit.WebView page = web.findViewById(R.id.mWebView);
        // The agreement text loads asynchronously, so the title and body are checked only once
        // `loadDataWithBaseURL` has been called.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(page).getLastLoadDataWithBaseURL() != null;
            }
        });
        assertEquals("注册协议", title.getText().toString());
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("欢迎注册"));

        type(one, R.id.et_phone, "13900139000");
        click(one, R.id.tv_code);
        toast("验证码已发出");
        type(one, R.id.et_code, rule.server.smsCode("13900139000", "1"));
        // With no agreement ticked, moving on must be refused, even though the code is valid.
        click(one, R.id.btn_register_next);
        toast("请勾选对应的注册协议！");
        ((CheckBox) one.findViewById(R.id.cb_protocol)).setChecked(true);
        click(one, R.id.btn_register_next);
        RegisterTwoActivity two = next(RegisterTwoActivity.class);
        type(two, R.id.et_password, "abc123");
        type(two, R.id.et_rePassword, "abc124");
        click(two, R.id.btn_register);
        toast("两个密码不一致！");
        type(two, R.id.et_rePassword, "abc123");
        click(two, R.id.btn_register);
        // The result goes back in two hops with request code 111: the second step finishes the
        // first step, which then passes its own result to the login screen.
        resultTo(two, one, 111);
        assertTrue(one.isFinishing());
        resultTo(one, login, 111);
        loggedIn(login);
        // The newly logged-in token must belong to the phone that was just registered.
        assertEquals("13900139000", rule.server.state().userByToken(stored("token")).getString("phone"));
    }

    @Test
    public void forgetPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_forget_pwd);
        ForgetOneActivity one = next(ForgetOneActivity.class);
        type(one, R.id.et_phone, "13800138000");
        click(one, R.id.tv_code);
        toast("验证码已发出");
        type(one, R.id.et_code, rule.server.smsCode("13800138000", "3"));
        click(one, R.id.btn_forget_next);
        ForgetTwoActivity two = next(ForgetTwoActivity.class);
        type(two, R.id.et_password, "654321");
        type(two, R.id.et_rePassword, "654321");
        click(two, R.id.btn_forget);
        toast("密码重置成功，请重新登录");
        resultTo(two, one, 111);
        assertTrue(one.isFinishing());

        // The same login screen is reused. The old password must now fail and the new one succeed,
        // which shows the server really changed it.
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login_pwd);
        toast("账号或密码错误");
        type(login, R.id.et_password, "654321");
        click(login, R.id.btn_login_pwd);
        loggedIn(login);
    }

    @Test
    public void thirdPartyLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_login_qq);
        // The third-party login starts the next screen asynchronously. `peekNextStartedActivity`
        // waits for it without consuming it, so `next` below can still take it.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind, R.id.et_phone, "13700137000");
        click(bind, R.id.tv_code);
        toast("验证码已发出");
        type(bind, R.id.et_code, rule.server.smsCode("13700137000", "4"));
        type(bind, R.id.et_password, "x");
        click(bind, R.id.btn_bind_phone);
        resultTo(bind, login, 333);
        // the bind screen's extras do not ride along to the next screen
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().hasExtra("opendId"));
        loggedIn(login);
        String userId = stored("userId");
        assertEquals(userId, rule.server.state().userByPhone("13700137000").getString("id"));

        // Clearing the token means `loggedIn` can only pass if the second login writes a new one.
        DataUtil.setStringData(login, "HTYHD", "token", "");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(again, R.id.btn_login_qq);
        // Because the account is already bound, the second third-party login goes straight to the
        // main screen with no bind step, and it must land on the same user id.
        loggedIn(again);
        assertEquals(userId, stored("userId"));
        // the password typed at binding logs in
        LoginActivity pwd = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(pwd, R.id.et_phone, "13700137000");
        type(pwd, R.id.et_password, "x");
        click(pwd, R.id.btn_login_pwd);
        loggedIn(pwd);
    }

    @Test
    public void logout() throws Exception {
        rule.loginAs("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 4's content is hosted as a child activity, so its views are reached through the
        // local activity manager.
        click(main, MainTabEnum.TAB4.getId());
        Activity mine = main.getLocalActivityManager().getCurrentActivity();
        click(mine, R.id.btn_set);
        SetActivity set = next(SetActivity.class);
        click(set, R.id.btn_quite);
        // The quit action asks for confirmation in a dialog, and only the confirm button ends the
        // session.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogEnterBtn).performClick();
        assertTrue(set.isFinishing());
        // The settings screen's result is delivered to the tab-4 activity with code 222, which
        // clears the stored session and relabels the user name.
        ServerRule.tabResult(main, "tab4", 222, set);
        // A missing key reads back as "", so both values must be fully removed or emptied.
        assertEquals("", stored("token"));
        assertEquals("", stored("userId"));
        assertEquals("未登录", ((TextView) mine.findViewById(R.id.tv_userName)).getText().toString());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void push() {
        // Each row holds a push action and the text that its last log line under "JIGUANG-Example"
        // must end with.
        String[][] cases = {
                {"cn.jpush.android.intent.REGISTRATION", "接收Registration Id : reg1"},
                {"cn.jpush.android.intent.MESSAGE_RECEIVED", "接收到推送下来的自定义消息: hello"},
                {"cn.jpush.android.intent.NOTIFICATION_RECEIVED", "接收到推送下来的通知的ID: 7"},
                {"cn.jpush.android.intent.NOTIFICATION_OPENED", "用户点击打开了通知"},
                {"cn.jpush.android.intent.CONNECTION", "connected state change to true"}};
        for (String[] c : cases) {
            // Every intent carries all the extras, so each action's handler finds the field it
            // reads, whichever one that is.
            Intent i = new Intent(c[0]).putExtra("cn.jpush.android.REGISTRATION_ID", "reg1")
                    .putExtra("cn.jpush.android.MESSAGE", "hello").putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                    .putExtra("cn.jpush.android.CONNECTION_CHANGE", true);
            RuntimeEnvironment.getApplication().sendBroadcast(i);
            shadowOf(Looper.getMainLooper()).idle();
            String last = null;
            // Only the newest log item for the tag is kept, which ties the check to the broadcast
            // just sent.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JIGUANG-Example")) last = item.msg;
            // The log text serves as the failure message, so a mismatch shows what was actually
            // logged.
            assertTrue(last, last.endsWith(c[1]));
        }
    }

    // ---- helpers: type, tap, follow screens ----

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idling the main looper after the click runs any posted handlers before the test checks for
     * results.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only the most recent toast is compared, so a test has to wait for each expected toast before
     * the next tap can replace it.
     */
    private static void toast(final String text) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Reads from the "HTYHD" store, with "" as the default for a missing key.
     */
    private static String stored(String key) {
        return DataUtil.getStringData(RuntimeEnvironment.getApplication(), "HTYHD", key, "");
    }

    /** The next screen started (for a result or not), built from its intent. */
    private static <T extends Activity> T next(Class<T> cls) {
        // `getNextStartedActivity` removes the intent from the queue, so each launched screen is
        // built only once. The class check fails if the app launched a different screen.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // A copy of the intent keeps the built screen's extras apart from the queued original.
        return Robolectric.buildActivity(cls, new Intent(i)).setup().get();
    }

    /** Waits until the screen finishes with RESULT_OK and hands its result to the one that started it. */
    private static void resultTo(final Activity finished, Activity caller, int requestCode) throws Exception {
        // The result code and result intent are read only once the screen is finishing, since they
        // are set before it finishes.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return finished.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        // Separately built activities are not linked by Robolectric, so the caller's
        // `onActivityResult` is called directly with the finished screen's result.
        shadowOf(caller).callOnActivityResult(requestCode, Activity.RESULT_OK, shadowOf(finished).getResultIntent());
    }

    /** The login went through: a token is stored and MainActivity opens in place of the login screen. */
    private static void loggedIn(final Activity login) throws Exception {
        // The login screen finishing marks the end of the asynchronous login, so the stored values
        // are checked only after that.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        assertFalse(stored("token").isEmpty());
        // No password may be left under "et_password" after a successful login.
        assertEquals("", stored("et_password"));
        // This consumes the main-screen intent, leaving the queue empty for the next screen the
        // test follows.
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
