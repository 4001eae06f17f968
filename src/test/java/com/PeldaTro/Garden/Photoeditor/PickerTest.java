/*
 * Robolectric tests for three editor-and-picker pairs and for seven grid adapters. Each editor's
 * category button starts its picker, and the test builds that picker from the recorded intent. A
 * tap on a grid item must put that drawable's bitmap on the editor's static image view and finish
 * the picker; the back button must change nothing. The static Const fields link editor and picker,
 * so setUp and openPicker clear them first. The last three tests bind the grid adapters directly,
 * with no picker, to check item order, ad-row clicks and taps made before an image loads.
 */
package com.PeldaTro.Garden.Photoeditor;

import static com.PeldaTro.Garden.Photoeditor.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The built-in pickers: their grids, the item they apply to their editor, back, and their ads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PickerTest {

    /** An editor, the picker its two category buttons open, and the view the picker sets. */
    private static final class Case {
        final Class<? extends Activity> editor;
        final Class<? extends Activity> picker;
        /**
         * This is a Supplier so the static view is read when a check runs, not in setUp, which
         * builds the cases before any editor exists.
         */
        final Supplier<ImageView> target;
        /**
         * Indexed by the category number 0 or 1 that openPicker gets; each set holds the drawable
         * ids that the grid must carry as item tags.
         */
        final Set<Integer>[] categories;

        /**
         * The generic Set<Integer>... parameter would otherwise raise an unchecked generic-array
         * warning at each constructor call.
         */
        @SafeVarargs
        Case(Class<? extends Activity> editor, Class<? extends Activity> picker, Supplier<ImageView> target, Set<Integer>... categories) {
            this.editor = editor;
            this.picker = picker;
            this.target = target;
            this.categories = categories;
        }
    }

    private Case[] cases;

    @Before
    public void setUp() {
        // Static Const state outlives a test under the same runner, so one test's flags or bitmaps
        // must not reach the next.
        TestSupport.resetState();
        // Every editor is built after this, with Const.bmp_view already set to a small 30 by 30
        // bitmap rather than null.
        Const.bmp_view = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // For example, the first case expects category 0 to list walls71 to walls80 and category 1
        // to list walls91 to walls100.
        cases = new Case[] {
                new Case(ColorsView.class, inneroffbgActivity.class, () -> ColorsView.mBenzImage,
                        drawables("walls", 71, 80), drawables("walls", 91, 100)),
                new Case(landView.class, landoffbgActivity.class, () -> landView.mBenzImage,
                        drawables("walls", 101, 110), drawables("walls", 111, 120)),
                new Case(ColorsView1.class, inneroffframeActivity.class, () -> ColorsView1.mBenzImage,
                        drawables("f", 1, 10), drawables("f", 11, 20)),
        };
    }

    /**
     * getIdentifier returns 0 for a name with no drawable, so a missing resource puts 0 in the set
     * and makes the set comparison in the first test fail.
     */
    private static Set<Integer> drawables(String name, int from, int to) {
        Set<Integer> ids = new HashSet<>();
        for (int n = from; n <= to; n++) {
            ids.add(RuntimeEnvironment.getApplication().getResources()
                    .getIdentifier(name + n, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
        }
        return ids;
    }

    /** Opens the editor, then the picker from the editor's category button, as the user does. */
    private static Activity openPicker(Case c, int category) {
        // These are cleared before each editor is built, so the null checks in
        // backClosesWithNothingChanged see only what this picker did.
        Const.background_view = null;
        Const.frame = null;
        Activity editor = Robolectric.buildActivity(c.editor).setup().get();
        TextView button = editor.findViewById(category == 0 ? R.id.category1 : R.id.category2);
        button.performClick();
        // Robolectric records the started intent but does not launch it, so the picker is built
        // from this same intent, with its bgcatId extra.
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(c.picker.getName(), intent.getComponent().getClassName());
        assertEquals(category, intent.getIntExtra("bgcatId", -1));
        Activity picker = Robolectric.buildActivity(c.picker, intent).setup().get();
        // The picker's title must match the label of the button that opened it.
        assertEquals(button.getText().toString(), ((TextView) picker.findViewById(R.id.txtTitle)).getText().toString());
        return picker;
    }

    /** The grid's item views by drawable id, once all have loaded. */
    private static Map<Integer, View> items(Activity picker) {
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        Map<Integer, View> items = new HashMap<>();
        // Items load asynchronously, so each pass scans the grid again from scratch; children
        // without an Integer tag are skipped, and the scan is done at ten because each category
        // has ten drawables.
        idleUntil(() -> {
            items.clear();
            for (int i = 0; i < grid.getChildCount(); i++) {
                View child = grid.getChildAt(i);
                if (child.getTag() instanceof Integer) {
                    items.put((Integer) child.getTag(), child);
                }
            }
            return items.size() == 10;
        });
        return items;
    }

    /**
     * id is the resource id, not the number in the drawable's name, so which items pass id % 6
     * depends on the generated R values.
     */
    private static int item(Map<Integer, View> items, boolean throughAd) {
        for (int id : items.keySet()) {
            if ((id % 6 == 0) == throughAd) {
                return id;
            }
        }
        throw new AssertionError("no item with id % 6 " + (throughAd ? "==" : "!=") + " 0");
    }

    private static Bitmap shown(Case c) {
        // This gives null only when the view holds a BitmapDrawable with no bitmap; an empty view
        // or another drawable type throws here instead.
        return ((BitmapDrawable) c.target.get().getDrawable()).getBitmap();
    }

    /**
     * Only the size is compared, not the pixels, so two drawables of the same size would pass.
     */
    private static void assertApplied(Case c, Activity picker, int id) {
        Bitmap shown = shown(c);
        Bitmap expected = BitmapFactory.decodeResource(picker.getResources(), id);
        assertEquals(expected.getWidth(), shown.getWidth());
        assertEquals(expected.getHeight(), shown.getHeight());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void eachCategoryShowsItsItemsAndTapAppliesOne() {
        for (Case c : cases) {
            for (int category = 0; category < 2; category++) {
                Activity picker = openPicker(c, category);
                Map<Integer, View> items = items(picker);
                // Set equality: every expected drawable appears once, and nothing else appears.
                assertEquals(c.categories[category], items.keySet());
                int id = item(items, false);
                items.get(id).performClick();
                assertApplied(c, picker, id);
            }
        }
    }

    @Test
    public void backClosesWithNothingChanged() {
        for (Case c : cases) {
            Activity picker = openPicker(c, 0);
            items(picker);
            picker.findViewById(R.id.imgBack).performClick();
            assertTrue(picker.isFinishing());
            assertNull(shown(c));
        }
        // Checked after the loop: none of the three back presses may have set a background or a
        // frame.
        assertNull(Const.background_view);
        assertNull(Const.frame);
    }

    @Test
    public void itemWithIdDivisibleBySixComesAfterInterstitial() {
        for (Case c : cases) {
            Activity picker = openPicker(c, 0);
            int id = item(items(picker), true);
            items(picker).get(id).performClick();
            // The loading dialog is already showing after the click, and the bitmap is still
            // unset, because the ad service stub posts its result to the main looper and nothing
            // runs until the looper idles.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            assertNull(shown(c));
            // The item is applied only after the posted ad result has run, and by then the dialog
            // must be dismissed.
            idleUntil(() -> shown(c) != null);
            assertFalse(loading.isShowing());
            assertApplied(c, picker, id);
        }
    }

    @Test
    public void adsFillHeaderAndGridRows() {
        for (Case c : cases) {
            Activity first = openPicker(c, 0);
            TextView title = first.findViewById(R.id.appTitleTextView);
            idleUntil(() -> title.getText().length() > 0);
            // This depends on the exact nesting: the image is the first child of the placeholder's
            // first child, and any other layout breaks the casts.
            ImageView media = (ImageView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                    first.findViewById(R.id.mediaViewPlaceholder)).getChildAt(0)).getChildAt(0);
            assertTrue(media.getDrawable() != null);

            // The grid takes the native ads that the picker's earlier opening loaded.
            Activity second = openPicker(c, 1);
            RecyclerView grid = second.findViewById(R.id.recycler_view);
            // Position 0 holds an ad row whose title must be filled, as the comment above says.
            idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
            TextView rowTitle = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.appTitleTextView);
            assertNotEquals("", rowTitle.getText().toString());
        }
    }

    /** Each grid adapter of built-in items, over the given items and ads; taps add to clicks. */
    private static RecyclerView.Adapter[] grids(Activity host, List<Object> items, List<AppLovinNativeAd> ads, List<Integer> clicks) {
        // All seven adapters share the same items and ads lists; each listener appends the click's
        // data argument to clicks.
        bgs_ofline_applovinecho echo = new bgs_ofline_applovinecho(host, items, ads);
        echo.setOnItemClickListener((v, data, id) -> clicks.add(data));
        bgs_ofline_applovininner inner = new bgs_ofline_applovininner(host, items, ads);
        inner.setOnItemClickListener((v, data, id) -> clicks.add(data));
        bgs_ofline_applovinframes frames = new bgs_ofline_applovinframes(host, items, ads);
        frames.setOnItemClickListener((v, data, id) -> clicks.add(data));
        bgs_ofline_applovin1 one = new bgs_ofline_applovin1(host, items, ads);
        one.setOnItemClickListener((v, data, id) -> clicks.add(data));
        sts_ofline_applovin sts = new sts_ofline_applovin(host, items, ads);
        sts.setOnItemClickListener((v, data, id) -> clicks.add(data));
        sts_ofline_applovin1 sts1 = new sts_ofline_applovin1(host, items, ads);
        sts1.setOnItemClickListener((v, data, id) -> clicks.add(data));
        sts_ofline_applovinclg clg = new sts_ofline_applovinclg(host, items, ads);
        clg.setOnItemClickListener((v, data, id) -> clicks.add(data));
        return new RecyclerView.Adapter[] {echo, inner, frames, one, sts, sts1, clg};
    }

    /**
     * Each item gets its index as its first argument and the same drawable for both image values.
     */
    private static List<Object> items(int count, int drawable) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(new newMovie(i, "stickers", drawable, drawable));
        }
        return items;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bind(RecyclerView.Adapter grid, ViewGroup parent, int position) {
        RecyclerView.ViewHolder holder = grid.createViewHolder(parent, grid.getItemViewType(position));
        grid.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void gridsShowEveryItemOnceBesideTheirAdRows() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(host);
        for (int count : new int[] {5, 10, 25}) {
            for (RecyclerView.Adapter grid : grids(host, items(count, R.drawable.walls71), null, new ArrayList<>())) {
                List<View> rows = new ArrayList<>();
                for (int position = 0; position < grid.getItemCount(); position++) {
                    // View type 0 is an item row; other types, such as ad rows, are skipped here
                    // even though ads is null.
                    if (grid.getItemViewType(position) == 0) {
                        rows.add(bind(grid, parent, position).itemView);
                    }
                }
                // A row's tag is set only once its image has loaded, so this waits for every row.
                idleUntil(() -> rows.stream().allMatch(row -> row.getTag() != null));
                List<Integer> ids = new ArrayList<>();
                // Each row's id must be its item's index, so count 5 gives exactly [0, 1, 2, 3,
                // 4]: every item once, in order, whatever ad rows lie between.
                rows.forEach(row -> ids.add(row.getId()));
                assertEquals(grid.getClass().getSimpleName() + " with " + count,
                        IntStream.range(0, count).boxed().collect(Collectors.toList()), ids);
            }
        }
    }

    @Test
    public void gridAdRowOpensTheAdFromEachPart() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<AppLovinNativeAd> ads = new ArrayList<>();
        new AppLovinNativeAdService(host.getPackageName()).loadNativeAds(1, new com.applovin.nativeAds.AppLovinNativeAdLoadListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onNativeAdsLoaded(List loaded) {
                ads.addAll(loaded);
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
            }
        });
        idleUntil(() -> !ads.isEmpty());
        for (RecyclerView.Adapter grid : grids(host, items(10, R.drawable.walls71), ads, new ArrayList<>())) {
            View row = bind(grid, new FrameLayout(host), 0).itemView;
            // Description and icon first: they answer without an earlier tap on the title.
            for (int part : new int[] {R.id.appDescriptionTextView, R.id.appIconImageView, R.id.appTitleTextView,
                    R.id.mediaViewPlaceholder, R.id.appDownload}) {
                row.findViewById(part).performClick();
                // The ad's click intent is started through the application, so it is read from the
                // application's shadow, not from host's.
                Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertTrue(grid.getClass().getSimpleName() + " part " + part, opened != null && Intent.ACTION_VIEW.equals(opened.getAction()));
            }
        }
    }

    @Test
    public void gridRowTapGivesItsItemBeforeItsImageLoads() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicks = new ArrayList<>();
        // A string is no image: every load fails.
        for (RecyclerView.Adapter grid : grids(host, items(10, R.string.failed_text), null, clicks)) {
            // The click comes straight after binding, before the image load fails; row id 0 shows
            // that position 1 holds item 0.
            View row = bind(grid, new FrameLayout(host), 1).itemView;
            row.performClick();
            assertEquals(grid.getClass().getSimpleName(), List.of(R.string.failed_text), clicks);
            assertEquals(0, row.getId());
            clicks.clear();
        }
    }
}
