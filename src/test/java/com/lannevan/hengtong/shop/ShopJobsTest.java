/*
 * Drives the app's purchase, gift, mall, invitation, sign-in, signup and info screens under
 * Robolectric, against the server held by ServerRule, and checks both what the screens show and
 * which rows the server state gains. A test logs in where it needs to, seeds rows through
 * rule.server.state() and opens a screen with Robolectric.buildActivity. It then acts through the
 * helpers at the bottom. click idles the main looper, and the waiting helpers poll through
 * ServerRule.waitFor for a toast, text, dialog, list size or loaded page, because replies arrive
 * asynchronously. Screens started by a tap are taken from the shadow application and built by
 * next. The course detail controller is kept in details so it can be torn down.
 */
package com.lannevan.hengtong.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.bean.main.CourseDetailBean;
import com.lannevan.hengtong.music.utils.TimeUtils;
import com.lannevan.hengtong.ui.home.BuyRecordActivity;
import com.lannevan.hengtong.ui.home.CourseBuyRecordActivity;
import com.lannevan.hengtong.ui.home.InviteFriendActivity;
import com.lannevan.hengtong.ui.home.InviteRecordActivity;
import com.lannevan.hengtong.ui.home.WatchListActivity;
import com.lannevan.hengtong.ui.home.ToolBuyRecordActivity;
import com.lannevan.hengtong.ui.home.XxkcbmActivity;
import com.lannevan.hengtong.ui.home.YzMallActivity;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;
import com.lannevan.hengtong.ui.main.SigninActivity;
import com.lannevan.hengtong.ui.main.SingleWebActivity;
import com.lannevan.hengtong.ui.main.TwjsWebActivity;
import com.lannevan.hengtong.ui.mine.CfCourseActivity;
import com.lannevan.hengtong.ui.mine.JfdhActivity;
import com.lannevan.hengtong.ui.mine.MyAccountActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfOneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.concurrent.Callable;

