/*
 * Robolectric tests against the stub server for the home feed, banner adverts, category lists,
 * search, the course detail screen with its tab fragments, comments and audio playback. They check
 * both what the screens show and the intents they start. Screens are built with Robolectric
 * controllers and listed newest first, so teardown can unwind them in reverse. Started activities
 * and services are taken from each activity's shadow and built here when a test goes on into them.
 * A few steps hold the server state's monitor so that answers stay back while the screen moves on.
 */
package com.lannevan.hengtong.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.lannevan.expand.Expand;
import com.lannevan.expand.xrecyclerview.adapter.BaseRecyclerAdapter;
import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.bean.home.CommentListBean;
import com.lannevan.hengtong.bean.main.CourseListBean;
import com.lannevan.hengtong.fragment.main.CourseCommentFragment;
import com.lannevan.hengtong.fragment.main.CoursePptFragment;
import com.lannevan.hengtong.fragment.main.CourseVideoFragment;
import com.lannevan.hengtong.music.PlayService;
import com.lannevan.hengtong.music.constants.Actions;
import com.lannevan.hengtong.ui.home.AdvertisActivity;
import com.lannevan.hengtong.ui.home.AudioPalyActivity;
import com.lannevan.hengtong.ui.home.CourseCommentActivity;
import com.lannevan.hengtong.ui.home.CourseMainActivity;
import com.lannevan.hengtong.ui.home.SearchActivity;
import com.lannevan.hengtong.ui.home.SearchResultActivity;
import com.lannevan.hengtong.ui.login.LoginActivity;
import com.lannevan.hengtong.ui.main.CourseDetailActivity;
import com.lannevan.hengtong.ui.main.HomeActivity;
import com.lannevan.hengtong.ui.main.PptWebviewActivity;
import com.lannevan.hengtong.ui.main.WebviewActivity;
import com.lannevan.hengtong.utils.DataUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cn.jzvd.Jzvd;
import okhttp3.OkHttpClient;
import cn.jzvd.JzvdStd;

