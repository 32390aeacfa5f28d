/*
 * Immutable Gson model of one content item. Each field is bound to the JSON key of the same name,
 * and the constructor and getters are its only access.
 */
package content;

import com.google.gson.annotations.SerializedName;

/**
 * One lock-screen content item as the content server sends it.
 */
public final class ItemStateCopy {
    @SerializedName("id")
    private final String id;
    @SerializedName("title")
    private final String title;
    @SerializedName("url")
    private final String url;
    @SerializedName("imageUrl")
    private final String imageUrl;
    /**
     * When Gson fills this class, keys missing from the JSON leave the strings null and these
     * flags false.
     */
    @SerializedName("isNotSafe")
    private final boolean isNotSafe;
    @SerializedName("isWatched")
    private final boolean isWatched;

    public ItemStateCopy(String id, String title, String url, String imageUrl, boolean isNotSafe, boolean isWatched) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.isNotSafe = isNotSafe;
        this.isWatched = isWatched;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getId() {
        return id;
    }

    public boolean isNotSafe() {
        return isNotSafe;
    }

    public boolean isWatched() {
        return isWatched;
    }
}
