/*
 * Banner listener whose callbacks all do nothing, so a banner that fails to load is never retried
 * and stays in its layout at its reserved height. The owner passed in is not kept.
 */
package app.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public class SilentBannerListener implements MaxAdViewAdListener {

    public SilentBannerListener(AdManager owner) {
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // Do nothing
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // Do nothing
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // Do nothing
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // Do nothing
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        // Do nothing
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Do nothing
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        // Do nothing
    }

    @Override
    public void onAdExpanded(MaxAd ad) {
        // Do nothing
    }
}
