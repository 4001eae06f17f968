/*
 * Drives the start screen, the online list and the editors with Robolectric, against a local HTTP
 * server started before and stopped after each test. The tests check what each tap does: ask for a
 * photo first, put the tapped item's image into Const.background_view and open landView, or first
 * pass through a loading dialog or a rewarded-ad question at certain positions. They also check
 * paging on the Landscapebg screen and the editor-to-list round trip. The static helpers are
 * shared with OfflineTest.
 */
package com.PeldaTro.Garden.Photoeditor;

import static com.PeldaTro.Garden.Photoeditor.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

/** The online backgrounds: the start screen, the list, its pages and the editor it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class OnlineListTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Const holds statics across tests, so state is cleared before the server starts.
        TestSupport.resetState();
        server = TestSupport.startServer(RuntimeEnvironment.getApplication(), TestSupport.CATALOGUE, 0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Pages arrive asynchronously, so this idles until the adapter holds exactly count items, then
     * returns the grid.
     */
    static RecyclerView loadedList(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /**
     * The holder exists only after layout; clicking its itemView reaches the adapter's click
     * listener.
     */
    static void tap(RecyclerView list, int position) {
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The size of the stand-in's image for item id is (40 + id) x (60 + id). */
    static void assertImageOf(int id, Bitmap bitmap) {
        assertEquals(40 + id, bitmap.getWidth());
        assertEquals(60 + id, bitmap.getHeight());
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // only.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was opened", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    private MainActivity mainWithPhoto() {
        // Any non-null bitmap passes the photo checks; its content is never read.
        Const.bmp_view = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsFirstPageNewestFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = loadedList(activity, 10);
        ImageView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wallpaper_image);
        // Picasso loads the image later; position 0 is the newest item, id 25, hence a width of
        // 65.
        idleUntil(() -> first.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) first.getDrawable()).getBitmap().getWidth() == 40 + 25);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainlayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.backgrounds).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frames).getVisibility());
    }

    @Test
    public void withoutPhotoTapsAskForOneAndPickedPhotoIsKept() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = loadedList(activity, 10);
        // Without a photo a tap opens nothing; it toasts and starts the blink animation instead.
        tap(list, 1);
        assertEquals("Add Photo.", ShadowToast.getTextOfLatestToast());
        assertNotNull(MainActivity.mainlayout.getAnimation());
        ShadowToast.reset();
        // The button appears with no scroll, because the adapter also checks the bottom after
        // layout.
        idleUntil(() -> FragmentOnlinelb.loadmore.getVisibility() == View.VISIBLE);
        FragmentOnlinelb.loadmore.performClick();
        assertEquals("Add Photo.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Tapping the add-photo area starts a GET_CONTENT pick for a result.
        MainActivity.mainlayout.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://photos/1");
        // The content resolver serves this file for the fake content address, so the decode in
        // onActivityResult works.
        shadowOf(activity.getContentResolver()).registerInputStream(photo,
                new FileInputStream("src/main/res/drawable-nodpi/walls71.png"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The width of the decoded file shows the picked image became the shared photo.
        assertEquals(51, Const.bmp_view.getWidth());
        assertEquals(Const.bmp_view, ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photo)).getDrawable()).getBitmap());
    }

    @Test
    public void tapOpensEditorWithUploadOrUrlBackground() {
        MainActivity activity = mainWithPhoto();
        RecyclerView list = loadedList(activity, 10);
        // Both image sources must end in Const.background_view and open landView.
        tap(list, 1);                                   // item 24, an upload
        assertImageOf(24, Const.background_view);
        assertOpened(activity, landView.class);
        tap(list, 2);                                   // item 23, a url
        assertImageOf(23, Const.background_view);
        assertOpened(activity, landView.class);

        // A new landView reads Const, so its background and photo must be the shared bitmaps.
        landView editor = Robolectric.buildActivity(landView.class).setup().get();
        assertEquals(Const.background_view, ((BitmapDrawable) landView.mBenzImage.getDrawable()).getBitmap());
        assertEquals(Const.bmp_view, ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.photo)).getDrawable()).getBitmap());
    }

    @Test
    public void everyFifthGoesThroughInterstitial() {
        MainActivity activity = mainWithPhoto();
        RecyclerView list = loadedList(activity, 10);
        // Position 5 holds id 19; the loading dialog shows first and the background stays null
        // until the image arrives.
        tap(list, 5);                                   // item 19
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertNull(Const.background_view);
        idleUntil(() -> Const.background_view != null);
        assertImageOf(19, Const.background_view);
        assertFalse(loading.isShowing());
        assertOpened(activity, landView.class);
    }

    @Test
    public void everyFourthIsUnlockedByRewardedAd() {
        MainActivity activity = mainWithPhoto();
        RecyclerView list = loadedList(activity, 10);
        // Position 4 holds id 21; answering No only closes the question and sets no background.
        tap(list, 4);                                   // item 21
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.button1).performClick();  // No
        assertFalse(ask.isShowing());
        assertNull(Const.background_view);

        tap(list, 4);
        // Yes loads the image and records position 4 in Rewardplayedlb.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();  // Yes
        idleUntil(() -> Const.background_view != null);
        assertImageOf(21, Const.background_view);
        assertTrue(Const.Rewardplayedlb.contains(4));
        assertOpened(activity, landView.class);

        // Cleared so the third tap has to set the background again.
        Const.background_view = null;
        tap(list, 4);                                   // unlocked: no dialog, straight on
        assertImageOf(21, Const.background_view);
    }

    @Test
    public void loadMoreOpensListThatLoadsNextPagesUntilTotal() {
        Const.bmp_view = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // The controller is kept so the start screen can be paused and resumed at the end.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = main.get();
        loadedList(activity, 10);
        idleUntil(() -> FragmentOnlinelb.loadmore.getVisibility() == View.VISIBLE);
        // On the start screen the load-more button opens Landscapebg rather than loading a page.
        FragmentOnlinelb.loadmore.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertOpened(activity, Landscapebg.class);

        ActivityController<Landscapebg> second = Robolectric.buildActivity(Landscapebg.class).setup();
        Landscapebg screen = second.get();
        assertTrue(Const.act);
        RecyclerView list = loadedList(screen, 10);
        // Two presses fetch pages two and three: 10 grows to 20, then to 23, so the third page
        // holds three items.
        for (int count : new int[] {20, 23}) {
            idleUntil(() -> FragmentOnlinelb.loadmore.getVisibility() == View.VISIBLE);
            FragmentOnlinelb.loadmore.performClick();
            idleUntil(() -> list.getAdapter().getItemCount() == count);
        }
        idleUntil(() -> FragmentOnlinelb.loadmore.getVisibility() == View.VISIBLE);
        // A further press adds nothing: after a second of idling the count is still 23 and no
        // screen was opened.
        FragmentOnlinelb.loadmore.performClick();
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(23, list.getAdapter().getItemCount());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Destroying the screen runs its onPause, which clears Const.act.
        second.pause().stop().destroy();
        assertFalse(Const.act);
        // Resuming the start screen must point the static loadmore back at its own button.
        main.pause().resume();                          // back on the start screen: its own button again
        assertEquals(activity.findViewById(R.id.loadmore), FragmentOnlinelb.loadmore);
    }

    @Test
    public void listOpenedFromEditorReplacesItsBackground() {
        Const.bmp_view = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        landView editor = Robolectric.buildActivity(landView.class).setup().get();
        // The online button sets inclick to 1 before opening the list.
        editor.findViewById(R.id.online).performClick();
        assertEquals(1, Const.inclick);
        assertOpened(editor, Landscapebg.class);

        Landscapebg screen = Robolectric.buildActivity(Landscapebg.class).setup().get();
        // Position 1 holds id 24; the pick must go into the editor's background, finish the list
        // screen and leave inclick at 0.
        tap(loadedList(screen, 10), 1);
        assertImageOf(24, ((BitmapDrawable) landView.mBenzImage.getDrawable()).getBitmap());
        assertTrue(screen.isFinishing());
        assertEquals(0, Const.inclick);
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
