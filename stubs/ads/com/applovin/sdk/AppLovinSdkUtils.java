// Stand-in for the AppLovin SDK: image and unit helpers used by the ad views.
package com.applovin.sdk;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.widget.ImageView;

public class AppLovinSdkUtils {
    private AppLovinSdkUtils() {
    }

    // maxSizePx is a download size hint in the real SDK; local uris need none.
    public static void safePopulateImageView(ImageView imageView, Uri uri, int maxSizePx) {
        if (imageView != null) {
            imageView.setImageURI(uri);
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
