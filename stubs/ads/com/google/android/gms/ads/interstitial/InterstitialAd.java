// Stand-in for Google Mobile Ads: every load succeeds; an ad shows once, with its events posted to
// the main looper.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.function.Consumer;

public class InterstitialAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            final InterstitialAdLoadCallback loadCallback) {
        final InterstitialAd ad = new InterstitialAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    // Each event goes to the callback that is set when it runs, so one set right after show()
    // gets them all.
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            post(main, callback -> callback.onAdFailedToShowFullScreenContent(
                    new AdError(3, "The ad has already been shown.")));
            return;
        }
        shown = true;
        post(main, FullScreenContentCallback::onAdShowedFullScreenContent);
        post(main, FullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    private void post(Handler main, Consumer<FullScreenContentCallback> event) {
        main.post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback != null) {
                event.accept(callback);
            }
        });
    }
}
