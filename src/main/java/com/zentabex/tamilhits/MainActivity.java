/*
 * Hosts the app's main screen. onCreate sets up the toolbar, the navigation drawer and the nav
 * controller, shows the home fragment, adds a drawer entry for each song category in
 * SongRepository, and creates the AdManager. Drawer taps either swap a category or home fragment
 * into nav_host_fragment, or launch rate, share and privacy intents. startVideoPlayer stores the
 * requested video in fields and then goes through an interstitial or AdManager.onReplayRequested,
 * while startPlayer reads those fields to open VideoPlayActivity. songLoadListener reloads data
 * according to result codes and refreshes the current home fragment.
 */
package com.zentabex.tamilhits;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;
import com.zentabex.tamilhits.Application.TamilSongsApp;
import com.trendingvideo.zentabex.tamilhits.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import prefs.AppPreferences;
import utils.AppUtils;
import app.songs.ui.CategorySongsFragment;
import home.HomeFragment;
import api.SongListCallback;
import data.SongRepository;
import ads.ALAdListener;
import app.ads.AdConfigLoader;
import app.ads.AdManager;
import app.ads.AppnextCloseListener;
import app.ads.AppnextErrorListener;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * These static fields hold the views of the most recently created activity. searchMenuItem
     * stays null until onCreateOptionsMenu runs, and several handlers below dereference it.
     */
    public static Toolbar toolbar;
    public static SearchView searchView;
    public static MenuItem searchMenuItem;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public TextView versionText;
    /**
     * Icons for the category entries added to the drawer, picked by category index modulo the
     * array length. With nine icons, the category at index 10 gets menuIcons[1].
     */
    public int[] menuIcons = new int[]{R.drawable.ic_singer1, R.drawable.mansinger,
            R.drawable.ic_mansinger2,
            R.drawable.ic_mansinger3,
            R.drawable.ic_mansinger4,
            R.drawable.mansinger5,
            R.drawable.ic_mansinger6,
            R.drawable.ic_mansinger4,
            R.drawable.ic_mansinger4};
    public AppPreferences preferences;
    public final String tag = getClass().getSimpleName();
    public String appVersion;
    public SongListCallback songLoadListener;
    /**
     * Set true by showHomeFragment and false when a category is opened; onBackPressed reads it to
     * decide whether back returns home or leaves.
     */
    public boolean isHomeShown = false;
    public SongRepository songRepository;
    public HomeFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The shared repository whose categoryNames fill the drawer below and whose
        // songsByCategory the load callback clears.
        songRepository =SongRepository.getInstance();
        preferences = new AppPreferences(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);

        View header = navigationView.getHeaderView(0);
        versionText = header.findViewById(R.id.tv_app_version);
        // The builder has no top-level destinations but takes the drawer as its openable layout,
        // so navigateUp can open the drawer.
        AppBarConfiguration.Builder builder= new AppBarConfiguration.Builder();
         builder.setOpenableLayout(drawerLayout);
        appBarConfiguration=builder.build();
        navController = Navigation.findNavController(this, R.id.nav_host);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // The toggle draws the toolbar's drawer icon, and syncState matches the icon to the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();


        // If the package lookup fails, appVersion stays null and the header shows "Version null".
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersion = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        versionText.setText("Version "+appVersion);
        // The home fragment is created before songLoadListener exists, so homeFragment is already
        // set whenever the callback refreshes it.
        showHomeFragment();
        // adContainer must be assigned here because onResume, which runs right after onCreate,
        // clears it.
        adContainer = findViewById(R.id.addLayout2);
        // Result 110 clears the category map and reloads through AppUtils with this same listener.
        // Result 111 stores another language preference, shows a toast and asks the application to
        // reload. Every result, including 200 and unknown codes, ends by refreshing the home
        // fragment.
        songLoadListener = new SongListCallback() {
            @Override
            public void onResult(int result) {
                // 200: loaded, 110: category data missing, 111: no data for the selected language
                if (result == 200){

                } else if (result == 110){
                    songRepository.songsByCategory.clear();
                    AppUtils.loadSongs( MainActivity.this, songLoadListener);

                } else if( result==111) {
                    preferences.editor.putString("LANGUAGE", "Telugu");
                    preferences.editor.apply();
                    preferences.editor.commit();
                    AppUtils.showToast("No Data For this Language", MainActivity.this);
                    ((TamilSongsApp)getApplicationContext()).loadSongDataList(songLoadListener);
                }
                    homeFragment.refreshSongs();
            }
        };
        navigationView.setNavigationItemSelectedListener(MainActivity.this);
        List<String> songNames = songRepository.categoryNames;
        Menu menu = navigationView.getMenu();
        if (songNames != null) {
            for (int i = 0; i < songNames.size(); i++) {
                // Two names are skipped. Every other category joins group m_video with item id i +
                // 1 and order i + 11. For example, the category at index 2 gets id 3, order 13 and
                // menuIcons[2]. Skipped names leave gaps in the ids because the original index is
                // kept.
                if(songNames.get(i).equals("Trending Song")||songNames.get(i).equals("Top 10") ){

                }else{
                    menu.add(R.id.m_video, i + 1, i + 11, songNames.get(i)).setIcon(menuIcons[i % menuIcons.length]);
                }

            }
            navigationView.invalidate();
        }

        // An anonymous handler with an empty adMessage, so messages from the ad flow are ignored
        // in this activity.
        ALAdListener listener = new AdCallbackHandler(this) {
            @Override
            public void adMessage(boolean permission, int code, String message) {

            }
        };

        // Ad config is fetched before AdManager is constructed with the listener above.
        AdConfigLoader.fetchAdConfig(this);
        adManager = new AdManager(this, listener);
    }

    /**
     * The ad listener handed to AdManager, which resumes mainActivity when an ad flow ends.
     */
    public abstract static class AdCallbackHandler implements ALAdListener {
        public final MainActivity mainActivity;

        public AdCallbackHandler(MainActivity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }

    /**
     * Set by startVideoPlayer and read later by startPlayer, so the request survives the
     * interstitial shown in between.
     */
    public String videoId;
    public String videoTitle;
    public int videoPosition;
    public boolean fromHome;

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        // Clearing every item first leaves only the tapped one checked, including the category
        // items added at runtime.
        uncheckAllMenuItems();
        int id = menuItem.getItemId();
        menuItem.setChecked(true);
        switch (id) {

            case R.id.m_home:
             drawerLayout.closeDrawers();
             showHomeFragment();
             // Relies on onCreateOptionsMenu having already assigned searchMenuItem.
             searchMenuItem.setVisible(false);
                break;
            case R.id.m_rate:
                // Rate, share and privacy keep the current screen, so their item is unchecked
                // again.
                menuItem.setChecked(false);
                drawerLayout.closeDrawers();
                // The market scheme is handled by an installed store app. If none exists,
                // ActivityNotFoundException switches to the web URL.
                Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
                Intent rateApp = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
                // MULTIPLE_TASK opens it in its own task.
                rateApp.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateApp);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + this.getPackageName())));
                }
                break;
            case R.id.m_share:
                menuItem.setChecked(false);
                drawerLayout.closeDrawers();
                Uri uri1 = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                // The splash drawable is written as a PNG to cache/images/shared_image.png and
                // exposed through FileProvider under the authority packageName + ".provider". If
                // writing fails, uriShareImage stays null and the intent is still sent with its
                // text.
                Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_splash);

                Uri uriShareImage = null;
                File imagesFolder = new File(this.getCacheDir(), "images");
                try {
                    imagesFolder.mkdirs();
                    File file = new File(imagesFolder, "shared_image.png");
                    FileOutputStream stream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 90 has no effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    stream.flush();
                    stream.close();
                    uriShareImage = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
                } catch (IOException e) {
                    Log.d("Setting F", "IOException while trying to write file for sharing: " + e.getMessage());
                }
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uriShareImage);
                // Grants the receiving app read access to the content URI put in EXTRA_STREAM.
                sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "\uD83E\uDD29 Tamil Hits \uD83E\uDD29" + " I am using this app to watch my favourite Tamil videos! You can also try this app. \n" +
                        " Download App: " + uri1);
                sharingIntent.setType("image/png");
                this.startActivity(sharingIntent);
                break;
            case R.id.m_privacy:
                menuItem.setChecked(false);
                AppUtils.openUrl("https://sites.google.com/view/tamil-song-app/home",this);
                break;
                // Category items added in onCreate land here, and the item's title is passed on as
                // the category name.
                default:
                isHomeShown = false;
                menuItem.setChecked(true);
                loadFragment(menuItem.getTitle().toString());
                drawerLayout.closeDrawers();
        }
        return false;
    }

    public void loadFragment(String categoryName) {
        CategorySongsFragment fragment =  new CategorySongsFragment(this, categoryName);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace() removes the screen shown before. Each selection creates a new instance.
        transaction.replace(R.id.nav_host_fragment, fragment, null);
        transaction.commit();

    }

    /**
     * homeFragment is reassigned on every call, so songLoadListener always refreshes the most
     * recently added home fragment.
     */
    public final void showHomeFragment() {
        // A new HomeFragment is built on every call rather than reusing the previous one.
        homeFragment = new HomeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.nav_host_fragment, homeFragment, null);
        transaction.commit();
        // commit is asynchronous, but the flag is set at once, so onBackPressed treats home as
        // shown even before the transaction runs.
        isHomeShown = true;
    }

    public void startPlayer() {
        Log.e(tag,  "startPlayer");
        // Does nothing until startVideoPlayer has stored a videoId.
        if(videoId != null) {
            Intent intent;
            // The player choice is read from the "mypref" preferences file, and an empty string is
            // the default when nothing is stored.
            String player = preferences.context
                    .getSharedPreferences("mypref", MODE_PRIVATE)
                    .getString("player", "");
            if(player.contains("secondary")) {
                intent = new Intent(this, VideoPlayActivity.class);
            } else {
                intent = new Intent(this, VideoPlayActivity.class);
            }
            intent.putExtra("videoId", videoId);
            intent.putExtra("title", videoTitle);
            intent.putExtra("pos", videoPosition);
            intent.putExtra("FROMHOME", fromHome);
            startActivity(intent);
        }
    }
    /**
     * The video details are stored before any ad logic so that startPlayer can still use them
     * after the ad flow ends.
     */
    public void startVideoPlayer(String videoId, String title, int position,boolean isfromHome) {
        Log.e(tag,  "startVideoPlayer " + AppUtils.lastVideoInfo);
        this.videoId = videoId;
        this.videoTitle = title;
        this.videoPosition = position;
        this.fromHome = isfromHome;

        // An interstitial is shown at most once every two minutes
        if (System.currentTimeMillis() - adManager.lastLoadTime > 120000L) {
            // The ad unit fields are set before choosing a branch, so all three paths see the same
            // values.
            adManager.adUnitIndex = 126;
            adManager.adUnitId = "xyz";
            adManager.lastMessage = "xyz";
            if (adManager.interstitialAd.isReady()) {
                Log.e("AdMobSong", "Intertial ads display form max");
                // Only the MAX path stamps lastLoadTime here, just before the ad is shown.
                adManager.lastLoadTime = System.currentTimeMillis();
                adManager.interstitialAd.showAd();
            } else if (adManager.interstitial.isAdLoaded()) {
                adManager.interstitial.showAd();
                adManager.interstitial.setOnAdClosedCallback(new AppnextCloseListener(adManager, 126, "xyz", "xyz"));
                adManager.interstitial.setOnAdErrorCallback(new AppnextErrorListener(adManager, 126, "xyz", "xyz"));
            } else {
                // Reached when neither interstitial is ready; the else on 316 also calls it inside
                // the two-minute window.
                adManager.onReplayRequested(126, "xyz");
            }
        } else {
            adManager.onReplayRequested(126, "xyz");
        }


    }


    public LinearLayout adContainer;
    public AdManager adManager;

    @Override
    public void onResume() {
        super.onResume();
        // Removing old views first stops each resume from stacking another banner into the
        // container.
        adContainer.removeAllViews();
        adManager.showBannerAd(adContainer);
    }
       @Override
    public boolean onSupportNavigateUp() {

        // With the drawer set as the openable layout, up from a top-level screen opens the drawer.
        // Otherwise it falls back to the default behaviour.
        return  NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host), appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Walks every top-level item of the drawer menu, including the category items added at
     * runtime.
     */
    public final void uncheckAllMenuItems() {
        int size = navigationView.getMenu().size();
        for (int i = 0; i < size; i++) {
            navigationView.getMenu().getItem(i).setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {
        // toString of the fragment in the container includes its class name. After opening a
        // category, isHomeShown is false and the container holds a CategorySongsFragment, so back
        // shows home and checks item 0. On home, back is handled by the default behaviour.
        if (!isHomeShown && !getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).toString().contains("HomeFragment")){
            showHomeFragment();
            uncheckAllMenuItems();
            searchMenuItem.setVisible(false);
            navigationView.getMenu().getItem(0).setChecked(true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The search item starts hidden and its view gone, and other code can show it later
        // through the static searchMenuItem.
        searchMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint("Search");
        searchView.setIconified(false);
        searchView.setVisibility(View.GONE);
        searchMenuItem.setVisible(false);

        // Links the search view to the searchable configuration of this activity.
        // getSearchableInfo returns null when none is declared.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if (searchMenuItem != null) {
            searchView = (SearchView) searchMenuItem.getActionView();
        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // Returning true makes the inflated menu visible.
        return true;
    }
}
