/*
 * Exercises the teacher-side screens under Robolectric against the backend held by ServerRule.
 * Each test logs in with rule.loginAs, builds a screen, types, clicks and feeds activity results,
 * then checks toasts, view text and records in rule.server.state(). A screen started by another is
 * taken from the application's started-activity queue and built by hand, and results go back
 * through callOnActivityResult. Checks that depend on server answers poll through
 * ServerRule.waitFor. The @Before method clears static state an earlier test left behind, and the
 * helpers at the end write the files returned as camera or picker results.
 */
package com.lannevan.hengtong.teacher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.ui.login.BindPhoneActivity;
import com.lannevan.hengtong.ui.main.CameraShootVideoUI;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;
import com.lannevan.hengtong.ui.main.MainActivity;
import com.lannevan.hengtong.ui.main.PptWebviewActivity;
import com.lannevan.hengtong.ui.mine.AddChapterActivity;
import com.lannevan.hengtong.ui.mine.AddCourseActivity;
import com.lannevan.hengtong.ui.mine.CfCourseActivity;
import com.lannevan.hengtong.ui.mine.CfInfoActivity;
import com.lannevan.hengtong.ui.mine.KclxActivity;
import com.lannevan.hengtong.ui.mine.ZjCourseActivity;
import com.lannevan.hengtong.ui.mine.ZjInfoActivity;
import com.lannevan.stubserver.State;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import okhttp3.OkHttpClient;

