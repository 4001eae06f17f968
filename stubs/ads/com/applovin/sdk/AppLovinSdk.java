// Stand-in for the AppLovin SDK: a single local instance that hands out the ad services.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.nativeAds.AppLovinNativeAdService;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final AppLovinAdService adService = new AppLovinAdService();
    private final AppLovinNativeAdService nativeAdService;

    private AppLovinSdk(Context context) {
        nativeAdService = new AppLovinNativeAdService(context.getPackageName());
    }

    /**
     * Here this only creates the shared instance, while the real SDK's initializeSdk also starts
     * its asynchronous setup.
     */
    public static void initializeSdk(Context context) {
        getInstance(context);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context);
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }

    public AppLovinNativeAdService getNativeAdService() {
        return nativeAdService;
    }
}
