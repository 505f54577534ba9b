/*
 * Holds one clip's display name, two location strings and a thumbnail location, all set once in
 * the constructor and afterwards only read through getters.
 */
package bollywood.video.status.statusadda.Model;

public class VideoItem {
    private String name, url, uri, thumbnailUrl;

    public VideoItem(String name, String url, String uri, String thumbnailUrl) {
        this.name = name;
        this.url = url;
        this.uri = uri;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getUri() {
        return uri;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
