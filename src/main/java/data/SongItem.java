/*
 * Plain data holder. The thumbnail helpers build an mqdefault image URL from a video id.
 */
package data;

/**
 * One song or link of the song list. type "1" plays the video, "2" opens link.
 */
public class SongItem {
    public String title;
    public String category;
    public String link;
    public String type;
    public String videoId;

    /**
     * Works for any id. For example, id abc gives the path vi/abc/mqdefault.jpg.
     */
    public String thumbnailUrlFor(String id) {
        return "https://img.youtube.com/vi/" + id + "/mqdefault.jpg";
    }

    /**
     * Uses this item's own videoId.
     */
    public String thumbnailUrl() {
        return thumbnailUrlFor(videoId);
    }
}
