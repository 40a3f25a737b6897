/*
 * Lazily created singleton. It maps each category to its songs in a LinkedHashMap and keeps a
 * separate list of category names with no duplicates. addSong updates both, so the map's key order
 * and the list agree until one of them is cleared on its own.
 */
package data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The loaded songs, grouped by category in the order they were added.
 */
public class SongRepository {
    private static SongRepository instance;

    public final LinkedHashMap<String, List<SongItem>> songsByCategory = new LinkedHashMap<>();
    /** Each category once, in the order first seen; kept across reloads. */
    public final List<String> categoryNames = new ArrayList<>();

    /**
     * synchronized, so two threads racing on first use still get one instance.
     */
    public static synchronized SongRepository getInstance() {
        if (instance == null) {
            instance = new SongRepository();
        }
        return instance;
    }

    public void addSong(String category, SongItem song) {
        // Creates the category's list on first use, so later songs of that category are appended
        // to the same list.
        List<SongItem> songs = songsByCategory.get(category);
        if (songs == null) {
            songs = new ArrayList<>();
            songsByCategory.put(category, songs);
        }
        songs.add(song);
        // contains scans categoryNames linearly, so each category is added only once however many
        // songs it has.
        if (!categoryNames.contains(category)) {
            categoryNames.add(category);
        }
    }

    /** Null for a category that was never loaded. */
    public List<SongItem> getSongsByCategory(String category) {
        return songsByCategory.get(category);
    }
}
