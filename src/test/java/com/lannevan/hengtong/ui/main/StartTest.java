/*
 * Walks the app's launch under Robolectric: it grants permissions, sets up the splash, waits for
 * its banner to become clickable, then checks the web-page and main-screen intents the splash
 * fires. It then rebuilds the tab host from the captured intent and clicks through its tabs. The
 * started helper empties the splash shadow's queue of started intents on each call, so every check
 * sees only intents fired since the previous one.
 */
package com.lannevan.hengtong.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lannevan.hengtong.R;
import com.lannevan.hengtong.ServerRule;
import com.lannevan.hengtong.enumer.MainTabEnum;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** The start job: splash with the guide banner, then the tab host and its four tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void start() throws Exception {
        // Granted before setup so permission checks made while the splash starts report these as
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        final View banner = splash.findViewById(R.id.iv_welcomeBg);
        // The banner's click listener may only be attached after setup returns, so this polls
        // until it exists; clicking earlier would start nothing.
        ServerRule.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return banner.hasOnClickListeners();
            }
        });
        // the seed's guide banner links to a page (jumpType 1)
        banner.performClick();
        assertEquals("http://127.0.0.1:8765/h5adv/guide?id=1", started(splash, WebviewActivity.class).getStringExtra("url"));
        View enter = splash.findViewById(R.id.btn_enterApp);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent next = started(splash, MainActivity.class);
        controller.destroy();
        // Robolectric records started intents without launching them, so the tab host is built by
        // hand from the captured intent after the splash is torn down.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertSame(HomeActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
        // Each click must make that tab's class the local activity manager's current activity;
        // TAB1 is visited last.
        for (MainTabEnum tab : new MainTabEnum[]{MainTabEnum.TAB2, MainTabEnum.TAB3, MainTabEnum.TAB4, MainTabEnum.TAB1}) {
            main.findViewById(tab.getId()).performClick();
            assertSame(tab.getClazz(), main.getLocalActivityManager().getCurrentActivity().getClass());
        }
    }

    /** The last started intent for the class (the splash's own 5.5 s timer may have started the tab host too). */
    private static Intent started(Activity activity, Class<?> clazz) {
        Intent found = null;
        // getNextStartedActivity removes each intent it returns, so this loop leaves the queue
        // empty and returns null when nothing matched.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(clazz.getName())) {
                // A later match overwrites an earlier one, so if the timer and the button both
                // started MainActivity, the second intent is returned.
                found = new Intent(i);
            }
        }
        return found;
    }
}
