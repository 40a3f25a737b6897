/*
 * Supplies the current list of songs to whoever holds a reference to it.
 */
package api;

import java.util.List;

import data.SongItem;

public interface SongApiHolder {
    List<SongItem> getSongs();
}