/** Profiles, bought and own courses, course creation and chapter uploads, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest {
    /**
     * PHONE logs in the seeded account in every test; ID_CARD is a value the profile screens
     * accept, where "123" is rejected with a format toast.
     */
    private static final String PHONE = "13800138000", ID_CARD = "11010519491231002X";

    /**
     * JUnit builds a new instance per test method, so each test gets its own ServerRule and server
     * state; rule.server exposes that state, the uploaded-files directory and the SMS codes it
     * issued.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /** FileProvider keeps the first test's storage paths, the player its last view (one per process on a device). */
    @Before
    public void statics() {
        // The cache is a private static map reached by reflection; emptying it makes the next
        // FileProvider lookup resolve paths from this test's storage directories.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Jzvd.CURRENT_JZVD = null;
    }

    @Test
    public void editProfile() throws Exception {
        // The returned object is read again after saving, so it reflects the server's updates to
        // the user record.
        JSONObject user = rule.loginAs(PHONE);
        // Appends a province whose city list is empty; the picker below selects it at index 2,
        // after the seeded entries at indices 0 and 1.
        rule.server.state().list("areas").add(JSONObject.parseObject("{\"code\":\"460000\",\"name\":\"海南省\",\"list\":[]}"));
        // MainActivity hosts its tabs as child activities; once the mine tab is selected, its
        // activity comes from the LocalActivityManager.
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        click(host.get(), R.id.rb_main_mine);
        Activity mine = host.get().getLocalActivityManager().getCurrentActivity();
        // Waits until the profile request has answered and the seeded name is shown.
        waitText(mine, R.id.tv_userName, "张伟");
        click(mine, R.id.ll_userInfo);
        final CfInfoActivity info = next(CfInfoActivity.class);
        waitText(info, R.id.tv_userPhone, PHONE);
        click(info, R.id.tv_userSex);
        // Picking the woman option sets the sex text at once, and saving stores it as sex 2.
        popClick(R.id.ll_pop_photo_woman);
        assertEquals("女", text(info, R.id.tv_userSex));
        // the picker lists the server's area tree once it has arrived
        ServerRule.waitFor(new Callable<Boolean>() {
            // Each attempt opens the picker again. While the area tree has not arrived, the
            // province picker's maximum is 0, so the dialog is dismissed and false is returned to
            // be polled again. Once loaded, province 1 is selected and the dialog stays open for
            // the next lines.
            public Boolean call() {
                click(info, R.id.tv_userCity);
                Dialog d = ShadowDialog.getLatestDialog();
                NumberPicker province = find(d.getWindow().getDecorView(), NumberPicker.class, null);
                if (province.getMaxValue() < 1) d.dismiss();
                else province.setValue(1);
                return province.getMaxValue() >= 1;
            }
        });
        // a province without cities picks no city
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null).setValue(2);
        // find is depth-first, so the first NumberPicker is the province picker; the confirm
        // button is located by its 确定 text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        // With no city in the chosen province, the label keeps the dash and an empty city part.
        assertEquals("海南省-", text(info, R.id.tv_userCity));
        click(info, R.id.tv_userCity);
        // Index 1 selects a province that has cities, and its first city is taken.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null).setValue(1);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertEquals("广东省-广州市", text(info, R.id.tv_userCity));
        type(info, R.id.et_userName, "李娜");
        type(info, R.id.et_userAge, "35");
        type(info, R.id.et_userCompany, "恒通");
        type(info, R.id.et_userJob, "顾问");
        // An ID of three characters fails the check, so nothing is saved yet.
        type(info, R.id.et_idCard, "123");
        click(info, R.id.btn_info_save);
        toast("身份证格式不正确");
        type(info, R.id.et_idCard, ID_CARD);
        click(info, R.id.btn_info_save);
        toast("信息修改成功");
        // finished waits for the screen to finish and requires RESULT_OK.
        finished(info);
        // The save sent name, age, sex, city and ID card; the user record now holds them, with sex
        // as 2 for woman.
        assertEquals("李娜", user.getString("fullName"));
        assertEquals(35, user.getIntValue("age"));
        assertEquals(2, user.getIntValue("sex"));
        assertEquals("广东省-广州市", user.getString("cityName"));
        assertEquals(ID_CARD, user.getString("idCard"));
        // After ServerRule.tabResult, pausing and resuming the host makes the mine tab reload and
        // show the new name.
        ServerRule.tabResult(host.get(), "tab4", 111, info);
        host.pause().resume();
        waitText(mine, R.id.tv_userName, "李娜");
        // 资料还没到就改名保存：不崩（服务器这时在等状态锁）
        synchronized (rule.server.state()) {
            CfInfoActivity early = Robolectric.buildActivity(CfInfoActivity.class).setup().get();
            type(early, R.id.et_userName, "王五");
            click(early, R.id.btn_info_save);
        }
    }

    @Test
    public void changeAvatar() throws Exception {
        JSONObject user = rule.loginAs(PHONE);
        // The profile screen is built directly here, without the main host.
        CfInfoActivity info = Robolectric.buildActivity(CfInfoActivity.class).setup().get();
        waitText(info, R.id.tv_userPhone, PHONE);
        click(info, R.id.iv_userIco);
        // With external storage not mounted, the camera option only shows a toast and starts
        // nothing.
        popClick(R.id.ll_pop_photo_camera);
        toast("没有SD卡！");
        // Mounting storage makes the second attempt start the camera.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(info, R.id.iv_userIco);
        popClick(R.id.ll_pop_photo_camera);
        // the camera writes its photo where the FileProvider address points
        Uri out = started(MediaStore.ACTION_IMAGE_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output address comes from the app's FileProvider authority.
        assertEquals("com.lannevan.hengtong.provider", out.getAuthority());
        // The address path begins with /external/; removing that prefix gives the file's place
        // under external storage, where the JPEG is written as the camera would write it.
        jpeg(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")));
        // Request code 3023 carries the camera result; the data is null because the photo already
        // sits at the output address.
        shadowOf(info).callOnActivityResult(3023, Activity.RESULT_OK, null);
        // The camera result starts UCropActivity next.
        Intent crop = next();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        // UCrop's result: the cropped picture at its output address
        Uri cropped = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        jpeg(new File(cropped.getPath()));
        // The crop result hands back the same output address, which triggers the upload.
        shadowOf(info).callOnActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        toast("上传成功");
        // Saving needs a valid ID card; the new avatar path is stored with the rest of the
        // profile.
        type(info, R.id.et_idCard, ID_CARD);
        click(info, R.id.btn_info_save);
        toast("信息修改成功");
        // The server's file under the user's imgurl holds the cropped file's bytes unchanged.
        assertArrayEquals(Files.readAllBytes(new File(cropped.getPath()).toPath()),
                Files.readAllBytes(new File(rule.server.filesDir(), user.getString("imgurl")).toPath()));
    }

    @Test
    public void bindWeChat() throws Exception {
        rule.loginAs(PHONE);
        CfInfoActivity info = Robolectric.buildActivity(CfInfoActivity.class).setup().get();
        // The seeded account starts with no WeChat binding.
        waitText(info, R.id.tv_wxbound, "未绑定");
        click(info, R.id.ll_weixin);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind, R.id.et_phone, PHONE);
        // Requesting a code makes the server issue one, which smsCode then reads back for typing.
        click(bind, R.id.tv_code);
        toast("验证码已发出");
        type(bind, R.id.et_code, rule.server.smsCode(PHONE, "4"));
        type(bind, R.id.et_password, "123456");
        click(bind, R.id.btn_bind_phone);
        finished(bind);
        // The bind screen's result is handed back under request code 111, after which the profile
        // reloads and shows the binding.
        shadowOf(info).callOnActivityResult(111, Activity.RESULT_OK, shadowOf(bind).getResultIntent());
        waitText(info, R.id.tv_wxbound, "已绑定");
        // Clicking the row again on a bound account unbinds it.
        click(info, R.id.ll_weixin);
        toast("解绑成功");
        waitText(info, R.id.tv_wxbound, "未绑定");
    }

    @Test
    public void editExpertProfile() throws Exception {
        rule.loginAs(PHONE);
        ActivityController<MainActivity> host = Robolectric.buildActivity(MainActivity.class).setup();
        click(host.get(), R.id.rb_main_mine);
        Activity mine = host.get().getLocalActivityManager().getCurrentActivity();
        waitText(mine, R.id.tv_userName, "张伟");
        // Switching the mine tab's mode first makes the profile row open the expert profile screen
        // instead of CfInfoActivity.
        click(mine, R.id.btn_userChange);
        click(mine, R.id.ll_userInfo);
        ZjInfoActivity info = next(ZjInfoActivity.class);
        // The name field is filled from the seeded expert record, while the phone comes from the
        // account.
        waitText(info, R.id.et_userName, "张老师");
        assertEquals(PHONE, text(info, R.id.tv_userPhone));
        click(info, R.id.tv_userSex);
        popClick(R.id.ll_pop_photo_woman);
        type(info, R.id.et_userName, "张教授");
        type(info, R.id.et_userAge, "45");
        // The company field is stored as the expert's service, and the intro is stored as
        // introduction.
        type(info, R.id.et_userCompany, "养老规划");
        type(info, R.id.et_userIntro, "二十年经验。");
        click(info, R.id.btn_info_save);
        toast("信息修改成功");
        finished(info);
        // The expert record is found by userId 1, the id the tests use for the logged-in account.
        JSONObject e = rule.server.state().find("experts", "userId", 1);
        assertEquals("张教授", e.getString("fullName"));
        assertEquals(2, e.getIntValue("sex"));
        assertEquals(45, e.getIntValue("age"));
        assertEquals("养老规划", e.getString("service"));
        assertEquals("二十年经验。", e.getString("introduction"));
        // 资料还没到就改名保存：不崩（服务器这时在等状态锁）
        synchronized (rule.server.state()) {
            ZjInfoActivity early = Robolectric.buildActivity(ZjInfoActivity.class).setup().get();
            type(early, R.id.et_userName, "王五");
            click(early, R.id.btn_info_save);
        }
    }

    @Test
    public void boughtAndOwnCourses() throws Exception {
        rule.loginAs(PHONE);
        State st = rule.server.state();
        // Eleven purchases, of courses 1 to 11, make one more than a page of 10.
        for (int i = 1; i <= 11; i++) {
            JSONObject p = new JSONObject();
            p.put("userId", 1);
            p.put("courseId", i);
            p.put("count", 1);
            st.add("coursePurchases", p);
        }
        // Courses 12 and 13 belong to the account, so the own-courses list starts with two rows.
        st.byId("courses", 12).put("userId", 1);
        st.byId("courses", 13).put("userId", 1);

        CfCourseActivity cf = Robolectric.buildActivity(CfCourseActivity.class).setup().get();
        // The first page shows 10 rows; reporting an idle scroll with the last row laid out asks
        // for the next page, which adds the 11th.
        RecyclerView bought = items(cf, R.id.xrv_course, 10);
        bought.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        items(cf, R.id.xrv_course, 11);
        bought.getChildAt(0).performClick();
        // The first row opens course 11 and passes its id as a string extra.
        assertEquals("11", next().getStringExtra("courseId"));
        // 短页关了加载更多，下拉刷新后又能翻页
        cf.onRefresh();
        items(cf, R.id.xrv_course, 10);
        bought.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        items(cf, R.id.xrv_course, 11);

        ZjCourseActivity zj = Robolectric.buildActivity(ZjCourseActivity.class).setup().get();
        // The second of the two own courses is course 13.
        items(zj, R.id.xrv_course, 2).getChildAt(1).performClick();
        assertEquals("13", next().getStringExtra("courseId"));
        // Ten more owned courses make 12: a refresh shows a page of 10, and the idle scroll loads
        // the other 2.
        for (int i = 1; i <= 10; i++) st.byId("courses", i).put("userId", 1);
        zj.onRefresh();
        items(zj, R.id.xrv_course, 10).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        items(zj, R.id.xrv_course, 12);
    }

    @Test
    public void createCourse() throws Exception {
        rule.loginAs(PHONE);
        ZjCourseActivity zj = Robolectric.buildActivity(ZjCourseActivity.class).setup().get();
        // The no-data view shows once the empty course list has loaded.
        ServerRule.waitFor(visible(zj, R.id.ll_nodata));
        click(zj, R.id.btn_add_course);
        AddCourseActivity add = next(AddCourseActivity.class);
        // Saving with nothing filled stops at the first check. Each later click below passes one
        // more check, in the order category, cover, detail image, name, content.
        click(add, R.id.btn_add_course);
        toast("请选择对应的课程分类");
        click(add, R.id.tv_kclx);
        KclxActivity kclx = next(KclxActivity.class);
        // Of the three categories, the second row is stored as categoryId 2 and shown as 客户开发.
        items(kclx, R.id.rv_kclx, 3).getChildAt(1).performClick();
        finished(kclx);
        // The category screen's result goes back under request code 111.
        shadowOf(add).callOnActivityResult(111, Activity.RESULT_OK, shadowOf(kclx).getResultIntent());
        assertEquals("客户开发", text(add, R.id.tv_kclx));
        click(add, R.id.btn_add_course);
        toast("请上传对应的课程封面");
        // One small JPEG in the cache serves as both cover and detail image.
        File cover = jpeg(new File(add.getCacheDir(), "cover.jpg"));
        click(add, R.id.iv_kcfm);
        popClick(R.id.ll_pop_photo_local);
        // The local option opens the image picker on the media store; its result comes back under
        // 3025 with the file's address.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, started(Intent.ACTION_PICK).getData());
        shadowOf(add).callOnActivityResult(3025, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        toast("上传成功");
        click(add, R.id.btn_add_course);
        toast("请上传对应的课程详情图");
        click(add, R.id.iv_kcxqt);
        popClick(R.id.ll_pop_photo_local);
        started(Intent.ACTION_PICK);
        shadowOf(add).callOnActivityResult(3025, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cover)));
        toast("上传成功");
        click(add, R.id.btn_add_course);
        toast("课程名称不能为空！");
        type(add, R.id.et_name, "家庭资产配置");
        click(add, R.id.btn_add_course);
        toast("课程内容不能为空！");
        type(add, R.id.et_content, "从零开始配置家庭资产。");
        click(add, R.id.btn_add_course);
        toast("课程添加成功");
        finished(add);
        // The course is looked up by the typed name; the category and content were stored with it.
        JSONObject course = rule.server.state().find("courses", "name", "家庭资产配置");
        assertEquals(2, course.getIntValue("categoryId"));
        assertEquals("从零开始配置家庭资产。", course.getString("introduction"));
        // Result 222 makes the own-courses list reload, now with the new course as its only row.
        shadowOf(zj).callOnActivityResult(222, Activity.RESULT_OK, null);
        items(zj, R.id.xrv_course, 1).getChildAt(0).performClick();
        Intent open = next();
        assertEquals(course.getString("id"), open.getStringExtra("courseId"));
        // The new course's detail screen shows the chapter-upload button to its owner; close lets
        // its requests finish before destroying it.
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class, open).setup();
        ServerRule.waitFor(visible(detail.get(), R.id.btn_sckc));
        close(detail);
        // 拍封面时页面被系统回收重建，拍好的照片照样上传
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A fresh add screen, with storage now mounted so the camera option works.
        ActivityController<AddCourseActivity> again = Robolectric.buildActivity(AddCourseActivity.class).setup();
        click(again.get(), R.id.iv_kcfm);
        popClick(R.id.ll_pop_photo_camera);
        Uri out = started(MediaStore.ACTION_IMAGE_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(Environment.getExternalStorageDirectory(), out.getPath().replaceFirst("^/external/", "")));
        // recreate replaces the activity with a new instance. The result under 3024 is delivered
        // to that new instance, which still finds the written photo and uploads it.
        again.recreate();
        shadowOf(again.get()).callOnActivityResult(3024, Activity.RESULT_OK, null);
        toast("上传成功");
    }

    @Test
    public void addChapter() throws Exception {
        rule.loginAs(PHONE);
        // Giving course 13 to the account makes its detail screen show the upload button.
        rule.server.state().byId("courses", 13).put("userId", 1);
        ActivityController<CourseDetailActivity> detail = Robolectric.buildActivity(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "13")).setup();
        ServerRule.waitFor(visible(detail.get(), R.id.btn_sckc));
        click(detail.get(), R.id.btn_sckc);
        AddChapterActivity add = next(AddChapterActivity.class);
        // The detail screen is closed once the chapter screen exists, so its requests end before
        // it is destroyed.
        close(detail);
        // The checks come in field order: summary title, audio title, audio file, video title,
        // video file, PPT.
        click(add, R.id.btn_add_chapter);
        toast("课堂小结标题不能为空！");
        type(add, R.id.et_ktxjbt, "第一课小结");
        click(add, R.id.btn_add_chapter);
        toast("音频文件标题不能为空！");
        type(add, R.id.et_ypwjbt, "第一课音频");
        click(add, R.id.btn_add_chapter);
        toast("请上传音频文件！");
        click(add, R.id.iv_scyp);
        // The audio option opens a content picker limited to audio types.
        assertEquals("audio/*", started(Intent.ACTION_GET_CONTENT).getType());
        // 凭证到了，文件却没传上去：音频不算已上传
        File gone = bytes(new File(add.getCacheDir(), "gone.mp3"), "audio");
        shadowOf(add).callOnActivityResult(444, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        // Deleting the file right after the result is delivered makes the upload itself fail, so
        // the audio stays unset.
        gone.delete();
        toast("上传失败");
        click(add, R.id.btn_add_chapter);
        toast("请上传音频文件！");
        // 选择器给的是内容地址
        shadowOf(add).callOnActivityResult(444, Activity.RESULT_OK, new Intent().setData(content(add,
                bytes(new File(add.getCacheDir(), "lesson.mp3"), "audio"))));
        toast("上传成功");
        click(add, R.id.btn_add_chapter);
        toast("视频文件标题不能为空！");
        type(add, R.id.et_spwjbt, "第一课视频");
        click(add, R.id.btn_add_chapter);
        toast("请上传视频文件！");
        click(add, R.id.iv_scsp);
        // The camera option opens CameraShootVideoUI, which starts the system video capture with
        // its own output address.
        popClick(R.id.ll_pop_video_camera);
        CameraShootVideoUI shoot = next(CameraShootVideoUI.class);
        Uri out = started(MediaStore.ACTION_VIDEO_CAPTURE).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The video is written under external storage at that address's path, the same way as for
        // photos.
        final File video = bytes(new File(Environment.getExternalStorageDirectory(),
                out.getPath().replaceFirst("^/external/", "")), "video");
        // The capture result goes to the recording screen, which finishes and hands its result to
        // the chapter screen under 111.
        shadowOf(shoot).callOnActivityResult(111, Activity.RESULT_OK, null);
        finished(shoot);
        shadowOf(add).callOnActivityResult(111, Activity.RESULT_OK, shadowOf(shoot).getResultIntent());
        // The upload has finished once the server's videos list has a third entry carrying a path.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rule.server.state().list("videos").size() == 3
                        && rule.server.state().list("videos").getJSONObject(2).containsKey("path");
            }
        });
        click(add, R.id.btn_add_chapter);
        toast("请上传PPT");
        click(add, R.id.iv_scppt);
        started(Intent.ACTION_GET_CONTENT);
        // A PDF picked under request 333 is refused with a toast asking for a PPT file; a .ppt
        // file given through the media store is accepted.
        shadowOf(add).callOnActivityResult(333, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(
                bytes(new File(add.getCacheDir(), "slides.pdf"), "pdf"))));
        toast("请上传PPT文件！");
        File ppt = bytes(new File(add.getCacheDir(), "slides.ppt"), "ppt");
        shadowOf(add).callOnActivityResult(333, Activity.RESULT_OK, new Intent().setData(content(add, ppt)));
        toast("上传成功");
        // With all parts uploaded, saving adds the chapter and finishes the screen.
        click(add, R.id.btn_add_chapter);
        toast("添加章节成功");
        finished(add);

        // the course's chapter list plays the uploaded video, its courseware opens the PPT
        detail = Robolectric.buildActivity(CourseDetailActivity.class, new Intent().putExtra("courseId", "13")).setup();
        // The second row is the new chapter; clicking it sets up the player.
        items(detail.get(), R.id.xrv_video, 2).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        JzvdStd player = detail.get().findViewById(R.id.videoplayer);
        // The player's address is the image host followed by the stored file's path, so removing
        // the host gives the file under the server's files directory.
        String url = player.jzDataSource.getCurrentUrl().toString(), host = detail.get().getString(R.string.service_host_img_address);
        assertTrue(url, url.startsWith(host));
        assertArrayEquals(Files.readAllBytes(video.toPath()),
                Files.readAllBytes(new File(rule.server.filesDir(), url.substring(host.length())).toPath()));
        ((ViewPager) detail.get().findViewById(R.id.mViewPager)).setCurrentItem(2);
        items(detail.get(), R.id.xrv_courseware, 2).getChildAt(1).performClick();
        Intent web = next();
        assertEquals(PptWebviewActivity.class.getName(), web.getComponent().getClassName());
        assertArrayEquals(Files.readAllBytes(ppt.toPath()), Files.readAllBytes(
                new File(rule.server.filesDir(), web.getStringExtra("url").substring(host.length())).toPath()));
        close(detail);
    }

    // ---- helpers ----

    /** Lets the requests in flight answer while the screen lives, then destroys it (its tabs are static). */
    private static void close(ActivityController<?> c) throws Exception {
        // The client is a private field of the network utilities, read by reflection; the wait
        // ends when its dispatcher has no call running.
        final OkHttpClient client = ReflectionHelpers.getField(Expand.getInstance().getNetUtils(), "client");
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return client.dispatcher().runningCallsCount() == 0;
            }
        });
        // The lifecycle is then run down in order: pause, stop, destroy.
        c.pause().stop().destroy();
    }

    private static void click(Activity a, int id) {
        // Idling first runs work already posted, such as the end of a load. Idling after runs what
        // the click posted, such as toasts or popups, before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText notifies the field's TextWatchers as typing would, but sends no key events.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Polls until the view's text equals want exactly.
     */
    private static void waitText(final Activity a, final int id, final String want) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return want.equals(text(a, id));
            }
        });
    }

    /**
     * Returns the condition instead of waiting, for use with ServerRule.waitFor.
     */
    private static Callable<Boolean> visible(final Activity a, final int id) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        };
    }

    /** Waits for the toast, then clears it so that the next one with the same text counts anew. */
    private static void toast(final String want) throws Exception {
        // getTextOfLatestToast is null before any toast, and null never equals want.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return want.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ShadowToast.reset();
    }

    private static void popClick(int id) {
        // The option is clicked inside the content view of the application's latest popup window,
        // then posted work is run.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next() {
        // Takes the next started intent off the queue without waiting; it is null when none is
        // queued.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next intent started, which must have this action. */
    private static Intent started(String action) {
        Intent i = next();
        assertEquals(action, i.getAction());
        return i;
    }

    /** The next screen started, built from its intent. */
    private static <T extends Activity> T next(final Class<T> cls) throws Exception {
        // peek leaves the intent queued, so the next() below still takes it.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent i = next();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // setup runs the screen through create, start and resume with the started intent.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static void finished(final Activity a) throws Exception {
        // Waits for the screen to call finish, then requires that its result code is RESULT_OK.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /** The list, once it shows count rows. */
    private static RecyclerView items(final Activity a, int id, final int count) throws Exception {
        // Each poll measures and lays out the list at 480 by 4000 pixels so its rows become child
        // views. It succeeds only when the adapter and the laid-out children both number count, so
        // fewer or more rows keep it waiting.
        final RecyclerView rv = a.findViewById(id);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 480, 4000);
                return rv.getAdapter().getItemCount() == count && rv.getChildCount() == count;
            }
        });
        return rv;
    }

    /** The first view of the class under root (with that text, when given). */
    private static <T extends View> T find(View root, Class<T> cls, String text) {
        // When text is given, the matching view is cast to TextView, so cls must then be TextView
        // or a subclass. Children are searched depth-first in order, so the first match wins.
        if (cls.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) return cls.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), cls, text);
                if (t != null) return t;
            }
        }
        return null;
    }

    private static File jpeg(File f) throws Exception {
        // Creates any missing parent directories, then writes a 64 by 64 bitmap as a JPEG at
        // quality 90.
        f.getParentFile().mkdirs();
        FileOutputStream o = new FileOutputStream(f);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        o.close();
        return f;
    }

    /** The file as a picker gives it: a media store address, its bytes where the store's _data column says. */
    private static Uri content(Activity a, File f) throws Exception {
        // Inserts a Downloads row with the file's name and relative path, then reads its _data
        // column to learn the backing path.
        ContentValues v = new ContentValues();
        v.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        v.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/");
        Uri uri = a.getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, v);
        Cursor row = a.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        row.moveToFirst();
        File stored = new File(row.getString(0));
        stored.getParentFile().mkdirs();
        // Files.copy without options throws if the target already exists, so each name can be used
        // only once per test.
        Files.copy(f.toPath(), stored.toPath());
        row.close();
        return uri;
    }

    /**
     * Writes content, a space and the file name in UTF-8; for example, bytes(f, "audio") for
     * lesson.mp3 writes "audio lesson.mp3". Files therefore differ by name, and their bytes can be
     * compared with what the server stored.
     */
    private static File bytes(File f, String content) throws Exception {
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), (content + " " + f.getName()).getBytes("UTF-8"));
        return f;
    }
}
