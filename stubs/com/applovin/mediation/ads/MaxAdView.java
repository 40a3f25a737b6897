// Stand-in for the AppLovin MAX banner: a plain empty view that never loads an ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.view.View;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends View {

    public MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /**
     * Never calls the listener, unlike MAX, which reports onAdLoaded or onAdLoadFailed.
     */
    public void loadAd() {
    }
}
