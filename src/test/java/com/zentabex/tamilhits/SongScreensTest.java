/*
 * Robolectric tests that drive MainActivity through its song screens: the category list opened
 * from the drawer or a singer card, the home rows, the video player, ad pacing, the last-played
 * banner, scroll restore and the drawer's share, privacy, rate and back actions. setUp refills the
 * shared SongRepository before each activity is built. Each test checks its results through the
 * fragment in nav_host_fragment, the intents popped by started() and the "mypref" preferences the
 * app writes. Fragment changes are posted, so the tests idle the main looper before they read the
 * host.
 */
package com.zentabex.tamilhits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trendingvideo.zentabex.tamilhits.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import app.songs.ui.CategorySongsFragment;
import data.SongItem;
import data.SongRepository;

@RunWith(RobolectricTestRunner.class)
public class SongScreensTest {
    /**
     * Rebuilt by setUp for every test; prefs is the same preferences file the app reads and
     * writes, so tests can seed it or check it directly.
     */
    ActivityController<MainActivity> controller;
    MainActivity main;
    SharedPreferences prefs;

    /**
     * The videoId is "id" plus the title, so "Song 2" gets "idSong 2". The home-row test shows
     * that type "1" rows are played and type "2" rows open their link.
     */
    static SongItem song(String title, String type, String link) {
        SongItem song = new SongItem();
        song.title = title;
        song.videoId = "id" + title;
        song.type = type;
        song.link = link;
        return song;
    }

    @Before
    public void setUp() {
        // The repository is a singleton that outlives each test, so both maps are cleared first;
        // otherwise songs from earlier tests would pile up.
        SongRepository repository = SongRepository.getInstance();
        repository.songsByCategory.clear();
        repository.categoryNames.clear();
        // Thirty songs make "Singer" the first category, the one the drawer item and the first
        // singer card open. They also make the list long enough to scroll to position 20.
        for (int i = 0; i < 30; i++) {
            repository.addSong("Singer", song("Song " + i, "1", null));
        }
        // Each home list gets a played row at position 0 and a link row at position 1.
        repository.addSong("Top 10", song("Top", "1", null));
        repository.addSong("Top 10", song("TopLink", "2", "https://www.example.com/top"));
        repository.addSong("Trending Song", song("Hot", "1", null));
        repository.addSong("Trending Song", song("HotLink", "2", "https://www.example.com/hot"));
        // The activity is built only after the repository is filled, so the screens it creates see
        // these songs; setup() runs it up to resumed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        prefs = main.getSharedPreferences("mypref", 0);
    }

