// Stand-in for the AppLovin SDK: result of AppLovinAdService.loadNextAdForZoneId.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
