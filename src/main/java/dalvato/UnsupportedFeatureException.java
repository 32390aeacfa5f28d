/*
 * Unchecked exception naming a missing Feature; its message is "Missing " plus the feature's
 * string form, or "Missing null" when none was given.
 */
package dalvato;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public final class UnsupportedFeatureException extends UnsupportedOperationException {
    /**
     * Contains the feature that is missing.
     */
    private final Feature feature;

    public UnsupportedFeatureException(@RecentlyNonNull Feature feature) {
        this.feature = feature;
    }

    @Override
    @RecentlyNonNull
    public String getMessage() {
        return missingMessage(String.valueOf(feature));
    }

    private static String missingMessage(String str) {
        return "Missing " + str;
    }
}
