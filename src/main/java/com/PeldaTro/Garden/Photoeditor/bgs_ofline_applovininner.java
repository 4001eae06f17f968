/*
 * Feeds a RecyclerView grid of image rows with an AppLovin native ad row mixed in at every
 * eleventh position. getItemViewType marks positions 0, 11, 22 and so on as ads, and getItemCount
 * adds one such row per ten movies. onBindViewHolder either fills an ad row from the first ad in
 * the list, or maps the position back to a movie index and loads that movie's image with Picasso
 * at its own size. All ad rows share the adapter's nativeAd field, which their click handlers read
 * at click time. Taps on post rows reach the adapter's onClick, which forwards the tag and id set
 * at bind to the listener given through setOnItemClickListener.
 */
package com.PeldaTro.Garden.Photoeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.PeldaTro.Garden.Photoeditor.carouselui.cards.InlineCarouselCardMediaView;
import com.PeldaTro.Garden.Photoeditor.carouselui.cards.InlineCarouselCardState;
import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements View.OnClickListener so that one adapter instance serves as the click listener for
 * every post row that onCreateViewHolder creates.
 */
public class bgs_ofline_applovininner extends RecyclerView.Adapter<bgs_ofline_applovininner.ViewHolder> implements View.OnClickListener {

    /**
     * Holds the position of the most recent bind, whether ad or post, and starts at -1 before any
     * bind.
     */
    private int lastItemPosition = -1;
    /**
     * Set by the constructor and then replaced at each post bind by the image view's context; ad
     * inflation, the media view and the icon and media click handlers use whatever value it holds
     * at that moment.
     */
    private Context context;
    /**
     * Ads supplied by the caller; only index 0 is ever read.
     */
    private List<AppLovinNativeAd> nativeAds;
    /**
     * Source for post rows; each entry is cast to newMovie at bind.
     */
    private List<Object> movies;
    private ColorDrawable[] vibrantLightColorList;
    OnTopReachedListener onTopReachedListener;
    OnBottomReachedListener onBottomReachedListener;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Counts the images Picasso reports as loaded; nothing shown here resets it.
     */
    private int loadedCount = 0;
    private static final int POST_TYPE = 0;

    private static final int AD_TYPE = 1;
    /**
     * Ad rows repeat with this period: one ad slot, then ten post slots. getItemViewType,
     * getItemCount and the index mapping in onBindViewHolder all depend on it, so changing it
     * changes all three together.
     */
    private static final int AD_DISPLAY_FREQUENCY = 11;
    private final ArrayList<AppLovinNativeAd> mAdItems;

    /**
     * The ad shown in every ad row, shared by all AdHolder instances; it stays null until the
     * first ad bind, so taps before then do nothing.
     */
    private AppLovinNativeAd nativeAd;
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;

    /**
     * Keeps references to both lists, so changes the caller makes to them show up on the next
     * count or bind; the color palette has eight entries.
     */
    public bgs_ofline_applovininner(Context context, List<Object> movies, List<AppLovinNativeAd> nativeAds) {
        this.context = context;
        this.nativeAds = nativeAds;
        this.movies = movies;
       mAdItems = new ArrayList<AppLovinNativeAd>();

        vibrantLightColorList = new ColorDrawable[]{
                new ColorDrawable(Color.parseColor("#9ACCCD")),
                new ColorDrawable(Color.parseColor("#8FD8A0")),
                new ColorDrawable(Color.parseColor("#CBD890")),
                new ColorDrawable(Color.parseColor("#DACC8F")),
                new ColorDrawable(Color.parseColor("#D9A790")),
                new ColorDrawable(Color.parseColor("#D18FD9")),
                new ColorDrawable(Color.parseColor("#FF6772")),
                new ColorDrawable(Color.parseColor("#DDFB5C")),
        };
    }

    /**
     * Depends only on the position, not on list contents, so position 0 is an ad slot even when
     * nativeAds is null or empty.
     */
    @Override
    public int getItemViewType(final int position) {

        int viewType;
        // Positions 0, 11, 22 and so on are ad rows.
        if (position % AD_DISPLAY_FREQUENCY == 0) {
            viewType = AD_TYPE;
        } else {
            viewType = POST_TYPE;
        }
        return viewType;
    }

