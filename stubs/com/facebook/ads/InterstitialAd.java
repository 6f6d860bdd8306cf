// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): an interstitial that
// fetches nothing. loadAd makes it ready at once; show covers the screen with a plain full-screen
// dialog, after which the ad is used up until it is loaded again; closing the dialog dismisses it.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;

public class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            // Called within loadAd itself, unlike the SDK, which calls it only after a network
            // fetch.
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** The stand-in's ads expire only when destroyed. */
    @Override
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.DKGRAY);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        });
        dialog.show();
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }
}
