/*
 * Robolectric test that the app runs as TamilSongsApp, that starting it fills SharedState's
 * songApi, and that a freshly set-up MainActivity has its drawer, its version label, an added home
 * fragment and exactly one view in its ad container.
 */
package com.zentabex.tamilhits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.zentabex.tamilhits.Application.TamilSongsApp;

import data.SharedState;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void appAndMainScreenStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TamilSongsApp);
        assertNotNull(SharedState.instance.songApi);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.drawerLayout);
        assertEquals("Version 1.0", main.versionText.getText().toString());
        assertTrue(main.homeFragment.isAdded());
        assertEquals(1, main.adContainer.getChildCount());
    }
}
