/*
 * A single static instance whose two public fields are mutable and null until assigned.
 */
package data;

import p7.j_2;

/**
 * App-wide JSON and API objects, built once by TamilSongsApp.onCreate.
 */
public class SharedState {
    public static SharedState instance;

    public j_2 gson;
    public api.SongApi songApi;
}
