/*
 * Builds a grid of sticker image rows broken up by a native ad row at positions 0, 9, 18 and so
 * on. getItemCount reserves one ad slot per eight posts, getItemViewType marks the ad positions,
 * and onBindViewHolder turns a post position back into a list index by subtracting the ad rows
 * before it, then loads the image with Picasso. Ad rows are filled from a shared nativeAd field
 * that the AdHolder click handlers read at tap time. Taps on post rows go to the listener given to
 * setOnItemClickListener, along with the tag and id set during bind.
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
 * Adapter that places native ad rows among sticker rows. Entries in movies are cast to newMovie
 * when they are bound.
 */
public class sts_ofline_applovin extends RecyclerView.Adapter<sts_ofline_applovin.ViewHolder> implements View.OnClickListener {

    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    private Context context;
    private List<Object> movies;
    /**
     * Overwritten with each bound position, so it holds whichever row was bound last rather than
     * the highest one.
     */
    private int lastItemPosition = -1;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;
    /**
     * Incremented on every successful Picasso load, so a row that is rebound after scrolling is
     * counted again.
     */
    private int loadedCount = 0;
    private List<AppLovinNativeAd> nativeAds;
    /**
     * Only POST_TYPE and AD_TYPE are returned by getItemViewType; these three constants are not
     * used in the view type checks below.
     */
    private static final int MENU_ITEM_VIEW_TYPE = 0;

    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;


    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    private AppLovinNativeAd nativeAd;
    /**
     * A position is an ad when it is a multiple of this value, so eight post rows sit between two
     * ad rows.
     */
    private static final int AD_DISPLAY_FREQUENCY = 9;


