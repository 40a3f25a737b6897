/*
 * Has one abstract method, so callers may pass a lambda, as SongLoadTest does with code -> result
 * = code.
 */
package api;

/**
 * Receives the song list load's result code: 200 loaded, 404 no data or no answer.
 */
public interface SongListCallback {
    void onResult(int result);
}
