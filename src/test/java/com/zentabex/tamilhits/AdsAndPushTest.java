/*
 * Robolectric tests for ad configuration, ad listeners, banner sizing, retry backoff and push
 * setup. The ad config is supplied by writing a cached JSON response into the song preferences and
 * running AdConfigLoader.fetchAdConfig. MainActivity is then built to check that its ad manager
 * picked up the ids. The listener tests call RetryingAdListener and the Appnext listeners directly
 * and read the activities they start from the shadow. The push test finds the notification
 * extension class through manifest meta-data, delivers a notification, and checks the posted
 * result and the open handler.
 */
package com.zentabex.tamilhits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;
import com.onesignal.c3_2;
import com.onesignal.e2_2;
import com.onesignal.t1_2;
import com.trendingvideo.zentabex.tamilhits.R;
import com.zentabex.tamilhits.Application.TamilSongsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

import adconfig.AdUnitIds;
import app.ads.AdConfigLoader;
import app.ads.AppnextCloseListener;
import app.ads.AppnextErrorListener;
import app.ads.RetryingAdListener;
import handler.NotificationOpenHandler;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPushTest {
    /**
     * The application Robolectric creates for each test, cast to TamilSongsApp where the app's own
     * fields are needed.
     */
    Context context = RuntimeEnvironment.getApplication();

    /**
     * Stores the response under responseString with commit, so it is saved before fetchAdConfig
     * reads it.
     */
    void config(String response) {
        context.getSharedPreferences("song", 0).edit().putString("responseString", response).commit();
        AdConfigLoader.fetchAdConfig(context);
    }

    @Test
    public void theCachedConfigSetsTheAdUnitsOnlyForStatus200() {
        // fb_banner and fb_interstitial fill the banner and interstitial ids. The config carries
        // no placement key, so appnextPlacementId is expected to stay NA.
        config("{\"status\":200,\"result\":[{\"fb_banner\":\"b\",\"fb_interstitial\":\"i\"}]}");
        assertEquals("b", AdUnitIds.bannerAdUnitId);
        assertEquals("i", AdUnitIds.interstitialAdUnitId);
        assertEquals("NA", AdUnitIds.appnextPlacementId);
        // A non-200 status and text that is not JSON must both leave the earlier ids in place.
        config("{\"status\":500,\"result\":[{\"fb_banner\":\"x\"}]}");
        config("not json");
        assertEquals("b", AdUnitIds.bannerAdUnitId);
    }

    @Test
    public void mainActivityCreatesTheInterstitialsFromTheConfig() {
        // The config is cached before the activity is built, so MainActivity's setup reads it.
        context.getSharedPreferences("song", 0).edit().putString("responseString",
                "{\"status\":200,\"result\":[{\"fb_interstitial\":\"i2\",\"al_interstitial\":\"p2\"}]}").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Facebook and AppLovin interstitials are expected to take their ids from
        // fb_interstitial and al_interstitial.
        assertEquals("i2", main.adManager.interstitialAd.adUnitId);
        assertEquals("p2", main.adManager.interstitial.getPlacementID());
        assertNotNull(main.adManager.interstitial.onAdLoaded);
        // After a config with no keys, reloading the Appnext interstitial is expected to leave its
        // onAdLoaded hook null.
        config("{\"status\":200,\"result\":[{}]}");
        main.adManager.loadAppnextInterstitial();
        assertNull(main.adManager.interstitial.onAdLoaded);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void eachResumeShowsOneBannerOfTheComputedSize() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Pauses and resumes once more, to check that a second resume does not leave two banners
        // in the container.
        controller.pause().resume();
        ViewGroup container = controller.get().findViewById(R.id.addLayout2);
        assertEquals(1, container.getChildCount());
        MaxAdView banner = (MaxAdView) container.getChildAt(0);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        // The banner spans the full width, and its height is checked in pixels at this density.
        assertEquals(100, banner.getLayoutParams().height);
    }

    @Test
    public void adListenersResumeThePlayerOnlyForIndex126() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // videoId is set so the intent that resumes the player can be checked for it.
        main.videoId = "v";
        RetryingAdListener listener = new RetryingAdListener(main.adManager);
        // With any index other than 126, neither hiding the ad nor an Appnext error starts an
        // activity.
        main.adManager.adUnitIndex = 5;
        listener.onAdHidden(null);
        new AppnextErrorListener(main.adManager, 5, "x", "x").adError("e");
        assertNull(shadowOf(main).getNextStartedActivity());
        // At 126, a failed display starts an activity whose videoId extra is the one set above.
        main.adManager.adUnitIndex = 126;
        listener.onAdDisplayFailed(null, null);
        assertEquals("v", shadowOf(main).getNextStartedActivity().getStringExtra("videoId"));
        // Closing the Appnext ad at 126 must also replace the interstitial object and start an
        // activity. An Appnext error at 126 must start one too.
        Object old = main.adManager.interstitial;
        new AppnextCloseListener(main.adManager, 126, "x", "x").onAdClosed();
        assertTrue(old != main.adManager.interstitial);
        assertNotNull(shadowOf(main).getNextStartedActivity());
        new AppnextErrorListener(main.adManager, 126, "x", "x").adError("e");
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    long nextRetrySeconds(RetryingAdListener listener) {
        // Each failure schedules a retry on the main looper. The delay is read from the time of
        // the next scheduled task.
        listener.onAdLoadFailed("id", null);
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        // Advancing the clock by exactly that delay runs the retry, so the next failure sees the
        // raised attempt count.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(delay));
        // Integer division turns milliseconds into whole seconds. For example, 4000 gives 4.
        return delay / 1000;
    }

    @Test
    public void loadFailuresBackOffUpTo64SecondsAndALoadResets() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks queued during setup, so the first scheduled task found is the retry's.
        shadowOf(Looper.getMainLooper()).idle();
        RetryingAdListener listener = new RetryingAdListener(main.adManager);
        long[] delays = new long[7];
        for (int i = 0; i < 7; i++) {
            delays[i] = nextRetrySeconds(listener);
        }
        // Delays double from 2 seconds and stop at 64: seven failures give 2, 4, 8, 16, 32, 64 and
        // 64.
        assertEquals("[2, 4, 8, 16, 32, 64, 64]", java.util.Arrays.toString(delays));
        // A successful load resets the count, so the next failure waits 2 seconds again.
        listener.onAdLoaded(null);
        assertEquals(2, nextRetrySeconds(listener));
    }

    @Test
    public void pushIsSetUpAndAReceivedNotificationIsDecoratedAndOpensTheApp() throws Exception {
        TamilSongsApp app = (TamilSongsApp) context;
        // c3_2.appId is expected to equal app.oneSignalAppId once the application has started.
        assertEquals(app.oneSignalAppId, c3_2.appId);
        // The extension class name comes from manifest meta-data, so the test follows whichever
        // class the manifest names.
        String extension = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("com.onesignal.NotificationServiceExtension");
        t1_2 received = new t1_2("New song", "Listen now");
        // Adds one action button, so the log check below can find ActionButton.
        received.t = Collections.singletonList(new t1_2.a_2("play", "Play"));
        ((c3_2.w_2) Class.forName(extension).newInstance()).remoteNotificationReceived(context, new e2_2(context, received));
        // The first posted notification must carry the extender's colour and the auto-cancel flag.
        Notification posted = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0);
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("OneSignal").toString().contains("ActionButton"));
        assertEquals(context.getColor(R.color.background_color_banner), posted.color);
        assertTrue((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // The registered open handler must be NotificationOpenHandler. Calling it must start
        // MainActivity in a new task.
        assertTrue(c3_2.n instanceof NotificationOpenHandler);
        c3_2.n.a(received);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
