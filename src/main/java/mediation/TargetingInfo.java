/*
 * Deprecated read-only view of targeting data; gender and the child-directed tag are plain ints,
 * while the keywords, location and birthday are declared non-null.
 */
package mediation;

import android.location.Location;

import androidx.annotation.RecentlyNonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface TargetingInfo {
  int getGender();

  @Deprecated
  boolean isDesignedForFamilies();

  boolean isTestDevice();

  @Deprecated
  @RecentlyNonNull
  Date getBirthday();

  @RecentlyNonNull
  Set<String> getKeywords();

  @RecentlyNonNull
  Location getLocation();

  @Deprecated
  int getTagForChildDirected();
}
