package com.lannevan.hengtong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lannevan.stubserver.StubServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Starts the replacement backend with fresh seed state for each test, on the port the app's
 * service_host_address names, and idles the main looper until network callbacks arrive.
 */
public class ServerRule extends ExternalResource {

    public StubServer server;

    @Override
    protected void before() throws Throwable {
        server = new StubServer(StubServer.PORT, new File("stubs/server/seed.json"),
                new File("target/stub-files-test"));
        server.start();
    }

    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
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
}
