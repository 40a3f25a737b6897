/*
 * Appnext error callback that forwards to onReplayRequested with the stored index and name,
 * without reloading the ad; the error text is ignored.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdError;

public class AppnextErrorListener implements OnAdError {

    public final AdManager owner;
    public final int index;
    public final String name;

    public AppnextErrorListener(AdManager owner, int index, String name, String defaultId) {
        this.owner = owner;
        this.index = index;
        this.name = name;
    }

    @Override
    public void adError(String error) {
        owner.onReplayRequested(index, name);
    }

}
