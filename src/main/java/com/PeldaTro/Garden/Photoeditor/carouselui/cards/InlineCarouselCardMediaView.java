package com.PeldaTro.Garden.Photoeditor.carouselui.cards;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * Media area of a native ad card: shows the ad's main image in a single ImageView child.
 * Set the ad (and the other parts) first, then call setUpView().
 */
public class InlineCarouselCardMediaView extends FrameLayout {
    private final ImageView imageView;
    private AppLovinNativeAd ad;
    private InlineCarouselCardState cardState;
    private AppLovinSdk sdk;
    private Handler uiHandler;

    public InlineCarouselCardMediaView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAd(AppLovinNativeAd ad) {
        this.ad = ad;
    }

    public void setCardState(InlineCarouselCardState cardState) {
        this.cardState = cardState;
    }

    public void setSdk(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    /** Shows the ad's image. */
    public void setUpView() {
        int maxSizePx = getResources().getDisplayMetrics().widthPixels;
        AppLovinSdkUtils.safePopulateImageView(imageView, Uri.parse(ad.getImageUrl()), maxSizePx);
    }

    public void autoplayVideo() {
        // The ads carry only images, so there is no video to start.
    }
}
