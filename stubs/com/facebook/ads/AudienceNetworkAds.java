// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

import android.content.Context;

/** The SDK's one-time set-up; the stand-in only keeps the application it was given. */
public class AudienceNetworkAds {
    private static Context applicationContext;

    public static void initialize(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
