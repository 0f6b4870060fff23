/*
 * Robolectric tests that drive the certification tab inside MainActivity against the stub server.
 * They cover viewing certificates, signing up for the CFRA exam, answering the four-question exam,
 * reading the result and returning to the tab. Each test first logs in the seeded user. Helpers
 * build every screen through a controller kept in a list, take started intents from the
 * application's shadow, and wait through ServerRule.waitFor until the server's answers show on
 * screen. Clicks and taps step time in 16 ms frames and call computeScroll, so ViewPager slides
 * finish.
 */
package com.lannevan.hengtong.authen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.bean.authen.ExamResultBean;
import com.lannevan.hengtong.enumer.MainTabEnum;
import com.lannevan.hengtong.exam.BaseExamWidget;
import com.lannevan.hengtong.ui.authen.CfraExamActivity;
import com.lannevan.hengtong.ui.authen.CfraKsrzActivity;
import com.lannevan.hengtong.ui.authen.ExamResultActivity;
import com.lannevan.hengtong.ui.main.AuthenActivity;
import com.lannevan.hengtong.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** The certification tab's jobs: certificates, CFRA sign-up, the exam and its result. */
@RunWith(RobolectricTestRunner.class)
public class AuthenJobsTest {

    /**
     * Gives each test a fresh stub server. Its state is edited directly to set up cases and read
     * to check what the screens sent.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The ID number typed on the sign-up screen and expected back in the exam intent and the
     * stored sign-up.
     */
    private static final String ID = "110101199202022345";
    /**
     * Every controller made by build(), in creation order; destroyAll walks it backwards.
     */
    private final List<ActivityController<?>> built = new ArrayList<>();
    private MainActivity main;
    /**
     * The current embedded activity of main's LocalActivityManager after the third tab is clicked,
     * i.e. the AuthenActivity.
     */
    private Activity tab;
    private CfraKsrzActivity ksrz;
    private CfraExamActivity exam;

    @Before
    public void login() {
        // Stores a server token and user id for the seeded phone, so the tab's requests are made
        // as that user.
        rule.loginAs("13800138000");
    }

    @After
    public void destroyAll() {
        // Reverse order destroys later screens before the ones that started them. Screens already
        // destroyed through destroy() are skipped.
        for (int i = built.size() - 1; i >= 0; i--) if (!built.get(i).get().isDestroyed()) built.get(i).destroy();
    }

    @Test
    public void seeCertificates() throws Exception {
        openTab();
        // Waits for the CPPA box's certificate image to load before its texts are read.
        View cppa = imageShown(R.id.fl_cppa);
        assertEquals("张三", text(cppa, R.id.tv_userName));
        assertEquals("证书编号：CPPA2024000001", text(cppa, R.id.tv_number));
        // The seeded user has no CFRA certificate yet, so the sign-up entry shows and the CFRA box
        // has no children.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_cfra_ksrz).getVisibility());
        assertEquals(0, ((ViewGroup) tab.findViewById(R.id.fl_cfra)).getChildCount());

        // Emptying the stored certificate image makes the reopened tab toast that the certificate
        // is being generated, and it leaves the name blank.
        rule.server.state().find("certificates", "num", "CPPA2024000001").put("certificateImg", "");
        // Reopening builds a new MainActivity, and main and tab now point at it; the old one stays
        // in built until teardown.
        openTab();
        toast("证书生成中，请耐心等待");
        assertEquals("", text(tab.findViewById(R.id.fl_cppa), R.id.tv_userName));
    }

