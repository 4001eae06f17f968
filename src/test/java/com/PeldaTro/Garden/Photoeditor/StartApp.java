/*
 * Starts the local wallpaper server and points the app's setting at it, then launches MainActivity
 * and waits until its list has items and two more seconds have passed. It then draws the window
 * into a PNG under target and stops the server.
 */
package com.PeldaTro.Garden.Photoeditor;

import static com.PeldaTro.Garden.Photoeditor.TestSupport.idleUntil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this machine (README): runs the wallpaper server stand-in, points the
 * setting at it, launches MainActivity under Robolectric and saves a screenshot. Not a test:
 * run it by name, mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 makes the system pick a free port; startServer writes that real port into the
        // base_url setting before MainActivity reads it.
        HttpServer server = TestSupport.startServer(RuntimeEnvironment.getApplication(), TestSupport.CATALOGUE, 0);
        System.out.println("Wallpaper server stand-in: http://localhost:" + server.getAddress().getPort());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // This waits two more seconds of wall-clock time while the looper keeps running, so the
        // images loaded after the list fills can still be drawn.
        long end = System.currentTimeMillis() + 2000;
        idleUntil(() -> System.currentTimeMillis() > end);

        View screen = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so this relies on setup() having
        // laid out the decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, normally the project root under Maven.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("MainActivity shows " + list.getAdapter().getItemCount() + " online backgrounds; screenshot: " + file);
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }
}
