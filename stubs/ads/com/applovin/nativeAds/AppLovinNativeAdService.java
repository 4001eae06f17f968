// Stand-in for the AppLovin SDK: every native ad load succeeds with local sample ads, posted to the
// main looper.
package com.applovin.nativeAds;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AppLovinNativeAdService {
    private final String iconUrl;
    private final String imageUrl;

    // The urls name framework drawables through the app's own package: the app's resources resolve
    // framework ids, on a device and under Robolectric alike (which does not know a package
    // called "android").
    public AppLovinNativeAdService(String appPackageName) {
        String base = "android.resource://" + appPackageName + "/";
        iconUrl = base + android.R.drawable.sym_def_app_icon;
        imageUrl = base + android.R.drawable.ic_menu_gallery;
    }

    public void loadNativeAds(int count, final AppLovinNativeAdLoadListener listener) {
        final List<AppLovinNativeAd> ads = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            ads.add(new AppLovinNativeAd("Ad " + i, "Description of ad " + i, "Install",
                    iconUrl, imageUrl, "stand-in://applovin/impression/" + i,
                    "stand-in://applovin/click/" + i));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdsLoaded(ads);
            }
        });
    }
}
