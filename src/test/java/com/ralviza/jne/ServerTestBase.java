/*
 * Gives each test a fresh local API server and a helper that waits for background results. Before
 * every test the server starts and the cost, waybill and base URLs are pointed at it. After the
 * test the server stops, so nothing carries over from one server to the next.
 */
package com.ralviza.jne;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import stub.ApiServer;
import unnamed.ApiUrls;
import unnamed.UrlPreferences;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in API server on a free loopback port and points the app's settings at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which server.url then builds on.
        server = new ApiServer(0);
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        UrlPreferences.setOngkirUrl(context, server.url("/api/cost"));
        UrlPreferences.setResiUrl(context, server.url("/api/waybill"));
        // jneBaseUrl is a static field, so it is set again for each test's new port.
        ApiUrls.jneBaseUrl = server.url("/jne");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each pass idles the main looper first so that posted results run, then checks the
        // condition; after ten seconds the assertion fails with timed out.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The short sleep gives background threads time to finish work that will post to the
            // looper.
            Thread.sleep(20);
        }
    }
}
