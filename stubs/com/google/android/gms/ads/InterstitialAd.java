// Stand-in for Google Mobile Ads' interstitial: no ad is ever served here, so it is never loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Fixed false, so show() is never reached. The real one turns true after loading.
        return false;
    }

    public void show() {
    }
}
