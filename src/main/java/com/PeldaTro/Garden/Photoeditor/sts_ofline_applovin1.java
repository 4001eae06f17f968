/*
 * Builds a RecyclerView grid of photo items in which each position divisible by 7 (0, 7, 14, …) is
 * a native ad slot. getItemViewType picks the slot kind from the position. onCreateViewHolder then
 * inflates an ad layout into an AdHolder or a gallery layout into a ViewHolder. onBindViewHolder
 * either fills the ad views from the first ad in nativeAds, or maps the position back to a list
 * index and loads that item's image with Picasso. getItemCount has to match that mapping so no
 * index runs past the list. Item-row clicks reach the listener set through setOnItemClickListener,
 * while ad views launch the ad kept in the shared nativeAd field.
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

public class sts_ofline_applovin1 extends RecyclerView.Adapter<sts_ofline_applovin1.ViewHolder> implements View.OnClickListener {
    /**
     * A position is an ad slot when it divides evenly by this value, so each run of 7 positions
     * holds one ad followed by 6 items. getItemViewType, onBindViewHolder and getItemCount all
     * depend on it.
     */
    private static final int AD_DISPLAY_FREQUENCY = 7;
    /**
     * The constructor starts this empty. getItemCount switches to adding its size once it holds
     * entries.
     */
    private final ArrayList<AppLovinNativeAd> mAdItems;
    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;
    /**
     * Ad last bound by onBindViewHolder. A new bind compares against it to decide whether to
     * record an impression, and every AdHolder click handler launches it.
     */
    private AppLovinNativeAd nativeAd;
    /**
     * Holds the position of the most recent bind.
     */
    private int lastItemPosition = -1;
    /**
     * Used to inflate ad rows and build the media view. onBindViewHolder replaces it with the
     * context of each item row it binds.
     */
    private Context context;
    private List<Object> movies;
    private List<AppLovinNativeAd> nativeAds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private int imageLoadCount = 0;
    /**
     * Eight fixed colors that getRandomDrawbleColor chooses from.
     */
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C")),
    };
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;
    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;
    /**
     * POST_TYPE and AD_TYPE are the only two values getItemViewType returns, and
     * onCreateViewHolder and onBindViewHolder branch on them.
     */
    private static final int POST_TYPE = 0;
    private static final int AD_TYPE = 1;


    /**
     * Binding casts every entry of Movies to newMovie. If nativeAds is null, ad slots are left
     * unbound.
     */
    public sts_ofline_applovin1(Context context, List<Object> Movies, List<AppLovinNativeAd> nativeAds) {
        this.context = context;
        this.nativeAds = nativeAds;
        this.movies = Movies;
        mAdItems = new ArrayList<>();
    }

    /**
     * Example: position 14 gives 14 % 7 == 0, an ad slot; position 15 gives 1, an item row.
     */
    public int getItemViewType(int position) {
        if (position % AD_DISPLAY_FREQUENCY == 0) {
            return AD_TYPE;
        } else {
            return POST_TYPE;
        }
    }

    @Override
    public sts_ofline_applovin1.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        sts_ofline_applovin1.ViewHolder mViewHolder = null;
        // Ad slots get the ad_native layout in an AdHolder, and other slots get the gallery2
        // layout in a plain ViewHolder. Only item rows get this adapter as click listener, because
        // the ad views carry their own handlers.
        if (viewType == AD_TYPE) {
            itemView = LayoutInflater.from(context).inflate(R.layout.ad_native, parent, false);
            return new AdHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery2, parent, false);
            mViewHolder = new sts_ofline_applovin1.ViewHolder(itemView);
            itemView.setOnClickListener(this);
            return mViewHolder;
        }
    }

    @Override
    public void onBindViewHolder(final sts_ofline_applovin1.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        lastItemPosition = position;

        Log.d("total is: " + mAdItems.size(), "AD_TYPE is: " + AD_TYPE);


        // The ad branch uses the holder's type fixed at creation, and the item branch recomputes
        // it from the position. Both come from getItemViewType, so they agree for the same
        // position.
        if (holder.getItemViewType() == AD_TYPE) {
            if (nativeAds != null) {
                AdHolder adHolder = (AdHolder) holder;
                // Every ad slot shows the first ad of nativeAds. When the list is not null it must
                // hold at least one ad, or get(0) throws.
                // The click handlers open the ad kept in the field.
                boolean tracked = nativeAd == nativeAds.get(0);
                nativeAd = nativeAds.get(0);

                adHolder.getAppTitleTextView().setText(nativeAd.getTitle());
                adHolder.getAppDescriptionTextView().setText(nativeAd.getDescriptionText());
                adHolder.appDownloadButton.setText((nativeAd.getCtaText()));
                int imageSize =50;
                // Loads the ad's icon URL into the icon view through the SDK helper, with a size
                // of 50.
                AppLovinSdkUtils.safePopulateImageView(adHolder.getAppIconImageView(), Uri.parse(nativeAd.getIconUrl()), imageSize);




                // A fresh media view is built on each bind. removeAllViews below drops the one
                // left by an earlier bind, so a recycled holder shows only one.
                InlineCarouselCardMediaView mediaView = new InlineCarouselCardMediaView(this.context);

                mediaView.setAd(nativeAd);
                mediaView.setCardState(new InlineCarouselCardState());
                mediaView.setSdk(AppLovinSdk.getInstance(this.context));
                // The handler is tied to the main looper, so work the media view posts through it
                // runs on the UI thread.
                mediaView.setUiHandler(new Handler(Looper.getMainLooper()));
                mediaView.setUpView();
                mediaView.autoplayVideo();

                adHolder.mediaViewPlaceholder.removeAllViews();
                adHolder.mediaViewPlaceholder.addView(mediaView);


                // Each view that has a click handler in AdHolder is marked clickable again on
                // every bind.
                adHolder.appDownloadButton.setClickable(true);
                adHolder.appIconImageView.setClickable(true);
                adHolder.mediaViewPlaceholder.setClickable(true);
                adHolder.getAppTitleTextView().setClickable(true);
                adHolder.getAppDescriptionTextView().setClickable(true);

                // An impression is recorded on the ad's first bind only.
                if (!tracked) nativeAd.trackImpression();
            }
        }

        else if (viewType == POST_TYPE) {

            final ProgressBar progress = holder.progress;

            // map the adapter position to the list index, skipping ad slots
            int myPosition = position - position / AD_DISPLAY_FREQUENCY - 1;

            // Example: position 8 gives 8 - 1 - 1 = 6, the seventh list entry, since ad slots 0
            // and 7 come before it. The cast throws unless the entry is a newMovie.
            final newMovie menuItem = (newMovie) movies.get(myPosition);

             Log.d("image is: " + position, "image is: " + position);

            // The spinner stays until Picasso reports success or failure. The tag and id are set
            // here, for clicks on rows whose image is loading or failed.
            progress.setVisibility(View.VISIBLE);
            holder.itemView.setTag(menuItem.getImageLink());
            holder.itemView.setId(menuItem.getId());

            // The field now holds this row's context. Later ad binds and the icon and media click
            // handlers also use it.
            context = holder.imageView.getContext();

            // The loadimg drawable shows while loading and stays in place if loading fails.
            Picasso.with(context).load(menuItem.getImageLink())

                    .placeholder(R.drawable.loadimg)
                    .error(R.drawable.loadimg)
                    .into(holder.imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Counts successful loads across all item rows for the adapter's
                            // lifetime.
                            imageLoadCount++;
                            holder.imageView.setVisibility(View.VISIBLE);
                            progress.setVisibility(View.INVISIBLE);
                        }
                        // On failure the image view keeps the error drawable, and only the spinner
                        // is hidden.
                        @Override public void onError() {
                            progress.setVisibility(View.INVISIBLE);
                        }
                    });

        }
    }


    @Override
    public int getItemCount() {
        // While mAdItems is empty, the count is the list size plus an ad slot before every
        // AD_DISPLAY_FREQUENCY - 1 entries. With a list of 10, positions 0 to 11 exist, and 0 and 7
        // of them are ad slots.
        if (mAdItems.size() != 0) {
            // With ads held in mAdItems, the count is one row per list entry plus one per held ad.
            return (movies.size() + mAdItems.size());
        } else {
            // For a list of 10, this adds (10 + 5) / 6 = 2 ad slots.
            return (movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1));
        }
    }

    /**
     * A new Random is made on each call and picks an index from 0 to 7, so any of the eight colors
     * can be returned.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    @Override
    public void onClick(View view) {

        // With no listener set, clicks on item rows are ignored.
        if (mOnItemClickListener != null) {
            // The tag is unboxed to int; onBindViewHolder sets it.
            mOnItemClickListener.onItemClick(view,(int) view.getTag(),view.getId());
        }
    }

    /**
     * Holds the image and spinner of an item row. AdHolder extends it so one adapter type covers
     * both row kinds, which means these lookups also run against the ad layout.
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
     * Replaces any earlier listener; passing null stops click delivery.
     */
    public void setOnItemClickListener(final OnRecyclerViewItemClickListener mItemClickListener) {
        this.mOnItemClickListener = mItemClickListener;
    }

    /**
     * Non-static, so its click handlers read the adapter's current nativeAd and context fields at
     * click time, not values from when the holder was made.
     */
    private class AdHolder extends ViewHolder {
        TextView appTitleTextView, appDescriptionTextView;
        Button appDownloadButton;
        TextView native_ad_sponsored_label;
        private ImageView appIconImageView;

        private FrameLayout mediaViewPlaceholder;

        public AdHolder(View itemView) {
            super(itemView);
            appTitleTextView = itemView.findViewById(R.id.appTitleTextView);
            appDescriptionTextView = itemView.findViewById(R.id.appDescriptionTextView);
            appIconImageView = itemView.findViewById(R.id.appIconImageView);
            mediaViewPlaceholder = itemView.findViewById(R.id.mediaViewPlaceholder);
            appDownloadButton = itemView.findViewById(R.id.appDownload);
            native_ad_sponsored_label = itemView.findViewById(R.id.native_ad_sponsored_label);

            // These listeners read the adapter's nativeAd field, set in onBindViewHolder, and do
            // nothing while that field is null.
            appTitleTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        // Uses the adapter's context field rather than the clicked view's context,
                        // unlike the title, description and button handlers.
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
         * Returns the same button that onBindViewHolder reaches through the field directly.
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


    /**
     * img receives the item view's tag unboxed to int, and id its view id, both set during
     * binding.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int img,int id);
    }

}
