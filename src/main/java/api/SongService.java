package api;

/**
 * The app's song source, set by the screen that lists songs.
 */
public interface SongService {
}
