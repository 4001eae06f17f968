/*
 * Shows a three-column grid of ten bundled wallpaper drawables, picked by the bgcatId extra, and
 * turns a tap into the editor's background. onCreate starts the AppLovin and ironSource SDKs and
 * builds the item list in loadbgs. offlinebg_views then hands that list, with the static native-ad
 * list, to an adapter whose click listener comes from initEvent. A tap whose id is divisible by 6,
 * made while online, waits five seconds behind a loading dialog and shows an ironSource
 * interstitial first if one is ready; every other tap is applied at once. addBgItem writes the
 * decoded bitmap into shared static fields and finishes the activity.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.PeldaTro.Garden.Photoeditor.carouselui.cards.InlineCarouselCardMediaView;
import com.PeldaTro.Garden.Photoeditor.carouselui.cards.InlineCarouselCardState;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class landoffbgActivity extends AppCompatActivity {

    private FrameLayout adds1;
    int[] FileNamevalue = new int[]{1,2,3,4,5,6,7,8,9,10};
    String[] FileNameStringsnm1 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};
    /**
     * Ten drawables used when the bgcatId extra is 0, or absent, since it defaults to 0.
     */
    int[] FileNameStrings2 = new int[]{R.drawable.walls101, R.drawable.walls102, R.drawable.walls103, R.drawable.walls104, R.drawable.walls105, R.drawable.walls106, R.drawable.walls107, R.drawable.walls108, R.drawable.walls109, R.drawable.walls110};
    /**
     * Ten drawables used for any non-zero bgcatId.
     */
    int[] FileNameStrings3 = new int[]{R.drawable.walls111, R.drawable.walls112, R.drawable.walls113, R.drawable.walls114, R.drawable.walls115, R.drawable.walls116, R.drawable.walls117, R.drawable.walls118, R.drawable.walls119, R.drawable.walls120};
    private bgs_ofline_applovininner bg_ofline;
    offMainStadapter bgadapter;
    private TextView txtTitle;
    private LinearLayout imgBack;
    private Bitmap mBenzDag_fr;
    private List<Movie> movies;
    private List<Object> movies04;
    AppUtility appUtility;

    String url = "https://studio.example/webservice/get_appimages.php";

    private AppLovinNativeAd nativeAd;
    private AppLovinSdk sdk;


    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();

    String ADMOB_AD_UNIT_ID;
    private RecyclerView m_Recycler1;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    private int mainstickerId;
    private int mainCategoryId;
    private int mainstickerCatId;
    private int mainBgId;
    private int mainonlineid;
    private String mainbgOFfCatname;
    String mainbgOFfCatId;
    /**
     * Starts empty and is replaced in onCreate by one of the two arrays above before loadbgs reads
     * it; if loadbgs ran earlier it would add nothing.
     */
    int[] FileNameStrings = new int[0];

    /**
     * Count passed to loadNativeAds from onCreate.
     */
    public static int          NUMBER_OF_ADS  = 3;
    public static int          NUMBER_OF_ADS1 = 5;
    public static int          NUMBER_OF_ADS2 = 12;
    private AppLovinAd         loadedAd;
    int        mNoOfColumns;

    public static           int nativadistrue = 0;
    /**
     * Static, so it outlives this activity and holds whatever list the last successful
     * Applovinnativeads load stored. offlinebg_views reads it once during onCreate, so a load that
     * finishes after that call does not change the adapter already built.
     */
    public                   static  List nativeadss=null;
    /**
     * Holds the single pending ad-gate timer. A new gated tap cancels the previous one, and so do
     * the dialog's cancel listener and onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds before the gate chooses between showing an interstitial and applying
     * directly.
     */
    private long            timerMilliseconds1=5000;

    // The App Key for this application.
    private String APP_KEY;

    private int first = 0;

    private String interstiaid;
    private int second = 1;
    private int third = 1;

    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;

    Button moreimgs,moreimgs1,moreimgs2;
    private boolean moreimgsclick = false;

    private newMovie menustckbg;

    final Context context = this;
    private String TAG;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Window features must be requested before setContentView below; requesting one after the
        // content is set throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.land_bgphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The ironSource app key is read from the apikey string resource here, before
        // IronSource.init below uses it.
        APP_KEY = getString(R.string.apikey);


        AppLovinSdk.initializeSdk(this);

        sdk = AppLovinSdk.getInstance(this);

        // Starts an asynchronous load of ten native ads into the static nativeadss, so the field
        // may still be null, or hold an earlier instance's list, when offlinebg_views reads it
        // below.
        Applovinnativeads();

        // Get a handle to an `AppLovinAdService` to load the ad.
        AppLovinSdk.getInstance(getApplicationContext())
                .getAdService()
                .loadNextAdForZoneId( "YOUR_ZONE_ID", new AppLovinAdLoadListener()
                {
                    // The received ad is stored on the UI thread.
                    public void adReceived(final AppLovinAd ad) {runOnUiThread(new Runnable() {
                        public void run() {
                            loadedAd = ad;
                        }
                    });
                    }

                    public void failedToReceiveAd(final int errorCode) { }
                });

        // Loads NUMBER_OF_ADS (3) native ads and renders the first into this screen's ad views
        // through refreshads.
        loadNativeAds(NUMBER_OF_ADS);

        IntegrationHelper.validateIntegration(this);

        //IronSource
        IronSource.init(this, APP_KEY);
        // onPostExecute runs on the main thread only after onCreate returns, so FALLBACK_USER_ID,
        // assigned a few lines below, is already filled when the user id is chosen.
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this, true);

        System.out.println("iron soure123222");
        id = IronSource.getAdvertiserId(this);
        FALLBACK_USER_ID=id;

        // Preloads an interstitial so one may be ready when a gated tap's five-second timer ends.
        IronSource.loadInterstitial();

        movies04 = new ArrayList<Object>();

        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        // mainstickerCatId and mainBgId both come from the same bgcatId extra, each defaulting to
        // 0.
        mainstickerCatId = getIntent().getIntExtra("bgcatId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);

        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        this.online_Recycler1 = findViewById(R.id.recycler_view2);
        this.online_Recycler2 = findViewById(R.id.recycler_view3);

        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);

        // Must run before setText below, because initComponent is what assigns txtTitle.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        // Example: bgcatId 0 or absent selects walls101 to walls110; bgcatId 5 selects walls111 to
        // walls120.
        if (mainBgId == 0) {
            FileNameStrings = FileNameStrings2;
        } else {

            FileNameStrings = FileNameStrings3;
        }


        // Order matters here. loadbgs fills movies04 from FileNameStrings, and only then does
        // offlinebg_views wrap that list in the adapter.
        loadbgs();
        offlinebg_views(nativeadss);


        // This runs after offlinebg_views, so the 3-span vertical staggered grid replaces the
        // GridLayoutManager installed there and is the layout in effect.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(
                3, LinearLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(staggeredGridLayoutManager);
        movies = new ArrayList<Movie>();

    }


    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);
        imgBack = findViewById(R.id.imgBack);
        // Back just finishes the activity, leaving the current background unchanged.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

    }


    /**
     * Returns the objects to be displayed in a RecyclerView.
     */
    public List<Object> getRecyclerViewItems() {
        return mRecyclerViewItems;
    }
    /**
     * Returns the objects to be displayed in a RecyclerView.
     */
    public List<Object> getRecyclerViewItems1() {
        return mRecyclerViewItems1;
    }
    /**
     * Returns the objects to be displayed in a RecyclerView.
     */
    public List<Object> getRecyclerViewItems2() {
        return mRecyclerViewItems2;
    }


    /**
     * Adds one newMovie per drawable id, using the array index as its number and the id for both
     * image fields. The list is cleared only when it already holds ten or more entries. A repeat
     * call on a full ten-item list therefore starts from empty, while a shorter list would be
     * appended to.
     */
    private void loadbgs() {

            if ( movies04.size() >= 10){
                movies04.clear();
            }

                int len = FileNameStrings.length;
                for (int listcnt = 0; listcnt < len; ) {
                    int drawableId = FileNameStrings[listcnt];
                    Log.d("contdada "+listcnt, "k:asasas "+drawableId);

                    menustckbg = new newMovie(listcnt, "Bgs", drawableId, drawableId);
                    movies04.add(menustckbg);


                    listcnt++;
                }
    }




    /**
     * The ad list may be null and is passed to bgs_ofline_applovininner unchanged.
     * Const.ownbackground is reset to 0, and initEvent runs last because it needs bg_ofline to be
     * assigned.
     */
    public void offlinebg_views(List<AppLovinNativeAd> ad) {
        System.out.println("mainBgId"+mainBgId);
        Const.ownbackground = 0;
        bg_ofline = new bgs_ofline_applovininner(context, movies04,ad);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        m_Recycler1.setLayoutManager(gridLayoutManager);
        m_Recycler1.setAdapter(bg_ofline);
        // View.setBackground exists only from API 16, hence the version check; passing null
        // removes the recycler's own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        initEvent();

    }
    // OnItemClickListener
    private void initEvent() {
        // The id from the adapter is later decoded by addBgItem as a drawable resource id.
        // Example: an id divisible by 6, such as 12, goes through the ad gate when online, while
        // 13 is applied at once.
        bg_ofline.setOnItemClickListener(new bgs_ofline_applovininner.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final int id,int pos) {
                if(id%6==0){

                    // An offline tap skips the dialog and the timer and applies immediately.
                    boolean isConnected = InternetConnection.checkConnection(context);
                    if(isConnected) {
                        final Dialog addialog = new Dialog(context);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // Outside touches cannot close the dialog, but the back key can, and that
                        // cancels the timer below.
                        addialog.setCanceledOnTouchOutside(false);
                        // Only one gate runs at a time: a still-pending earlier timer is cancelled
                        // here, so its tap is never applied.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                            @Override
                            public void onTick(long millisUnitFinished) {

                            }

                            @Override
                            public void onFinish() {

                                // If no interstitial is loaded when the five seconds end, the
                                // dialog closes and the background is applied without an ad.
                                if(IronSource.isInterstitialReady()) {

                                    System.out.println("iron 444444444");
                                    // The listener is set before showInterstitial. The background
                                    // is applied in onInterstitialAdClosed, which also dismisses
                                    // the dialog and loads the next interstitial, or when the ad
                                    // fails to show.
                                    IronSource.setInterstitialListener(new InterstitialListener() {

                                        // Invoked when Interstitial Ad is ready to be shown after load function was called
                                        @Override
                                        public void onInterstitialAdReady() {
                                            Log.d(TAG, "onInterstitialAdReady");
                                        }

                                        // Invoked when Interstitial Ad failed to load
                                        @Override
                                        public void onInterstitialAdLoadFailed(IronSourceError error) {
                                            Log.d(TAG, "onInterstitialAdfailed");
                                        }

                                        // Invoked when Interstitial Ad opened
                                        @Override
                                        public void onInterstitialAdOpened() {
                                        }

                                        // Invoked when Interstitial Ad closed
                                        @Override
                                        public void onInterstitialAdClosed() {
                                            addialog.dismiss();

                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    // addBgItem updates views and finishes the activity,
                                                    // so it is posted to the UI thread.
                                                    addBgItem(id);
                                                }
                                            });

                                            // Only the closed path loads the next interstitial, so
                                            // a later gated tap may find one ready.
                                            IronSource.loadInterstitial();
                                        }

                                        // Invoked before the Interstitial Ad is about to be shown by ironSource SDK
                                        @Override
                                        public void onInterstitialAdShowSucceeded() {
                                        }

                                        // Invoked when an ad failed to show
                                        @Override
                                        public void onInterstitialAdShowFailed(IronSourceError error) {
                                            Log.d(TAG, "onInterstitialAdshow failed");
                                            addialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addBgItem(id);
                                                }
                                            });
                                        }

                                        // Invoked when end user clicked on the interstitial ad
                                        @Override
                                         public  void onInterstitialAdClicked() {
                                        }
                                    });
                                    // The listener is replaced on every gated tap, so its
                                    // callbacks act on this tap's id and dialog.
                                    IronSource.showInterstitial();
                                } else{
                                    // CountDownTimer callbacks run on the looper of the thread
                                    // that created the timer, here the UI thread, so this direct
                                    // call needs no runOnUiThread.
                                    addialog.dismiss();
                                    addBgItem(id);
                                }
                            }
                        };
                        countDownTimer.start();
                        // Backing out of the dialog drops the tap.
                        addialog.setOnCancelListener(dialog -> countDownTimer.cancel());
                        addialog.show();
                    }else{
                        addBgItem(id);
                    }
                }else{
                    addBgItem(id);
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending gated tap must not show an ad or apply a background on a closed screen.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Wipes the app cache first, then either finishes at once or decodes and publishes the chosen
     * drawable.
     */
    private void addBgItem(int id) {

        deleteCache(context);
        // When Const.frameval is 1 nothing is decoded and the background stays as it was.
        if (Const.frameval == 1) {

            finish();

        } else {

            // Decodes at the resource's full density-scaled size; the result becomes the shared
            // Const.background_view that landView displays.
            Const.background_view = BitmapFactory.decodeResource(getResources(), id);
            final float scale = getResources().getDisplayMetrics().density;
            Matrix matrix = new Matrix();

            // With an identity matrix and the full bounds, the result keeps the decoded bitmap's
            // size and content.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);

            Const.nav = 0;
            // nav is set to 0 and bglock to 1 before landView's static image is updated and its
            // colorclick flag cleared.
            Const.bglock = 1;
            landView.mBenzImage.setImageBitmap(Const.background_view);
            landView.colorclick = false;

            finish();
        }
    }
    /**
     * Any exception is swallowed, so a failed cache wipe never stops the background from being
     * applied.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, each child before its parent, and stops at the first child that fails,
     * returning false and leaving the remaining entries. It returns false for null or for a path
     * that is neither a file nor a directory, such as one that does not exist.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales so the longer side becomes newHeight and the aspect ratio is kept. Example: for a
     * 200x100 bitmap with newHeight 100 the ratio is 2, so width becomes 50 and height stays 100.
     * These go to createScaledBitmap as (height, width), giving 100 wide by 50 tall.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight) {
        float ratio = (float) bm.getWidth() / (float) bm.getHeight();
        int width = newHeight;
        int height = newHeight;
        if (ratio > 1) {
            width = (int) (width / ratio);
        } else {
            height = (int) (height * ratio);
        }

        Bitmap result = Bitmap.createScaledBitmap(bm, height, width, true);
        return result;
    }

    /**
     * Only requests finalization and collection; the runtime may ignore both.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * Filled in onCreate from IronSource.getAdvertiserId and copied into FALLBACK_USER_ID.
     */
    String id ="";
    private String FALLBACK_USER_ID="";

    /**
     * Requests ten native ads. On success the list is stored in the static nativeadss on the UI
     * thread; on failure the field is left unchanged.
     */
    private void Applovinnativeads() {
        sdk.getNativeAdService().loadNativeAds( 10, new AppLovinNativeAdLoadListener()
        {
            @Override
            public void onNativeAdsLoaded(final List ads)
            {

                landoffbgActivity.this.runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                         nativeadss = ads;
                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(final int errorCode)
            {
                landoffbgActivity.this.runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                });
            }
        });
    }


    /**
     * On success the first ad of the loaded list becomes nativeAd and is rendered by refreshads on
     * the UI thread. On failure the ad views are left as they are.
     */
    public void loadNativeAds(int adCount)
    {
        // Load up to adCount native ads and show the first one
        AppLovinSdk.getInstance( getApplicationContext() )
                .getNativeAdService()
                .loadNativeAds( adCount, new AppLovinNativeAdLoadListener()
                {
                    @Override
                    public void onNativeAdsLoaded(final List ads)
                    {
                        landoffbgActivity.this.runOnUiThread( new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                nativeAd = (AppLovinNativeAd) ads.get( 0 );
                                refreshads();
                            }
                        });
                    }

                    @Override
                    public void onNativeAdsFailedToLoad(final int errorCode)
                    {
                    }
                });
    }

    /**
     * Expects nativeAd to be set, which loadNativeAds does just before calling it. It fills this
     * screen's title, call-to-action and description views and loads a 50 dp icon. It swaps any
     * previous carousel in the placeholder for a new autoplaying one, routes taps on the four
     * views to the ad's click target, and reports an impression.
     */
    public void refreshads() {
        //Used to load the native ad.

        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.ad_native, null);

        TextView appTitleTextView = findViewById(R.id.appTitleTextView);
        ImageView appIconImageView = findViewById(R.id.appIconImageView);
        FrameLayout mediaViewPlaceholder = findViewById(R.id.mediaViewPlaceholder);
        Button appDownload = findViewById(R.id.appDownload);
        TextView appDescriptionTextView = findViewById(R.id.appDescriptionTextView);

        // Display text fields.
        System.out.println("nativeAd.getCtaText()"+nativeAd.getCtaText());
        appDownload.setText(nativeAd.getCtaText());
        appTitleTextView.setText(nativeAd.getTitle());
        appDescriptionTextView.setText(nativeAd.getDescriptionText());

        // Display the app icon image.
        AppLovinSdkUtils.safePopulateImageView(
                appIconImageView,
                Uri.parse(nativeAd.getIconUrl()),
                AppLovinSdkUtils.dpToPx(getApplicationContext(), 50));

        // Create Carousel, set ad and start autoplay (if needed).
        InlineCarouselCardMediaView carouselView = new InlineCarouselCardMediaView(context);
        carouselView.setAd(nativeAd);
        carouselView.setCardState(new InlineCarouselCardState());
        carouselView.setSdk(AppLovinSdk.getInstance(getApplicationContext()));
        carouselView.setUiHandler(new Handler(Looper.getMainLooper()));
        carouselView.setUpView();
        carouselView.autoplayVideo();

        // Use the current carousel view as primary media view.
        mediaViewPlaceholder.removeAllViews();
        mediaViewPlaceholder.addView(carouselView);

        // Click/Tap targets must be registered to ad
        appTitleTextView.setOnClickListener(view1 -> {
            if (nativeAd != null) nativeAd.launchClickTarget(appTitleTextView.getContext());
        });
        appIconImageView.setOnClickListener(view1 -> {
            if (nativeAd != null) nativeAd.launchClickTarget(appIconImageView.getContext());
        });
        appDescriptionTextView.setOnClickListener(view1 -> {
            if (nativeAd != null) nativeAd.launchClickTarget(appDescriptionTextView.getContext());
        });
        appDownload.setOnClickListener(view1 -> {
            if (nativeAd != null) nativeAd.launchClickTarget(appDownload.getContext());
        });

        trackImpression(nativeAd);

    }
    /**
     * Both postback callbacks post empty runnables, so the impression report's success or failure
     * changes nothing on this screen.
     */
    private void trackImpression(AppLovinNativeAd ad)
    {
        ad.trackImpression( new AppLovinPostbackListener()
        {
            @Override
            public void onPostbackSuccess(final String url)
            {
                landoffbgActivity.this.runOnUiThread(new Runnable() {
                    public void run() {

                    }
                });
            }

            @Override
            public void onPostbackFailure(final String url, final int errorCode)
            {
                landoffbgActivity.this.runOnUiThread( new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        } );
    }

    public static class Utility {

        /**
         * Converts the screen width to dp and allows one column per 100 dp, truncating. Example:
         * 1080 px at density 3.0 is 360 dp, which gives 3 columns; 720 px at density 2.0 also
         * gives 3.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float scalingFactor = 100; //A higher value will result in less columns.
            int columnWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
            return (int) (columnWidth / scalingFactor);
        }
    }

    public static class InternetConnection {

        /** CHECK WHETHER INTERNET CONNECTION IS AVAILABLE OR NOT */
        public static boolean checkConnection(Context context) {
            // Returns true only when an active network exists and its type is Wi-Fi or mobile; any
            // other type, or no active network, counts as offline. It checks the network type, not
            // whether the internet is actually reachable.
            final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

            final NetworkInfo wifi = connMgr.getActiveNetworkInfo();

            if(wifi!=null){
                if (wifi.getType() == ConnectivityManager.TYPE_WIFI){
                    return true;
                }
                else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE){
                    return true;
                }
                else{
                    return false;
                }
            }else {
                return false;
            }}
    }

    /**
     * getAdvertiserId runs in doInBackground, off the main thread. That result becomes the
     * ironSource user id, or FALLBACK_USER_ID when the result is null or empty.
     */
    private void startIronSourceInitTask() {
        System.out.println("iron soure");
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(context);
            }

            @Override
            protected void onPostExecute(String advertiserId) {
                IronSource.setUserId(TextUtils.isEmpty(advertiserId) ? FALLBACK_USER_ID : advertiserId);
            }
        }.execute();
    }




}