    // Ad items to be shown
    private final ArrayList<AppLovinNativeAd> mAdItems;
    /**
     * A random entry from these eight colors is returned by getRandomDrawbleColor.
     */
    private ColorDrawable[] vibrantLightColorList = {

            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))
    };


    // Constructor
    public sts_ofline_applovin(final Context context, List<Object> movies, List<AppLovinNativeAd> nativeAds) {
        // Entries in movies are kept as Object and only cast to newMovie when a post row is bound,
        // so a list with any other type fails at bind time, not here.
        this.context = context;
        this.nativeAds = nativeAds;
        this.movies = movies;
        mAdItems = new ArrayList<>();

    }

    /**
     * The type chosen here is the one RecyclerView passes to onCreateViewHolder and returns later
     * from holder.getItemViewType(), which is why the AdHolder cast in bind holds.
     */
    @Override
    public int getItemViewType(int position) {
        // Make one of every 9 rows an ad row
        return position % AD_DISPLAY_FREQUENCY == 0 ? AD_TYPE : POST_TYPE;
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        if (viewType == AD_TYPE) {

            // AdHolder extends ViewHolder, so its constructor also looks up item_sticker and
            // progress in this layout; the ad branch of bind never touches those two fields.
            View nativeExpressLayoutView = LayoutInflater.from(this.context).inflate(R.layout.ad_native, parent, false);
            return new AdHolder(nativeExpressLayoutView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery2, parent, false);
        // Return a new holder instance


        final ViewHolder holder = new ViewHolder(itemView);
        // Only post rows get the adapter as their click listener. Ad rows handle their own taps
        // inside AdHolder.
        itemView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        lastItemPosition = position;
        Log.d("total is: " + mAdItems.size(), "AD_TYPE is: " + AD_TYPE);


        if (holder.getItemViewType() == AD_TYPE) {


            if (nativeAds != null) {
                // Re-use the AdHolder (in case you are using RecyclerView)

                AdHolder adHolder = (AdHolder) holder;

                // Every ad row shows the first entry of nativeAds. An empty list throws here,
                // while a null list leaves the ad row unbound. The click handlers open the ad kept
                // in the field.
                boolean tracked = nativeAd == nativeAds.get(0);
                // The field is shared by every ad row, and it stays set after this bind so the
                // next bind can compare against it.
                nativeAd = nativeAds.get(0);

                adHolder.getAppTitleTextView().setText(nativeAd.getTitle());
                adHolder.getAppDescriptionTextView().setText(nativeAd.getDescriptionText());
                adHolder.appDownloadButton.setText(nativeAd.getCtaText());

                AppLovinSdkUtils.safePopulateImageView(adHolder.getAppIconImageView(), Uri.parse(nativeAd.getIconUrl()), 50);

                // A new media view is built on every bind. removeAllViews below keeps a recycled
                // holder from stacking an old media view under the new one.
                InlineCarouselCardMediaView mediaViewx = new InlineCarouselCardMediaView(context);
                mediaViewx.setAd(nativeAd);
                mediaViewx.setCardState(new InlineCarouselCardState());
                mediaViewx.setSdk(AppLovinSdk.getInstance(context));
                mediaViewx.setUiHandler(new Handler(Looper.getMainLooper()));
                mediaViewx.setUpView();
                mediaViewx.autoplayVideo();

                adHolder.mediaViewPlaceholder.removeAllViews();
                adHolder.mediaViewPlaceholder.addView(mediaViewx);
//Setting buttons


                adHolder.appDownloadButton.setClickable(true);
                adHolder.appIconImageView.setClickable(true);
                adHolder.mediaViewPlaceholder.setClickable(true);
                adHolder.getAppTitleTextView().setClickable(true);
                adHolder.getAppDescriptionTextView().setClickable(true);

                // Report the impression of the native ad, on its first bind
                if (!tracked) nativeAd.trackImpression();
            }

        } else {


            // Subtracts the ad rows at or before this position, plus the one at position 0. For
            // example, position 1 gives 1 - 0 - 1 = 0, position 8 gives 7, and position 10 gives
            // 10 - 1 - 1 = 8, so the post after the second ad continues the list with no gap.
            int index = position - (position / AD_DISPLAY_FREQUENCY) - 1;
            final newMovie menuItem = (newMovie) movies.get(index);
            Log.d("image is: " + position, "image is: " + position);


            // A recycled holder may still show the spinner state of its previous row, so it is
            // reset here. Both Picasso callbacks hide it again.
            holder.progress.setVisibility(View.VISIBLE);
            // The tag and id are set at bind, and onClick unboxes the tag as an int.
            holder.itemView.setTag(menuItem.getImageLink());
            holder.itemView.setId(menuItem.getId());

            // This replaces the adapter-wide context, which the icon and media click handlers in
            // AdHolder later pass to launchClickTarget.
            context = holder.imageView.getContext();
            Picasso.with(context)
                    .load(menuItem.getImageLink())
                    .placeholder(R.drawable.loadimg)
                    .error(R.drawable.loadimg)
                    .into(holder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Only onSuccess makes the image visible. On error the placeholder set
                            // by error() is shown while the spinner is hidden.
                            loadedCount += 1;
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

        int index;
        // mAdItems is private and nothing in this class adds to it, so this branch is the one
        // taken: the movies plus an ad row before every AD_DISPLAY_FREQUENCY - 1 of them.
        if (mAdItems.size() != 0) {
            index = movies.size() + mAdItems.size();
        } else {
            // Rounds up movies.size() / 8 to count the ad slots. With 16 movies this gives 16 + 23
            // / 8 = 18 rows, with ads at 0 and 9. With 17 movies it gives 17 + 3 = 20, so position
            // 19 maps to index 16. With no movies it gives 0 rows.
            index = movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
        }

        return index;


    }

    public ColorDrawable getRandomDrawbleColor() {
        // Draws a uniform index from 0 up to one less than the array length, so each of the eight
        // colors is equally likely.
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];


    }


    @Override
    public void onClick(final View view) {
        if (mOnItemClickListener != null) {
            // The tag is passed as the image and the view id as the third argument. Both are
            // set when the row is bound.
            mOnItemClickListener.onItemClick(view, (int) view.getTag(), view.getId());
        }
    }

    public void setOnItemClickListener(final OnRecyclerViewItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnRecyclerViewItemClickListener {

        /**
         * img receives the row tag and id receives the view id, both set in onBindViewHolder.
         */
        void onItemClick(View view, int img, int id);
    }


    /**
     * The views are looked up once, when the holder is created, and reused on every later bind of
     * that holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        ProgressBar progress;

        public ViewHolder(final View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.item_sticker);
            progress = itemView.findViewById(R.id.progress);


        }


    }


    /**
     * The listeners are attached once in the constructor and read the adapter's nativeAd field
     * only when tapped. As a result, any ad row opens whichever ad was bound last, and a tap
     * before any ad bind does nothing.
     */
    private class AdHolder extends ViewHolder {
        TextView appTitleTextView;
        TextView appDescriptionTextView;
        Button appDownloadButton;
        private ImageView appIconImageView;
        private FrameLayout mediaViewPlaceholder;
        TextView native_ad_sponsored_label;


        public AdHolder(View itemView) {
            super(itemView);


            appTitleTextView = itemView.findViewById(R.id.appTitleTextView);
            appDescriptionTextView = itemView.findViewById(R.id.appDescriptionTextView);
            appIconImageView = itemView.findViewById(R.id.appIconImageView);
            mediaViewPlaceholder = itemView.findViewById(R.id.mediaViewPlaceholder);


            appDownloadButton = itemView.findViewById(R.id.appDownload);
            native_ad_sponsored_label = itemView.findViewById(R.id.native_ad_sponsored_label);


            appTitleTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Guards against a tap on an ad row that was created but never bound because
                    // nativeAds was null.
                    if (nativeAd != null) {
                        nativeAd.launchClickTarget(appTitleTextView.getContext());
                    }
                }
            });
            appDescriptionTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (nativeAd != null) {
                        nativeAd.launchClickTarget(appDescriptionTextView.getContext());
                    }

                }
            });
            appIconImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (nativeAd != null) {
                        // The icon and media handlers use the adapter's context field, while the
                        // title, description and button handlers use the context of their own
                        // view.
                        nativeAd.launchClickTarget(context);
                    }

                }
            });

            mediaViewPlaceholder.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (nativeAd != null) {
                        nativeAd.launchClickTarget(context);
                    }

                }
            });


            appDownloadButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (nativeAd != null) {
                        nativeAd.launchClickTarget(appDownloadButton.getContext());
                    }

                }
            });


        }

        public TextView getAppTitleTextView() {
            return appTitleTextView;
        }

        public TextView getAppDescriptionTextView() {
            return appDescriptionTextView;
        }


        /**
         * Unlike the other getters this one has no get prefix. Bind reads appDownloadButton and
         * mediaViewPlaceholder as fields directly instead.
         */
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


}
