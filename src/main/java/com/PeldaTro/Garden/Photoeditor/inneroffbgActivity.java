/*
 * Shows a grid of bundled background drawables, picked by the bgcatId extra, and applies the
 * tapped one as the editor background before closing. onCreate starts AppLovin and IronSource,
 * fills movies04 from one of two drawable arrays, and passes it with the static nativeadss list to
 * a bgs_ofline_applovinecho adapter. The adapter's click listener is bound by initEvent or
 * initEvent1, chosen by the size of movies04. When online, taps whose id is divisible by 6 wait
 * behind a loading dialog and then show an IronSource interstitial if one is ready; other taps go
 * straight to addBgItem. addBgItem clears the cache directory, decodes the drawable into the
 * shared Const.background_view, pushes it to ColorsView.mBenzImage and finishes, while a separate
 * AppLovin native ad is bound into the layout's ad views by refreshads.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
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

public class inneroffbgActivity extends AppCompatActivity {
    private LinearLayout imgBack;
    AppUtility appUtility;
    private TextView txtTitle;

    String[] FileNameStringsnm1 = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};

    /**
     * Ten drawables used when the bgcatId extra is 0; loadbgs turns each into one grid entry, so
     * movies04 ends with 10 items.
     */
    int[] FileNameStrings8 = {R.drawable.walls71, R.drawable.walls72, R.drawable.walls73,R.drawable.walls74
            , R.drawable.walls75, R.drawable.walls76,  R.drawable.walls77, R.drawable.walls78, R.drawable.walls79,R.drawable.walls80};
    /**
     * Ten drawables used when the bgcatId extra is 1, loaded the same way as FileNameStrings8.
     */
    int[] FileNameStrings9 = {R.drawable.walls91, R.drawable.walls92, R.drawable.walls93,R.drawable.walls94
            , R.drawable.walls95, R.drawable.walls96,  R.drawable.walls97, R.drawable.walls98, R.drawable.walls99,R.drawable.walls100};
    /**
     * Stays empty for any bgcatId other than 0 or 1, so loadbgs adds nothing and the grid has no
     * entries.
     */
    int[] FileNameStrings = {};
    String url = "https://studio-host.example/webservice/get_appimages.php";

    bgs_ofline_applovinecho bg_ofline, bg_ofline1;

    offMainStadapter bgadapter;

    /**
     * Reassigned by loadbgs and loadbgs1 for every entry, so after a load it holds the last entry
     * added.
     */
    newMovie menustckbg;
    private int first = 0, second = 1, third = 1;
    int mNoOfColumns;
    private int mainonlineid, mainBgId, mainstickerId;
    private String mainbgOFfCatname;
    /**
     * Static, so it is shared by every instance of this activity; Applovinnativeads fills it
     * asynchronously, and onCreate passes whatever value it has at that moment (null until some
     * load has finished).
     */
    public static List nativeadss;
    private RecyclerView m_Recycler1, online_Recycler, online_Recycler1, online_Recycler2;
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    private List<Object> mRecyclerViewItems1 = new ArrayList<>();
    private List<Object> mRecyclerViewItems2 = new ArrayList<>();
    Button moreimgs, moreimgs1, moreimgs2;
    private boolean moreimgs1click = false,moreimgs2click = false, moreimgsclick = false;
    private List<Movie> movies;
    private List<Object> movies04;
    /**
     * Count requested by loadNativeAds in onCreate; only the first ad of the result is bound to
     * the views.
     */
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;
    public static int nativadistrue = 0;
    final Context context = this;
    TextView textad;
    private FrameLayout adds1;
    private String TAG;
    /**
     * One timer shared by initEvent, initEvent1 and onDestroy, so starting a new gated tap cancels
     * the pending one from an earlier tap.
     */
    private CountDownTimer countDownTimer;
    /**
     * How long, in milliseconds, the loading dialog stays up before the interstitial readiness
     * check runs.
     */
    private long timerMilliseconds1 = 5000;
    String id ="";
    /**
     * Filled in onCreate from the synchronous advertiser id lookup and used by
     * startIronSourceInitTask when the background lookup comes back empty.
     */
    private String FALLBACK_USER_ID = "";
    private String APP_KEY;
    private AppLovinSdk sdk;
    /**
     * Written on the main thread when the zone ad request made in onCreate succeeds.
     */
    private AppLovinAd loadedAd;
    private AppLovinNativeAd nativeAd;
    String ADMOB_AD_UNIT_ID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature has to run before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        APP_KEY= getString(R.string.apikey);
        // The SDK is initialized before getInstance, and sdk must be assigned before
        // Applovinnativeads reads it on the next line.
        AppLovinSdk.initializeSdk(this);
        sdk = AppLovinSdk.getInstance(this);
        Applovinnativeads();
        // The received ad is stored through runOnUiThread so loadedAd is only written on the main
        // thread; a failed request leaves it unchanged.
        AppLovinSdk.getInstance( getApplicationContext() ).getAdService().loadNextAdForZoneId( "YOUR_ZONE_ID", new AppLovinAdLoadListener()
        {
            @Override
            public void adReceived(final AppLovinAd ad)
            {
                runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        loadedAd = ad;
                    }
                });
            }

            @Override
            public void failedToReceiveAd(final int errorCode)
            {
            }
        });
        // Requests three native ads; when they arrive, the first one fills the ad views through
        // refreshads.
        loadNativeAds(NUMBER_OF_ADS);
        IntegrationHelper.validateIntegration(this);
        // IronSource gets the key from R.string.apikey before loadInterstitial runs, so an
        // interstitial can already be ready when a gated tap's timer ends.
        IronSource.init(this, APP_KEY);
        // The task's onPostExecute runs on the main thread and cannot start until onCreate
        // returns, so FALLBACK_USER_ID, assigned a few lines below, is already set when it is
        // read.
        startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(context, true);
        System.out.println("iron soure123222");
        id = IronSource.getAdvertiserId(this);
        FALLBACK_USER_ID = id;
        IronSource.loadInterstitial();
        movies04 = new ArrayList<>();
        // Missing int extras default to 0, so a caller that omits bgcatId gets the
        // FileNameStrings8 set.
        mainonlineid = getIntent().getIntExtra("bgcatonineId", 0);
        mainbgOFfCatname = getIntent().getStringExtra("bgcatname");
        mainBgId = getIntent().getIntExtra("bgcatId", 0);
        mainstickerId = getIntent().getIntExtra("bgId", 0);
        m_Recycler1 = findViewById(R.id.recycler_view);
        online_Recycler = findViewById(R.id.recycler_view1);
        online_Recycler1 = findViewById(R.id.recycler_view2);
        online_Recycler2 = findViewById(R.id.recycler_view3);
        // Only m_Recycler1 is filled on this screen; the other three lists stay hidden.
        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);
        // initComponent must run first because it looks up txtTitle, which the next line writes
        // to.
        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());

        // For example, bgcatId 1 selects FileNameStrings9, and loadbgs then builds 10 entries from
        // it.
        if (mainBgId == 0){
            FileNameStrings = FileNameStrings8;
        } else if (mainBgId == 1){
            FileNameStrings = FileNameStrings9;
        }
        // loadbgs has to come before offlinebg_views, because the adapter is built from the
        // contents of movies04.
        loadbgs();
        offlinebg_views(nativeadss);
        // This replaces the GridLayoutManager set inside offlinebg_views, so the list ends up as a
        // two-column vertical staggered grid.
        StaggeredGridLayoutManager layoutManager
                = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(layoutManager);
        movies = new ArrayList<>();
    }
    /**
     * Requests ten native ads and stores the raw list in the static nativeadss on the main thread;
     * a failed load leaves the earlier value in place.
     */
    private void Applovinnativeads(){
        sdk.getNativeAdService().loadNativeAds( 10, new AppLovinNativeAdLoadListener()
        {
            @Override
            public void onNativeAdsLoaded(final List nativeAds)
            {
                runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        nativeadss = nativeAds;
                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(final int error)
            {
                runOnUiThread( new Runnable()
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
     * Takes only the first ad of the result, stores it in nativeAd and calls refreshads on the
     * main thread because it touches views; a failed load fills no views.
     */
    public void loadNativeAds(int count) {

        AppLovinSdk.getInstance(getApplicationContext() ).getNativeAdService().loadNativeAds( count, new AppLovinNativeAdLoadListener()
        {
            @Override
            public void onNativeAdsLoaded(final List nativeAds)
            {
                runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                        nativeAd = (AppLovinNativeAd) nativeAds.get(0);
                        refreshads();

                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(final int error)
            {
            }
        });
    }

    /**
     * Binds nativeAd into ad views found with the activity's own findViewById, so those ids must
     * be present in the current content view.
     */
    public void refreshads() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View nativeAdResponseView = inflater.inflate(R.layout.ad_native, null);
        TextView appTitleTextView = findViewById(R.id.appTitleTextView);
        TextView appDescriptionTextView = findViewById(R.id.appDescriptionTextView);
        Button appDownloadButton = findViewById(R.id.appDownload);
        ImageView appIcon = findViewById(R.id.appIconImageView);
        FrameLayout mediaViewPlaceholder = findViewById(R.id.mediaViewPlaceholder);
        System.out.println("nativeAd.getCtaText()" + nativeAd.getCtaText());
        appDownloadButton.setText(nativeAd.getCtaText());
        appTitleTextView.setText(nativeAd.getTitle());
        appDescriptionTextView.setText(nativeAd.getDescriptionText());
        // The icon is fetched from the ad's icon URL at 50 dp, converted to pixels for this
        // screen.
        AppLovinSdkUtils.safePopulateImageView( appIcon, Uri.parse( nativeAd.getIconUrl() ), AppLovinSdkUtils.dpToPx( getApplicationContext(), 50 ) );


        // A new media view is built on each refresh, and the placeholder is cleared first, so at
        // most one media view is shown.
        InlineCarouselCardMediaView mediaView = new InlineCarouselCardMediaView( context );
        mediaView.setAd( nativeAd );
        mediaView.setCardState( new InlineCarouselCardState() );
        mediaView.setSdk( AppLovinSdk.getInstance( getApplicationContext() ) );
        mediaView.setUiHandler( new Handler( Looper.getMainLooper() ) );
        mediaView.setUpView();
        mediaView.autoplayVideo();
        mediaViewPlaceholder.removeAllViews();
        mediaViewPlaceholder.addView( mediaView );
        // Each of the four listeners reads the nativeAd field at click time, so a tap opens
        // whichever ad was bound most recently.
        appTitleTextView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if ( nativeAd != null )
                {
                    nativeAd.launchClickTarget( appTitleTextView.getContext() );

                }
            }
        } );
        appIcon.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if ( nativeAd != null )
                {
                    nativeAd.launchClickTarget( appIcon.getContext() );
                }
            }
        } );
        appDescriptionTextView.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if ( nativeAd != null )
                {
                    nativeAd.launchClickTarget( appDescriptionTextView.getContext() );
                }
            }
        } );
        appDownloadButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                if ( nativeAd != null )
                {
                    nativeAd.launchClickTarget( appDownloadButton.getContext() );
                }
            }
        } );

        // One impression is reported per refreshads call.
        trackImpression(nativeAd);
    }
    /**
     * Reports an impression for the given ad; success and failure callbacks both do nothing.
     */
    private void trackImpression(final AppLovinNativeAd ad)
    {
        ad.trackImpression(new AppLovinPostbackListener()
        {
            @Override
            public void onPostbackSuccess(final String url)
            {
                runOnUiThread( new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                });
            }

            @Override
            public void onPostbackFailure(final String url, final int errorCode)
            {
                runOnUiThread( new Runnable()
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
     * The advertiser id lookup runs in doInBackground, off the main thread; onPostExecute sets the
     * IronSource user id, using FALLBACK_USER_ID when the result is null or empty, because
     * TextUtils.isEmpty is true for both.
     */
    private void startIronSourceInitTask() {
        System.out.println("iron soure");
        new AsyncTask<Void, Void, String>(){

            @Override
            protected String doInBackground(Void... param) {
                return IronSource.getAdvertiserId(context);

            }

            @Override
            protected void onPostExecute(String adId) {
                IronSource.setUserId(TextUtils.isEmpty(adId) ? FALLBACK_USER_ID : adId);
            }
        }.execute();
    }

    /**
     * Creates AppUtility, looks up the title view and makes the back control finish the activity.
     */
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = findViewById(R.id.txtTitle);

        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The three getters return the live lists, so callers share and can change this activity's
     * state.
     */
    public List<Object> getRecyclerViewItems() {
        return this.mRecyclerViewItems;
    }
    public List<Object> getRecyclerViewItems1() {
        return this.mRecyclerViewItems1;
    }
    public List<Object> getRecyclerViewItems2() {
        return this.mRecyclerViewItems2;
    }
    /**
     * Appends one entry per drawable in FileNameStrings, using its array index and drawable id,
     * and first clears the list once it holds 20 or more. With 10 drawables: first call 0 to 10,
     * second call 10 to 20, third call clears and gives 10.
     */
    private void loadbgs() {
        if(movies04.size()>=20) {
            movies04.clear();
        }
        for (int i = 0; i < FileNameStrings.length; i++) {
            int drawableId = FileNameStrings[i];
            Log.d("contdada " + i, "k:asasas " + drawableId);
            menustckbg = new newMovie(i, "stickers", drawableId, drawableId);
            movies04.add(menustckbg);
        }
    }
    /**
     * Same as loadbgs with a threshold of 12: with 10 drawables, a second call grows the list to
     * 20 and a third clears it back to 10.
     */
    private void loadbgs1() {
        if(movies04.size()>=12) {
            movies04.clear();
        }
        for (int i = 0; i < FileNameStrings.length; i++) {
            int drawableId = FileNameStrings[i];
            Log.d("contdada " + i, "k:asasas " + drawableId);
            menustckbg = new newMovie(i, "stickers", drawableId, drawableId);
            movies04.add(menustckbg);
        }
    }
    /**
     * Resets Const.ownbackground and builds the adapter from movies04 and the given ad list. With
     * one 10-drawable load, movies04 holds 10 entries, so the else branch creates bg_ofline1 and
     * binds initEvent1; only exactly 20 entries choose bg_ofline and initEvent.
     */
    public void offlinebg_views(List<AppLovinNativeAd> nativeAdResponseList){
        System.out.println("mainBgId"+mainBgId);
        Const.ownbackground = 0;
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(layoutManager);
        // setBackground exists from API 16, so the call is made only on those versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        if (movies04.size() == 20) {
            bg_ofline = new bgs_ofline_applovinecho(context, movies04, nativeAdResponseList);
            m_Recycler1.setAdapter(bg_ofline);
            initEvent();
        } else {
            bg_ofline1 = new bgs_ofline_applovinecho(context, movies04, nativeAdResponseList);
            m_Recycler1.setAdapter(bg_ofline1);
            initEvent1();
        }
    }

    /**
     * Binds clicks on the 20-entry adapter. Drawable ids divisible by 6 go through the loading
     * dialog and an interstitial when a connection is present. All other taps apply the background
     * at once.
     */
    private void initEvent() {
        bg_ofline.setOnItemClickListener(new bgs_ofline_applovinecho.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int id, int rowPos) {
                // every sixth value goes through an interstitial first when online
                if (id % 6 == 0) {
                    // Without a Wi-Fi or mobile connection the gate is skipped and the item is
                    // applied at once.
                    if (InternetConnection.checkConnection(context)) {
                        Dialog addialog = new Dialog(context);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Outside touches cannot dismiss the loading dialog, but the back key can
                        // still cancel it.
                        addialog.setCanceledOnTouchOutside(false);
                        // Cancelling the earlier timer means only the latest gated tap reaches
                        // onFinish.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        // Waits timerMilliseconds1 (5000 ms) and then runs onFinish on the main
                        // thread, where this timer was created.
                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                // If no interstitial is ready after the wait, the else branch
                                // closes the dialog and applies the item with no ad.
                                if(IronSource.isInterstitialReady()){
                                    System.out.println("iron 444444444");
                                    // The listener is registered before showInterstitial is
                                    // called, and it replaces any listener set by an earlier tap.
                                    // onInterstitialAdClosed closes the dialog, applies the item
                                    // and preloads the next interstitial so a later tap can show
                                    // one; a failed show closes the dialog and applies the item.
                                    IronSource.setInterstitialListener(new InterstitialListener() {
                                        @Override
                                        public void onInterstitialAdReady() {
                                            Log.d(TAG, "onInterstitialAdReady");
                                        }

                                        @Override
                                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                                            Log.d(TAG, "onInterstitialAdfailed");
                                        }

                                        @Override
                                        public void onInterstitialAdOpened() {

                                        }

                                        @Override
                                        public void onInterstitialAdClosed() {
                                            addialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addBgItem(id);
                                                }
                                            });
                                            IronSource.loadInterstitial();
                                        }

                                        @Override
                                        public void onInterstitialAdShowSucceeded() {

                                        }

                                        @Override
                                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                                            Log.d(TAG, "onInterstitialAdshow failed");
                                            addialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addBgItem(id);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onInterstitialAdClicked() {

                                        }
                                    });
                                    // Shown only after the listener above is in place, so its
                                    // close and failure callbacks apply this tap's item.
                                    IronSource.showInterstitial();
                                }else {
                                    addialog.dismiss();
                                    addBgItem(id);
                                }
                            }
                        };
                        countDownTimer.start();
                        // Backing out of the dialog drops the tap.
                        addialog.setOnCancelListener(dialog -> countDownTimer.cancel());
                        addialog.show();
                    } else {
                        addBgItem(id);
                    }
                } else {
                    addBgItem(id);

                }

            }
        });
    }

    /**
     * Mirrors initEvent for bg_ofline1, the adapter used when movies04 does not hold exactly 20
     * entries; the gate, the timer and the listener steps are the same.
     */
    private void initEvent1() {
        bg_ofline1.setOnItemClickListener(new bgs_ofline_applovinecho.OnRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(View view, int id, int rowPos) {
                // every sixth value goes through an interstitial first when online
                if (id % 6 == 0) {
                    // Offline taps skip the dialog and the ad and apply the item directly.
                    if (InternetConnection.checkConnection(context)) {
                        Dialog addialog = new Dialog(context);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        addialog.setCanceledOnTouchOutside(false);
                        // Cancels any earlier tap's pending timer so only this tap's onFinish
                        // runs.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }

                        countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                            public void onTick(long millisUntilFinished) {
                            }

                            public void onFinish() {
                                // When no interstitial is ready after the wait, the dialog closes
                                // and the item is applied with no ad.
                                if(IronSource.isInterstitialReady()){
                                    System.out.println("iron 444444444");
                                    // Registered before showInterstitial and replaced on every tap.
                                    // Closing the ad, or failing to show it, applies the item.
                                    IronSource.setInterstitialListener(new InterstitialListener() {
                                        @Override
                                        public void onInterstitialAdReady() {
                                            Log.d(TAG, "onInterstitialAdReady");
                                        }

                                        @Override
                                        public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                                            Log.d(TAG, "onInterstitialAdfailed");
                                        }

                                        @Override
                                        public void onInterstitialAdOpened() {

                                        }

                                        @Override
                                        public void onInterstitialAdClosed() {
                                            addialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addBgItem(id);
                                                }
                                            });
                                            // Preloads the next interstitial so a later gated tap
                                            // can find one ready.
                                            IronSource.loadInterstitial();
                                        }

                                        @Override
                                        public void onInterstitialAdShowSucceeded() {

                                        }

                                        @Override
                                        public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                                            Log.d(TAG, "onInterstitialAdshow failed");
                                            addialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addBgItem(id);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onInterstitialAdClicked() {

                                        }
                                    });
                                    // Shown only after the listener is set, so its callbacks act
                                    // on this tap's id.
                                    IronSource.showInterstitial();
                                }else {
                                    addialog.dismiss();
                                    addBgItem(id);
                                }
                            }
                        };
                        countDownTimer.start();
                        // Backing out of the dialog drops the tap.
                        addialog.setOnCancelListener(dialog -> countDownTimer.cancel());
                        addialog.show();
                    } else {
                        addBgItem(id);
                    }
                } else {
                    addBgItem(id);

                }

            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending gated tap must not show an ad or apply an item on a closed screen.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Treats id as a drawable resource id from the adapter and applies it as the editor
     * background, unless Const.frameval is 1, in which case the screen only closes.
     */
    private void addBgItem(int id) {
        // The cache directory is cleared on every apply, in both branches.
        deleteCache(context);
        if(Const.frameval == 1) {
            finish();
        }else {

            // Decodes the resource at full size into the shared Const.background_view.
            Const.background_view = BitmapFactory.decodeResource(this.getResources(),
                    id);

            float densityMultiplier = this.getResources().getDisplayMetrics().density;

            Matrix matrix = new Matrix();
            // createBitmap is given the full bounds and an identity matrix, so the result has the
            // same size as the decoded bitmap.
            Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0,
                    Const.background_view.getWidth(),
                    Const.background_view.getHeight(), matrix, true);
            // These shared flags, together with colorclick below, are read by other screens to
            // know that a bundled background is now applied.
            Const.nav = 0;
            Const.bglock = 1;
            // Writes straight into the static ColorsView.mBenzImage, so the editor shows the new
            // background when this activity finishes.
            ColorsView.mBenzImage.setImageBitmap(Const.background_view);
            ColorsView.colorclick = false;
            finish();
        }
    }
    /**
     * Deletes the app's cache directory together with everything in it; any exception is caught
     * and ignored, so a failure never stops addBgItem.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth first: each child is removed, recursing into subdirectories, before the
     * directory itself. The first failure returns false at once and leaves the remaining entries.
     * A null path, or one that is neither a file nor a directory, returns false. Example: a cache
     * dir holding a.tmp and sub/b.tmp removes a.tmp, then b.tmp, then sub, then the cache dir.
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
    public static class InternetConnection {
        /**
         * It returns true only when the active network is Wi-Fi or mobile, so any other type, or no
         * active network, gives false.
         */
        public static boolean checkConnection(Context context) {
            // getActiveNetworkInfo returns null when there is no active network, which falls
            // through to false.
            final android.net.NetworkInfo wifi = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();

            if (wifi != null) {
                if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                } else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }
    public static class Utility {
        /**
         * Converts the screen width to dp and divides by 100, rounding down: 1080 px at density
         * 2.625 gives about 411 dp, which gives 4 columns.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            return (int) (screenWidthDp / 100);
        }
    }
    /**
     * Only asks the runtime to run finalizers and collect garbage; the VM may defer or ignore
     * these requests.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();

    }


    /**
     * Scales the bitmap so its longer side equals maxLength while keeping the aspect ratio,
     * enlarging it if it is smaller. For example, 2000x1000 with maxLength 500 gives a ratio of 2,
     * so the result is 500x250; a square image goes through the else branch and becomes maxLength
     * on both sides.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxLength) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float aspectRatio = ((float) width) / height;
        if (aspectRatio > 1) {
            width = maxLength;
            height = (int) (width / aspectRatio);
        } else {
            height = maxLength;
            width = (int) (height * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bm, width, height, true);

    }
}
