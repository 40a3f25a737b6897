/*
 * Reads videoId, title and pos from the launching intent and shows the embed page in a WebView
 * with JavaScript enabled. It then stages the three values in the mypref preferences under
 * videoKey, titleKey and position, and saves them.
 */
package com.zentabex.tamilhits;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import prefs.AppPreferences;

/**
 * Plays one video on its embed page under its title and records it as the last played song.
 */
public class VideoPlayActivity extends AppCompatActivity {
    public WebView player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String videoId = getIntent().getStringExtra("videoId");
        String title = getIntent().getStringExtra("title");
        setTitle(title);
        player = new WebView(this);
        // JavaScript must be on for the embed page's player to run inside the WebView.
        player.getSettings().setJavaScriptEnabled(true);
        setContentView(player);
        player.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");

        AppPreferences preferences = new AppPreferences(this);
        preferences.editor.putString("videoKey", videoId);
        preferences.editor.putString("titleKey", title);
        // A missing pos extra is stored as 0.
        preferences.editor.putInt("position", getIntent().getIntExtra("pos", 0));
        // apply writes in the background, so onCreate does not wait for the disk.
        preferences.editor.apply();
    }
}
