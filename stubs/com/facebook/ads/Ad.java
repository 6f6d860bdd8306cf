// Stand-in for the Audience Network ad SDK (an ad service, not rebuilt here): only what the app calls.
package com.facebook.ads;

/** An ad that a listener callback is about. */
public interface Ad {
    /** Whether the ad can no longer be shown; a destroyed one never can. */
    boolean isAdInvalidated();

    /** Frees the ad; it shows and calls back no more. */
    void destroy();
}