/** Home feed, adverts, category lists, search, course detail, comments and audio, each from its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Gives each test a fresh stub server. Its state is edited directly to add categories,
     * courses, chapters and comments.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    // every screen is destroyed after the test
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The player keeps its last view (one per process on a device). */
    @Before
    public void currentPlayer() {
        // Cleared before each test, so no player from an earlier test's destroyed screen is taken
        // as current.
        Jzvd.CURRENT_JZVD = null;
    }

    /** Lets the requests in flight answer while their screens live, then destroys the screens. */
    @After
    public void destroy() throws Exception {
        // The OkHttp client is read by reflection from the network utils to watch its dispatcher's
        // running calls.
        final OkHttpClient client = ReflectionHelpers.getField(Expand.getInstance().getNetUtils(), "client");
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return client.dispatcher().runningCallsCount() == 0;
            }
        });
        // A last idle delivers the callbacks of calls that have just finished, while their screens
        // still exist.
        idle();
        for (ActivityController<?> c : opened) {
            // opened is newest first, so each screen is paused, stopped and destroyed before the
            // one beneath it.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void homeFeed() throws Exception {
        // No login yet, so the feed loads as a guest.
        HomeActivity home = open(HomeActivity.class, null).get();
        RecyclerView zyxx = home.findViewById(R.id.mrv_zyxx), khjy = home.findViewById(R.id.mrv_khjy),
                yjyjt = home.findViewById(R.id.mrv_yjyjt), like = home.findViewById(R.id.mrv_like_list);
        items(zyxx, 4);
        items(yjyjt, 3);
        items(like, 6);
        idle();
        assertEquals(4, zyxx.getChildCount()); // every row is laid out inside the ScrollView
        assertEquals("金融学习", text(home, R.id.tv_zyxxName));
        assertEquals("客户开发", text(home, R.id.tv_khjyName));
        assertEquals("首席研究员", text(home, R.id.tv_yjyjtName));
        assertEquals(0, khjy.getAdapter().getItemCount()); // 客户 only with a token
        // The banner pager holds the three seeded adverts.
        assertEquals(3, banner(home).getAdapter().getCount());

        // Each change button asks for another batch; name() waits until row 0 shows the expected
        // next course.
        home.findViewById(R.id.btn_zyxxChange).performClick();
        name(zyxx, 0, "家族信托解析");
        home.findViewById(R.id.btn_likeChange).performClick();
        name(like, 0, "客户需求分析");

        // As a guest, tapping a course toasts a login prompt and starts LoginActivity instead of
        // the detail screen.
        clickItem(zyxx, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        // Logging in stores a token. The pull to refresh then reloads the feed with it, so the
        // customer list fills with four courses.
        rule.loginAs("13800138000");
        pull(home.findViewById(R.id.mSmartRefreshLayout));
        items(khjy, 4);
        clickItem(khjy, 1);
        Intent detail = next(home);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The course id travels as a string extra; row 1 of that list holds course 8.
        assertEquals("8", detail.getStringExtra("courseId"));
    }

    @Test
    public void openAdvert() throws Exception {
        rule.loginAs("13800138000");
        // Read after login and used to build the expected certificate URL.
        String token = token();
        HomeActivity home = open(HomeActivity.class, null).get();
        final ViewPager pager = banner(home);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return pager.getAdapter().getCount() == 3;
            }
        });
        // Measuring the pager by hand lets it create its pages, so findViewWithTag can find them
        // by their position tag.
        layout(pager);
        // Banner page 0 is an outside link and starts WebviewActivity with the advert URL.
        pager.findViewWithTag(0).performClick();
        Intent link = next(home);
        assertEquals(WebviewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8765/h5adv/advert?id=1", link.getStringExtra("url"));

        // Banner page 1 opens AdvertisActivity, whose title and text load from the server.
        pager.findViewWithTag(1).performClick();
        Intent inner = next(home);
        assertEquals(AdvertisActivity.class.getName(), inner.getComponent().getClassName());
        final AdvertisActivity advert = open(AdvertisActivity.class, inner).get();
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "财富顾问认证".equals(text(advert, R.id.tv_title));
            }
        });
        assertEquals("参加财富顾问认证考试，获取证书。", text(advert, R.id.tv_content));

        home.findViewById(R.id.btn_htjzbgs).performClick();
        Intent cert = next(home);
        // The expected URL is the H5 host + "cfra?type=4&token=" + the stored token. The WebView's
        // last loaded URL shows that the token was passed on.
        String url = home.getString(R.string.service_host_h5_address) + "cfra?type=4&token=" + token;
        assertEquals("CFWA家族财富顾问", cert.getStringExtra("title"));
        WebviewActivity web = open(WebviewActivity.class, cert).get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void categoryLists() throws Exception {
        rule.loginAs("13800138000");
        // a later category with the keyword takes the 研究员 slot; it has no courses
        JSONObject empty = new JSONObject();
        empty.put("name", "研究员专栏");
        // The added category has a name and no courses, and it makes a fourth tab.
        rule.server.state().add("categories", empty);
        HomeActivity home = open(HomeActivity.class, null).get();
        items((RecyclerView) home.findViewById(R.id.mrv_zyxx), 4);
        home.findViewById(R.id.tv_zyxx_more).performClick();
        // Sent through a parcel as the system would, so only what survives parcelling reaches the
        // screen.
        Intent lists = parcel(next(home));
        CourseMainActivity main = open(CourseMainActivity.class, lists).get();
        SlidingTabLayout tabs = main.findViewById(R.id.mTablayout);
        assertEquals(4, tabs.getTabCount());
        // The first category's "more" link selects tab 1, since tab 0 is 全部.
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("金融学习", text(main, R.id.tv_title));
        items(list(main, 1, R.id.xrv_course), 6);

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("全部", text(main, R.id.tv_title));
        RecyclerView all = list(main, 0, R.id.xrv_course);
        // 全部 first shows one page of ten, and the seed holds thirteen courses.
        items(all, 10);
        layout(all);
        // An idle scroll state with the last row laid out triggers load more: 10 + 3 = 13.
        all.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        items(all, 13);
        // A pull goes back to the first page of ten, then more() loads the other three again.
        pull(all);
        items(all, 10);
        more(all, 13);
        // volume and other keys but back go on to the default handling
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        // Row 9 of 全部 is course 10.
        clickItem(all, 9);
        Intent detail = next(main);
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("10", detail.getStringExtra("courseId"));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        // The fourth tab's page shows its no-data view, since the added category has no courses.
        final View noData = page(main, 3).findViewById(R.id.ll_nodata);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return noData.getVisibility() == View.VISIBLE;
            }
        });

        // 全部 at once on a slow network (the server held): the slide ends before the first lists come,
        // and the page that it left drops its list
        CourseMainActivity again;
        // Both opening the screen and switching to 全部 happen while the server is held, so all
        // their requests are still waiting when it is released.
        synchronized (rule.server.state()) {
            again = open(CourseMainActivity.class, lists).get();
            ((ViewGroup) ((SlidingTabLayout) again.findViewById(R.id.mTablayout)).getChildAt(0)).getChildAt(0).performClick();
        }
        // Once the server is released, the 全部 page still fills with its first ten.
        items(list(again, 0, R.id.xrv_course), 10);
    }

    @Test
    public void search() throws Exception {
        ActivityController<SearchActivity> controller = open(SearchActivity.class, null);
        final SearchActivity search = controller.get();
        final ViewGroup hot = search.findViewById(R.id.fl_rmsc);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The hot-search box fills with four entries from the server.
                return hot.getChildCount() == 4;
            }
        });
        EditText et = search.findViewById(R.id.et_search);
        // An empty keyword only toasts and starts nothing.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());

        et.setText("理财");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent result = parcel(next(search));
        assertEquals(SearchResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("理财", result.getStringExtra("keyword"));
        // Hot entry 2 searches at once with its own text.
        hot.getChildAt(2).performClick();
        assertEquals("保险", next(search).getStringExtra("keyword"));

        // A pause and resume reload the history: two entries, newest first.
        controller.pause().resume();
        ViewGroup history = search.findViewById(R.id.fl_scjl);
        assertEquals(2, history.getChildCount());
        assertEquals("保险", ((TextView) history.getChildAt(0)).getText().toString());
        idle();
        // Deleting the history hides its whole section.
        search.findViewById(R.id.btn_scjl_delete).performClick();
        assertEquals(View.GONE, search.findViewById(R.id.ll_scjl).getVisibility());
        assertEquals("", DataUtil.getStringData(search, "HTYHD", "", ""));

        // Built from the parcelled intent, so it searches 理财 and finds two courses.
        SearchResultActivity found = open(SearchResultActivity.class, result).get();
        RecyclerView courses = found.findViewById(R.id.xrv_course);
        items(courses, 2);
        name(courses, 1, "理财客户维护");
        EditText again = found.findViewById(R.id.et_search);
        // a new keyword with more than a page loads its next page
        for (int k = 0; k < 11; k++) {
            // Eleven copies of course 1 named with 私募 make the new keyword match eleven courses: a
            // page of ten, then one more.
            JSONObject c = (JSONObject) rule.server.state().byId("courses", 1).clone();
            c.put("name", "私募专题" + k);
            rule.server.state().add("courses", c);
        }
        again.setText("私募");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        items(courses, 10);
        more(courses, 11);
        // A keyword that matches nothing shows the no-data view.
        again.setText("没有这门课");
        again.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final View noData = found.findViewById(R.id.ll_nodata);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return noData.getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void courseDetail() throws Exception {
        rule.loginAs("13800138000");
        ActivityController<CourseDetailActivity> controller = open(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "2"));
        final CourseDetailActivity detail = controller.get();
        visible(detail, R.id.btn_buy);
        // The buy button carries the course price.
        assertEquals("购买：￥99.00", text(detail, R.id.btn_buy));
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "基金投资实务课程介绍。".equals(text(detail, R.id.tv_courseIntro));
            }
        });
        // the first chapter plays: standard definition off Wi-Fi, HD from the quality pop
        visible(detail, R.id.ll_video);
        JzvdStd player = detail.findViewById(R.id.videoplayer);
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("seed/chapter_sd.mp4"));
        detail.findViewById(R.id.btn_qxd_change).performClick();
        // The quality chooser opens as a popup window; lastWindow gives its root view, where the
        // HD row is clicked.
        lastWindow().findViewById(R.id.ll_video_gq).performClick();
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith("seed/chapter_hd.mp4"));
        // back in fullscreen leaves fullscreen and keeps the screen
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
        // Back while in fullscreen returns the player to normal size, and the screen does not
        // finish.
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Jzvd.SCREEN_NORMAL, player.screen);
        assertFalse(detail.isFinishing());

        ((ViewPager) detail.findViewById(R.id.mViewPager)).setCurrentItem(2);
        // The fragments are reached through getInstance(), whose view holds each tab's list.
        RecyclerView ware = CoursePptFragment.getInstance().getView().findViewById(R.id.xrv_courseware);
        items(ware, 1);
        clickItem(ware, 0);
        Intent ppt = next(detail);
        assertEquals(PptWebviewActivity.class.getName(), ppt.getComponent().getClassName());
        // The courseware URL is the image host followed by the file path.
        assertEquals(detail.getString(R.string.service_host_img_address) + "seed/chapter1.pdf", ppt.getStringExtra("url"));

        // ten more chapters: after a pull the next page loads again; a resume shows page 1 again
        for (int k = 0; k < 10; k++) rule.server.state().add("chapters", (JSONObject) rule.server.state().byId("chapters", 4).clone());
        RecyclerView video = CourseVideoFragment.getInstance().getView().findViewById(R.id.xrv_video);
        RecyclerView comments = CourseCommentFragment.getInstance().getView().findViewById(R.id.xrv_comment);
        // Each list is pulled to reload page 1, then scrolled until it holds 1 + 10 = 11 chapters
        // over two pages.
        for (RecyclerView rv : new RecyclerView[]{ware, video}) {
            pull(rv);
            more(rv, 11);
        }
        // The resume reloads from page 1, so both lists drop back to ten.
        controller.pause().resume();
        items(ware, 10);
        items(video, 10);

        ((ViewPager) detail.findViewById(R.id.mViewPager)).setCurrentItem(3);
        // Course 2 has no comments yet, so its comment tab shows no-data.
        final View noComment = CourseCommentFragment.getInstance().getView().findViewById(R.id.ll_nodata);
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return noComment.getVisibility() == View.VISIBLE;
            }
        });
        // eleven comments: a resume loads a full first page, load more the eleventh
        for (int k = 0; k < 11; k++) rule.server.state().add("comments", JSONObject.parseObject("{\"courseId\":2,\"userId\":1,\"content\":\"好课\"}"));

        // the lecturer's own course: manage instead of buy
        rule.server.state().byId("courses", 2).put("userId", 1);
        // The resume fetches the course again, so the edited owner takes effect.
        controller.pause().resume();
        visible(detail, R.id.btn_sckc);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_bottom).getVisibility());
        // The resume also reloads the comments: ten on page 1, then the eleventh through load
        // more.
        items(comments, 10);
        more(comments, 11);

        // another course's screen on top has tabs of its own; this one keeps its course and page 1
        open(CourseDetailActivity.class, new Intent().putExtra("courseId", "1"));
        // The video list read here belongs to the course 1 screen on top, which has three
        // chapters.
        items((RecyclerView) CourseVideoFragment.getInstance().getView().findViewById(R.id.xrv_video), 3);
        controller.pause().resume();
        // Resumed again, the course 2 screen still shows its own first page of ten comments.
        items(comments, 10);

        // on a slow network (the server held) the tabs slide away from pages whose answers are still
        // coming: those pages drop them, and ask again when they come back
        ActivityController<CourseDetailActivity> slow;
        ViewGroup tabs;
        synchronized (rule.server.state()) {
            slow = open(CourseDetailActivity.class, new Intent().putExtra("courseId", "1"));
            tabs = (ViewGroup) ((SlidingTabLayout) slow.get().findViewById(R.id.mTablayout)).getChildAt(0);
            // With the server held, the screen's first requests and the switch to the comment tab
            // all happen before any answer arrives.
            tabs.getChildAt(3).performClick();
            slide(slow.get());
        }
        // Once released, the comment tab shows course 1's single comment.
        items((RecyclerView) CourseCommentFragment.getInstance().getView().findViewById(R.id.xrv_comment), 1);
        synchronized (rule.server.state()) {
            // The resume sends new requests while the server is held again, and the slide back to
            // tab 0 leaves the comment page.
            slow.pause().resume();
            tabs.getChildAt(0).performClick();
            slide(slow.get());
        }
        items((RecyclerView) CourseVideoFragment.getInstance().getView().findViewById(R.id.xrv_video), 3);
        final CourseDetailActivity back = slow.get();
        // The intro arrives too once the held answers go through.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "理财基础入门课程介绍。".equals(text(back, R.id.tv_courseIntro));
            }
        });
    }

    @Test
    public void writeComment() throws Exception {
        rule.loginAs("13800138000");
        ActivityController<CourseDetailActivity> controller = open(CourseDetailActivity.class,
                new Intent().putExtra("courseId", "1"));
        CourseDetailActivity detail = controller.get();
        ((ViewPager) detail.findViewById(R.id.mViewPager)).setCurrentItem(3);
        RecyclerView comments = CourseCommentFragment.getInstance().getView().findViewById(R.id.xrv_comment);
        items(comments, 1);
        CourseCommentFragment.getInstance().getView().findViewById(R.id.btn_comment).performClick();
        final CourseCommentActivity write = open(CourseCommentActivity.class, next(detail)).get();
        // An empty comment only toasts.
        write.findViewById(R.id.btn_comment).performClick();
        assertEquals("内容不能为空！", ShadowToast.getTextOfLatestToast());

        idle();
        ((EditText) write.findViewById(R.id.et_content)).setText("  很实用  ");
        // The spaces around the text are gone by the time it is shown: the top comment reads
        // "很实用".
        write.findViewById(R.id.btn_comment).performClick();
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // On success the screen toasts and finishes, so waiting for the finish ends the
                // send.
                return write.isFinishing();
            }
        });
        assertEquals("评论内容添加成功", ShadowToast.getTextOfLatestToast());
        // The resume reloads the comments: the new one comes first, with the poster's full name.
        controller.pause().resume();
        items(comments, 2);
        @SuppressWarnings("unchecked")
        List<CommentListBean> shown = ((BaseRecyclerAdapter<CommentListBean>) comments.getAdapter()).getList();
        assertEquals("很实用", shown.get(0).getContent());
        assertEquals("测试用户", shown.get(0).getFullName());
    }

    @Test
    public void listenToCourse() throws Exception {
        rule.loginAs("13800138000");
        CourseDetailActivity detail = open(CourseDetailActivity.class, new Intent().putExtra("courseId", "1")).get();
        RecyclerView chapters = CourseVideoFragment.getInstance().getView().findViewById(R.id.xrv_video);
        items(chapters, 3);
        // Selecting chapter row 1 makes the audio button hand playPos 1 to the player screen.
        clickItem(chapters, 1);
        detail.findViewById(R.id.btn_audio_change).performClick();
        Intent intent = next(detail);
        assertEquals(1, intent.getIntExtra("playPos", -1));
        String audio = detail.getString(R.string.service_host_img_address) + "seed/chapter2.mp3";
        // The shadow MediaPlayer needs media info for this URL before it can prepare it: 60 s
        // long, with no prepare delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(60000, 0));

        final AudioPalyActivity play = open(AudioPalyActivity.class, intent).get();
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "第2节".equals(text(play, R.id.tv_chapter));
            }
        });
        // The play click starts PlayService; the service is then built here from the intent it
        // recorded.
        play.findViewById(R.id.btn_play).performClick();
        ServiceController<PlayService> service = Robolectric.buildService(PlayService.class, service(play)).create()
                .startCommand(0, 1);
        idle();
        // The service's private MediaPlayer is read by reflection to check its state.
        MediaPlayer player = ReflectionHelpers.getField(service.get(), "player");
        assertTrue(player.isPlaying());
        assertEquals(audio, PlayService.audioUrl);

        play.findViewById(R.id.btn_speed).performClick();
        // Row 4 of the speed popup is 1.5×; the screen shows it and sends a speed intent to the
        // service.
        lastWindow().findViewById(R.id.tv_speed4_button).performClick();
        assertEquals("1.5倍", text(play, R.id.btn_speed));
        Intent speed = service(play);
        assertEquals(Actions.ACTION_MEDIA_SPEED, speed.getAction());
        service.withIntent(speed).startCommand(0, 2);
        assertTrue(player.isPlaying());

        // unplugging the headset pauses
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The noisy broadcast leads the screen to start one more service command, which pauses
        // playback.
        idle();
        service.withIntent(service(play)).startCommand(0, 3);
        assertFalse(player.isPlaying());
        service.destroy();
    }

    private <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        // Added at the front, so teardown walks from the newest screen down.
        opened.add(0, c);
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        // Takes the next recorded start off the queue, so the same intent is never returned twice.
        return shadowOf(a).getNextStartedActivity();
    }

    private static Intent service(Activity a) {
        return shadowOf(a).getNextStartedService();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ViewPager banner(Activity a) {
        // The banner's first child is the pager that holds the advert pages.
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.mXbanner)).getChildAt(0);
    }

    private static View page(CourseMainActivity main, int tab) {
        ViewPager pager = main.findViewById(R.id.mViewPager);
        // Reads the view of the fragment that the adapter's getItem returns for the tab.
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView list(CourseMainActivity main, int tab, int id) {
        return page(main, tab).findViewById(id);
    }

    /** A started intent as the system hands it on: through a parcel. */
    private static Intent parcel(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        // Rewinds to the start so that createFromParcel reads what was just written.
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    private static View lastWindow() {
        // WindowManagerGlobal lists every added root view in mViews in order, so the last one is
        // the newest window, such as a popup just opened.
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** Runs a tab's slide to its end, as the frames that a device draws meanwhile would. */
    private static void slide(CourseDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.mViewPager);
        // After a second of looper time the pager's Scroller is past its duration, so
        // computeScroll moves it to the end. The second call and the second idle let the pager
        // settle and run what it posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void layout(View v) {
        // An exact 1080 × 4000 px gives each list room to lay out all ten rows of a page, so any
        // of those positions has a view holder.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static void clickItem(RecyclerView rv, int pos) {
        layout(rv);
        // findViewHolderForAdapterPosition finds only laid-out rows, which is why the list is laid
        // out first.
        rv.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    /** Drags a finger down by 500 px from over the view's first item, as a pull to refresh. */
    private static void pull(View v) {
        // Event i has time i and x fixed at 10: down at y 10, moves to 110 and 610, then up at
        // 610.
        float[] ys = {10, 110, 610, 610};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(0, i, actions[i], 10, ys[i], 0));
        }
    }

    private static void visible(final Activity a, final int id) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.findViewById(id).getVisibility() == View.VISIBLE;
            }
        });
    }

    private static void items(final RecyclerView rv, final int n) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rv.getAdapter().getItemCount() == n;
            }
        });
    }

    /** Scrolls the list to its end until load more has brought it to n items. */
    private static void more(final RecyclerView rv, final int n) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                layout(rv);
                // Each poll lays the list out again and reports an idle scroll, so the list can
                // see its last row and ask for the next page.
                rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
                return rv.getAdapter().getItemCount() == n;
            }
        });
    }

    private static void name(final RecyclerView rv, final int pos, final String name) throws Exception {
        ServerRule.waitFor(new Callable<Boolean>() {
            @SuppressWarnings("unchecked")
            public Boolean call() {
                List<CourseListBean> l = ((BaseRecyclerAdapter<CourseListBean>) rv.getAdapter()).getList();
                // The size check keeps get(pos) in range while the list is still filling.
                return l.size() > pos && name.equals(l.get(pos).getName());
            }
        });
    }

    private static String token() {
        // Reads the token that loginAs stored for the seeded user.
        return DataUtil.getStringData(RuntimeEnvironment.getApplication(), "HTYHD", "token", "");
    }
}
