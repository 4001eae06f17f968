/*
 * Shows a two-column list of ten built-in frame drawables; the set comes from the "bgcatId" intent
 * extra. Tapping one decodes it into Const.frame, puts it on ColorsView1.mBenzImage and closes the
 * screen. Taps whose id is a multiple of 6, made while a Wi-Fi or mobile network is active, first
 * wait behind a loading dialog and a timer and then try an IronSource interstitial before
 * applying. onCreate also starts the AppLovin and IronSource SDKs and loads AppLovin native ads:
 * one batch goes into the shared static nativeadss list, another fills the ad views in the layout.
 * The one pending countDownTimer is shared by the click handler, the dialog's cancel listener and
 * onDestroy.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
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
import androidx.constraintlayout.widget.ConstraintLayout;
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

public class inneroffframeActivity extends AppCompatActivity {
    //Admob Ad

    String ADMOB_AD_UNIT_ID ;
    /**
     * Starts empty and is set in onCreate to the advertiser id that IronSource returns there.
     * startIronSourceInitTask uses it when its own background lookup returns an empty id.
     */
    private String FALLBACK_USER_ID ="";

    private String APP_KEY;
    /**
     * Static, so it is shared by every instance of this screen. The AppLovin load callback in
     * Applovinnativeads assigns it on the UI thread, and onCreate passes it to the list adapter.
     */
    public static List nativeadss ;
    public  static int nativadistrue =0;
    /**
     * Batch size that onCreate passes to loadNativeAds; only the first ad of that batch is
     * displayed.
     */
    public static int NUMBER_OF_ADS = 3;
    public static int NUMBER_OF_ADS1 = 5;
    public static int NUMBER_OF_ADS2 = 12;

    private FrameLayout adds1;
    TextView textad;
    private AppLovinSdk sdk;

    //Applovin
    private ConstraintLayout adView;
    private AppLovinAd loadedAd;
    private AppLovinNativeAd nativeAd;

    //IronSource Mediation
    private CountDownTimer countDownTimer;
    private String TAG;
    
    Button moreimgs;
    Button moreimgs1;
    Button moreimgs2;

    private bgs_ofline_applovinframes fr_ofline;

    int[] FileNamevalue = new int[]{1,2,3,4,5,6,7,8,9,10};

    String[] FileNameStringsnm1=new String[]{"1","2","3","4","5","6","7","8","9","10"};

    /**
     * First frame set, f1 to f10, used when the "bgcatId" extra is 0 or absent; FileNameStrings2
     * below holds f11 to f20 for any other value.
     */
    int[] FileNameStrings1 =new int[]
            {R.drawable.f1,R.drawable.f2,R.drawable.f3,R.drawable.f4,R.drawable.f5,R.drawable.f6,R.drawable.f7,
                    R.drawable.f8,R.drawable.f9,
                    R.drawable.f10};

    int[] FileNameStrings2 =new int[]
            {R.drawable.f11,R.drawable.f12,R.drawable.f13,R.drawable.f14,R.drawable.f15,R.drawable.f16,R.drawable.f17,
                    R.drawable.f18,R.drawable.f19,
                    R.drawable.f20};

    /**
     * Starts empty and is replaced in onCreate by one of the two sets before loadbgs reads it, so
     * loadbgs must not run earlier.
     */
    int [] FileNameStrings =new int[0];

    String url = "https://studio.example/webservice/get_appimages.php";

    final Context context = this;
    private List<Object> mRecyclerViewItems = new ArrayList();


    private List<Object> mRecyclerViewItems1 = new ArrayList();


    private List<Object> mRecyclerViewItems2 = new ArrayList();

    /**
     * Length of the wait, in milliseconds, between showing the loading dialog and trying the
     * interstitial for a gated tap.
     */
    private long timerMilliseconds1 = 5000;


    private int first = 0;
    private int second = 1;
    private int third = 1;
    private boolean moreimgs1click = false;
    private boolean moreimgs2click = false;
    private boolean moreimgsclick = false;
    String id ="";

    /**
     * Items handed to the frame adapter, filled by loadbgs with one newMovie per drawable.
     */
    private List<Object> movies04;

    private newMovie menustckbg;

    private List<Movie> movies;
    private RecyclerView m_Recycler1;
    private TextView txtTitle;
    private LinearLayout imgBack;
    private int mainonlineid;
    private int mainCategoryId;
    private int mainstickerCatId;
    private int mainstickerId;
    offMainStadapter bgadapter;
    String mainbgOFfCatId;
    private String mainbgOFfCatname;
    private int mainBgId;
    private RecyclerView online_Recycler;
    private RecyclerView online_Recycler1;
    private RecyclerView online_Recycler2;
    int mNoOfColumns;
    AppUtility appUtility;

    /**
     * Sets up the window, starts both ad SDKs, reads the intent extras, picks the frame set and
     * then builds the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content is set.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_frphoto1);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        //Applovin
        APP_KEY = getString(R.string.apikey);
        AppLovinSdk.initializeSdk( this );
        sdk = AppLovinSdk.getInstance( this );
        // Fills the static nativeadss list asynchronously; the adapter built further down gets
        // whatever that field refers to when offlinebg_views runs.
        Applovinnativeads();
        // Load Applovin - First Ad
        AppLovinSdk.getInstance(getApplicationContext()).getAdService().loadNextAdForZoneId("YOUR_ZONE_ID", new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadedAd = ad;
                    }
                });
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
            }
        });
        // Loads a separate batch of 3 native ads; its callback fills the ad views of this layout
        // through refreshads.
        loadNativeAds(NUMBER_OF_ADS);

        //IronSource Mediation
        IntegrationHelper.validateIntegration(this);
        IronSource.init(this, APP_KEY);
        // The task's onPostExecute is posted to the main thread, so it runs after onCreate
        // returns, by which time FALLBACK_USER_ID has been set two lines below.
        inneroffframeActivity.this.startIronSourceInitTask();
        IronSource.shouldTrackNetworkState(this, true);

        System.out.println("iron soure123222"  );
        id = IronSource.getAdvertiserId(this);
        FALLBACK_USER_ID = id;

        // Load Iron Source Ad
        IronSource.loadInterstitial();
        movies04 = new ArrayList<>();

        mainonlineid =getIntent().getIntExtra("bgcatonineId",0);
        mainCategoryId =getIntent().getIntExtra("categoryId",0);
        mainstickerCatId =getIntent().getIntExtra("bgcatId",0);
        mainbgOFfCatname =getIntent().getStringExtra("bgcatname");
         // Reads the same "bgcatId" extra as mainstickerCatId; only this copy chooses the frame
         // set.
         mainBgId =getIntent().getIntExtra("bgcatId",0);
        mainstickerId =getIntent().getIntExtra("bgId",0);
        m_Recycler1 = findViewById(R.id.recycler_view);

        online_Recycler = findViewById(R.id.recycler_view1);
        online_Recycler1 = findViewById(R.id.recycler_view2);
        online_Recycler2 = findViewById(R.id.recycler_view3);

        online_Recycler.setVisibility(View.INVISIBLE);
        online_Recycler1.setVisibility(View.INVISIBLE);
        online_Recycler2.setVisibility(View.INVISIBLE);

        // Example: an intent without "bgcatId" gives 0, so the list shows f1 to f10; a value of 4
        // gives f11 to f20.
        if (mainBgId==0){
            FileNameStrings = FileNameStrings1;
        }else {
            FileNameStrings = FileNameStrings2;
        }

        initComponent();
        txtTitle.setText(mainbgOFfCatname);
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());

        // loadbgs must fill movies04 before offlinebg_views hands that list to the adapter.
        loadbgs();
        offlinebg_views(nativeadss);
        // Replaces the GridLayoutManager that offlinebg_views just set, so the list ends up as a
        // two-column vertical staggered grid.
        StaggeredGridLayoutManager mLayoutManager3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        m_Recycler1.setLayoutManager(mLayoutManager3);
        movies = new ArrayList<>();


    }

    /**
     * Binds the title and back views; onCreate calls it before setting the title text, which would
     * otherwise hit a null txtTitle.
     */
    void initComponent() {
        appUtility = new AppUtility(this);


        txtTitle= findViewById(R.id.txtTitle) ;
        imgBack = findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inneroffframeActivity.this.finish();
            }
        });
    }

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
     * Builds one list item per drawable of the chosen set, in array order.
     */
    private void loadbgs() {
        // Clears a list that already holds 10 or more items, so a second call rebuilds the list
        // instead of appending duplicates.
        if (movies04.size()>=10)
            movies04.clear();
        for (int i = 0; i < FileNameStrings.length; i++) {
            int drawableId = FileNameStrings[i];
            Log.d("contdada " + i, "k:asasas " + drawableId);
            // The index becomes the item id and the drawable resource id is passed twice. Example:
            // with the first set, item 0 carries R.drawable.f1.
            this.menustckbg = new newMovie(i, "stickers", drawableId, drawableId);
            this.movies04.add(this.menustckbg);
        }
    }

    /**
     * Creates the adapter from movies04 and the given ad list, attaches it with a two-column grid,
     * and then registers the click handler, which needs fr_ofline to exist.
     */
    public void offlinebg_views(List<AppLovinNativeAd> nativeadss) {
        System.out.println("mainBgId" + mainBgId );
        fr_ofline = new bgs_ofline_applovinframes(context, movies04,nativeadss);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(mLayoutManager);
        m_Recycler1.setAdapter(fr_ofline);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        inneroffframeActivity.this.initEvent();
    }

    /**
     * Routes every tap to addBgItem, either at once or after the ad path.
     */
    private void initEvent() {
        fr_ofline.setOnItemClickListener(new bgs_ofline_applovinframes.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int id, int movie1) {
                // The gate tests the same value that addBgItem later decodes. Example: 12 goes
                // through the ad path, 13 is applied at once.
                if (id%6 == 0) {
                    // With no Wi-Fi or mobile network active, the frame is applied with no dialog
                    // and no ad.
                    if (InternetConnection.checkConnection(context)) {
                        final Dialog addialog = new Dialog(context);
                        addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addialog.setContentView(R.layout.adsloading);
                        addialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        addialog.setCanceledOnTouchOutside(false);

                        // Only one timer may be pending; a new gated tap cancels the earlier one,
                        // so the earlier tap is never applied.
                        if (countDownTimer != null)
                            countDownTimer.cancel();
                        // onTick does nothing, so this acts as a plain delay of timerMilliseconds1
                        // before onFinish runs on the main thread.
                        countDownTimer =new CountDownTimer(timerMilliseconds1, 50) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }
                            // Three outcomes all end in addBgItem: the ad closes, the ad fails to
                            // show, or no ad is ready and the frame is applied at once.
                            @Override
                            public void onFinish() {
                                // Show Iron Source Ad
                                if (IronSource.isInterstitialReady()) {
                                    System.out.println("iron 444444444");
                                    // The listener is set before the show, so it gets every event.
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

                                        // Runs when the user closes the ad. The dialog is
                                        // dismissed first, then the frame is applied on the UI
                                        // thread, which finishes this screen.
                                        @Override
                                        public void onInterstitialAdClosed() {
                                            addialog.dismiss();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    addBgItem(id);
                                                }
                                            });
                                            // Starts loading the next interstitial so a later
                                            // gated tap can show one; the show-failed path does
                                            // not reload.
                                            IronSource.loadInterstitial();
                                        }

                                        @Override
                                        public void onInterstitialAdShowSucceeded() {
                                        }

                                        // A failed show still applies the tapped frame, so the
                                        // user never loses the selection.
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
                                    IronSource.showInterstitial();
                                } else {
                                    // Already on the main thread inside onFinish, so the frame is
                                    // applied directly without runOnUiThread.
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
        // A pending gated tap must not show an ad or apply a frame on a closed screen.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * Clears the app cache, decodes the tapped drawable into the static Const.frame, shows it on
     * the static ColorsView1.mBenzImage, and finishes.
     */
    private void addBgItem(int id) {


        // Runs before decoding; deleteCache swallows any exception, so a failed clear does not
        // stop the frame from being applied.
        deleteCache(context);



        // id is used as a drawable resource id, so it has to be one of the values from the frame
        // sets.
        Const.frame= BitmapFactory.decodeResource(context.getResources(),id);




        final float scale = getResources().getDisplayMetrics().density;
        Matrix matrix = new Matrix();

        // Writes into a view held statically by another class; that view must have been created
        // before this screen opens.
        ColorsView1.mBenzImage.setImageBitmap(Const.frame);
        finish();
    }


    /**
     * Removes the whole cache directory tree, the directory included, and ignores every exception.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first and returns true only when the entry and everything under it were
     * removed; a null path, or one that is neither file nor directory, returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                // Stops at the first child that cannot be deleted, leaving that child's later
                // siblings and the parent in place.
                if (!success) {
                    return false;
                }
            }
            // A directory can only be deleted once it is empty, which is why its children go
            // first.
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }



    /**
     * Scales the bitmap so its longer side equals newHeight while keeping the aspect ratio.
     * Example: 200x100 with 50 gives ratio 2, newWidth 25, and a 50-wide by 25-high result.
     */
    public android.graphics.Bitmap getResizedBitmap(android.graphics.Bitmap bm, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float) width / (float) height;

        int newWidth = newHeight;
        // Example for a tall image: 100x200 with 50 gives ratio 0.5, so newHeight becomes 25 and
        // newWidth stays 50.
        if (ratio > 1){
            newWidth = (int) (newHeight / ratio);
        }else{
            newHeight = (int) (newWidth * ratio);
        }
        // The width argument is newHeight and the height argument is newWidth; with the traces
        // above this puts the longer side on the correct axis.
        android.graphics.Bitmap resizedBitmap = android.graphics.Bitmap.createScaledBitmap(bm, newHeight, newWidth, true);
        bm = null;
        bm = resizedBitmap;
        return bm;
    }


    /**
     * Only asks the runtime to run finalizers and collect garbage; the JVM may ignore both
     * requests.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    //Load Applovin Native Ad
    private void Applovinnativeads() {
        // Requests 10 native ads; on failure nothing happens and nativeadss keeps its earlier
        // value.
        sdk.getNativeAdService().loadNativeAds(10, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List nativeads) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned on the UI thread, so code running on that thread sees a stable
                        // reference; an adapter already built keeps the list it was given.
                        nativeadss = nativeads;

                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                    }
                });

            }
        });
    }
    /**
     * The parameter shadows the static NUMBER_OF_ADS, so the batch size is whatever the caller
     * passes; failures are ignored.
     */
    public void loadNativeAds(int NUMBER_OF_ADS) {
        AppLovinSdk.getInstance(getApplicationContext()).getNativeAdService().loadNativeAds(NUMBER_OF_ADS, new AppLovinNativeAdLoadListener() {
            @Override
            public void onNativeAdsLoaded(final List nativeAds) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nativeAd = (AppLovinNativeAd) (nativeAds.get(0)); // Only the first loaded ad is shown.
                        refreshads();
                    }
                });
            }

            @Override
            public void onNativeAdsFailedToLoad(int errorCode) {
                // AppLovin SDK notifies of an error in ad loading.
            }
        });
    }
    /**
     * Fills the ad views already in this activity's layout from nativeAd, wires clicks on them and
     * records an impression; nativeAd must be set before this runs.
     */
    public void refreshads() {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View nativeAdView = inflater.inflate(R.layout.ad_native, null);
        // These lookups go through the activity, so the views come from my_frphoto1.
        TextView titleTextView = findViewById(R.id.appTitleTextView);
        TextView bodyTextView = findViewById(R.id.appDescriptionTextView);
        Button downloadButton = findViewById(R.id.appDownload);
        ImageView iconImageView = findViewById(R.id.appIconImageView);
        FrameLayout mediaView = findViewById(R.id.mediaViewPlaceholder);
        System.out.println("nativeAd.getCtaText()" + nativeAd.getCtaText());
        downloadButton.setText(nativeAd.getCtaText() );
        titleTextView.setText( nativeAd.getTitle() );
        bodyTextView.setText( nativeAd.getDescriptionText() );
        // The icon is loaded from the ad's URL at 50dp.
        AppLovinSdkUtils.safePopulateImageView( iconImageView, Uri.parse( nativeAd.getIconUrl() ), AppLovinSdkUtils.dpToPx( getApplicationContext(), 50 ) );
        InlineCarouselCardMediaView inlineCarouselCardMediaView = new InlineCarouselCardMediaView(context);
        inlineCarouselCardMediaView.setAd(nativeAd);
        inlineCarouselCardMediaView.setCardState(new InlineCarouselCardState());
        inlineCarouselCardMediaView.setSdk(AppLovinSdk.getInstance(getApplicationContext()));
        inlineCarouselCardMediaView.setUiHandler(new Handler(Looper.getMainLooper()));
        inlineCarouselCardMediaView.setUpView();
        inlineCarouselCardMediaView.autoplayVideo();
        // Clears the placeholder first so repeated refreshes replace the media view instead of
        // stacking them.
        mediaView.removeAllViews();
        mediaView.addView(inlineCarouselCardMediaView);


       // Title, icon, description and button each open the ad's click target; the null check
       // covers a click made with no ad loaded.
       titleTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (nativeAd != null) {
                    nativeAd.launchClickTarget(titleTextView.getContext());
                }
            }
        } );


        iconImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (nativeAd != null) {
                    nativeAd.launchClickTarget(iconImageView.getContext());
                }
            }
        } );

        bodyTextView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (nativeAd != null) {
                    nativeAd.launchClickTarget(bodyTextView.getContext());
                }
            }
        } );

        downloadButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (nativeAd != null) {
                    nativeAd.launchClickTarget(downloadButton.getContext());
                }
            }
        } );
        // Records the display once per refresh, after the views have been filled.
        trackImpression(nativeAd);//display
    }
    /**
     * Sends the impression postback; both result callbacks are empty, so success and failure are
     * treated alike.
     */
    private void trackImpression(AppLovinNativeAd nativeAd) {
        nativeAd.trackImpression( new AppLovinPostbackListener()
        {
            @Override
            public void onPostbackSuccess(final String url) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onPostbackFailure(final String url, final int errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } );
    }

    // get Iron Source User id
    private void startIronSourceInitTask() {
        // Reads the advertiser id off the main thread and passes the result to
        // IronSource.setUserId on the main thread.
        System.out.println("iron soure"  );
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                return IronSource.getAdvertiserId(context);
            }

            @Override
            protected void onPostExecute(String adIdStr) {
                // An empty or null id falls back to the id read synchronously in onCreate.
                IronSource.setUserId(TextUtils.isEmpty(adIdStr) ? FALLBACK_USER_ID : adIdStr);

            }
        }.execute();
    }


    /**
     * Reports whether the active network is Wi-Fi or mobile; any other network type, or no active
     * network, gives false.
     */
    public static class InternetConnection {

        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            final android.net.NetworkInfo wifi = connMgr
                    .getActiveNetworkInfo();

            // A null NetworkInfo means no active network, so the method returns false.
            if (wifi != null) {
                if (wifi.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }else if (wifi.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
            return false;
        }
    }
    /**
     * Works out how many 100dp-wide columns fit across the screen.
     */
    public static class Utility {
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            // Converts the width in pixels to dp and divides by 100, truncating. Example: 1080px
            // at density 2.625 is about 411dp, giving 4 columns.
            return (int) (displayMetrics.widthPixels / displayMetrics.density / 100);
        }
    }

    }
