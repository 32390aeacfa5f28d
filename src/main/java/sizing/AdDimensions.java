/*
 * Holds a width and height fixed at construction. equals, hashCode and toString all use both
 * values.
 */
package sizing;

/**
 * Width and height of an ad; equal when both are equal.
 */
public final class AdDimensions {
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof AdDimensions)) {
            return false;
        }
        AdDimensions other = (AdDimensions) obj;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public int hashCode() {
        // For example, 320 by 50 hashes to 320*31+50 = 9970. Equal pairs always give equal hashes.
        return this.width * 31 + this.height;
    }

    @Override
    public String toString() {
        return this.width + "x" + this.height;
    }
}