    @Test
    public void signUp() throws Exception {
        openKsrz();
        assertTrue(text(ksrz, R.id.tv_content).startsWith("CFRA"));
        // The checks run in order: an empty name is reported first, then an empty ID number. Only
        // once both are filled does the exam screen start.
        click(ksrz, R.id.btn_ksrz);
        toast("姓名不能为空！");
        type(ksrz, R.id.et_name, "李雷");
        click(ksrz, R.id.btn_ksrz);
        toast("身份证号码不能为空！");
        type(ksrz, R.id.et_id, ID);
        click(ksrz, R.id.btn_ksrz);
        // The exam screen gets the ID number, 1800 seconds (30 minutes) and exam id "1" as extras.
        Intent i = started(CfraExamActivity.class);
        assertEquals(ID, i.getStringExtra("idNumber"));
        assertEquals(1800, i.getLongExtra("seconds", 0));
        assertEquals("1", i.getStringExtra("examId"));
        // The server stored the sign-up under userId 1 with the typed name and ID.
        JSONObject g = rule.server.state().find("examSignups", "userId", 1);
        assertEquals("李雷", g.getString("realName"));
        assertEquals(ID, g.getString("idCard"));

        // 再次报名：-205，照样进入考试，不带身份证号
        openKsrz();
        // openKsrz reuses the existing tab, so the sign-up screen is started again from the same
        // certification screen.
        type(ksrz, R.id.et_name, "李雷");
        type(ksrz, R.id.et_id, ID);
        click(ksrz, R.id.btn_ksrz);
        i = started(CfraExamActivity.class);
        assertFalse(i.hasExtra("idNumber"));
        assertEquals("1", i.getStringExtra("examId"));
        // The repeated sign-up added no second record.
        assertEquals(1, rule.server.state().list("examSignups").size());
    }

    @Test
    public void takeExam() throws Exception {
        openExam();
        ViewPager vp = exam.findViewById(R.id.vp_exam);
        // tv_count shows the total as "/4" beside the current position, so the seeded exam has
        // four questions.
        assertEquals("/4", text(exam, R.id.tv_count));
        assertEquals("1", text(exam, R.id.tv_position));
        assertTrue(text(page(0), R.id.exam_title).contains("单选题"));
        assertTrue(text(page(0), R.id.exam_title).contains("固定收益"));
        // One second of looper time takes the 1800 s countdown from 30:00 to 29:59.
        idle(1000);
        assertEquals("考试剩余时间：29:59", text(exam, R.id.tv_time));
        // "Previous" on the first question only toasts and does not move.
        click(exam, R.id.btn_above);
        toast("已经是第一题");

        tap(1); // 单选：选中后自动下一题
        assertEquals(1, vp.getCurrentItem());
        assertEquals("2", text(exam, R.id.tv_position));
        // Secondary progress counts answered questions: 1 of 4 gives 25.
        assertEquals(25, ((ProgressBar) exam.findViewById(R.id.exam_progress)).getSecondaryProgress());
        // Question 2 takes several answers. Rows 0, 1 and 2 are picked, then a second tap on row 2
        // clears it, leaving 0 and 1, and the pager stays on index 1.
        tap(0);
        tap(1);
        tap(2);
        tap(2); // 多选：再点取消
        assertEquals(1, vp.getCurrentItem());
        assertFalse(((ViewGroup) page(1).findViewById(R.id.exam_group)).getChildAt(2).isSelected());
        // Two presses of "next" go from question 2 to question 4, leaving question 3 unanswered.
        click(exam, R.id.btn_next);
        click(exam, R.id.btn_next);
        assertEquals(3, vp.getCurrentItem());
        // "Next" on the last question only toasts, and the hand-in button takes its place.
        click(exam, R.id.btn_next);
        toast("已经是最后一题");
        assertEquals(View.VISIBLE, exam.findViewById(R.id.btn_enter).getVisibility());
        assertEquals(View.GONE, exam.findViewById(R.id.btn_next).getVisibility());
        tap(0);
        tap(1);
        tap(2);
        // Handing in while question 3 is unanswered is refused with a toast.
        click(exam, R.id.btn_enter);
        toast("您还有题目未完成，请先去完成答题");
        // Back to question 3. Its single answer moves on to the last question and completes all
        // four, so progress reads 100.
        click(exam, R.id.btn_above);
        tap(0); // 第3题，自动到最后一题
        assertEquals(3, vp.getCurrentItem());
        assertEquals(100, ((ProgressBar) exam.findViewById(R.id.exam_progress)).getSecondaryProgress());

        // Letting the full 1800 s pass ends the countdown, and the time text switches to the
        // finished message.
        idle(1800 * 1000);
        assertEquals("您的考试已经结束", text(exam, R.id.tv_time));
        // With every question answered, handing in starts ExamResultActivity with an
        // ExamResultBean extra.
        click(exam, R.id.btn_enter);
        // 第2题少选一项不得分：3/4
        ExamResultBean bean = (ExamResultBean) started(ExamResultActivity.class).getSerializableExtra("resultBean");
        // Questions 1, 3 and 4 are right, giving 75, which counts as a pass.
        assertEquals(75, bean.getScore());
        assertTrue(bean.getPass());
    }