    /**
     * Menu item id 1 opens the "Singer" category. Idling the looper runs the posted fragment
     * transaction, which findFragmentById would not see yet otherwise.
     */
    CategorySongsFragment openFromDrawer() {
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        return (CategorySongsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * Robolectric does no layout on its own, and findViewHolderForAdapterPosition returns null for
     * rows that are not laid out. The list is therefore laid out at 1000 x 1000 first, and only
     * rows that fit in that area can be fetched.
     */
    View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next started intent, so a second call gives the one after it, or null when no other
     * intent was started.
     */
    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void categoryScreenListsItsSongsAndShowsSearchWhileOn() {
        CategorySongsFragment fragment = openFromDrawer();
        assertEquals("Singer", fragment.category);
        assertEquals(30, fragment.songsRecyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.noDataText.getVisibility());
        // Search stays visible while the category screen is resumed, and pausing the activity
        // hides it.
        assertTrue(MainActivity.searchMenuItem.isVisible());
        controller.pause();
        assertFalse(MainActivity.searchMenuItem.isVisible());
    }

    @Test
    public void eachScreenReplacesTheLastAndACategoryOutlivesRecreation() {
        openFromDrawer();
        main.showHomeFragment();
        openFromDrawer();
        openFromDrawer();
        // Opening the category twice, with home in between, still leaves one fragment in the host,
        // so each screen replaces the previous one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.nav_host_fragment).count());
        assertTrue(MainActivity.searchMenuItem.isVisible());
        // After recreation, the host of the new activity holds that activity's own homeFragment.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(controller.get().homeFragment,
                controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    @Test
    public void aSingerCardOpensItsCategoryAndAnUnknownOneHasNoData() {
        // The first singer card opens the "Singer" category in the same fragment class the drawer
        // uses.
        row(main.homeFragment.singerList, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CategorySongsFragment fragment = (CategorySongsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals("Singer", fragment.category);
        // A category with no songs shows the no-data text and hides the list.
        main.loadFragment("Nobody");
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (CategorySongsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(View.VISIBLE, fragment.noDataText.getVisibility());
        assertEquals(View.GONE, fragment.songsRecyclerView.getVisibility());
    }

    @Test
    public void tappingACategoryRowPlaysTheSongAndStoresItsCategory() {
        CategorySongsFragment fragment = openFromDrawer();
        // Row 2 is "Song 2", so its intent carries videoId "idSong 2", pos 2 and FROMHOME false.
        // The tap also saves its category under "Category".
        row(fragment.songsRecyclerView, 2).performClick();
        Intent intent = started();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("idSong 2", intent.getStringExtra("videoId"));
        assertEquals("Song 2", intent.getStringExtra("title"));
        assertEquals(2, intent.getIntExtra("pos", -1));
        assertFalse(intent.getBooleanExtra("FROMHOME", true));
        assertEquals("Singer", prefs.getString("Category", ""));
        // 126 is the value the ad step leaves once more than two minutes have passed since the
        // last ad, as the pacing test shows. A fresh activity therefore counts as past that gap.
        assertEquals(126, main.adManager.adUnitIndex);
    }

    @Test
    public void thePlayerPlaysTheVideoAndRecordsIt() {
        Intent intent = new Intent().putExtra("videoId", "abc").putExtra("title", "A song").putExtra("pos", 4);
        // setup() runs onCreate with these extras, which have the same keys startVideoPlayer puts
        // on its intent.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        assertEquals("A song", player.getTitle());
        // The player's view loads an embed URL built from the videoId.
        assertTrue(shadowOf(player.player).getLastLoadedUrl().contains("/embed/abc"));
        // The player records the video, title and pos under videoKey, titleKey and position, the
        // same keys the last-played banner reads back.
        assertEquals("abc", prefs.getString("videoKey", ""));
        assertEquals("A song", prefs.getString("titleKey", ""));
        assertEquals(4, prefs.getInt("position", 0));
    }

    @Test
    public void homeRowsPlayOnceASecondOrOpenTheirLink() {
        // Two taps in a row on the same trending row start only one player. The first started()
        // pops its FROMHOME intent and the second finds nothing.
        row(main.homeFragment.trendingList, 0).performClick();
        row(main.homeFragment.trendingList, 0).performClick();
        assertTrue(started().getBooleanExtra("FROMHOME", false));
        assertNull(started());
        // Row 0 of the top list is type "1", so it plays "idTop". Row 1 is type "2", so its link
        // becomes the intent's data.
        row(main.homeFragment.topList, 0).performClick();
        assertEquals("idTop", started().getStringExtra("videoId"));
        row(main.homeFragment.topList, 1).performClick();
        assertEquals(Uri.parse("https://www.example.com/top"), started().getData());
        row(main.homeFragment.trendingList, 1).performClick();
        assertEquals(Uri.parse("https://www.example.com/hot"), started().getData());
    }

    @Test
    public void theAdIsSkippedWithinTwoMinutesOfTheLastOne() {
        // 60 s since the last ad is under two minutes, so the ad is skipped and adUnitIndex stays
        // 0. At 121 s the ad step runs and leaves 126. Either way the player starts with the
        // requested video.
        main.adManager.lastLoadTime = System.currentTimeMillis() - 60000;
        main.startVideoPlayer("v", "t", 0, true);
        assertEquals(0, main.adManager.adUnitIndex);
        assertEquals("v", started().getStringExtra("videoId"));
        main.adManager.lastLoadTime = System.currentTimeMillis() - 121000;
        main.startVideoPlayer("w", "t", 0, true);
        assertEquals(126, main.adManager.adUnitIndex);
        assertEquals("w", started().getStringExtra("videoId"));
    }

    @Test
    public void theLastPlayedBannerNeedsMoreThanThreeCharactersAndReplaysIt() {
        // A stored title of three characters keeps the banner hidden and four characters show it.
        // Tapping the banner replays the stored video, title and position.
        prefs.edit().putString("titleKey", "abc").commit();
        assertEquals(View.GONE, openFromDrawer().lastVideoLayout.getVisibility());
        prefs.edit().putString("titleKey", "abcd").putString("videoKey", "vid").putInt("position", 7).commit();
        CategorySongsFragment fragment = openFromDrawer();
        assertEquals(View.VISIBLE, fragment.lastVideoLayout.getVisibility());
        fragment.lastVideoLayout.performClick();
        Intent intent = started();
        assertEquals("vid", intent.getStringExtra("videoId"));
        assertEquals("abcd", intent.getStringExtra("title"));
        assertEquals(7, intent.getIntExtra("pos", 0));
    }

    @Test
    public void theScrollPositionIsRestoredOnlyForTheStoredCategory() {
        // Position 20 is saved for category "Other", so the "Singer" list stays at the top. Once
        // "Category" names "Singer", the list scrolls so that item 20 is the last one visible.
        prefs.edit().putString("titleKey", "Song 20").putInt("position", 20).putString("Category", "Other").commit();
        assertEquals(0, scrolledList(openFromDrawer()).findFirstVisibleItemPosition());
        prefs.edit().putString("Category", "Singer").commit();
        assertEquals(20, scrolledList(openFromDrawer()).findLastVisibleItemPosition());
    }

    LinearLayoutManager scrolledList(CategorySongsFragment fragment) {
        // Advances the main looper by three seconds, so work the fragment posts with a delay, such
        // as the scroll, has run before the layout manager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (LinearLayoutManager) fragment.songsRecyclerView.getLayoutManager();
    }

    @Test
    public void drawerActions() {
        // Share sends a PNG through the app's content provider and first writes that image under
        // the cache's images folder, so the file is not empty.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.m_share));
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals(Uri.parse("content://com.trendingvideo.zentabex.tamilhits.provider/images/shared_image.png"),
                share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(main.getCacheDir(), "images/shared_image.png").length() > 0);
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.m_privacy));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        // Back from a category returns home, checks the first drawer item and hides search.
        // Choosing home again while home is shown keeps search hidden.
        openFromDrawer();
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isHomeShown);
        assertTrue(main.navigationView.getMenu().getItem(0).isChecked());
        assertFalse(MainActivity.searchMenuItem.isVisible());
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.m_home));
        assertFalse(MainActivity.searchMenuItem.isVisible());
    }

    @Test
    public void rateOpensTheStoreAndFallsBackToTheWebPage() {
        // The first rate opens a market link. checkActivities(true) makes Robolectric throw
        // ActivityNotFoundException for intents that no activity resolves, so the market intent
        // then fails. The app falls back to the store's web page, which the fake browser entry can
        // resolve.
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.m_rate));
        assertEquals("market", started().getData().getScheme());
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.m_rate));
        assertEquals("http", started().getData().getScheme());
    }
}
