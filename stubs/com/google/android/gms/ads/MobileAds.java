// Stand-in for Google Mobile Ads' entry point: there is no ad service here to initialize.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /**
     * Never calls the listener, unlike the real SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
