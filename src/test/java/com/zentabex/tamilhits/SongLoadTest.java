/*
 * Tests of the song list load. SongFetchTask.onPostExecute is fed hand-built JSON to check the
 * result codes and the repository's contents. doInBackground is run against a local server that
 * always answers 500, and the full launch is checked through AppHost. Each post clears the
 * repository first, because SongRepository is a singleton that keeps its contents between tests.
 */
package com.zentabex.tamilhits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.sun.net.httpserver.HttpServer;
import com.zentabex.tamilhits.Application.TamilSongsApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.Arrays;

import data.SongRepository;

@RunWith(RobolectricTestRunner.class)
public class SongLoadTest {
    TamilSongsApp app = (TamilSongsApp) RuntimeEnvironment.getApplication();
    SongRepository repository = SongRepository.getInstance();
    int result;

    int post(String body) {
        // Both collections are cleared, because categoryNames is not emptied by a reload.
        repository.songsByCategory.clear();
        repository.categoryNames.clear();
        // -1 shows that the callback never ran.
        result = -1;
        // Calls onPostExecute directly and skips the network fetch. The lambda stores the code the
        // app reports.
        app.new SongFetchTask("{}", code -> result = code).onPostExecute(body);
        return result;
    }

    static String answer(int status, String songs) {
        // Wraps the status and the songs in the shape the parser reads. For example, answer(111,
        // "") gives status 111 with an empty result array.
        return "{\"resonse\":{\"status\":" + status + ",\"result\":[" + songs + "]}}";
    }

    static String song(String name, String category) {
        // youtube_id is id followed by the name, and datatype 1 marks a playable video.
        return "{\"songName\":\"" + name + "\",\"Category\":\"" + category + "\",\"youtube_id\":\"id" + name + "\",\"datatype\":\"1\"}";
    }

    @Test
    public void launcherLoadsTheListIntoDrawerAndHome() throws Exception {
        // Clears only the names, so the drawer lists just the categories from this launch.
        repository.categoryNames.clear();
        AppHost.startServer();
        try {
            String screen = AppHost.screen(AppHost.launch());
            assertTrue(screen, screen.contains("[Privacy] [Ilaiyaraaja] [A. R. Rahman]\n"));
            assertTrue(screen, screen.contains("Trending: [More Trending Songs] [Kadal Alai] [Mazhai Megam]\n"));
            assertTrue(screen, screen.contains("Top 10: [Full Top 10 Chart] [Vaanam Paarthu] [Nila Kaayum]\n"));
            assertTrue(screen, screen.endsWith("Singers: [Ilaiyaraaja, A. R. Rahman]"));
        } finally {
            AppHost.server.destroy();
        }
    }

    @Test
    public void statusesReachTheCallback() {
        assertEquals(200, post(answer(200, song("a", "X") + "," + song("b", "Y") + "," + song("c", "X"))));
        // The walk runs from the last song to the first.
        assertEquals(Arrays.asList("X", "Y"), repository.categoryNames);
        // c was stored first, so it heads X's list, followed by a.
        assertEquals("c", repository.getSongsByCategory("X").get(0).title);
        assertEquals("a", repository.getSongsByCategory("X").get(1).title);
        // A 500 answer reports 500 and stores no songs.
        assertEquals(500, post(answer(500, song("a", "X"))));
        assertTrue(repository.songsByCategory.isEmpty());
        // Status 111 and a null body both give 404. Text that is not JSON gives 0.
        assertEquals(404, post(answer(111, "")));
        assertEquals(404, post(null));
        assertEquals(0, post("not json"));
    }

    @Test
    public void aSongWithoutARequiredKeyEndsTheWalk() {
        // Walking from the end, c and b are stored before the song named bad stops the walk, and 0
        // is reported.
        assertEquals(0, post(answer(200, "{\"songName\":\"bad\"}," + song("b", "X") + "," + song("c", "X"))));
        assertEquals(2, repository.getSongsByCategory("X").size());
        // b is second in X, after c.
        assertEquals("b", repository.getSongsByCategory("X").get(1).title);
    }

    @Test
    public void aNonOkAnswerGivesNoResponse() throws Exception {
        // Port 0 takes a free port. Every request gets 500 with no body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        // Sends the fetch through this server, so the answer is always 500 whatever the request.
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            // A non-OK HTTP answer makes doInBackground return null.
            assertNull(app.new SongFetchTask("{}", code -> { }).doInBackground());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void drawerLeavesOutTheHomeCategoriesAndKeepsIdsByPosition() {
        // Walked from last to first, the categories arrive as A, Trending Song, B, Top 10 and C.
        post(answer(200, song("e", "C") + "," + song("d", "Top 10") + "," + song("c", "B") + "," + song("b", "Trending Song") + "," + song("a", "A")));
        Menu menu = Robolectric.buildActivity(MainActivity.class).setup().get().navigationView.getMenu();
        // Menu ids follow each category's position from 1, so the two home categories leave gaps
        // at 2 and 4.
        assertEquals("A", menu.findItem(1).getTitle());
        assertNull(menu.findItem(2));
        assertEquals("B", menu.findItem(3).getTitle());
        assertNull(menu.findItem(4));
        assertEquals("C", menu.findItem(5).getTitle());
        // Seven items in all, so besides the three categories the drawer holds four other entries.
        assertEquals(7, menu.size());
    }
}
