package com.PeldaTro.Garden.Photoeditor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/** Starts the wallpaper server stand-in and waits on the main looper. */
final class TestSupport {

    static final File CATALOGUE = new File("stubs/wallpapers");

    /** Runs the stand-in on a free port of this machine and points the app's setting at it. */
    static HttpServer startServer(Context context, File folder, int port) throws IOException {
        HttpServer server = WallpaperServer.start(port, folder);
        context.getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
                .putString("base_url", "http://localhost:" + server.getAddress().getPort()).commit();
        return server;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static void resetState() {
        Const.bmp_view = null;
        Const.background_view = null;
        Const.frame = null;
        Const.act = false;
        Const.inclick = 0;
        Const.frameval = 0;
        Const.Rewardplayedlb.clear();
    }
}
