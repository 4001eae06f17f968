/*
 * Feeds a RecyclerView image items loaded with Picasso, with a native AppLovin ad card in every
 * slot whose position is a multiple of ten. getItemViewType picks the slot kind from the position,
 * and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder then either
 * fills the ad card from the first supplied ad or maps the position to a movie index and starts
 * the image load. getItemCount adds enough ad slots to the movie count that positions and indexes
 * line up. A tap on an image item goes to the listener set through setOnItemClickListener, while a
 * tap on an ad card opens the ad stored by the most recent ad bind.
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

public class bgs_ofline_applovin1 extends RecyclerView.Adapter<bgs_ofline_applovin1.ViewHolder> implements View.OnClickListener
{
    /**
     * Starts as the constructor's context and is replaced at each post bind by the image view's
     * context. Ad inflation in onCreateViewHolder and the icon and media click handlers use
     * whatever it holds at that moment.
     */
    private Context context;
    /**
     * Holds only post items, each cast to newMovie at bind. Ads take no entries here, so adapter
     * positions and list indexes differ.
     */
    private List<Object> movies;
    private int lastItemPosition = -1;

    private static final int MENU_ITEM_VIEW_TYPE = 0;

    private static final int NATIVE_APP_INSTALL_AD_VIEW_TYPE = 1;

    private static final int NATIVE_CONTENT_AD_VIEW_TYPE = 2;

    /**
     * Positions that are multiples of this value are ad slots: 0, 10, 20 and so on.
     */
    private static final int AD_DISPLAY_FREQUENCY = 10;

    private static final int AD_TYPE = 1;

    private static final int POST_TYPE = 0;

    /**
     * When it has entries, getItemCount counts them instead of computing ad slots from the movie
     * count.
     */
    private final ArrayList<AppLovinNativeAd> mAdItems;

    /**
     * Supplied by the constructor, and only its first element is ever shown. When it is null, ad
     * slots are bound with no content.
     */
    private List<AppLovinNativeAd> nativeAds = null;

    /**
     * The ad last bound into a slot. Every AdHolder's click handlers read it and do nothing while
     * it is null, and bind compares it to decide whether the impression was already tracked.
     */
    private AppLovinNativeAd nativeAd = null;

    OnBottomReachedListener onBottomReachedListener;
    OnTopReachedListener onTopReachedListener;

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * Counts images Picasso has loaded successfully; it is only ever incremented.
     */
    private int loadedCount = 0;


    private ColorDrawable[] vibrantLightColorList =
            {
                    new ColorDrawable(Color.parseColor("#9ACCCD")),
                    new ColorDrawable(Color.parseColor("#8FD8A0")),
                    new ColorDrawable(Color.parseColor("#CBD890")),
                    new ColorDrawable(Color.parseColor("#DACC8F")),
                    new ColorDrawable(Color.parseColor("#D9A790")),
                    new ColorDrawable(Color.parseColor("#D18FD9")),
                    new ColorDrawable(Color.parseColor("#FF6772")),
                    new ColorDrawable(Color.parseColor("#DDFB5C")),
            };

    /**
     * Both lists are kept by reference, so changes the caller makes to them are seen by later
     * counts and binds.
     */
    public bgs_ofline_applovin1(Context context, List<Object> movies, List<AppLovinNativeAd> nativeAds)
    {
        this.context = context;
        this.nativeAds=nativeAds;
        this.movies = movies;
        mAdItems = new ArrayList<>();
    }



    /**
     * With 10, positions 0 and 10 give AD_TYPE, while positions 1 to 9 and 11 give POST_TYPE. This
     * split must match the index arithmetic in onBindViewHolder and the count in getItemCount.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position % AD_DISPLAY_FREQUENCY == 0 ? AD_TYPE : POST_TYPE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view;

        // Ad views use the ad_native layout inside an AdHolder, so onBindViewHolder can cast back
        // on AD_TYPE. Post views get the adapter as click listener once here, while the data their
        // clicks report is set at each bind.
        if (viewType == AD_TYPE)
        {
            view = LayoutInflater.from(context).inflate(R.layout.ad_native,parent,false);
            return new AdHolder(view);
        }
        else
        {
             view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.gallery, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            view.setOnClickListener(this);
            return viewHolder;
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position)
    {
        lastItemPosition = position;

        Log.d("total is: " + mAdItems.size(), "AD_TYPE is: " + AD_TYPE);

        if(holder.getItemViewType() == AD_TYPE )
        {
             // When nativeAds is null, the card keeps whatever the layout or an earlier bind put
             // in it.
             if(nativeAds!=null)
            {
                // The cast holds because onCreateViewHolder makes an AdHolder for every AD_TYPE
                // view. nativeAds must hold at least one ad here, since get(0) is read.
                AdHolder adHolder = (AdHolder)holder;
                // Every ad slot shows the same first ad, whatever its position. The click handlers
                // open the ad kept in the field; its impression is reported on its first bind.
                boolean tracked = nativeAd == nativeAds.get(0);
                nativeAd = nativeAds.get(0);
                adHolder.getAppTitleTextView().setText(nativeAd.getTitle());
                adHolder.getAppDescriptionTextView().setText(nativeAd.getDescriptionText());
                adHolder.appDownloadButton.setText(nativeAd.getCtaText());
                AppLovinSdkUtils.safePopulateImageView(adHolder.getAppIconImageView(), Uri.parse(nativeAd.getIconUrl()), 50);
                // A fresh media view is built on each bind. Clearing the placeholder first keeps a
                // recycled card from stacking the previous bind's media view beside the new one.
                InlineCarouselCardMediaView mediaView = new InlineCarouselCardMediaView(context);
                mediaView.setAd(nativeAd);
                mediaView.setCardState(new InlineCarouselCardState());
                mediaView.setSdk(AppLovinSdk.getInstance(context));
                mediaView.setUiHandler(new Handler(Looper.getMainLooper()));
                mediaView.setUpView();
                mediaView.autoplayVideo();
                adHolder.mediaViewPlaceholder.removeAllViews();
                adHolder.mediaViewPlaceholder.addView(mediaView);
                // Each of these views has a handler from the AdHolder constructor that opens the
                // stored ad's click target.
                adHolder.appDownloadButton.setClickable(true);
                adHolder.appIconImageView.setClickable(true);
                adHolder.mediaViewPlaceholder.setClickable(true);
                adHolder.getAppTitleTextView().setClickable(true);
                adHolder.getAppDescriptionTextView().setClickable(true);
                if (!tracked) nativeAd.trackImpression();
            }
        }
        else
            {

                // skip the ad slots that precede this position
                final int index= position - (position / AD_DISPLAY_FREQUENCY) - 1;
                // Example with 10: position 13 gives 13 - 1 - 1 = 11, the twelfth movie. Position
                // 9 gives 8 and position 11 gives 9, so no movie is skipped across the ad at 10.
                final newMovie menuItem = (newMovie) movies.get(index  );
                Log.d("image is: " + position, "image is: " + position);
                // Shown until Picasso reports success or failure.
                holder.progress.setVisibility(View.VISIBLE);
                // The tag and id are set at bind, so a click on a still-loading or failed item,
                // or on a recycled view, reads this item.
                holder.itemView.setTag(menuItem.getImageLink());
                holder.itemView.setId(menuItem.getId());
                // Overwrites the adapter-wide context that the ad click handlers and ad inflation
                // also use.
                context = holder.imageView.getContext();
                // The same drawable serves as placeholder while loading and as the error image.
                // The callback runs after the load finishes, against the holder captured here.
                Picasso.with(context)
                        .load(menuItem.getImageLink())
                        .placeholder(R.drawable.loadimg)
                        .error(R.drawable.loadimg)

                        .into(holder.imageView, new Callback()
                        {

                            @Override
                            public void onSuccess()
                            {
                                bgs_ofline_applovin1.this.loadedCount++;
                                holder.imageView.setVisibility(View.VISIBLE);
                                holder.progress.setVisibility(View.INVISIBLE);
                            }

                            // On failure the error drawable stays in the image view, only the
                            // spinner is hidden and loadedCount is left unchanged.
                            @Override
                            public void onError()
                            {
                                holder.progress.setVisibility(View.INVISIBLE);
                            }
                        });
            }
    }

    @Override
    public int getItemCount()
    {
        // With ad items present, the count is simply movies plus those items, without regard to
        // AD_DISPLAY_FREQUENCY.
        if (mAdItems.size() != 0)
        {
            return movies.size() + mAdItems.size();
        }
        else
            {
                // Adds an ad slot before every AD_DISPLAY_FREQUENCY - 1 movies. With 18 movies this
                // gives 20 items: ads at 0 and 10, and 18 posts at the remaining positions.
                return movies.size() + (movies.size() + AD_DISPLAY_FREQUENCY - 2) / (AD_DISPLAY_FREQUENCY - 1);
            }
    }



    /**
     * Extends ViewHolder so both holder kinds fit the adapter's type. As an inner class, its
     * handlers read the adapter's nativeAd and context at click time, so a click opens whichever
     * ad was bound last.
     */
    private class AdHolder extends ViewHolder
    {
        TextView appTitleTextView, appDescriptionTextView, native_ad_sponsored_label;
        private ImageView appIconImageView;
        private FrameLayout mediaViewPlaceholder;
        Button appDownloadButton;

        public AdHolder(View itemView)
        {
            super(itemView);

            appTitleTextView = itemView.findViewById(R.id.appTitleTextView);
            appDescriptionTextView = itemView.findViewById(R.id.appDescriptionTextView);
            appIconImageView = itemView.findViewById(R.id.appIconImageView);
            mediaViewPlaceholder = itemView.findViewById(R.id.mediaViewPlaceholder);
            appDownloadButton = itemView.findViewById(R.id.appDownload);
            native_ad_sponsored_label = itemView.findViewById(R.id.native_ad_sponsored_label);

            appTitleTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (nativeAd != null)
                    {
                        nativeAd.launchClickTarget(appTitleTextView.getContext());
                    }
                }
            });
            appDescriptionTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (nativeAd != null)
                    {
                        nativeAd.launchClickTarget(appDescriptionTextView.getContext());
                    }
                }
            });
            // Unlike the title, description and button handlers, which use their own view's
            // context, this one and the media handler use the adapter's context field.
            appIconImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (nativeAd != null)
                    {
                        nativeAd.launchClickTarget(context);
                    }
                }
            });

            mediaViewPlaceholder.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (nativeAd != null)
                    {
                        nativeAd.launchClickTarget(context);
                    }
                }
            });


            appDownloadButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (nativeAd != null)
                    {
                        nativeAd.launchClickTarget(appDownloadButton.getContext());
                    }
                }
            });


        }

        public TextView getAppTitleTextView()
        {
            return appTitleTextView;
        }

        public TextView getAppDescriptionTextView()
        {
            return appDescriptionTextView;
        }

        public Button appDownloadButton()
        {
            return appDownloadButton;
        }

        public ImageView getAppIconImageView()
        {
            return appIconImageView;
        }

        public FrameLayout mediaView()
        {
            return mediaViewPlaceholder;
        }
    }

    /**
     * Holds the image view and progress spinner from the gallery layout, which the post bind and
     * its Picasso callback both use.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        ProgressBar progress;

        public ViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_sticker);
            progress = itemView.findViewById(R.id.progress);

        }
    }

    /**
     * Builds a new Random on each call and returns one of the eight shared drawable instances
     * rather than a new one, so a change to a returned drawable shows everywhere it is used.
     */
    public ColorDrawable getRandomDrawbleColor()
    {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    /**
     * Registered on each post view in onCreateViewHolder; ad views use their own handlers instead.
     */
    @Override
    public void onClick(View v)
    {
        if (mOnItemClickListener != null)
        {
            // The view's tag and id come from the bound movie. Nothing happens when no listener
            // is set.
            mOnItemClickListener.onItemClick(v, (int)v.getTag(), v.getId());
        }
    }

    /**
     * Replaces any earlier listener, and passing null turns click forwarding off.
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        mOnItemClickListener = listener;

    }

    /**
     * Receives a post click as the view, the view's tag read as an int, and the view's id.
     */
    public static interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View v, int data, int id);
    }

}
