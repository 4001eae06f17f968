// Stand-in for the AppLovin SDK: a loaded ad; the app only holds on to it.
package com.applovin.sdk;

public interface AppLovinAd {
}
