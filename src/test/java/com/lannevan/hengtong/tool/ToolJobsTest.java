/*
 * Drives the tools tab's screens under Robolectric against ServerRule's backend: the login gate,
 * the drag board, family-tree and pension-plan records, the pension wizard, ordering a tool and
 * editing addresses. Multi-screen flows are chained by step, which takes the intent the newest
 * screen started for request 111 and builds the next screen, keeping a list of screens and a list
 * of the intents between them. back later returns each finished screen's result to its parent,
 * newest first. Record checks read rule.server.state()'s toolRecords, where type "1" is a family
 * tree and type "2" a pension plan.
 */
package com.lannevan.hengtong.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;

import com.lannevan.expand.xrecyclerview.XRecyclerView;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.bean.main.AddressListBean;
import com.lannevan.hengtong.ui.home.YzMallActivity;
import com.lannevan.hengtong.ui.main.AddressAddActivity;
import com.lannevan.hengtong.ui.main.AddressChoiceActivity;
import com.lannevan.hengtong.ui.main.AddressEditActivity;
import com.lannevan.hengtong.ui.main.ToolActivity;
import com.lannevan.hengtong.ui.main.ToolQrddActivity;
import com.lannevan.hengtong.ui.main.TwjsWebActivity;
import com.lannevan.hengtong.ui.main.WebviewActivity;
import com.lannevan.hengtong.ui.tool.CfshdlActivity;
import com.lannevan.hengtong.ui.tool.JxtActivity;
import com.lannevan.hengtong.ui.tool.JxtDetailActivity;
import com.lannevan.hengtong.ui.tool.JxtOneActivity;
import com.lannevan.hengtong.ui.tool.JxtThreeActivity;
import com.lannevan.hengtong.ui.tool.JxtTwoActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfDetailActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfFiveActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfFourActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfKhxxActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfOneActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfThreeActivity;
import com.lannevan.hengtong.ui.tool.YlghwbfTwoActivity;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.hengtong.view.MoveView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The jobs of the tools tab, each driven from the screen where it starts, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class ToolJobsTest {

    /**
     * A new instance per test gives each test its own ServerRule and server state.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Phone of the seeded account; refreshThenLoadMore also looks the user up by it.
     */
    private static final String PHONE = "13800138000";

    /**
     * The toast is not cleared afterwards, so waiting again for the same text passes at once
     * unless ShadowToast.reset() runs in between.
     */
    private static void waitToast(final String text) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitText(final TextView v, final String text) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(v.getText().toString());
            }
        });
    }

    /** Waits until the latest dialog (a presenter's progress dialog) is closed. */
    private static void waitDialog() throws Exception {
        // getLatestDialog must already return a dialog, since the check calls isShowing on it.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** Waits for the next screen started by a, returns its intent. */
    private static Intent started(final Activity a) throws Exception {
        // Reads the queue of a's own shadow, so intents started by other screens are not picked
        // up; the intent found is taken off that queue.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(a).getNextStartedActivity();
    }

    /** Waits for the next screen started by a for result 111, returns its intent. */
    private static Intent startedFor111(final Activity a) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(a).peekNextStartedActivityForResult() != null;
            }
        });
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // Every step of these flows is started with request code 111.
        assertEquals(111, r.requestCode);
        return r.intent;
    }

    /** Builds the screen the last of steps started for 111; keeps it and its intent. */
    private static <T extends Activity> T step(List<Activity> steps, List<Intent> starts, Class<T> screen)
            throws Exception {
        // Invariant: starts.get(i) is the intent with which steps.get(i) started steps.get(i + 1),
        // so starts is one shorter than steps.
        starts.add(startedFor111(steps.get(steps.size() - 1)));
        T a = Robolectric.buildActivity(screen, starts.get(starts.size() - 1)).setup().get();
        steps.add(a);
        return a;
    }

    /** Hands each finished step's result to the screen that started it, last first. */
    private static void back(List<Activity> steps, List<Intent> starts) {
        // Deepest first: with steps list, one and two, two's result reaches one before one's own
        // result reaches list. Each child must already be finishing.
        for (int i = starts.size() - 1; i >= 0; i--) {
            Activity child = steps.get(i + 1);
            assertTrue(child.isFinishing());
            shadowOf(steps.get(i)).receiveResult(starts.get(i), shadowOf(child).getResultCode(),
                    shadowOf(child).getResultIntent());
        }
    }

    private static void click(Activity a, int id) {
        // Only pending work is run before the click; work the click posts stays queued until a
        // later idle or wait.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** Clicks id and expects the toast. */
    private static void check(Activity a, int id, String toast) {
        // The toast is read straight after the click, so this suits checks that show their toast
        // within the click itself.
        click(a, id);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits for the view id of the list's first row (layout passes need the clock to move). */
    private static View row(final Activity a, final int list, final int id) throws Exception {
        final View[] found = new View[1];
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll advances the main looper's clock by 100 ms, then searches the list's
                // children in order and keeps the first view with that id.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                RecyclerView rv = a.findViewById(list);
                for (int i = 0; i < rv.getChildCount() && found[0] == null; i++) found[0] = rv.getChildAt(i).findViewById(id);
                return found[0] != null;
            }
        });
        return found[0];
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Waits for a popup window other than the latest one, returns its content. */
    private static View nextPopup() throws Exception {
        // Compared by identity with the popup that was latest on entry; if there was none, any
        // popup ends the wait.
        final PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before;
            }
        });
        return popup();
    }

    private static View withText(View v, String text) {
        // Depth-first search for the first TextView whose text matches exactly; returns null when
        // there is none.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private int records(String type) {
        int n = 0;
        // Counts every toolRecords entry of the type, whichever user it belongs to.
        for (Object o : rule.server.state().list("toolRecords")) if (type.equals(((JSONObject) o).getString("type"))) n++;
        return n;
    }

    /** Deletes the list's first row through its ChoiceDialog; the list reloads empty. */
    private void deleteFirst(Activity list, int rv, String type) throws Exception {
        // The list must hold a single record of the type: after the confirm button, the count
        // label reads 0 and the server has none left.
        row(list, rv, R.id.btn_delete).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该记录吗？", ((TextView) d.findViewById(R.id.dialogContentTv)).getText().toString());
        d.findViewById(R.id.dialogEnterBtn).performClick();
        waitText((TextView) list.findViewById(R.id.tv_recordCount), "0条客户记录");
        assertEquals(0, records(type));
    }

    /** Tops the user's records of the type up to 11: a refresh shows a full page of 10, scrolling down loads the 11th. */
    private void refreshThenLoadMore(XRecyclerView.LoadingListener list, int rv, String type) throws Exception {
        // Starts from the current count, so after deleteFirst it adds 11 records named 客户0 to
        // 客户10; a count already at 11 or more adds nothing.
        for (int n = records(type); n < 11; n++) {
            JSONObject o = new JSONObject();
            o.put("userId", rule.server.state().userByPhone(PHONE).get("id"));
            o.put("type", type);
            o.put("fullName", "客户" + n);
            rule.server.state().add("toolRecords", o);
        }
        list.onRefresh();
        TextView count = ((Activity) list).findViewById(R.id.tv_recordCount);
        waitText(count, "10条客户记录");
        RecyclerView view = ((Activity) list).findViewById(rv);
        // Scrolling to row 9 and waiting for a laid-out row puts the end of the list in view
        // before the idle scroll state asks for the next page.
        view.scrollToPosition(9);
        row((Activity) list, rv, R.id.ll_item);
        view.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitText(count, "11条客户记录");
    }

    /** Taps a node of the family tree, then its menu's row labelled label. */
    private static void menu(View node, String label) {
        node.performClick();
        // The popup appears once the main looper's clock has moved on 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        GridView menu = popup().findViewById(R.id.pop_gv);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Each matching row's view is built with getView and its item_tv clicked, which runs
            // the listener the adapter set on it; every row with that label is clicked.
            if (label.equals(menu.getAdapter().getItem(i))) menu.getAdapter().getView(i, null, menu).findViewById(R.id.item_tv).performClick();
        }
    }

    @Test
    public void toolGate() throws Exception {
        // No one is logged in yet.
        ToolActivity tool = Robolectric.buildActivity(ToolActivity.class).setup().get();
        click(tool, R.id.ll_jxt);
        waitToast("请先登录");
        // The gate shows a toast and starts no screen.
        assertNull(shadowOf(tool).getNextStartedActivity());
        rule.loginAs(PHONE);
        // The three buttons and the screens they open, paired by index.
        int[] buttons = {R.id.ll_cfshdl, R.id.ll_jxt, R.id.ll_ylghwbf};
        Class<?>[] screens = {CfshdlActivity.class, JxtActivity.class, YlghwbfActivity.class};
        for (int i = 0; i < 3; i++) {
            click(tool, buttons[i]);
            assertEquals(screens[i].getName(), started(tool).getComponent().getClassName());
        }
        // The report button opens the web screen on the H5 host with type 15.
        click(tool, R.id.ll_cfrabgs);
        Intent web = shadowOf(tool).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(tool.getString(R.string.service_host_h5_address) + "reportdetaile?type=15",
                web.getStringExtra("url"));
    }

    private static void touch(View v, int action, float x, float y) {
        // The event's down time and event time are both now; x and y are relative to the view.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static float alpha(View v) {
        Transformation tr = new Transformation();
        // Samples the view's current animation at the animation clock's present time, so the view
        // must have an animation set.
        v.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis(), tr);
        return tr.getAlpha();
    }

    /** Waits until the board shows SRFragment number id in fl. */
    private static void board(final CfshdlActivity a, final int id) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fl);
                // Matches when the fragment in fl has a view and was created with that id
                // argument.
                return f != null && f.getView() != null && f.getArguments().getInt("id") == id;
            }
        });
    }

    @Test
    public void wealthBoard() throws Exception {
        // The board is used without logging in.
        ActivityController<CfshdlActivity> c = Robolectric.buildActivity(CfshdlActivity.class).setup();
        CfshdlActivity a = c.get();
        // the worker reads the positions 500 ms after a resume; the first setup may outlast that, so resume again
        c.pause().resume();
        // Dragging starts only after the static field h has become positive.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return CfshdlActivity.h > 0;
            }
        });
        board(a, 1);
        // drag 资产 one column left and two rows up, a little off: it snaps onto 支出's column and the row
        MoveView zichan = a.findViewById(R.id.zichan);
        float x0 = zichan.getX(), y0 = zichan.getY(), w = zichan.getWidth(), h = zichan.getHeight();
        float left = a.findViewById(R.id.zhichu).getX();
        touch(zichan, MotionEvent.ACTION_DOWN, w / 2, h / 2);
        // The move is measured from the touch point: it shifts the view left by x0 - left plus 10
        // px and up by 2h plus 5 px. After the release, the extra 10 and 5 px are gone.
        touch(zichan, MotionEvent.ACTION_MOVE, w / 2 - (x0 - left) + 10, h / 2 - 2 * h - 5);
        touch(zichan, MotionEvent.ACTION_UP, w / 2, h / 2);
        assertEquals(left, zichan.getX(), 0.01);
        assertEquals(y0 - 2 * h, zichan.getY(), 0.01);
        // a chip dropped on 负债, the last column, snaps to it at the default screen size
        MoveView chip = a.getSupportFragmentManager().findFragmentById(R.id.fl).getView().findViewById(R.id.srb1);
        float debt = a.findViewById(R.id.fuzhai).getX(), cw = chip.getWidth(), ch = chip.getHeight();
        touch(chip, MotionEvent.ACTION_DOWN, cw / 2, ch / 2);
        // The chip is moved so that its x lands 5 px right of 负债's column.
        touch(chip, MotionEvent.ACTION_MOVE, debt - chip.getX() + cw / 2 + 5, ch / 2);
        touch(chip, MotionEvent.ACTION_UP, cw / 2, ch / 2);
        assertEquals(debt, chip.getX(), 0.01);
        // double tap dims it, another double tap restores it
        zichan.performClick();
        zichan.performClick();
        assertEquals(0.5f, alpha(zichan), 0.01);
        zichan.performClick();
        zichan.performClick();
        assertEquals(1f, alpha(zichan), 0.01);
        // the menu opens the three boards
        for (int i = 0; i < 3; i++) {
            // n1 opens the menu, whose buttons b1 to b3 show; picking one hides them and shows
            // board i + 1.
            click(a, R.id.n1);
            assertEquals(View.VISIBLE, a.findViewById(R.id.b3).getVisibility());
            click(a, new int[]{R.id.b1, R.id.b2, R.id.b3}[i]);
            assertEquals(View.GONE, a.findViewById(R.id.b1).getVisibility());
            board(a, i + 1);
        }
        // Board 3 leaves chip srb5 hidden.
        assertEquals(View.GONE, a.findViewById(R.id.srb5).getVisibility());
        // intro page with the menu left open; coming back closes the menu and shows board 1
        click(a, R.id.n1);
        // The intro button starts TwjsWebActivity, which loads the H5 detail page with type 6.
        click(a, R.id.btn_twjs);
        TwjsWebActivity web = Robolectric.buildActivity(TwjsWebActivity.class, started(a)).setup().get();
        assertEquals(a.getString(R.string.service_host_h5_address) + "detaile?type=6",
                shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
        c.pause().resume();
        board(a, 1);
        for (int id : new int[]{R.id.b1, R.id.b2, R.id.b3}) assertEquals(View.GONE, a.findViewById(id).getVisibility());
        // leaving within 500 ms of a resume: the late reload of board 1 does not throw
        c.pause().resume().pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void familyTrees() throws Exception {
        rule.loginAs(PHONE);
        JxtActivity list = Robolectric.buildActivity(JxtActivity.class).setup().get();
        // The seeded account has one family-tree record.
        waitText((TextView) list.findViewById(R.id.tv_recordCount), "1条客户记录");
        row(list, R.id.xrv_jxt, R.id.ll_item).performClick();
        // Opening the row starts the detail screen; its intent is kept so the screen can be built
        // twice.
        Intent open = started(list);
        JxtDetailActivity detail = Robolectric.buildActivity(JxtDetailActivity.class, open).setup().get();
        waitText((TextView) detail.findViewById(R.id.tv_time), "2024-05-01 10:00:00");
        assertEquals("李四家系图", text(detail, R.id.tv_back));
        assertEquals("三代同堂", text(detail, R.id.tv_remark));
        click(detail, R.id.tv_share);
        // The WeChat button in the share dialog ends in the cancelled-share toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wx).performClick();
        waitToast("分享取消");
        // a record without a picture shares too
        rule.server.state().byId("toolRecords", 1).remove("imgurl");
        // A fresh detail screen from the same intent reloads the record, now without imgurl.
        detail = Robolectric.buildActivity(JxtDetailActivity.class, open).setup().get();
        waitText((TextView) detail.findViewById(R.id.tv_time), "2024-05-01 10:00:00");
        // The earlier cancel toast is cleared so the wait below needs a new one.
        ShadowToast.reset();
        click(detail, R.id.tv_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wx).performClick();
        waitToast("分享取消");
        // Deleting leaves no type-1 record; eleven new ones then test paging.
        deleteFirst(list, R.id.xrv_jxt, "1");
        refreshThenLoadMore(list, R.id.xrv_jxt, "1");
    }

    @Test
    public void createFamilyTree() throws Exception {
        rule.loginAs(PHONE);
        JxtActivity list = Robolectric.buildActivity(JxtActivity.class).setup().get();
        waitText((TextView) list.findViewById(R.id.tv_recordCount), "1条客户记录");
        // The add button starts step one for result 111.
        click(list, R.id.btn_add);
        List<Activity> steps = new ArrayList<Activity>(Arrays.asList(list));
        List<Intent> starts = new ArrayList<Intent>();
        JxtOneActivity one = step(steps, starts, JxtOneActivity.class);
        click(one, R.id.btn_sex);
        // Choosing man is passed on to step two as the isMan extra.
        popup().findViewById(R.id.ll_pop_photo_man).performClick();
        JxtTwoActivity two = step(steps, starts, JxtTwoActivity.class);
        assertTrue(starts.get(1).getBooleanExtra("isMan", false));
        // tap the father: his menu marks him deceased
        ImageView father = two.findViewById(R.id.father);
        father.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        GridView menu = popup().findViewById(R.id.pop_gv);
        // Row 2 of the node menu is the deceased option.
        TextView dead = menu.getAdapter().getView(2, null, menu).findViewById(R.id.item_tv);
        assertEquals("去世", dead.getText().toString());
        dead.performClick();
        // The father's image switches to the deceased man drawable.
        assertEquals(R.mipmap.ic_man_die, shadowOf(father.getDrawable()).getCreatedFromResId());
        // a son added on the parents' line (a brother, right of me) can be deleted again
        menu(two.findViewById(R.id.parent_line), "儿子");
        // Nodes are looked up on the tree screen by the ids given; each deletion is checked by its
        // id no longer being found.
        menu(two.findViewById(193273524 - 2), "删除");
        assertNull(two.findViewById(193273524 - 2));
        // two mates with parents: deleting one mate's father or mother leaves the other mate's parents
        menu(two.findViewById(Integer.MAX_VALUE), "配偶");
        menu(two.findViewById(Integer.MAX_VALUE), "配偶");
        menu(two.findViewById(171798688), "父母");
        menu(two.findViewById(171798687), "父母");
        menu(two.findViewById(193273524), "删除");
        assertNull(two.findViewById(193273524));
        // Deleting one parent leaves the node with the next id in place.
        assertTrue(two.findViewById(193273524 + 1) != null);
        menu(two.findViewById(171798688), "父母");
        menu(two.findViewById(Integer.MAX_VALUE / 10 + 1), "删除");
        assertNull(two.findViewById(Integer.MAX_VALUE / 10 + 1));
        assertTrue(two.findViewById(Integer.MAX_VALUE / 10) != null);
        // save: the picture is uploaded, then name and remark are stored with it
        click(two, R.id.btn_save);
        // The save popup's right button confirms; the picture is uploaded before step three starts
        // with its server path in jxtImg.
        popup().findViewById(R.id.right).performClick();
        JxtThreeActivity three = step(steps, starts, JxtThreeActivity.class);
        String img = starts.get(2).getStringExtra("jxtImg");
        // A non-empty file under the server's files directory shows that the upload happened.
        assertTrue(new File(rule.server.filesDir(), img).length() > 0);
        check(three, R.id.btn_khxx, "姓名不能为空！");
        type(three, R.id.et_name, "赵六");
        click(three, R.id.btn_khxx);
        waitToast("家系图创建成功");
        // Results run back from step three to the list, which reloads with two records, the new
        // one in the first row.
        back(steps, starts);
        waitText((TextView) list.findViewById(R.id.tv_recordCount), "2条客户记录");
        assertEquals("赵六", ((TextView) row(list, R.id.xrv_jxt, R.id.tv_name)).getText().toString());
        // The new record has id 3 and keeps the uploaded path and the width passed as the imgWithd
        // extra, stored as a string.
        JSONObject tree = rule.server.state().byId("toolRecords", 3);
        assertEquals(img, tree.getString("imgurl"));
        assertEquals(String.valueOf(starts.get(2).getIntExtra("imgWithd", 0)), tree.getString("imgwidth"));
    }

    @Test
    public void pensionPlans() throws Exception {
        rule.loginAs(PHONE);
        YlghwbfActivity list = Robolectric.buildActivity(YlghwbfActivity.class).setup().get();
        // The seeded account has one pension plan.
        waitText((TextView) list.findViewById(R.id.tv_recordCount), "1条客户记录");
        row(list, R.id.xrv_ylghwbf, R.id.ll_item).performClick();
        YlghwbfDetailActivity detail = Robolectric.buildActivity(YlghwbfDetailActivity.class, started(list)).setup().get();
        final ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.mWebView));
        // The detail page counts as loaded once a URL has been set on the WebView.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return web.getLastLoadedUrl() != null;
            }
        });
        // The URL carries plan id 2 and the token read through DataUtil under HTYHD and token.
        assertEquals(detail.getString(R.string.service_host_h5_address) + "fiveSteps?id=2&token="
                + DataUtil.getStringData(detail, "HTYHD", "token", ""), web.getLastLoadedUrl());
        // the page, fetched as the WebView would, shows the saved plan
        String page = new String(new URL(web.getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("王五养老规划五步法"));
        assertTrue(page.contains("<th>可准备年限</th><td>25</td>"));
        click(detail, R.id.btn_share);
        // The WeChat option of the share popup ends in the cancelled-share toast.
        popup().findViewById(R.id.rl_wx).performClick();
        waitToast("分享取消");
        // Type 2 holds pension plans.
        deleteFirst(list, R.id.xrv_ylghwbf, "2");
        refreshThenLoadMore(list, R.id.xrv_ylghwbf, "2");
    }

    @Test
    public void pensionPlanWizard() throws Exception {
        rule.loginAs(PHONE);
        YlghwbfActivity list = Robolectric.buildActivity(YlghwbfActivity.class).setup().get();
        waitText((TextView) list.findViewById(R.id.tv_recordCount), "1条客户记录");
        click(list, R.id.btn_add);
        List<Activity> steps = new ArrayList<Activity>(Arrays.asList(list));
        List<Intent> starts = new ArrayList<Intent>();
        Activity one = step(steps, starts, YlghwbfOneActivity.class);
        // Each screen checks its fields in order before moving on.
        check(one, R.id.btn_next, "现在年龄不能为空！");
        type(one, R.id.et_xznl, "35");
        check(one, R.id.btn_next, "预计退休年龄不能为空！");
        // A retirement age of 30, below a current age of 35, fails the check; with 60 the screen
        // shows 60 - 35 = 25 years to prepare.
        type(one, R.id.et_yjtxnl, "30");
        check(one, R.id.btn_next, "请填写正确！");
        type(one, R.id.et_yjtxnl, "60");
        assertEquals("25", text(one, R.id.tv_kzbnx));
        click(one, R.id.btn_next);
        Activity two = step(steps, starts, YlghwbfTwoActivity.class);
        check(two, R.id.tv_next, "现在年收入不能为空！");
        type(two, R.id.et_xznsr, "200000");
        // a lone point in either field blanks the pension
        type(two, R.id.et_ylpzdx, ".");
        assertEquals("", text(two, R.id.tv_txylj));
        type(two, R.id.et_ylpzdx, "60");
        type(two, R.id.et_xznsr, ".");
        assertEquals("", text(two, R.id.tv_txylj));
        type(two, R.id.et_xznsr, "200000");
        // Pension before the rate is applied: 200000 × 60% = 120000.00.
        assertEquals("120000.00", text(two, R.id.tv_txylj));
        click(two, R.id.tv_next);
        Activity three = step(steps, starts, YlghwbfThreeActivity.class);
        check(three, R.id.tv_next, "养老金综合替代率不能为空！");
        type(three, R.id.et_yljzhtdl, ".");
        // A lone point gives 0 here instead of a blank.
        assertEquals("0", text(three, R.id.tv_ktdylj));
        // a decimal rate, confirmed with Done
        type(three, R.id.et_yljzhtdl, "45.5");
        ((EditText) three.findViewById(R.id.et_yljzhtdl)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Done on the keyboard recomputes: 200000 × 45.5% = 91000.00.
        assertEquals("91000.00", text(three, R.id.tv_ktdylj));
        click(three, R.id.tv_next);
        Activity four = step(steps, starts, YlghwbfFourActivity.class);
        // The gap is 120000 - 91000 = 29000.00.
        assertEquals("29000.00", text(four, R.id.tv_mnyljqk));
        click(four, R.id.tv_next);
        Activity five = step(steps, starts, YlghwbfFiveActivity.class);
        check(five, R.id.btn_ylghwbf, "退休后收益率不能为空！");
        type(five, R.id.et_txhsyl, ".");
        assertEquals("", text(five, R.id.tv_txhbjje));
        type(five, R.id.et_txhsyl, "5");
        // The capital needed after retirement is 29000 / 5% = 580000.00.
        assertEquals("580000.00", text(five, R.id.tv_txhbjje));
        check(five, R.id.btn_ylghwbf, "退休前收益率不能为空！");
        type(five, R.id.et_txqsyl, ".");
        assertEquals("", text(five, R.id.tv_txqbjje));
        type(five, R.id.et_txqsyl, "3");
        DecimalFormat f = new DecimalFormat("0.00");
        // That capital is discounted over the 25 years at 3%, and divided by 10 for the ten-year
        // figure.
        assertEquals(f.format(580000 / Math.pow(1.03, 25)), text(five, R.id.tv_txqbjje));
        assertEquals(f.format(580000 / Math.pow(1.03, 25) / 10), text(five, R.id.tv_ten));
        check(five, R.id.btn_ylghwbf, "其他年限不能为空！");
        type(five, R.id.et_qtnx, "4");
        // The other-years figure divides the shown discounted amount by 4.
        assertEquals(f.format(Double.valueOf(text(five, R.id.tv_txqbjje)) / 4), text(five, R.id.tv_qtje));
        // the figures follow a changed after-retirement rate; one that rounds to 0 gives 0
        type(five, R.id.et_txhsyl, "0.01");
        assertEquals("0.00", text(five, R.id.tv_txqbjje));
        type(five, R.id.et_txhsyl, "4");
        // With 4%, 29000 / 4% = 725000, discounted the same way.
        assertEquals(f.format(725000 / Math.pow(1.03, 25)), text(five, R.id.tv_txqbjje));
        assertEquals(f.format(725000 / Math.pow(1.03, 25) / 10), text(five, R.id.tv_ten));
        assertEquals(f.format(Double.valueOf(text(five, R.id.tv_txqbjje)) / 4), text(five, R.id.tv_qtje));
        click(five, R.id.btn_ylghwbf);
        Activity khxx = step(steps, starts, YlghwbfKhxxActivity.class);
        check(khxx, R.id.btn_khxx, "姓名不能为空！");
        type(khxx, R.id.et_name, "孙七");
        click(khxx, R.id.btn_khxx);
        waitToast("养老五步法创建成功");
        // the new id travels back through every step and opens the plan's detail
        back(steps, starts);
        Intent detail = started(list);
        assertEquals(YlghwbfDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent's id extra is the id of the stored plan, which holds the name, type 2,
        // the typed rate and the computed gap.
        JSONObject plan = rule.server.state().byId("toolRecords", detail.getStringExtra("id"));
        assertEquals("孙七", plan.getString("fullName"));
        assertEquals("2", plan.getString("type"));
        assertEquals("45.5", plan.getString("substitution"));
        assertEquals("29000.00", plan.getString("gapannuity"));
    }

    @Test
    public void orderTool() throws Exception {
        JSONObject user = rule.loginAs(PHONE);
        // The seeded addresses are copied aside and removed so the order screen first finds none.
        List<Object> addresses = new ArrayList<Object>(rule.server.state().list("addresses"));
        rule.server.state().list("addresses").clear();
        // 购买 on the mall's first tool (price 199, up to 100 points for 10)
        YzMallActivity mall = Robolectric.buildActivity(YzMallActivity.class).setup().get();
        row(mall, R.id.xrv_tool, R.id.btn_buy).performClick();
        // The buy button starts the confirm-order screen.
        final ToolQrddActivity qrdd = Robolectric.buildActivity(ToolQrddActivity.class, started(mall)).setup().get();
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return qrdd.findViewById(R.id.ll_address_no).getVisibility() == View.VISIBLE;
            }
        });
        // Paying without an address stops at this toast.
        check(qrdd, R.id.btn_price, "请选择对应的收货地址！");
        // an address is added meanwhile; back from the add screen the screen asks again
        rule.server.state().list("addresses").addAll(addresses);
        click(qrdd, R.id.ll_address_no);
        // The add-address screen is started for 111; an OK result with an empty intent makes the
        // screen load addresses again and show the seeded first one.
        shadowOf(qrdd).receiveResult(startedFor111(qrdd), Activity.RESULT_OK, new Intent());
        waitText((TextView) qrdd.findViewById(R.id.tv_userName), "张三");
        assertEquals("北京市朝阳区建国路1号", text(qrdd, R.id.tv_userAddress));
        click(qrdd, R.id.iv_jfdk);
        // Points deduction takes 10 off the price of 199.
        assertEquals("总计：￥189.0", text(qrdd, R.id.tv_totalPrice));
        // Alipay (row 0): an unpaid order, signed with the server's key; the stand-in answers unpaid
        click(qrdd, R.id.btn_price);
        // The pay button of the payment popup uses row 0.
        nextPopup().findViewById(R.id.btn_pay).performClick();
        waitToast("支付失败");
        JSONObject o = rule.server.state().byId("toolOrders", 1);
        // Order 1 holds the reduced price, 100 points and status 0.
        assertEquals(189.0, o.getDoubleValue("price"), 0.001);
        assertEquals(100, o.getIntValue("integral"));
        assertEquals(0, o.getIntValue("status"));
        // The user's points read 500 after the failed payment.
        assertEquals(500, user.getIntValue("integral"));
        // WeChat (row 1): a second order, the request pays nothing and the screen stays
        click(qrdd, R.id.btn_price);
        View pop = nextPopup();
        ((ListView) pop.findViewById(R.id.lv_choice)).performItemClick(null, 1, 1);
        pop.findViewById(R.id.btn_pay).performClick();
        // The progress dialog closing marks the end of the payment request.
        waitDialog();
        assertFalse(qrdd.isFinishing());
        assertEquals(0, rule.server.state().byId("toolOrders", 2).getIntValue("status"));
    }

    @Test
    public void addresses() throws Exception {
        rule.loginAs(PHONE);
        AddressChoiceActivity choice = Robolectric.buildActivity(AddressChoiceActivity.class).setup().get();
        // The address list has loaded once its progress dialog closes.
        waitDialog();
        // add: four checks, then the region from the picker over the server's area tree
        click(choice, R.id.btn_address_add);
        List<Activity> steps = new ArrayList<Activity>(Arrays.asList(choice));
        List<Intent> starts = new ArrayList<Intent>();
        Activity add = step(steps, starts, AddressAddActivity.class);
        // The add screen also loads the area tree behind a progress dialog.
        waitDialog();
        check(add, R.id.btn_address, "收件人姓名不能为空！");
        type(add, R.id.et_name, "李雷");
        check(add, R.id.btn_address, "收件人手机号不能为空！");
        type(add, R.id.et_phone, "13900139000");
        check(add, R.id.btn_address, "详细地址不能为空！");
        type(add, R.id.et_address, "长安街8号");
        check(add, R.id.btn_address, "请选择所在地区！");
        click(add, R.id.tv_area);
        // Confirming the picker untouched takes the first entry at each level.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("北京市-北京市-东城区", text(add, R.id.tv_area));
        click(add, R.id.btn_address);
        waitToast("收货地址添加成功");
        back(steps, starts);
        waitDialog();
        // The new address is record 2, stored with the district's code.
        JSONObject added = rule.server.state().byId("addresses", 2);
        assertEquals("110101", added.getString("areacode"));
        assertEquals("长安街8号", added.getString("address"));
        // a city without districts: the pick leaves the district empty
        rule.server.state().list("areas").add(0, JSONObject.parseObject(
                "{code:'460000',name:'海南省',list:[{code:'460400',name:'儋州市',list:[]}]}"));
        // The earlier add screen and its intent are dropped so that step pairs the new add screen
        // with the choice screen again.
        steps.subList(1, 2).clear();
        starts.clear();
        click(choice, R.id.btn_address_add);
        add = step(steps, starts, AddressAddActivity.class);
        waitDialog();
        click(add, R.id.tv_area);
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("海南省-儋州市-", text(add, R.id.tv_area));
        // edit the seeded address
        row(choice, R.id.rv_address, R.id.btn_edit).performClick();
        // The unsaved second add screen is dropped the same way before editing.
        steps.subList(1, 2).clear();
        starts.clear();
        Activity edit = step(steps, starts, AddressEditActivity.class);
        // The edit screen fills from the seeded record 1.
        waitText((TextView) edit.findViewById(R.id.et_name), "张三");
        assertEquals("北京市-北京市-朝阳区", text(edit, R.id.tv_area));
        type(edit, R.id.et_address, "建国路2号");
        click(edit, R.id.btn_address);
        waitToast("地址编辑成功");
        // The edit screen's result goes back to the list, which reloads.
        back(steps, starts);
        assertEquals("建国路2号", rule.server.state().byId("addresses", 1).getString("address"));
        // choose: the screen returns the picked address
        waitDialog();
        // Clicking a row finishes the choice screen with the picked AddressListBean as the
        // addressBean extra.
        row(choice, R.id.rv_address, R.id.ll_item).performClick();
        assertTrue(choice.isFinishing());
        AddressListBean picked = (AddressListBean) shadowOf(choice).getResultIntent().getSerializableExtra("addressBean");
        assertEquals("建国路2号", picked.getAddress());
    }
}
