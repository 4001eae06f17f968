// Stand-in for the IronSource SDK: a local interstitial that is ready once loaded and shows once.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    private static volatile boolean interstitialReady;
    private static volatile InterstitialListener interstitialListener;

    private IronSource() {
    }

    /**
     * Does nothing in this stub, unlike the real SDK, which initializes with the app key.
     */
    public static void init(Context context, String appKey) {
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    // No advertising id on this host.
    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void setUserId(String userId) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        // Every load succeeds at once here, so onInterstitialAdLoadFailed is never sent; the real
        // SDK fetches an ad and can fail.
        interstitialReady = true;
        post(new Event() {
            @Override
            void deliver(InterstitialListener listener) {
                listener.onInterstitialAdReady();
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            post(new Event() {
                @Override
                void deliver(InterstitialListener listener) {
                    listener.onInterstitialAdShowFailed(
                            new IronSourceError(509, "No interstitial is ready to show"));
                }
            });
            return;
        }
        interstitialReady = false;
        post(new Event() {
            @Override
            void deliver(InterstitialListener listener) {
                listener.onInterstitialAdOpened();
            }
        });
        post(new Event() {
            @Override
            void deliver(InterstitialListener listener) {
                listener.onInterstitialAdShowSucceeded();
            }
        });
        post(new Event() {
            @Override
            void deliver(InterstitialListener listener) {
                listener.onInterstitialAdClosed();
            }
        });
    }

    // Posted to the main looper; goes to the listener that is set when it runs, if any.
    private abstract static class Event implements Runnable {
        abstract void deliver(InterstitialListener listener);

        @Override
        public void run() {
            InterstitialListener listener = interstitialListener;
            if (listener != null) {
                deliver(listener);
            }
        }
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
