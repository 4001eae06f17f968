/*
 * Shows a paged, staggered grid of server wallpapers that the user picks as a background, with
 * some taps gated behind interstitial or rewarded ads. requestAction shows progress, reloads the
 * ads, then after 100 ms calls requestListPostApi. A good response updates post_total, saves the
 * page through DBHelper and hands the posts to the adapter. The adapter's load-more callback then
 * uses post_total to decide whether to request the next page. A tap reaches addBgItem, which
 * downloads the image into Const.background_view and then updates or opens landView. Static state
 * in Const (bmp_view, act, inclick, Rewardplayedlb) picks the path, and when bmp_view is null
 * every tap only shows "Add Photo." and blinks the main layout.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.PeldaTro.Garden.Photoeditor.callbacks.CallbackWallpaper;
import com.PeldaTro.Garden.Photoeditor.databases.prefs.AdsPref;
import com.PeldaTro.Garden.Photoeditor.databases.prefs.SharedPref;
import com.PeldaTro.Garden.Photoeditor.databases.sqlite.DBHelper;
import com.PeldaTro.Garden.Photoeditor.model.Wallpaper;
import com.PeldaTro.Garden.Photoeditor.rests.RestAdapter;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentOnlinelb extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both sides must use the same
     * keys for order and filter to arrive.
     */
    private static final String ARG_ORDER = "order";
    private static final String ARG_FILTER = "filter";

    View root_view;
    private SharedPref sharedPref;
    private AdsPref adsPref;
    private InterstitialAd mInterstitialAd;
    private RewardedInterstitialAd rewardedInterstitialAd;
    private InterstitialAd mInterstitialAd1;
    private AdRequest adRequest;
    /**
     * Holds the request in flight so onDestroy can cancel it.
     */
    private Call<CallbackWallpaper> callbackCall = null;
    /**
     * Total post count from the last successful response, compared with the adapter's item count
     * to decide whether another page exists. It stays 0 until a response arrives, so no later page
     * is requested before then.
     */
    private int post_total = 0;
    /**
     * Page of the last failed request; the retry button in showFailedView asks for this page
     * again.
     */
    private int failed_page = 0;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ShimmerFrameLayout lyt_shimmer;


    /**
     * Static, so it refers to whichever fragment view assigned it last; onCreateView and onResume
     * reassign it.
     */
    public static Button loadmore;

    /**
     * Static like loadmore, set in onCreateView to this view's grid.
     */
    public static RecyclerView recyclerView;
    private AdapterOnlinelb adapterWallpaper;
    List<Wallpaper> items = new ArrayList<>();
    String order;
    String filter;
    DBHelper dbHelper;
    private CountDownTimer countDownTimer;
    /**
     * Delay in milliseconds for which the loading dialog shows before the interstitial on the
     * every-fifth-item path.
     */
    private long timerMilliseconds1 = 700;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields become empty strings, which match no case in
        // loadDataFromDatabase, so no local fallback runs.
        order = (getArguments() != null) ? getArguments().getString(ARG_ORDER) : "";
        filter = (getArguments() != null) ? getArguments().getString(ARG_FILTER) : "";

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        setHasOptionsMenu(true);
        // Prefs and ads are set up before the shimmer and grid because initShimmerLayout and the
        // layout manager both read sharedPref.getWallpaperColumns().
        dbHelper = new DBHelper(getActivity());
        sharedPref = new SharedPref(getActivity());
        adsPref = new AdsPref(getActivity());

        // Starts loading both interstitials early so one may be ready when a tap needs it; each
        // load callback stores the ad or null.
        initInterstitialAd();
        initInterstitialAd1();
        loadmore=root_view.findViewById(R.id.loadmore);
        loadmore.setVisibility(View.GONE);
        lyt_shimmer = root_view.findViewById(R.id.shimmer_view_container);
        initShimmerLayout();

        loadAd();

        recyclerView = root_view.findViewById(R.id.recyclerView);
        // The column count comes from prefs; a staggered grid lets items of different heights pack
        // together.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(sharedPref.getWallpaperColumns(), StaggeredGridLayoutManager.VERTICAL));
        adapterWallpaper = new AdapterOnlinelb(getActivity(), recyclerView, items);
        recyclerView.setAdapter(adapterWallpaper);

        loadmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // With a photo set there are three paths: if Const.act is true the adapter reloads
                // in place; else if the second interstitial is ready it is shown and Landscapebg
                // opens once it closes or fails; else Landscapebg opens at once and a new ad load
                // starts.
                if (Const.bmp_view!=null) {
                    if(Const.act==true)  {
                        adapterWallpaper.loaddata();
                        adapterWallpaper.notifyDataSetChanged();
                        loadmore.setVisibility(View.GONE);
                    }
                    else if (mInterstitialAd1 != null) {
                        mInterstitialAd1.show(getActivity());
                        // Both the dismiss and the failure callbacks check bmp_view again before
                        // opening Landscapebg, drop the used ad and start loading a fresh one.
                        mInterstitialAd1.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                if (Const.bmp_view!=null) {
                                    Intent intent = new Intent(getActivity(), Landscapebg.class);
                                    startActivity(intent);
                                    mInterstitialAd1 = null;
                                    loadmore.setVisibility(View.GONE);
                                    initInterstitialAd1();}
                                else {
                                    Toast.makeText(getActivity(), "Add Photo.", Toast.LENGTH_SHORT).show();
                                    MainActivity.mainlayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink));}
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                if (Const.bmp_view!=null) {
                                    Intent intent = new Intent(getActivity(), Landscapebg.class);
                                    startActivity(intent);
                                    mInterstitialAd1 = null;
                                    loadmore.setVisibility(View.GONE);
                                    initInterstitialAd1();}
                                else {
                                    Toast.makeText(getActivity(), "Add Photo.", Toast.LENGTH_SHORT).show();
                                    MainActivity.mainlayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink));}
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // The ad is cleared and a reload starts as soon as it shows, and
                                // dismissal then starts another load, so two loads can run for one
                                // show.
                                mInterstitialAd1=null;
                                initInterstitialAd1();

                            }});

                    } else {
                        Intent intent = new Intent(getActivity(), Landscapebg.class);
                        startActivity(intent);
                        loadmore.setVisibility(View.GONE);
                        initInterstitialAd1();
                    }
                } else {
                    Toast.makeText(getActivity(), "Add Photo.", Toast.LENGTH_SHORT).show();
                    MainActivity.mainlayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink));}
            }
        });

        // Checks run in order: the rewarded-unlock rule first, then every fifth position, else
        // apply directly. Position 20 is a multiple of both 4 and 5, so it asks for a reward until
        // unlocked and then takes the interstitial path. Position 0 skips the reward rule but, as
        // 0 % 5 is 0, still takes the interstitial path; position 3 applies directly.
        adapterWallpaper.setOnItemClickListener((v, obj, position) ->{

            if (Const.bmp_view!=null) {
                // Every fourth item (except the first) stays locked behind a rewarded ad until watched
                if ((position % 4 == 0&& position!=0)&&(Const.Rewardplayedlb.contains(null)||(!Const.Rewardplayedlb.contains(position)))) {
                    // Confirmation dialog for the rewarded ad. If no rewarded ad has loaded yet,
                    // pressing Yes leaves the dialog open and nothing else happens.
                    final Dialog dialog = new Dialog(getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.rewexit);
                    TextView testTV = dialog.findViewById(R.id.textView);
                    testTV.setText("Watch this video to unlock the Background ?");
                    testTV.setGravity(Gravity.CENTER);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(true);
                    Button btYes = dialog.findViewById(R.id.button);
                    TextView btNo = dialog.findViewById(R.id.button1);

                    btYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (rewardedInterstitialAd != null) {
                                // Earning the reward only clears the ad field; the background is
                                // applied and unlocked later, in the dismiss callback.
                                rewardedInterstitialAd.show(getActivity(), new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        rewardedInterstitialAd = null;

                                        dialog.cancel();
                                    }
                                });
                                rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {

                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {

                                        dialog.cancel();
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // After dismissal the image is applied and the position is
                                        // added to Rewardplayedlb, so the unlock check is false
                                        // for it on later taps. A new rewarded ad is then loaded.
                                        rewardedInterstitialAd = null;
                                        addBgItem(position);

                                        Const.Rewardplayedlb.add(position);
                                        loadAd();
                                        dialog.cancel();
                                    }
                                });
                            }

                        }
                    });
                    btNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.cancel();
                        }
                    });
                    dialog.show();

                } else if (position % 5 == 0) {
                    // The every-fifth path shows a loading dialog that outside taps cannot close,
                    // then after timerMilliseconds1 either shows the interstitial or applies the
                    // image directly.
                    final Dialog addialog = new Dialog(getActivity());
                    addialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    addialog.setContentView(R.layout.adsloading);
                    addialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    addialog.setCanceledOnTouchOutside(false);

                    // Cancelling the earlier timer means only the latest tap's onFinish runs when
                    // taps come quickly.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Ticks every 50 ms, but onTick does nothing; only onFinish matters.
                    countDownTimer = new CountDownTimer(timerMilliseconds1, 50) {

                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {

                            // The image is applied when the ad is dismissed or fails to show. The
                            // shown callback only clears and reloads the ad and closes the dialog.
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(getActivity());
                                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        addBgItem(position);

                                        mInterstitialAd = null;
                                        initInterstitialAd();
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                        addBgItem(position);
                                        mInterstitialAd = null;
                                        initInterstitialAd();
                                        addialog.cancel();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        mInterstitialAd = null;
                                        initInterstitialAd();
                                        addialog.cancel();
                                    }
                                });
                            } else {
                                // With no interstitial ready, the image is applied at once and a
                                // load starts for the next time.
                                addBgItem(position);
                                addialog.cancel();
                                initInterstitialAd();
                            }

                        }
                    };
                    countDownTimer.start();


                    addialog.show();

                } else {
                    addBgItem(position);
                }
            }else {Toast.makeText(getActivity(), "Add Photo.", Toast.LENGTH_SHORT).show();
                MainActivity.mainlayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.blink));}


        });

        // Only calls super, so scrolling adds no behaviour here.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // The adapter passes its current page. The native-ad variant is used whenever the
        // native-ad pref is non-zero, because its count includes extra entries.
        adapterWallpaper.setOnLoadMoreListener(currentPage -> {

            if (adsPref.getNativeAdWallpaperList() != 0) {
                setLoadMoreNativeAd(currentPage);
            } else {
                setLoadMore(currentPage);
            }
        });

        // Loads the first page as soon as the view is built.
        requestAction(1);

        return root_view;
    }

    /**
     * Fetches and decodes the chosen image into Const.background_view before continuing. On an
     * IOException the error is printed and shown, and nothing is applied or opened.
     */
    private void addBgItem(int position) {

        // position indexes the same list object that was handed to the adapter when it was built.
        Wallpaper item = items.get(position);

        // A "url" item holds a full address; any other type holds an upload file name joined to
        // the base URL under /upload/. Spaces become %20 so the string parses as a URL, for
        // example "my pic.jpg" becomes base + "/upload/my%20pic.jpg".
        if (item.type.equals("url")) {
            try {
                String mUrl = item.image_url.replace(" ", "%20");

                URL url = new URL(mUrl);
                InputStream in = url.openConnection().getInputStream();
                // BitmapFactory.decodeStream returns null when the data is not an image, and that
                // null is stored as is.
                Const.background_view = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                System.out.println(e);
                Toast.makeText(getActivity(), R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            try {
                String mUrl = sharedPref.getBaseUrl() + "/upload/" + item.image_upload.replace(" ", "%20");


                URL url = new URL(mUrl);
                InputStream in = url.openConnection().getInputStream();
                Const.background_view = BitmapFactory.decodeStream(in);
                in.close();
            } catch (IOException e) {
                System.out.println(e);
                Toast.makeText(getActivity(), R.string.failed_text, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // When Const.inclick is 1, the bitmap goes straight into landView's static image view, the
        // flag is reset and this activity finishes; otherwise a new landView is started.
        if (Const.inclick == 1) {
            landView.mBenzImage.setImageBitmap(Const.background_view);
            Const.inclick = 0;
            getActivity().finish();
        } else {
            startActivity(new Intent(getContext(), landView.class));
        }
    }

    /**
     * Loads a rewarded interstitial and stores it on success. A failed load leaves the field as it
     * was. Runs on every page request and after a reward ad is dismissed.
     */
    public void loadAd() {

        RewardedInterstitialAd.load(getActivity()
                , getResources().getString(R.string.reward_in), new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    }
                });
    }

    /**
     * Each call builds a new request and, on failure, sets mInterstitialAd to null, so a failed
     * reload also clears any ad held before.
     */
    private void initInterstitialAd() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getResources().getString(R.string.inter_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Same as initInterstitialAd but with the inter_id1 unit, storing into mInterstitialAd1 for
     * the load-more button.
     */
    private void initInterstitialAd1() {
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity(), getResources().getString(R.string.inter_id1), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd1 = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd1 = null;
            }
        });
    }

    /**
     * Subtracts currentPage from the item count before comparing with post_total. Example:
     * post_total 50 with 31 entries at page 3 gives 28 < 50, so page 4 is requested. Page 0 never
     * requests; it just marks loading done.
     */
    public void setLoadMoreNativeAd(int currentPage) {
        Log.d("page", "currentPage: " + currentPage);
        int next_page = currentPage + 1;
        int totalItemCount = adapterWallpaper.getItemCount() - currentPage;
        if ((post_total > totalItemCount) && (currentPage != 0)) {
            requestAction(next_page);
        } else {
            adapterWallpaper.setLoaded();
        }
    }

    /**
     * Example: post_total 25 with 20 items at page 2 requests page 3; once the count reaches 25
     * the adapter is only marked loaded.
     */
    public void setLoadMore(int currentPage) {
        int next_page = currentPage + 1;
        if ((post_total > adapterWallpaper.getItemCount()) && (currentPage != 0)) {
            requestAction(next_page);
        } else {
            adapterWallpaper.setLoaded();
        }
    }

    /**
     * Creates the fragment with order and filter stored as arguments, so onCreate can read them
     * back.
     */
    public static FragmentOnlinelb newInstance(String order, String filter) {
        FragmentOnlinelb f = new FragmentOnlinelb();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, order);
        args.putString(ARG_FILTER, filter);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Appends the posts and hides progress; whenever the returned list is empty, the no-item view
     * replaces the grid.
     */
    private void displayApiResult(final List<Wallpaper> items) {
        insertData(items);
        swipeProgress(false);
        if (items.size() == 0) {
            showNoItemView(true);
        }
    }

    private void requestListPostApi(final int count) {
        // Asks for page count with ten posts per page plus the fragment's filter and order; the
        // call is kept in callbackCall.
        callbackCall = RestAdapter.createAPI(sharedPref.getBaseUrl()).getCategoryDetails(count, 10, "25", filter, order);
        callbackCall.enqueue(new Callback<CallbackWallpaper>() {
            @Override
            public void onResponse(Call<CallbackWallpaper> call, Response<CallbackWallpaper> response) {
                CallbackWallpaper resp = response.body();
                // Success needs a non-null body with status "ok". The page is saved under the
                // order before it is displayed, so the local fallback in loadDataFromDatabase can
                // read it later.
                if (resp != null && resp.status.equals("ok")) {
                    post_total = resp.count_total;
                    dbHelper.savePage(order, count, resp.posts);
                    displayApiResult(resp.posts);
                } else {
                    onFailRequest(count);
                }
            }

            @Override
            public void onFailure(Call<CallbackWallpaper> call, Throwable t) {
                swipeProgress(false);
                // On a network failure the first page falls back to the locally stored table
                // chosen by the order string, which already holds the later pages it saved. A later
                // page shows the retry view instead.
                if (count == 1) loadDataFromDatabase(call, count);
                else if (!call.isCanceled()) onFailRequest(count);
            }
        });
    }

    /**
     * Maps the order string to a local table by exact match. The trailing space alone separates
     * the tbl_gif case from tbl_recent, and an unmatched order loads nothing. An empty table shows
     * the failed view unless the call was cancelled.
     */
    private void loadDataFromDatabase(Call<CallbackWallpaper> callbackCall, int count) {
        List<Wallpaper> arr;
        switch (order) {
            case "ORDER BY g.id DESC":
                arr = dbHelper.getAllWallpaper("tbl_recent");
                insertData(arr);
                if (arr.size() == 0 && !callbackCall.isCanceled()) onFailRequest(count);
                break;
            case "ORDER BY g.id DESC ":
                arr = dbHelper.getAllWallpaper("tbl_gif");
                insertData(arr);
                if (arr.size() == 0 && !callbackCall.isCanceled()) onFailRequest(count);
                break;
            case "ORDER BY g.view_count DESC":
                arr = dbHelper.getAllWallpaper("tbl_popular");
                insertData(arr);
                if (arr.size() == 0 && !callbackCall.isCanceled()) onFailRequest(count);
                break;
            case "ORDER BY RAND()":
                arr = dbHelper.getAllWallpaper("tbl_random");
                insertData(arr);
                if (arr.size() == 0 && !callbackCall.isCanceled()) onFailRequest(count);
                break;
            case "AND g.featured = 'yes' ORDER BY g.last_update DESC":
                arr = dbHelper.getAllWallpaper("tbl_featured");
                insertData(arr);
                if (arr.size() == 0 && !callbackCall.isCanceled()) onFailRequest(count);
                break;
        }
    }

    /**
     * All inserts go through the adapter's native-ad method, for network and database data alike.
     */
    private void insertData(List<Wallpaper> items) {
        adapterWallpaper.insertDataWithNativeAd(items);
    }

    /**
     * Remembers the page for retry, ends the adapter's loading state, hides progress and shows the
     * failure message.
     */
    private void onFailRequest(int count) {
        failed_page = count;
        adapterWallpaper.setLoaded();
        swipeProgress(false);
        showFailedView(true, getString(R.string.failed_text));
    }

    /**
     * Clears the failed and empty views first. Page 1 uses the shimmer progress; later pages use
     * the adapter's loading state. Both ad kinds are reloaded on every request, and the network
     * call is posted 100 ms later on the main looper.
     */
    public void requestAction(final int page_no) {
        showFailedView(false, "");
        showNoItemView(false);
        if (page_no == 1) {
            swipeProgress(true);
        } else {
            adapterWallpaper.setLoading();
        }

        loadAd();
        initInterstitialAd();

        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            requestListPostApi(page_no);
        }, 100);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        swipeProgress(false);
        // Cancels the request only once it has been executed; onFailure then sees isCanceled and
        // skips the failed view for later pages.
        if (callbackCall != null && callbackCall.isExecuted()) {
            callbackCall.cancel();
        }
        // A tap still waiting on the loading dialog must not run on a closed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        lyt_shimmer.stopShimmer();
    }

    /**
     * Also rebinds the retry button each time so it always asks again for failed_page.
     */
    private void showFailedView(boolean show, String message) {
        View lyt_failed = root_view.findViewById(R.id.lyt_failed);
        ((TextView) root_view.findViewById(R.id.failed_message)).setText(message);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_failed.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_failed.setVisibility(View.GONE);
        }
        root_view.findViewById(R.id.failed_retry).setOnClickListener(view -> requestAction(failed_page));
    }

    private void showNoItemView(boolean show) {
        View lyt_no_item = root_view.findViewById(R.id.lyt_no_item);
        ((TextView) root_view.findViewById(R.id.no_item_message)).setText(R.string.msg_no_item);
        if (show) {
            recyclerView.setVisibility(View.GONE);
            lyt_no_item.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            lyt_no_item.setVisibility(View.GONE);
        }
    }

    /**
     * Only the hide branch acts: it hides and stops the shimmer. Passing true leaves the view
     * unchanged.
     */
    private void swipeProgress(final boolean show) {
        if (!show) {
            lyt_shimmer.setVisibility(View.GONE);
            lyt_shimmer.stopShimmer();
            return;
        }
    }

    /**
     * Shows the three-column shimmer when the column pref is 3, otherwise the two-column one; the
     * two square variants are looked up but left unchanged.
     */
    public void initShimmerLayout() {
        View lyt_shimmer_2_col = root_view.findViewById(R.id.view_shimmer_2_columns);
        View lyt_shimmer_3_col = root_view.findViewById(R.id.view_shimmer_3_columns);
        View lyt_shimmer_2_col_square = root_view.findViewById(R.id.view_shimmer_2_columns_square);
        View lyt_shimmer_3_col_square = root_view.findViewById(R.id.view_shimmer_3_columns_square);

        if (sharedPref.getWallpaperColumns() == 3) {
            lyt_shimmer_3_col.setVisibility(View.VISIBLE);
        } else {
            lyt_shimmer_2_col.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadmore is shared: point it back at this screen's button when the screen returns.
        loadmore = root_view.findViewById(R.id.loadmore);
    }
}
