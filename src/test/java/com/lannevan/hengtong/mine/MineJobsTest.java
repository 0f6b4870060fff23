/*
 * Robolectric tests drive the Mine tab's screens against the stub backend that ServerRule runs,
 * and check both what the screens show and what the server's state holds afterwards. Most tests
 * log in with rule.loginAs, seed or edit rule.server.state(), build one activity at a time and act
 * on it through the helpers at the bottom. Work on the main looper is flushed with idle(), while
 * network results are polled with waitFor until a toast, text or row count appears. Expected
 * counts come from the seeded data through tools(), so they follow the seed rather than fixed
 * numbers. Every test runs with its own rule, and the @After hook clears FileProvider's static
 * cache between tests.
 */
package com.lannevan.hengtong.mine;

import static com.lannevan.hengtong.ServerRule.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.dialog.UpdateDialog;
import com.lannevan.hengtong.service.UpdateService;
import com.lannevan.hengtong.ui.login.LoginActivity;
import com.lannevan.hengtong.ui.main.ImagePagerActivity;
import com.lannevan.hengtong.ui.main.MainActivity;
import com.lannevan.hengtong.ui.main.MineActivity;
import com.lannevan.hengtong.ui.mine.AboutActivity;
import com.lannevan.hengtong.ui.mine.ChangePwdActivity;
import com.lannevan.hengtong.ui.mine.GjsysjActivity;
import com.lannevan.hengtong.ui.mine.GjsyxqActivity;
import com.lannevan.hengtong.ui.mine.MessageActivity;
import com.lannevan.hengtong.ui.mine.OpinionActivity;
import com.lannevan.hengtong.ui.mine.SetActivity;
import com.lannevan.hengtong.ui.mine.SmrzActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The Mine tab's jobs (header, identity, tool usage, messages, expert application, settings, feedback). */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    /**
     * Supplies the stub server, login and the waitFor polling; the tests read and edit its state
     * directly.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** FileProvider keeps the roots it first found for the process; each test has other folders. */
    @After
    public void forgetFileRoots() throws Exception {
        // sCache is a private static map, so reflection is the only way to reach it; if it is not
        // cleared, a later test's content URIs would be resolved against the earlier test's
        // folders.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Without this, get(null) on the private field would throw IllegalAccessException.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Every entry on the Mine tab that must send a signed-out user to login; profileHeader clicks
     * each one while logged out.
     */
    private static final int[] ENTRIES = {R.id.ll_userInfo, R.id.btn_set, R.id.btn_signin, R.id.ll_cf_gmkc,
            R.id.ll_mine_gmkc, R.id.ll_cf_yzjf, R.id.ll_gjsysj, R.id.ll_mine_dhkj, R.id.ll_mine_wdsy, R.id.ll_zj_wdkc,
            R.id.ll_zj_yzjf, R.id.ll_mine_yzsc, R.id.btn_msg, R.id.btn_userChange, R.id.ll_mine_yjyzp, R.id.ll_mine_set};

    @Test
    public void profileHeader() throws Exception {
        // No login has happened yet, so the Mine tab first renders signed out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineActivity mine = mineTab(main);
        for (int id : ENTRIES) {
            click(mine, id);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity pops the intent, so each pass of the loop checks the start
            // caused by its own click.
            assertEquals(LoginActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
        }
        rule.loginAs("13800138000");
        // Three purchase records that name only two distinct courses; the header is later expected
        // to show 2 bought courses.
        for (int course : new int[]{2, 2, 3}) {
            JSONObject buy = new JSONObject();
            buy.put("userId", 1);
            buy.put("courseId", course);
            rule.server.state().add("coursePurchases", buy);
        }
        // Leaving for the home tab and coming back makes the Mine tab render again, now with the
        // logged-in user and the seeded purchases.
        main.findViewById(R.id.rb_main_home).performClick();
        mine = mineTab(main);
        waitText(mine, R.id.tv_userName, "张伟");
        // The header's tool total is the sum of the three kinds that tools() counts: wealth
        // records plus tool records of type 1 and type 2.
        assertEquals("" + (tools("0") + tools("1") + tools("2")), text(mine, R.id.tv_cf_gjsysj));
        assertEquals("800", text(mine, R.id.tv_cf_yzjf));
        assertEquals("2", text(mine, R.id.tv_cf_gmkc));
        ViewGroup labels = mine.findViewById(R.id.fl_userLable);
        assertEquals(2, labels.getChildCount());
        assertEquals("养老规划师", ((TextView) labels.getChildAt(0).findViewById(R.id.tv_lable)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.btn_userEdit).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_mine_yjyzp).getVisibility());
    }

    @Test
    public void switchIdentity() throws Exception {
        rule.loginAs("13800138000");
        // Makes user 1 the owner of course 1, so the expert view can show 1 own course.
        rule.server.state().byId("courses", 1).put("userId", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineActivity mine = mineTab(main);
        // Waiting for the expert points makes sure the profile load has finished before the first
        // toggle.
        waitText(mine, R.id.tv_zj_yzjf, "500");
        click(mine, R.id.btn_userChange);
        assertEquals("张老师", text(mine, R.id.tv_userName));
        assertEquals("1", text(mine, R.id.tv_zj_wdkc));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_top_menu_zj).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_top_menu_cf).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_mine_wdsy).getVisibility());
        click(mine, R.id.btn_msg);
        // In the expert view the message screen receives userType "1".
        assertEquals("1", shadowOf(mine).getNextStartedActivity().getStringExtra("userType"));
        click(mine, R.id.btn_userChange);
        assertEquals("张伟", text(mine, R.id.tv_userName));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_top_menu_zj).getVisibility());

        // logout in the expert view; the next (regular) user sees the regular view
        click(mine, R.id.btn_userChange);
        // Toggles back into the expert view before opening settings, so the logout happens from
        // that view.
        click(mine, R.id.btn_set);
        SetActivity set = Robolectric.buildActivity(SetActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        click(set, R.id.btn_quite);
        // Confirms the logout dialog; the dialog's enter button carries out the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogEnterBtn).performClick();
        // Hands the settings screen's result back to the main screen through its tab4 tab before
        // the next login.
        ServerRule.tabResult(main, "tab4", 222, set);
        rule.loginAs("13800138002");
        main.findViewById(R.id.rb_main_home).performClick();
        mine = mineTab(main);
        // A different account logs in; its points and name show that the tab reloaded instead of
        // keeping the expert view.
        waitText(mine, R.id.tv_cf_yzjf, "1500");
        assertEquals("恒通用户", text(mine, R.id.tv_userName));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_top_menu_cf).getVisibility());

        rule.loginAs("13800138002");
        // A fresh main screen for the same regular user; trying to switch identity there is
        // refused with a toast.
        mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        waitText(mine, R.id.tv_cf_yzjf, "1500");
        assertEquals("恒通用户", text(mine, R.id.tv_userName));
        click(mine, R.id.btn_userChange);
        assertEquals("您的账号未通过专家认证", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_top_menu_zj).getVisibility());
    }

    @Test
    public void toolUsage() throws Exception {
        rule.loginAs("13800138000");
        GjsysjActivity sysj = Robolectric.buildActivity(GjsysjActivity.class).setup().get();
        // Each counter on the tool usage screen is checked against the seeded records of its kind.
        waitText(sysj, R.id.tv_jxt, "" + tools("1"));
        assertEquals("" + tools("0"), text(sysj, R.id.tv_cfshdl));
        assertEquals("" + tools("2"), text(sysj, R.id.tv_ylghwbf));
        click(sysj, R.id.ll_ylghwbf);
        // The detail screen is built from the intent the usage screen started, so it receives the
        // type the click chose.
        GjsyxqActivity xq = Robolectric.buildActivity(GjsyxqActivity.class, shadowOf(sysj).getNextStartedActivity()).setup().get();
        assertEquals("养老规划五步法使用记录明细", text(xq, R.id.tv_name));
        RecyclerView list = xq.findViewById(R.id.xrv_gjsyxq);
        waitRows(list, tools("2"));
        // The first row is expected to match the first type-2 record in the server's order.
        JSONObject plan = (JSONObject) rule.server.state().where("toolRecords", "type", "2").get(0);
        assertEquals(plan.getString("fullName"), rowText(list, 0, R.id.tv_title));
        assertEquals(plan.getString("createtime"), rowText(list, 0, R.id.tv_value));
        // 短页关了加载更多；又有了十条记录，下拉刷新后能再翻页
        for (int i = 0; i < 10; i++) {
            // Each clone keeps the user, type and name of the record and gets its own creation
            // time.
            JSONObject r = (JSONObject) plan.clone();
            r.put("createtime", "2024-06-" + (10 + i) + " 10:00:00");
            rule.server.state().add("toolRecords", r);
        }
        // The first load returned a short page, so load-more stayed off; only a refresh allows
        // paging again.
        xq.onRefresh();
        // After the refresh the first page holds 10 rows, and the idle scroll event then loads the
        // next page, bringing the list to 11.
        waitRows(list, 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitRows(list, 11);
    }

    @Test
    public void messages() throws Exception {
        rule.loginAs("13800138000");
        // Ten messages for user 1 as a regular user, each with a different day and HTML body.
        for (int i = 1; i <= 10; i++) {
            JSONObject m = new JSONObject();
            m.put("usertype", "0");
            m.put("userId", 1);
            m.put("type", 1);
            m.put("createtime", "2024-04-" + (10 + i) + " 09:00:00");
            m.put("content", "<p>第" + i + "封</p>");
            rule.server.state().add("messages", m);
        }
        MessageActivity msg = Robolectric.buildActivity(MessageActivity.class,
                new Intent().putExtra("userType", "0")).setup().get();
        RecyclerView list = msg.findViewById(R.id.xrv_message);
        waitRows(list, 10);
        // Row 0 is expected to be a different kind of message from row 1; both kinds come from the
        // same list.
        assertEquals("站内信", rowText(list, 0, R.id.tv_message_name));
        assertEquals("系统消息", rowText(list, 1, R.id.tv_message_name));
        assertEquals("2024-05-01 09:00:00", rowText(list, 1, R.id.tv_message_time));
        WebView content = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wv_message_content);
        // The body is HTML that the row's WebView loads through loadDataWithBaseURL, not plain
        // text.
        assertEquals("<p>欢迎使用<b>恒通</b>！</p>", shadowOf(content).getLastLoadDataWithBaseURL().data);
        // The idle scroll event on a full first page asks for the next page; the total reaches 12,
        // and the last row holds the earliest seeded message.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitRows(list, 12);
        assertEquals("2024-04-11 09:00:00", rowText(list, 11, R.id.tv_message_time));
        // 短页关了加载更多，下拉刷新后又能翻到第二页
        msg.onRefresh();
        // Refreshing drops the second page and loads 10 rows again; load-more works a second time
        // after that.
        waitRows(list, 10);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitRows(list, 12);
    }

    @Test
    public void applyAsExpert() throws Exception {
        JSONObject user = rule.loginAs("13800138002");
        SmrzActivity smrz = Robolectric.buildActivity(SmrzActivity.class).setup().get();
        // Each submit with a field still empty must bring that field's prompt, so the checks run
        // in this order: name, sex, birthday, company, photo, intro.
        submit(smrz, R.id.btn_smrz, "请输入姓名！");
        type(smrz, R.id.et_userName, "李明");
        submit(smrz, R.id.btn_smrz, "请选择性别！");
        click(smrz, R.id.tv_userSex);
        // Choosing the woman option is later stored on the server as sex 2.
        pop(R.id.ll_pop_photo_woman);
        assertEquals("女", text(smrz, R.id.tv_userSex));
        submit(smrz, R.id.btn_smrz, "请选择出生日期！");
        click(smrz, R.id.tv_userBirthday);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 4 is May and the field shows 05.
        date.updateDate(1985, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date listener's posted work run before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1985-05-20", text(smrz, R.id.tv_userBirthday));
        submit(smrz, R.id.btn_smrz, "请输入服务机构！");
        type(smrz, R.id.et_userCompany, "恒通财富");
        submit(smrz, R.id.btn_smrz, "请上传个人照片！");
        click(smrz, R.id.iv_userIco);
        // The photo must finish uploading before the next submit can get past the photo check.
        pickPhoto(smrz);
        submit(smrz, R.id.btn_smrz, "请输入个人介绍！");
        type(smrz, R.id.et_userIntro, "五年理财经验");
        submit(smrz, R.id.btn_smrz, "实名认证数据提交成功，请等待审核");
        assertTrue(smrz.isFinishing());
        // The application is stored as an expert record keyed by the user's id; the user's
        // authStatus changes to 1.
        JSONObject expert = rule.server.state().find("experts", "userId", user.get("id"));
        assertEquals("李明", expert.getString("fullName"));
        assertEquals(2, expert.getIntValue("sex"));
        assertEquals("1985-05-20", expert.getString("birthday"));
        assertEquals("恒通财富", expert.getString("service"));
        // The image path stored is the relative path returned by the upload, not a local file.
        assertTrue(expert.getString("imgurl").startsWith("upload/"));
        assertEquals(1, user.getIntValue("authStatus"));
        // 拍照时页面被系统回收重建，拍好的照片照样上传
        ActivityController<SmrzActivity> again = Robolectric.buildActivity(SmrzActivity.class).setup();
        click(again.get(), R.id.iv_userIco);
        shootRecreated(again);
    }

    @Test
    public void settings() throws Exception {
        rule.loginAs("13800138000");
        final Application app = RuntimeEnvironment.getApplication();
        // Grants everything up front, so no permission prompt interrupts the update download.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        // Registering the service's binder makes the settings screen's bindService reach this
        // service instance, whose foreground state is checked later.
        UpdateService service = Robolectric.setupService(UpdateService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UpdateService.class), service.onBind(null));
        // A 4096-byte file in the cache dir: 4096 / 1024 gives the shown 4.00KB.
        Files.write(new File(app.getCacheDir(), "old.tmp").toPath(), new byte[4096]);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals("V1.0.16", text(set, R.id.tv_version));
        assertEquals("4.00KB", text(set, R.id.tv_cache));
        click(set, R.id.ll_set_clear);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogEnterBtn).performClick();
        // After clearing, the display switches to a different format, 0K.
        assertEquals("0K", text(set, R.id.tv_cache));
        click(set, R.id.ll_set_about);
        assertEquals(AboutActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // The server's stored version still equals the app's own, so the check reports that the
        // app is up to date.
        submit(set, R.id.ll_set_update, "当前已是最新版本");

        ((JSONObject) rule.server.state().list("appVersions").get(0)).put("version", "1.0.17");
        click(set, R.id.ll_set_update);
        // The version check is asynchronous, so the test polls until the update dialog is the
        // latest dialog.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof UpdateDialog;
            }
        });
        final Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("你当前的版本是V1.0.16，发现新版本V1.0.17,是否下载新版本？",
                ((TextView) update.findViewById(R.id.updateMessage)).getText().toString());
        update.findViewById(R.id.updateEnterBtn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The install intent is started on the application once the download completes, so
                // its arrival marks the end of the download.
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(MApplication.filePath, "update.apk");
        // The downloaded file must match the server's seed package byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(rule.server.filesDir(), "seed/hengtong.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        // The download ran as a foreground service with notification id 101 and left the
        // foreground when it finished.
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shadowOf(service).isForegroundStopped());

        // a failed download leaves no progress behind and says so
        ((JSONObject) rule.server.state().list("appVersions").get(0)).put("url", "seed/none.apk");
        click(set, R.id.ll_set_update);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The first dialog is still the latest until the new check answers, so the wait
                // also requires a different instance.
                return ShadowDialog.getLatestDialog() instanceof UpdateDialog && ShadowDialog.getLatestDialog() != update;
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.updateEnterBtn).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "更新包下载失败！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Even after a failed download the service leaves the foreground.
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void changePassword() throws Exception {
        rule.loginAs("13800138000");
        ChangePwdActivity pwd = Robolectric.buildActivity(ChangePwdActivity.class).setup().get();
        // The checks run in order: new password, then confirm, then whether the two match.
        submit(pwd, R.id.btn_changePwd, "新密码不能为空！");
        type(pwd, R.id.et_newPwd, "abc789");
        submit(pwd, R.id.btn_changePwd, "确认密码不能为空！");
        type(pwd, R.id.et_rePwd, "abc780");
        submit(pwd, R.id.btn_changePwd, "两个密码不一致！");
        type(pwd, R.id.et_rePwd, "abc789");
        submit(pwd, R.id.btn_changePwd, "密码修改成功");
        assertTrue(pwd.isFinishing());
        // Logging in with the new password only reaches the main screen if the server saved it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "abc789");
        click(login, R.id.btn_login_pwd);
        final ShadowActivity shadow = shadowOf(login);
        // Login is asynchronous; the main screen's intent shows up only after the server accepts
        // the password.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadow.peekNextStartedActivity() != null;
            }
        });
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedback() throws Exception {
        rule.loginAs("13800138000");
        OpinionActivity op = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        type(op, R.id.et_content, "很好用");
        // The counter shows the current length against the 200 limit: three characters give 3/200.
        assertEquals("3/200", text(op, R.id.tv_content_size));
        // Builds 200 copies of one character by replacing the NUL chars of a new char array; this
        // length already brings the limit toast.
        type(op, R.id.et_content, new String(new char[200]).replace('\0', '好'));
        assertEquals("文字超出限制，最多200个字符", ShadowToast.getTextOfLatestToast());
        GridView photos = op.findViewById(R.id.gv_photos);
        assertEquals(View.VISIBLE, op.findViewById(R.id.tv_add_hint).getVisibility());
        // Each click on the next empty cell opens the photo pop; four uploads fill the grid and
        // hide the add hint.
        for (int i = 0; i < 4; i++) {
            photos.performItemClick(null, i, 0);
            pickPhoto(op);
        }
        assertEquals(View.GONE, op.findViewById(R.id.tv_add_hint).getVisibility());
        // A click on cell 4 while four photos are present is refused with a toast.
        photos.performItemClick(null, 4, 0);
        assertEquals("最多只能上传4张！", ShadowToast.getTextOfLatestToast());
        // A click on a filled cell opens the pop with view and delete options; the view option
        // opens the pager at that index.
        photos.performItemClick(null, 1, 0);
        pop(R.id.ll_pop_photo_find);
        Intent view = shadowOf(op).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(1, view.getIntExtra("image_index", -1));
        String host = op.getString(R.string.service_host_img_address);
        List<String> paths = new ArrayList<>();
        // Each URL is the image host followed by the uploaded relative path; the host is stripped
        // so the paths can be compared with what the server stores.
        for (String url : view.getStringArrayExtra("image_urls")) {
            assertTrue(url.startsWith(host + "upload/"));
            paths.add(url.substring(host.length()));
        }
        assertEquals(4, paths.size());
        ViewPager pager = Robolectric.buildActivity(ImagePagerActivity.class, view).setup().get().findViewById(R.id.vp_images);
        // The pager opens at the index passed in image_index.
        assertEquals(1, pager.getCurrentItem());
        photos.performItemClick(null, 1, 0);
        pop(R.id.ll_pop_photo_delete);
        type(op, R.id.et_content, "");
        submit(op, R.id.btn_opinion, "反馈内容不能为空！");
        type(op, R.id.et_content, "很好用");
        submit(op, R.id.btn_opinion, "添加成功");
        JSONObject saved = (JSONObject) rule.server.state().list("opinions").get(0);
        assertEquals("很好用", saved.getString("content"));
        paths.remove(1);
        // Deleting cell 1 removes the second path; the saved list must match the rest in the same
        // order.
        assertEquals(paths, saved.getJSONArray("imgs").toJavaList(String.class));
        // 拍照时页面被系统回收重建，拍好的照片照样上传
        ActivityController<OpinionActivity> again = Robolectric.buildActivity(OpinionActivity.class).setup();
        ((GridView) again.get().findViewById(R.id.gv_photos)).performItemClick(null, 0, 0);
        // Repeats the camera check of applyAsExpert on the feedback screen.
        shootRecreated(again);
    }

    @Test
    public void backOnTabScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // volume keys go on to the system, on the home tab and on this one
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        MineActivity mine = mineTab(main);
        assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        // The first back press only warns, with a toast.
        back(main);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moving the clock 2500 ms ahead passes the confirm window, so the next press counts as a
        // first press again and shows a second toast instead of exiting.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(mine.isFinishing());
        // Within the window right after that toast, this press exits.
        back(main);
        // finishes every screen (on a device the host follows its tab: finishFromChild)
        assertTrue(mine.isFinishing());
    }

    /**
     * Type "0" counts all of user 1's wealth records; any other type counts user 1's tool records
     * whose type field equals it. User 1 is the account that loginAs("13800138000") uses.
     */
    private int tools(String type) {
        int n = 0;
        for (Object o : rule.server.state().where(("0".equals(type) ? "wealthRecords" : "toolRecords"), "userId", 1)) {
            if ("0".equals(type) || type.equals(((JSONObject) o).getString("type"))) n++;
        }
        return n;
    }

    /** Picks a photo in the camera pop's gallery and waits for its upload. */
    private static void pickPhoto(Activity a) throws Exception {
        // Picks the gallery option in the latest pop, which starts a pick for a result.
        pop(R.id.ll_pop_photo_local);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png", a.getCacheDir());
        // Writes the first four bytes of the PNG file signature, enough for a small file that
        // looks like an image.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Takes the toast count before delivering the result, so the wait needs a new toast and
        // not an earlier one.
        final int toasts = ShadowToast.shownToastCount();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts;
            }
        });
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** Shoots in the camera pop's camera; the system recreates the screen meanwhile. Waits for the upload. */
    private static void shootRecreated(ActivityController<? extends Activity> c) throws Exception {
        // With storage mounted, the screen can offer a camera output file under external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pop(R.id.ll_pop_photo_camera);
        Uri out = shadowOf(c.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The EXTRA_OUTPUT URI path begins with /external/; removing that prefix maps it onto the
        // shadow's external storage directory, where the photo is written.
        File photo = new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", ""));
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Recreation replaces the activity instance; c.get() then returns the new one, which must
        // still find the photo.
        c.recreate();
        // Resetting first means only an upload toast from the recreated screen can end the wait.
        ShadowToast.reset();
        // The result goes to the new instance with request code 3023 and no data intent, so the
        // screen must find the photo from state kept across recreation.
        shadowOf(c.get()).callOnActivityResult(3023, Activity.RESULT_OK, null);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "上传成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void pop(int id) {
        // Popups are tracked on the application shadow; this takes the one shown most recently.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(id).performClick();
        // Idling lets the click's posted work, such as dismissing the pop or starting an activity,
        // run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Clicks and waits for the toast it brings. */
    private static void submit(Activity a, int id, final String toast) throws Exception {
        // Returns as soon as the latest toast has this text, so a toast that is already showing
        // with the same text would end the wait at once.
        click(a, id);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitRows(final RecyclerView list, final int n) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The row count is polled because pages arrive asynchronously.
                return list.getAdapter().getItemCount() == n;
            }
        });
        // Lays the list out 100000 px tall, so every row gets bound and
        // findViewHolderForAdapterPosition returns a holder for any position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static MineActivity mineTab(MainActivity main) {
        // Clicking the tab's radio button makes the Mine screen the current activity of the main
        // screen's LocalActivityManager, which is then returned.
        main.findViewById(R.id.rb_main_mine).performClick();
        return (MineActivity) main.getLocalActivityManager().getCurrentActivity();
    }

    private static void back(Activity a) {
        // Sends a down and an up event, so the back press is a full key press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private static void click(Activity a, int id) {
        // Idling before the click lets pending posted work update the view first; idling after
        // lets the click's own posts run.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(final Activity a, final int id, final String want) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the view shows exactly this text; asynchronous loads fill the fields
                // later.
                return want.equals(text(a, id));
            }
        });
    }
}
