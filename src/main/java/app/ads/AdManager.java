/*
 * Owns one AppLovin MAX interstitial and one Appnext interstitial for an activity, and adds banner
 * views to layouts. The constructor creates and starts loading both interstitials.
 * RetryingAdListener reloads the MAX ad after it is hidden or fails to show and retries failed
 * loads, while the Appnext close listener reloads through loadAppnextInterstitial. After an ad
 * closes or fails, the listeners call onReplayRequested, which resumes playback in MainActivity
 * only for index 126. Unit IDs are read from AdUnitIds when each ad object is built, so the values
 * set by AdConfigLoader.fetchAdConfig apply only to ads created after it runs.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;
import com.zentabex.tamilhits.MainActivity;
import com.trendingvideo.zentabex.tamilhits.R;

import java.util.Objects;

import adconfig.AdUnitIds;
import ads.ALAdListener;

public class AdManager {

    public final Activity activity;
    /**
     * Must be a MainActivity.AdCallbackHandler, because onReplayRequested casts it to that type
     * and would throw ClassCastException otherwise.
     */
    public ALAdListener callback;

    public Interstitial interstitial;
    public MaxInterstitialAd interstitialAd;

    public String adUnitId;
    /**
     * RetryingAdListener passes adUnitIndex and adUnitId to onReplayRequested after a MAX
     * interstitial is hidden or fails to display.
     */
    public int adUnitIndex;

    public static int bannerLoads;
    public long lastLoadTime = 0;
    public String lastMessage;

    /**
     * Counts consecutive MAX load failures. RetryingAdListener resets it to 0 on a successful load
     * and uses it as the backoff exponent.
     */
    public int retryCount = 0;

    public AdManager(Activity activity, ALAdListener callback) {
        this.activity = activity;
        this.callback = callback;
        interstitialAd = new MaxInterstitialAd(AdUnitIds.interstitialAdUnitId, this.activity);
        // The listener is attached before loadAd so that the first load's success or failure
        // already reaches RetryingAdListener.
        interstitialAd.setListener(new RetryingAdListener(this));
        interstitialAd.loadAd();

        loadAppnextInterstitial();
    }

    public final void loadAppnextInterstitial() {
        // Each call replaces the previous Interstitial. When the placement is "NA", the object is
        // still created but never loaded.
        interstitial = new Interstitial(activity, AdUnitIds.appnextPlacementId);

        if (!interstitial.getPlacementID().equals("NA")) {
            interstitial.loadAd();

            interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
                @Override
                public void adLoaded(String bannerId, AppnextAdCreativeType appnextAdCreativeType) {
                }
            });
        }
    }

    public void onReplayRequested(int adUnitIndex, String adUnitId) {
        Log.e("AdMobSong", "replayWithoutLoadingAd " + adUnitIndex);
        MainActivity.AdCallbackHandler uiCallback = (MainActivity.AdCallbackHandler) callback;
        // The cast lets null through, so this check is what fails fast with NullPointerException
        // when no callback was given.
        Objects.requireNonNull(uiCallback);
        // Only index 126 starts the player; any other index just logs.
        if (adUnitIndex == 126) {
            uiCallback.mainActivity.startPlayer();
        }
    }

    public void showBannerAd(LinearLayout linearLayout) {
        // bannerLoads is static and shared by all instances, and it is reset to 0 at the end of
        // this same call.
        ++bannerLoads;
        MaxAdView adView = new MaxAdView(AdUnitIds.bannerAdUnitId, activity);

        adView.setListener(new SilentBannerListener(this)); // Use a silent listener

        int width = ViewGroup.LayoutParams.MATCH_PARENT;

        // Get banner height in dp, then convert to pixels
        int heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).getHeight();
        int heightPx = AppLovinSdkUtils.dpToPx(activity, heightDp);

        // The height comes from the adaptive banner size converted to pixels, so the view reserves
        // its space before any ad arrives.
        adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx));
        adView.setBackgroundColor(activity.getResources().getColor(R.color.background_color_banner));

        linearLayout.addView(adView);
        adView.loadAd();

        bannerLoads = 0;
    }

}
