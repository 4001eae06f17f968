/*
 * Tests the online list when its server is gone. A first start with the server up stores page one;
 * a second start after the server is stopped shows those items. With nothing to show, the failed
 * view appears and its retry loads once a server is back. An empty catalogue gives the no-item
 * view. DBHelper's storing rules are also checked directly. Shared state is reset before each
 * test.
 */
package com.PeldaTro.Garden.Photoeditor;

import static com.PeldaTro.Garden.Photoeditor.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Garden.Photoeditor.databases.sqlite.DBHelper;
import com.PeldaTro.Garden.Photoeditor.model.Wallpaper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The online list without its server: the stored page, the failed view and retry, no items. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OfflineTest {

    /**
     * Gives each test a fresh folder, removed afterwards; used for the empty catalogue.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * The same application context backs DBHelper here and the server the list reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.resetState();
    }

    /**
     * Items are compared by image_id alone, which keeps the expected lists short.
     */
    private static List<Integer> ids(List<Wallpaper> items) {
        List<Integer> ids = new ArrayList<>();
        for (Wallpaper item : items) {
            ids.add(item.image_id);
        }
        return ids;
    }

    /**
     * The list loads asynchronously, so this idles the main looper until the view turns visible.
     */
    private static View shown(MainActivity activity, int id) {
        View view = activity.findViewById(id);
        idleUntil(() -> view.getVisibility() == View.VISIBLE);
        return view;
    }

    @Test
    public void serverDownShowsLastLoadedPage() throws Exception {
        HttpServer server = TestSupport.startServer(context, TestSupport.CATALOGUE, 0);
        MainActivity online = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnlineListTest.loadedList(online, 10);
        // Stopped with no delay, so the second activity's request finds no server.
        server.stop(0);

        MainActivity offline = Robolectric.buildActivity(MainActivity.class).setup().get();
        OnlineListTest.loadedList(offline, 10);
        // The stored table holds the ten ids of the first page in arrival order, newest first, and
        // the offline screen showed ten as well.
        assertEquals(Arrays.asList(25, 24, 23, 22, 21, 19, 18, 17, 16, 15),
                ids(new DBHelper(context).getAllWallpaper("tbl_recent")));
        // Stored items count as a result, so the failed view stays hidden.
        assertEquals(View.GONE, offline.findViewById(R.id.lyt_failed).getVisibility());
    }

    @Test
    public void serverDownWithNothingStoredFailsAndRetryLoads() throws Exception {
        // Started and stopped at once, so the first request fails.
        TestSupport.startServer(context, TestSupport.CATALOGUE, 0).stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View failed = shown(activity, R.id.lyt_failed);
        assertEquals(context.getString(R.string.failed_text),
                ((TextView) activity.findViewById(R.id.failed_message)).getText().toString());

        // A server is up again before the retry; the list must then reach ten items and replace
        // the failed view.
        HttpServer server = TestSupport.startServer(context, TestSupport.CATALOGUE, 0);
        activity.findViewById(R.id.failed_retry).performClick();
        RecyclerView list = OnlineListTest.loadedList(activity, 10);
        assertEquals(View.GONE, failed.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        server.stop(0);
    }

    @Test
    public void emptyAnswerShowsNoItemView() throws Exception {
        File empty = temp.newFolder();
        // The catalogue is an empty JSON array, so the first page arrives with no items.
        Files.write(new File(empty, "catalogue.json").toPath(), "[]".getBytes());
        HttpServer server = TestSupport.startServer(context, empty, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(activity, R.id.lyt_no_item);
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerView).getVisibility());
        server.stop(0);
    }

    @Test
    public void storedPagesFollowTheOrderAndPageOneReplaces() {
        DBHelper db = new DBHelper(context);
        db.savePage("ORDER BY g.id DESC", 1, Arrays.asList(item(5), item(4)));
        db.savePage("ORDER BY g.id DESC", 2, Arrays.asList(item(3)));
        db.savePage("ORDER BY g.view_count DESC", 1, Arrays.asList(item(9)));
        db.savePage("", 1, Arrays.asList(item(7)));
        assertEquals(Arrays.asList(5, 4, 3), ids(db.getAllWallpaper("tbl_recent")));
        assertEquals(Arrays.asList(9), ids(db.getAllWallpaper("tbl_popular")));
        db.savePage("ORDER BY g.id DESC", 1, Arrays.asList(item(8)));
        assertEquals(Arrays.asList(8), ids(db.getAllWallpaper("tbl_recent")));
    }

    private static Wallpaper item(int id) {
        Wallpaper item = new Wallpaper();
        item.image_id = id;
        // With type "upload", image_upload names the file.
        item.type = "upload";
        item.image_upload = id + ".png";
        return item;
    }
}
