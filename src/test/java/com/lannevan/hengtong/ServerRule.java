package com.lannevan.hengtong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ComponentCaller;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.lannevan.expand.Expand;
import com.lannevan.expand.network.NetUtils;
import com.lannevan.hengtong.api.MApplication;
import com.lannevan.hengtong.network.NetworkUtils;
import com.lannevan.hengtong.utils.DataUtil;
import com.lannevan.stubserver.StubServer;

import okhttp3.OkHttpClient;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Starts the replacement backend with fresh seed state for each test, on the port the app's
 * service_host_address names, and idles the main looper until network callbacks arrive.
 * Also: a logged-in user for screens behind the login gate, and results handed to a tab.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // The network utils are process-wide and keep the first test's application; each test has a new one.
        MApplication app = (MApplication) RuntimeEnvironment.getApplication();
        NetworkUtils utils = NetworkUtils.getNetworkUtils();
        utils.getMainNetworkUtils().setApplication(app);
        utils.getHomeNetworkUtils().setApplication(app);
        utils.getToolNetworkUtils().setApplication(app);
        utils.getMineNetworkUtils().setApplication(app);
        utils.getAuthenNetworkUtils().setApplication(app);
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.service_host_address)).getPort();
        server = new StubServer(port, new File("stubs/server/seed.json"),
                new File("target/stub-files-test"));
        server.start();
    }

    @Override
    protected void after() {
        try {
            // Lets requests still under way answer now, not into the next test's screens.
            Field field = NetUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(Expand.getInstance().getNetUtils());
            long deadline = System.currentTimeMillis() + 5000;
            do {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            } while (client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            server.stop();
        }
    }

    /** Idles the main looper until the condition holds, failing after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the server's answer");
            }
            Thread.sleep(10);
        }
    }

    /** Logs the seeded user in as a login would: a server token and the stored keys. Returns the user. */
    public JSONObject loginAs(String phone) {
        JSONObject user = server.state().userByPhone(phone);
        String token = server.state().login(user);
        DataUtil.setStringData(RuntimeEnvironment.getApplication(), "HTYHD", "token", token);
        DataUtil.setStringData(RuntimeEnvironment.getApplication(), "HTYHD", "userId", user.getString("id"));
        return user;
    }

    /**
     * Hands a finished screen's result to the tab of the host that started it for a result, as
     * ActivityGroup does on a device (Robolectric's receiveResult skips the tab).
     */
    public static void tabResult(Activity host, String tag, int requestCode, Activity finished) throws Exception {
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class,
                int.class, Intent.class, ComponentCaller.class, String.class);
        dispatch.setAccessible(true);
        ShadowActivity shadow = shadowOf(finished);
        dispatch.invoke(host, tag, requestCode, shadow.getResultCode(), shadow.getResultIntent(), null, "test");
    }
}
