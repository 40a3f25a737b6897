/*
 * MAX interstitial listener shared with AdManager through its fields, which keeps the next ad
 * loading and hands control back after each show.
 */
package app.ads;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import java.util.concurrent.TimeUnit;

public class RetryingAdListener implements MaxAdListener {

    public final AdManager owner;

    public RetryingAdListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(final MaxAd ad) {
        // A successful load clears the failure count, so the next failure starts again from a 2 s
        // delay.
        owner.retryCount = 0;
    }

    @Override
    public void onAdHidden(final MaxAd ad) {
        // The reload starts before control returns, so an ad can be ready for the next show.
        owner.interstitialAd.loadAd();
        owner.onReplayRequested(owner.adUnitIndex, owner.adUnitId   );
    }

    @Override
    public void onAdClicked(final MaxAd ad) {
    }


    @Override
    public void onAdDisplayed(final MaxAd ad) {
    }

    @Override
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        owner.interstitialAd.loadAd();
        owner.onReplayRequested(owner.adUnitIndex, owner.adUnitId   );
    }

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        owner.retryCount++;
        // The delay is 2^min(6, retryCount) seconds: the first failure waits 2 s and the third
        // waits 8 s. From the sixth failure on, the delay stays at 64 s.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, owner.retryCount)));

        // The no-argument Handler posts to the Looper of the thread running this callback.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                owner.interstitialAd.loadAd();
            }
        }, delayMillis);
    }

}
