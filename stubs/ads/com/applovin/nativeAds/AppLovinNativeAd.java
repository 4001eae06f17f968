// Stand-in for the AppLovin SDK: a native ad with fixed texts and local image urls.
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinPostbackListener;

public class AppLovinNativeAd {
    private final String title;
    private final String descriptionText;
    private final String ctaText;
    private final String iconUrl;
    private final String imageUrl;
    private final String impressionUrl;
    private final String clickUrl;

    AppLovinNativeAd(String title, String descriptionText, String ctaText, String iconUrl,
            String imageUrl, String impressionUrl, String clickUrl) {
        this.title = title;
        this.descriptionText = descriptionText;
        this.ctaText = ctaText;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.impressionUrl = impressionUrl;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    // Opens the ad's click url, as the SDK hands it to the browser or the store.
    public void launchClickTarget(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void trackImpression() {
        // No ad network to report the impression to.
    }

    public void trackImpression(final AppLovinPostbackListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPostbackSuccess(impressionUrl);
                }
            }
        });
    }
}
