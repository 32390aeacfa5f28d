/*
 * Offers a fixed set of preset ad sizes, plus a public constructor for any AdDimensions. Width,
 * height, equality, hashing and text all come from the wrapped dimensions, so two AdSize objects
 * compare exactly as their dimensions do.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

import sizing.AdDimensions;

@Deprecated
public final class AdSize {
    @RecentlyNonNull
    public static final AdSize FULL_WIDTH_AUTO_HEIGHT = new AdSize(-1, -2, "mb");
    @RecentlyNonNull
    public static final AdSize BANNER_320X50 = new AdSize(320, 50, "mb");
    @RecentlyNonNull
    public static final AdSize RECTANGLE_300X250 = new AdSize(300, 250, "as");
    @RecentlyNonNull
    public static final AdSize BANNER_468X60 = new AdSize(468, 60, "as");
    @RecentlyNonNull
    public static final AdSize BANNER_728X90 = new AdSize(728, 90, "as");
    @RecentlyNonNull
    public static final AdSize SKYSCRAPER_160X600 = new AdSize(160, 600, "as");
    /**
     * The only state, and every accessor and the equality methods read it.
     */
    private final AdDimensions delegate;

    private AdSize(int width, int height, String affiliate) {
        this(new AdDimensions(width, height));
    }

    public AdSize(@RecentlyNonNull AdDimensions dimensions) {
        this.delegate = dimensions;
    }

    public int getWidth() {
        return this.delegate.getWidth();
    }

    public int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public boolean equals(@RecentlyNonNull Object obj) {
        // Anything that is not an AdSize, including null, is unequal; otherwise the wrapped
        // dimensions alone decide.
        if (!(obj instanceof AdSize)) {
            return false;
        }
        AdSize adSize = (AdSize) obj;
        return this.delegate.equals(adSize.delegate);
    }

    @Override
    public int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.delegate.toString();
    }
}
