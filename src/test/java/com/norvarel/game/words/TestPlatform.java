/*
 * Starts one local platform HTTP server per JVM and points the HTTP client at it through
 * napi.host, then lets tests poll a condition while the main looper runs the answers posted to it.
 */
package com.norvarel.game.words;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norvarel.platform.server.PlatformServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

public final class TestPlatform {

    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            // Port 0 lets the OS choose a free port, which is read back on the next line.
            server = PlatformServer.start(0, PlatformServer.DATA);
            System.setProperty("napi.host", "http://127.0.0.1:" + server.getAddress().getPort());
        }
    }

    /** Idles the main looper, 10 ms of its clock a step, until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Gives up after 250 steps, about 5 s of real sleep, and then fails the assertion below.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }
}