/** Buying, gifting, mall, invitations, sign-in and info pages, each driven from the screen where it starts. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    /**
     * Supplies the server and its state. loginAs returns the user row itself, so the coin and
     * integral changes the test makes or reads on it are the server's own values.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by detail and stays null in tests that open no course detail, which is why the teardown
     * checks for null.
     */
    private ActivityController<CourseDetailActivity> details;

    @After
    public void destroyDetail() {
        if (details != null) details.pause().stop().destroy();
    }

    @Test
    public void buyCourse() throws Exception {
        JSONObject user = rule.loginAs("13800138000");
        // With 100 coins the first attempt below fails for lack of coins. After the single-copy
        // purchase the row holds 32, so that copy cost 68.
        user.put("coin", 100.0);
        CourseDetailActivity detail = detail("3");
        // a count too large for an int keeps the last count
        click(detail, R.id.btn_buy);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_number)).setText("99999999999");
        // The count dialog is already open, so no button is tapped. Two taps on plus then raise
        // whatever count the oversized entry left, and the total exceeds the user's coins.
        buy(detail, 0, 2);
        toast("示例币不足");
        Dialog warn = dialog("您的示例币不足，请先充值");
        // Confirming the shortage dialog sends the user to the account screen to recharge.
        warn.findViewById(R.id.dialogEnterBtn).performClick();
        assertEquals(MyAccountActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        buy(detail, R.id.btn_buy, 1);
        // Confirming the done dialog opens the user's own course list, which is checked next.
        dialog("已购买完成").findViewById(R.id.dialogEnterBtn).performClick();
        assertEquals(32.0, user.getDoubleValue("coin"), 0.001);
        JSONObject bought = (JSONObject) rule.server.state().list("coursePurchases").get(0);
        assertEquals(3, bought.getIntValue("courseId"));
        assertEquals(1, bought.getIntValue("count"));
        CfCourseActivity mine = next(CfCourseActivity.class);
        RecyclerView list = mine.findViewById(R.id.xrv_course);
        items(list, 1);
        assertEquals("保险规划精讲", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
    }

    @Test
    public void giftCourse() throws Exception {
        rule.loginAs("13800138000");
        final CourseDetailActivity detail = detail("3");
        click(detail, R.id.btn_presented);
        // No gifts are left. Confirming this dialog opens the count dialog, so buy is called with
        // button 0.
        dialog("您的可赠送次数已用完").findViewById(R.id.dialogEnterBtn).performClick();
        buy(detail, 0, 1);
        dialog("已购买完成").findViewById(R.id.dialogCancelBtn).performClick();
        // The detail data refreshes asynchronously after the purchase. The private detailBean
        // field is read until its receivable count reaches 1, so the next tap on the gift button
        // sees the new count.
        final Field bean = CourseDetailActivity.class.getDeclaredField("detailBean");
        bean.setAccessible(true);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((CourseDetailBean) bean.get(detail)).getCanReceiveCount() == 1;
            }
        });
        click(detail, R.id.btn_presented);
        // With a copy available, the gift button opens a share popup instead of the dialog. Its
        // first option ends with a cancelled-share toast.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rl_wx).performClick();
        toast("分享取消");
    }

    @Test
    public void mall() throws Exception {
        JSONObject user = rule.loginAs("13800138000");
        JSONObject order = new JSONObject(), bought = new JSONObject();
        order.put("userId", 1);
        order.put("name", "家系图工具包");
        order.put("count", 1);
        order.put("createtime", "2024-06-01 10:00:00");
        // Rows for user 1: one tool order and a three-copy course purchase, shown later in the two
        // record screens.
        rule.server.state().add("toolOrders", order);
        bought.put("userId", 1);
        bought.put("courseId", 2);
        bought.put("count", 3);
        bought.put("createtime", "2024-06-02 10:00:00");
        rule.server.state().add("coursePurchases", bought);

        YzMallActivity mall = Robolectric.buildActivity(YzMallActivity.class).setup().get();
        // The mall header shows the integral of the logged-in user row.
        textIs(mall, R.id.tv_integral, user.getString("integral"));
        RecyclerView tools = mall.findViewById(R.id.xrv_tool);
        items(tools, 2);
        assertEquals("家系图工具包", text(tools.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        // a full first page after a pull turns load more back on
        for (int k = 0; k < 29; k++) rule.server.state().add("mallTools", (JSONObject) rule.server.state().byId("mallTools", 2).clone());
        pull(tools);
        more(tools, 31);
        // On the tool tab the records button opens the tool order list, holding the one seeded
        // order.
        click(mall, R.id.btn_goto);
        RecyclerView toolRecords = next(ToolBuyRecordActivity.class).findViewById(R.id.xrv_tool);
        items(toolRecords, 1);
        assertEquals("家系图工具包", text(toolRecords.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        click(mall, R.id.rb_mall_course);
        RecyclerView courses = mall.findViewById(R.id.xrv_course);
        items(courses, 2);
        assertEquals("基金投资实务", text(courses.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        // Nine clones of course 2 make 11 courses. As with tools, a pull followed by load more
        // must reach all of them.
        for (int k = 0; k < 9; k++) rule.server.state().add("courses", (JSONObject) rule.server.state().byId("courses", 2).clone());
        pull(courses);
        more(courses, 11);
        // The same records button on the course tab opens the course purchase list instead.
        click(mall, R.id.btn_goto);
        RecyclerView courseRecords = next(CourseBuyRecordActivity.class).findViewById(R.id.xrv_course);
        items(courseRecords, 1);
        // The seeded three-copy purchase shows its count in the info line.
        assertEquals("购买数量：3", text(courseRecords.findViewHolderForAdapterPosition(0).itemView, R.id.tv_info));
        click(mall, R.id.btn_jfdh);
        assertEquals(JfdhActivity.class.getName(), shadowOf(mall).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyRecords() throws Exception {
        rule.loginAs("13800138000");
        // Ten purchases for user 1, one per course id from 1 to 10, each with its own creation
        // time.
        for (int i = 1; i <= 10; i++) {
            JSONObject b = new JSONObject();
            b.put("userId", 1);
            b.put("courseId", i);
            b.put("count", 1);
            b.put("createtime", "2024-06-" + (10 + i) + " 10:00:00");
            rule.server.state().add("coursePurchases", b);
        }
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.xrv_course);
        items(list, 10);
        // An idle scroll at the end asks for the next page. Once the loading dialog has closed,
        // the count is still 10 and the list, not the no-data view, stays visible, because the
        // server had no more rows.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_course).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.ll_nodata).getVisibility());
        // an eleventh purchase: after a pull, load more fetches it
        rule.server.state().add("coursePurchases", (JSONObject) rule.server.state().list("coursePurchases").getJSONObject(0).clone());
        pull(list);
        more(list, 11);
    }

    @Test
    public void inviteFriends() throws Exception {
        rule.loginAs("13800138000");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        // volume and other keys but back go on to the default handling
        assertFalse(invite.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        RecyclerView templates = invite.findViewById(R.id.mScrollView);
        items(templates, 2);
        assertEquals("一起学理财", text(templates.findViewHolderForAdapterPosition(0).itemView, R.id.tv_invite_name));
        click(invite, R.id.btn_shareWx);
        toast("分享取消");
        // Clears the first toast so the next wait passes only on a toast from the second share
        // button, which shows the same text.
        ShadowToast.reset();
        click(invite, R.id.btn_sharePyq);
        toast("分享取消");

        click(invite, R.id.btn_invite_rule);
        SingleWebActivity rules = next(SingleWebActivity.class);
        // The invite rules button opens the shared web screen, loaded with the rules HTML.
        assertTrue(page(rules).contains("邀请好友注册成功"));
        click(invite, R.id.btn_invite_record);
        InviteRecordActivity records = next(InviteRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.xrv_invite);
        items(list, 2);
        // The first invite record shows the invitee's phone in its label.
        assertEquals("被邀请人手机号：13800138003", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_phone));
        // nine more invites: after a pull, load more fetches the eleventh
        for (int k = 0; k < 9; k++) rule.server.state().add("invites", (JSONObject) rule.server.state().byId("invites", 1).clone());
        pull(list);
        more(list, 11);
    }

    @Test
    public void dailySignin() throws Exception {
        JSONObject user = rule.loginAs("13800138000");
        // Integral before signing in, used to check the server adds exactly 10.
        int points = user.getIntValue("integral");
        SigninActivity signin = Robolectric.buildActivity(SigninActivity.class).setup().get();
        textIs(signin, R.id.tv_signinCount, "0天");
        int[] days = {R.id.tv_dayOne, R.id.tv_dayTwo, R.id.tv_dayThree, R.id.tv_dayFour, R.id.tv_dayFive};
        // The five day labels show today and the next four days, formatted by TimeUtils.
        for (int i = 0; i < 5; i++) assertEquals(TimeUtils.getDateAfter(new Date(), i), text(signin, days[i]));
        assertTrue(page(signin).contains("每日签到可获得10研值积分"));

        click(signin, R.id.ll_signin);
        toast("签到成功");
        textIs(signin, R.id.tv_userIntegral, "10");
        textIs(signin, R.id.tv_signinCount, "1天");
        // The second tap is refused. The server still holds one check-in row and a single 10-point
        // credit.
        click(signin, R.id.ll_signin);
        toast("您已签到，无需重复签到");
        assertEquals(points + 10, user.getIntValue("integral"));
        assertEquals(1, rule.server.state().where("checkins", "userId", 1).size());

        RecyclerView like = signin.findViewById(R.id.mrv_like);
        items(like, 1);
        // Tapping the recommended course opens its detail screen with a courseId that exists on
        // the server.
        like.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent course = shadowOf(signin).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertNotNull(rule.server.state().byId("courses", course.getStringExtra("courseId")));
    }

    @Test
    public void infoPages() throws Exception {
        // No login is needed here. The pension plan screen's button opens the shared web screen
        // with the standard's HTML and title.
        YlghwbfOneActivity plan = Robolectric.buildActivity(YlghwbfOneActivity.class).setup().get();
        click(plan, R.id.btn_goto);
        SingleWebActivity single = next(SingleWebActivity.class);
        assertTrue(page(single).contains("扣除可替代的社保与企业年金后即为缺口"));
        assertEquals("养老金规划标准", text(single, R.id.tv_title));

        // This screen loads a URL built from the H5 host string and the type extra, instead of
        // HTML data.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TwjsWebActivity.class).putExtra("type", "9");
        TwjsWebActivity twjs = Robolectric.buildActivity(TwjsWebActivity.class, i).setup().get();
        assertEquals(twjs.getString(R.string.service_host_h5_address) + "detaile?type=9",
                shadowOf((WebView) twjs.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }

    @Test
    public void courseSignup() throws Exception {
        rule.loginAs("13800138000");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), XxkcbmActivity.class).putExtra("parameter", "1,0");
        XxkcbmActivity free = Robolectric.buildActivity(XxkcbmActivity.class, i).setup().get();
        // The validation toasts come in order: name first, then phone. Only with both fields
        // filled does the signup go through and store a row.
        click(free, R.id.btn_enter);
        toast("报名人姓名不能为空！");
        type(free, R.id.et_name, "张三");
        click(free, R.id.btn_enter);
        toast("报名人手机号不能为空！");
        type(free, R.id.et_phone, "13800138000");
        click(free, R.id.btn_enter);
        toast("课程报名成功");
        assertEquals("张三", ((JSONObject) rule.server.state().list("signups").get(0)).getString("name"));

        // The same intent is reused with another parameter value. This signup goes through a
        // payment popup instead of completing at once.
        i.putExtra("parameter", "2,99");
        XxkcbmActivity paid = Robolectric.buildActivity(XxkcbmActivity.class, i).setup().get();
        type(paid, R.id.et_name, "张三");
        type(paid, R.id.et_phone, "13800138000");
        click(paid, R.id.btn_enter);
        // The popup appears only after the order reply arrives, so the test polls until it is
        // showing.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                return p != null && p.isShowing();
            }
        });
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pay).performClick();
        toast("支付失败");
        // A failed payment leaves the order at status 0 and adds no second signup row.
        assertEquals(0, ((JSONObject) rule.server.state().list("signupOrders").get(0)).getIntValue("status"));
        assertEquals(1, rule.server.state().list("signups").size());
    }

    @Test
    public void watchList() throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WatchListActivity.class).putExtra("id", "2");
        WatchListActivity watch = Robolectric.buildActivity(WatchListActivity.class, i).setup().get();
        RecyclerView list = watch.findViewById(R.id.xrv_watch);
        items(list, 2); // the first page comes on opening
        assertEquals("王芳", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));
        // One more watch row shows up after a pull refresh alone, without load more.
        rule.server.state().add("watches", (JSONObject) rule.server.state().byId("watches", 1).clone());
        pull(list);
        items(list, 3);
    }

    // ---- helpers ----

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs the posted main-thread work, so the tap's dialogs, toasts and started activities
        // are in place before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Object root, int id) {
        // Accepts an Activity or a View, so list rows are read the same way as whole screens.
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static void toast(final String s) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Compares only the latest toast, so an earlier toast with the same text also
                // passes. That is why inviteFriends resets toasts between its two shares.
                return s.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void textIs(final Activity a, final int id, final String s) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return s.equals(text(a, id));
            }
        });
    }

    private static void items(final RecyclerView list, final int n) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll measures and lays out the list at phone size so the adapter binds
                // rows. findViewHolderForAdapterPosition returns rows only after layout. At least
                // n items pass the check.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 1920);
                return list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
            }
        });
    }

    /** Scrolls the list to its end until load more has brought it to n items. */
    private static void more(final RecyclerView list, final int n) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A 20000-pixel height lays out every row so the last is on screen. The idle
                // scroll state then lets the list's load more check run. The count must equal n
                // exactly, so polling continues while pages are still arriving.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                list.layout(0, 0, 1080, 20000);
                list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return list.getAdapter().getItemCount() == n;
            }
        });
    }

    /** A course's detail screen once its detail has loaded (destroyed after the test). */
    private CourseDetailActivity detail(String id) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("courseId", id);
        // Kept in the field so destroyDetail can tear the screen down after the test.
        details = Robolectric.buildActivity(CourseDetailActivity.class, i).setup();
        final CourseDetailActivity d = details.get();
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The buy button or the gift-course button becoming visible marks that the detail
                // reply has been applied.
                return d.findViewById(R.id.btn_buy).getVisibility() == View.VISIBLE
                        || d.findViewById(R.id.btn_zskc).getVisibility() == View.VISIBLE;
            }
        });
        return d;
    }

    /** Taps the button (0: the count dialog is already open), raises the count to n and confirms. */
    private static void buy(Activity a, int button, int n) {
        // Button 0 skips the tap, for flows where a previous dialog has already opened the count
        // dialog.
        if (button != 0) click(a, button);
        Dialog count = ShadowDialog.getLatestDialog();
        for (int k = 0; k < n; k++) count.findViewById(R.id.tv_num_add).performClick();
        count.findViewById(R.id.dialogEnterBtn).performClick();
    }

    /** Waits for a shown dialog whose content holds the text. */
    private static Dialog dialog(final String content) throws Exception {
        // A one-slot array carries the match out of the anonymous Callable. When several shown
        // dialogs match, the last one in the list wins.
        final Dialog[] found = new Dialog[1];
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (Dialog d : ShadowDialog.getShownDialogs()) {
                    View v = d.findViewById(R.id.dialogContentTv);
                    if (d.isShowing() && v != null && ((TextView) v).getText().toString().contains(content)) found[0] = d;
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** The HTML the screen's WebView got from the server, once loaded. */
    private static String page(Activity a) throws Exception {
        final WebView w = a.findViewById(R.id.mWebView);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Becomes non-null once the screen has handed the server's HTML to
                // loadDataWithBaseURL.
                return shadowOf(w).getLastLoadDataWithBaseURL() != null;
            }
        });
        return shadowOf(w).getLastLoadDataWithBaseURL().data;
    }

    private static <T extends Activity> T next(Class<T> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Checks the started screen's class, then builds it from a copy of the intent so its
        // extras arrive as the app sent them.
        return Robolectric.buildActivity(cls, new Intent(i)).setup().get();
    }

    /** A finger dragged down from the top of the list and let go. */
    private static void pull(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        // All three events share one down time. The finger moves from y 10 to 400 to 800 over 100
        // ms, far enough down for the list to take it as a pull to refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 800, 0));
    }
}