    /**
     * Ad rows get an AdHolder inflated with the adapter's stored context, while post rows use the
     * parent's context and register this adapter as their click listener, which is how their taps
     * reach onClick.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD_TYPE) {
            final LayoutInflater inflater = LayoutInflater.from(context);
            final View view = inflater.inflate(R.layout.ad_native, parent, false);
            return new AdHolder(view);
        }else {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery, parent, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            view.setOnClickListener(this);
            return viewHolder;
        }

    }

    /**
     * Branches on the holder's view type, so each holder is bound as the kind onCreateViewHolder
     * built for that type.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        lastItemPosition = position;
        Log.d("total is: "+ mAdItems.size(), "AD_TYPE is: " + AD_TYPE);
        if (holder.getItemViewType() == AD_TYPE) {
            if (nativeAds!=null){
                // With an empty but non-null list, the get(0) calls below throw
                // IndexOutOfBoundsException.
                AdHolder adHolder = (AdHolder) holder;
                // Every ad row shows the first ad in the list. If the list is null, the row keeps
                // its inflated layout unchanged. The click handlers open the ad kept in the field;
                // its impression is recorded on its first bind.
                boolean tracked = nativeAd == nativeAds.get(0);
                nativeAd = nativeAds.get(0);

                adHolder.getAppTitleTextView().setText(nativeAd.getTitle());
                adHolder.getAppDescriptionTextView().setText(nativeAd.getDescriptionText());
                adHolder.appDownloadButton().setText(nativeAd.getCtaText());
                AppLovinSdkUtils.safePopulateImageView(adHolder.getAppIconImageView(), Uri.parse(nativeAd.getIconUrl()), 50);
                // A fresh media view is built on each bind and is given the ad, a new card state,
                // the SDK instance and a main-looper handler before setUpView and autoplayVideo
                // run.
                InlineCarouselCardMediaView mediaView = new InlineCarouselCardMediaView(context);
                mediaView.setAd(nativeAd);
                mediaView.setCardState(new InlineCarouselCardState());
                mediaView.setSdk(AppLovinSdk.getInstance(context));
                mediaView.setUiHandler(new Handler(Looper.getMainLooper()));
                mediaView.setUpView();
                mediaView.autoplayVideo();

                // Clearing first keeps a recycled ad row from holding the previous bind's media
                // view beside the new one.
                adHolder.mediaView().removeAllViews();
                adHolder.mediaView().addView(mediaView);

                adHolder.appDownloadButton().setClickable(true);
                adHolder.getAppIconImageView().setClickable(true);
                adHolder.mediaView().setClickable(true);
                adHolder.getAppTitleTextView().setClickable(true);
                adHolder.getAppDescriptionTextView().setClickable(true);

                // The check compares against the shared field, so rebinding ad rows while
                // scrolling reports no further impression as long as index 0 is the same object.
                if (!tracked) nativeAd.trackImpression();
            }
        }
        else{
            // Map the adapter position to the list index, skipping the ad slots before it
            final int actualPos = position -(position/AD_DISPLAY_FREQUENCY)-1;
            // Position 12 gives 12 - 12/11 - 1 = 10, and position 10 gives 9; the cast assumes
            // every element of movies is a newMovie.
            newMovie menuItem = (newMovie) movies.get(actualPos);
            Log.d("image is: "+ position, "image is: "+ position);
            // The spinner is shown on every bind because a recycled holder may still carry
            // INVISIBLE from its previous load.
            holder.progress.setVisibility(View.VISIBLE);
            // Tag and id are set at bind: onClick unboxes this tag, whether the image has loaded,
            // is still loading or failed.
            holder.itemView.setTag(menuItem.getImageLink());
            holder.itemView.setId(menuItem.getId());
            // After this assignment, later ad inflation and the ad icon and media click handlers
            // use this view's context.
            context = holder.imageView.getContext();
            // No resize is applied here, and the same drawable serves as placeholder and error
            // image. On error the progress bar is hidden too.
            Picasso.with(context).load(menuItem.getImageLink()).placeholder(R.drawable.loadimg).error(R.drawable.loadimg).into(holder.imageView, new Callback() {
                @Override
                public void onSuccess() {
                    // Runs for each successful load, so a row that is bound again is counted
                    // again.
                    loadedCount = loadedCount+1;
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.progress.setVisibility(View.INVISIBLE);
                }
                @Override
                public void onError() {
                    holder.progress.setVisibility(View.INVISIBLE);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // mAdItems is never filled in this class, so the count is the movies plus an ad row
        // before every AD_DISPLAY_FREQUENCY - 1 of them. With 10 movies that is 11 rows, with the
        // only ad at 0, and row 10 maps to index 9.
        if (mAdItems.size() != 0) {
            // If mAdItems held entries, the count would add one row per stored ad instead of using
            // the formula below.
            return movies.size() + mAdItems.size();
        }
        // The integer division rounds up: 11 movies give 11 + 20/10 = 13 rows with ads at 0 and
        // 11, and 0 movies give 0 rows.
        return movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
    }

    /**
     * Inner rather than static, so its handlers read the adapter's current nativeAd and context
     * when tapped. Being a ViewHolder, its constructor also looks up item_sticker and progress in
     * the ad layout.
     */
    private class AdHolder extends ViewHolder {
        private ImageView appIconImageView;
        private FrameLayout mediaViewPlaceholder;
        TextView appTitleTextView, appDescriptionTextView;
        TextView native_ad_sponsored_label;
        Button appDownloadButton;

