/*
 * Lists the ways an ad request can fail; each constant carries a fixed message, and toString
 * returns that message instead of the constant's name.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public enum AdRequestError {

    @RecentlyNonNull INVALID_REQUEST("Invalid Ad request."),

    @RecentlyNonNull NO_FILL("Ad request successful, but no ad returned due to lack of ad inventory."),

    @RecentlyNonNull NETWORK_ERROR("A network error occurred."),

    @RecentlyNonNull INTERNAL_ERROR("There was an internal error.");

    private final String message;

    AdRequestError(String str) {
        this.message = str;
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        return this.message;
    }
}
