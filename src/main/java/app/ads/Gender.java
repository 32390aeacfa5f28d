/*
 * Lists three gender values, one of them for an unknown gender.
 */
package app.ads;

import androidx.annotation.RecentlyNonNull;

public enum Gender {
    @RecentlyNonNull UNKNOWN,
    @RecentlyNonNull MALE,
    @RecentlyNonNull FEMALE
}