        /**
         * Each of the five views gets a handler that opens the current ad's click target and does
         * nothing while no ad has been bound.
         */
        public AdHolder(View adItemView) {
            super(adItemView);


            appTitleTextView = adItemView.findViewById(R.id.appTitleTextView);
            appDescriptionTextView = adItemView.findViewById(R.id.appDescriptionTextView);
            appIconImageView = adItemView.findViewById(R.id.appIconImageView);
            mediaViewPlaceholder = adItemView.findViewById(R.id.mediaViewPlaceholder);
            appDownloadButton = adItemView.findViewById(R.id.appDownload);
            native_ad_sponsored_label = adItemView.findViewById(R.id.native_ad_sponsored_label);

            appTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nativeAd != null) nativeAd.launchClickTarget(appTitleTextView.getContext());
                }
            });

            appDescriptionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nativeAd != null) nativeAd.launchClickTarget(appDescriptionTextView.getContext());
                }
            });

            // The icon and media handlers pass the adapter's context, while the title, description
            // and button handlers pass their own view's context.
            appIconImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nativeAd != null) nativeAd.launchClickTarget(context);
                }
            });

            mediaViewPlaceholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nativeAd != null) nativeAd.launchClickTarget(context);
                }
            });


            appDownloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (nativeAd != null) nativeAd.launchClickTarget(appDownloadButton.getContext());
                }
            });
         }

        public TextView getAppTitleTextView() {
            return appTitleTextView;
        }

        public TextView getAppDescriptionTextView() {
            return appDescriptionTextView;
        }

        public Button appDownloadButton() {
            return appDownloadButton;
        }

        public ImageView getAppIconImageView() {
            return appIconImageView;
        }

        public FrameLayout mediaView() {
            return mediaViewPlaceholder;
        }
    }

    /**
     * Base holder for both row kinds; post binding uses imageView and progress directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        ProgressBar progress;

        public ViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.item_sticker);
            progress = view.findViewById(R.id.progress);
        }

    }

    /**
     * Picks one of the eight colors uniformly, using a new Random on each call, and returns the
     * shared drawable from the array, so a caller that changes it changes it for later picks too.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];

    }

    @Override
    public void onClick(View v) {
        // Only post rows register this listener; with no listener set, taps are ignored.
        if (mOnItemClickListener != null) {
            // Passes the row's image tag and the id that were set at bind.
            mOnItemClickListener.onItemClick(v, (Integer) v.getTag(), v.getId());
        }
    }

    public interface OnRecyclerViewItemClickListener {
        /**
         * img receives the unboxed view tag and id receives the view id.
         */
        void onItemClick(View v, int img, int id);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setOnItemClickListener(bgs_ofline_applovininner.OnRecyclerViewItemClickListener mItemClickListener) {
        mOnItemClickListener = mItemClickListener;
    }
}
