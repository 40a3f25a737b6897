package api;

/**
 * The song HTTP API that TamilSongsApp's REST proxy serves.
 */
public interface SongApi {
}
