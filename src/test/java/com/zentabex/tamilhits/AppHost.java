/*
 * Runs the app end to end under Robolectric against a local HTTP server. startServer runs a
 * single-file Java program in a separate JVM and points this JVM's proxy properties at it. launch
 * starts the launcher activity and waits for the next screen, and screen renders the drawer and
 * the home lists as text. SongLoadTest reuses startServer, launch and screen for its assertions,
 * so their output format is part of what it checks.
 */
package com.zentabex.tamilhits;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import data.SongItem;
import home.HomeFragment;
import ui.SingerAdapter;
import ui.SongAdapter;
import ui.TrendingAdapter;

/**
 * The app's host under Robolectric: starts the song API stand-in, launches the app from its
 * launcher intent, lets the load finish and prints what the main screen shows.
 * Run with: mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    public static Process server;

    /** Starts stubs/SongApiServer.java on a free port and makes it the JVM's HTTP proxy. */
    public static void startServer() throws Exception {
        // The path is relative, so the JVM must run with the project root as its working
        // directory.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/SongApiServer.java", "0").start();
        // readLine blocks until the server prints its first line, which must end with the port
        // after a space.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // For example, a line ending in 43125 sets the proxy port to 43125, so plain http requests
        // that use the default proxy settings go through the server.
        System.setProperty("http.proxyPort", line.substring(line.lastIndexOf(' ') + 1));
    }

    /** Launches the launcher activity, waits until it opens the next screen and starts that. */
    public static MainActivity launch() throws Exception {
        // The launcher intent comes from the manifest, so this starts whichever activity is
        // declared as the launcher.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends android.app.Activity> start = Class.forName(launcher.getComponent().getClassName())
                .asSubclass(android.app.Activity.class);
        android.app.Activity splash = Robolectric.buildActivity(start, launcher).setup().get();
        Intent next = null;
        // Polls up to 300 times at 50 ms intervals, about 15 seconds, and idles the main looper
        // each time so the load callback can run.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // The started intent is passed on, so MainActivity is built with the same extras the
        // splash gave it.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static String screen(MainActivity main) {
        StringBuilder out = new StringBuilder("Drawer:");
        // Drawer titles, each in brackets, in menu order.
        Menu menu = main.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            out.append(" [").append(menu.getItem(i).getTitle()).append(']');
        }
        HomeFragment home = main.homeFragment;
        // The adapters are cast to the concrete types HomeFragment sets, so their backing lists
        // can be read.
        out.append("\nTrending:").append(titles(((TrendingAdapter) home.trendingList.getAdapter()).items));
        out.append("\nTop 10:").append(titles(((SongAdapter) home.topList.getAdapter()).songs));
        return out.append("\nSingers: ").append(((SingerAdapter) home.singerList.getAdapter()).singers).toString();
    }

    public static String titles(List<SongItem> songs) {
        StringBuilder out = new StringBuilder();
        // A null list, as for a category that was never loaded, prints nothing.
        for (int i = 0; songs != null && i < songs.size(); i++) {
            out.append(" [").append(songs.get(i).title).append(']');
        }
        return out.toString();
    }

    @Test
    public void run() throws Exception {
        startServer();
        try {
            System.out.println(screen(launch()));
        } finally {
            // The server process is destroyed even when the launch or the print throws.
            server.destroy();
        }
    }
}