    @Test
    public void readResult() throws Exception {
        openExam();
        // One row array per question: Q1 row 0, Q2 row 2, Q3 row 0 and Q4 row 0. Only Q3 is right,
        // so the score is 25, a fail.
        ExamResultActivity result = handIn(new int[]{0}, new int[]{2}, new int[]{0}, new int[]{0});
        assertEquals("25", text(result, R.id.tv_score));
        assertEquals("未通过考试", text(result, R.id.tv_result));
        // The icon is identified by the resource id that the iv_ico background was created from.
        assertEquals(R.mipmap.ic_exam_fail, icon(result));
        assertEquals(View.GONE, result.findViewById(R.id.ll_kstg).getVisibility());
        // The retake link ends the result screen. unwind then passes RESULT_OK back through the
        // exam and sign-up screens to the tab.
        click(result, R.id.tv_cxks);
        unwind(result);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_cfra_ksrz).getVisibility());

        // 重新考试：从认证页再报名（-205），这次通过
        openExam();
        // Rows 1; 0,1,3; 0; and 0,1,2 match every answer key, so all four are right, giving 100
        // and a pass.
        result = handIn(new int[]{1}, new int[]{0, 1, 3}, new int[]{0}, new int[]{0, 1, 2});
        assertEquals("100", text(result, R.id.tv_score));
        assertEquals("恭喜你考试通过", text(result, R.id.tv_result));
        assertEquals(R.mipmap.ic_exam_succeed, icon(result));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_kstg).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.tv_cxks).getVisibility());
        // The view-certificate link also goes back through unwind, and the reloaded tab now has a
        // CFRA certificate.
        click(result, R.id.tv_ckzs);
        unwind(result);
        View cfra = imageShown(R.id.fl_cfra);
        assertEquals("李雷 ", text(cfra, R.id.tv_userName));
        // Any four digits may stand between "CFRA" and "000002".
        assertTrue(text(cfra, R.id.tv_number).matches("证书编号：CFRA\\d{4}000002"));
        assertEquals(View.GONE, tab.findViewById(R.id.ll_cfra_ksrz).getVisibility());
        // 离开考试页后倒计时不再提示
        idle(1800 * 1000);
        // Only the latest toast is checked, so any text other than the finished message passes.
        assertNotEquals("您的考试已经结束", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private void openTab() throws Exception {
        // Each call builds a new MainActivity and replaces main and tab.
        main = build(MainActivity.class, null);
        // Clicking the third tab's view makes the LocalActivityManager start AuthenActivity as its
        // current activity.
        main.findViewById(MainTabEnum.TAB3.getId()).performClick();
        tab = main.getLocalActivityManager().getCurrentActivity();
        assertTrue(tab instanceof AuthenActivity);
        // The CPPA box gets children only after the certificate answer arrives, which marks the
        // tab as loaded.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewGroup) tab.findViewById(R.id.fl_cppa)).getChildCount() > 0;
            }
        });
    }

    private void openKsrz() throws Exception {
        if (tab == null) openTab();
        click(tab, R.id.ll_cfra_ksrz);
        // The tab only records the start. The sign-up screen is built here from the recorded
        // intent, because Robolectric does not launch started activities.
        ksrz = build(CfraKsrzActivity.class, started(CfraKsrzActivity.class));
    }

    private void openExam() throws Exception {
        openKsrz();
        type(ksrz, R.id.et_name, "李雷");
        type(ksrz, R.id.et_id, ID);
        click(ksrz, R.id.btn_ksrz);
        exam = build(CfraExamActivity.class, started(CfraExamActivity.class));
        // Pager children exist only once the exam's questions have arrived.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ViewPager) exam.findViewById(R.id.vp_exam)).getChildCount() > 0;
            }
        });
    }

    /** Answers page by page (下一题 where a tap does not move on) and hands in. */
    private ExamResultActivity handIn(int[]... rows) throws Exception {
        ViewPager vp = exam.findViewById(R.id.vp_exam);
        // rows[q] lists the rows to tap on question q. A single-choice tap moves the pager on by
        // itself, so "next" is pressed only while the pager still sits on q, and never after the
        // last question.
        for (int q = 0; q < rows.length; q++) {
            for (int row : rows[q]) tap(row);
            if (vp.getCurrentItem() == q && q < rows.length - 1) click(exam, R.id.btn_next);
        }
        click(exam, R.id.btn_enter);
        return build(ExamResultActivity.class, started(ExamResultActivity.class));
    }

    /** The result screen's button went back: the exam and sign-up screens finish in turn, then the tab reloads. */
    private void unwind(Activity result) throws Exception {
        // Each finished screen's RESULT_OK goes to the screen below under request code 111, and
        // then the finished screen is destroyed: result into exam, then exam into sign-up.
        resultTo(result, exam);
        resultTo(exam, ksrz);
        assertTrue(ksrz.isFinishing());
        // The sign-up screen's result reaches the tab through the host under tag "tab3", as an
        // embedded activity's result would.
        ServerRule.tabResult(main, "tab3", 111, ksrz);
        destroy(ksrz);
        // Idling runs the tab's reload that the result triggered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's certificate box once its image has loaded. */
    private View imageShown(int box) throws Exception {
        final View v = tab.findViewById(box);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The certificate ImageView may not exist yet, so null counts as not loaded.
                ImageView iv = v.findViewById(R.id.iv_certificate);
                return iv != null && iv.getDrawable() != null;
            }
        });
        return v;
    }

    private void resultTo(Activity finished, Activity caller) {
        assertTrue(finished.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(finished).getResultCode());
        // The result reaches the caller by calling its onActivityResult directly with request code
        // 111.
        shadowOf(caller).callOnActivityResult(111, Activity.RESULT_OK, shadowOf(finished).getResultIntent());
        destroy(finished);
    }

    private void tap(int row) {
        ViewPager vp = exam.findViewById(R.id.vp_exam);
        ((ViewGroup) page(vp.getCurrentItem()).findViewById(R.id.exam_group)).getChildAt(row).performClick();
        // 600 ms of frames lets an auto-advance slide finish before the next step reads the pager.
        frames(600);
    }

    private BaseExamWidget page(int index) {
        ViewPager vp = exam.findViewById(R.id.vp_exam);
        // Pages are matched by their index label ("1." for index 0), not by child order. The pager
        // keeps only pages near the current one and adds them as it goes.
        for (int i = 0; i < vp.getChildCount(); i++) {
            View w = vp.getChildAt(i);
            if (text(w, R.id.exam_index).equals((index + 1) + ".")) return (BaseExamWidget) w;
        }
        throw new AssertionError("page " + index + " not built");
    }

    private <T extends Activity> T build(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start, resume and visible.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        built.add(c);
        return c.get();
    }

    private void destroy(Activity a) {
        // Destroys only this activity's controller and leaves it alone if it is already destroyed,
        // so destroyAll skips it later.
        for (ActivityController<?> c : built) if (c.get() == a && !a.isDestroyed()) c.destroy();
    }

    private static int icon(Activity result) {
        return shadowOf(result.findViewById(R.id.iv_ico).getBackground()).getCreatedFromResId();
    }

    private static Intent started(final Class<?> cls) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Peeking does not consume the intent; getNextStartedActivity below takes it off
                // the queue.
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return new Intent(i);
    }

    private static String text(Object v, int id) {
        // An activity is searched from its decor view, so one helper reads views of activities and
        // of pager pages alike.
        View root = v instanceof Activity ? ((Activity) v).getWindow().getDecorView() : (View) v;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        frames(600);
    }

    /** Lets ms pass frame by frame; Robolectric draws nothing, so the pager's scroll is stepped as a draw would. */
    private void frames(long ms) {
        // Steps are 16 ms each, about one display frame, and 600 ms takes 38 steps. After each
        // step computeScroll moves the exam pager's Scroller on, as a drawn frame would.
        for (long t = 0; t < ms; t += 16) {
            idle(16);
            // The check lets clicks work before any exam screen exists and after it is destroyed.
            if (exam != null && !exam.isDestroyed()) ((ViewPager) exam.findViewById(R.id.vp_exam)).computeScroll();
        }
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock forward and runs delayed messages such as the countdown
        // ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void toast(final String s) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Compares against the latest toast only, so an older toast with the same text
                // does not count.
                return s.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
