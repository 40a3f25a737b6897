/*
 * Appnext close callback that reloads the owner's Appnext interstitial and then calls
 * onReplayRequested with the stored index and name; defaultId is accepted but not kept.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClosed;

public class AppnextCloseListener implements OnAdClosed {

    public final AdManager owner;
    public final int index;
    public final String name;

    public AppnextCloseListener(AdManager owner, int index, String name, String defaultId) {
        this.owner = owner;
        this.index = index;
        this.name = name;
    }

    @Override
    public void onAdClosed() {
        owner.loadAppnextInterstitial();
        owner.onReplayRequested(index, name);
    }

}
