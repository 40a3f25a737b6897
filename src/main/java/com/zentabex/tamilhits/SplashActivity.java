/*
 * Launcher screen that starts the song load through AppUtils. When the callback fires, with any
 * code, it starts MainActivity and finishes itself.
 */
package com.zentabex.tamilhits;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import api.SongListCallback;
import utils.AppUtils;

/**
 * The launcher: loads the song list, then opens MainActivity whatever the result.
 */
public class SplashActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.loadSongs(this, new SongListCallback() {
            @Override
            public void onResult(int result) {
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                // finish removes the splash from the back stack, so pressing Back in MainActivity
                // does not return here.
                finish();
            }
        });
    }
}
