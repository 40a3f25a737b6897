/*
 * Implements SongService by keeping the SongApiHolder it was given, with no other behaviour.
 */
package service;

import api.SongApiHolder;
import api.SongService;

/**
 * Serves the songs of the screen that holds it.
 */
public class SongApi implements SongService {
    public final SongApiHolder holder;

    public SongApi(SongApiHolder holder) {
        this.holder = holder;
    }
}
