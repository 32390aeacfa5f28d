/*
 * Immutable record of one content item: an id, a title, content and preview URLs, and two flags.
 * The constructor sets each field once and getters read them. The static copy builds a new
 * instance and takes each field either from an existing item or from the matching argument.
 */
package app.entity;

/**
 * One lock-screen content item as stored in the Room table LockScreenResource.
 */
public final class ItemState {
    private final String id;
    private final String title;
    private final String url;
    private final String previewUrl;
    private final boolean isNotSafe;
    private final boolean isWatched;

    public ItemState(String id, String title, String url, String previewUrl, boolean isNotSafe, boolean isWatched) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.previewUrl = previewUrl;
        this.isNotSafe = isNotSafe;
        this.isWatched = isWatched;
    }

    /**
     * Kotlin's data-class copy with its default mask: each set bit keeps the field of {@code item}.
     */
    public static ItemState copy(ItemState item, String id, String title, String url, String previewUrl, boolean isNotSafe, boolean isWatched, int mask, Object marker) {
        // For example, mask 62 (every bit but 1) keeps all of item's fields except id, which comes
        // from the argument. Mask 0 takes every value from the arguments. marker is never read.
        return new ItemState((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.title : title,
                (mask & 4) != 0 ? item.url : url, (mask & 8) != 0 ? item.previewUrl : previewUrl,
                (mask & 16) != 0 ? item.isNotSafe : isNotSafe, (mask & 32) != 0 ? item.isWatched : isWatched);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public boolean isNotSafe() {
        return isNotSafe;
    }

    public boolean isWatched() {
        return isWatched;
    }
}
