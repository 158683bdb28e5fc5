// Stand-in for the ad service's AdListener: only what Start calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    // Called when the player closes a shown ad.
    public void onAdClosed() {
    }
}
