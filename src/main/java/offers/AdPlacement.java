/*
 * Named ad placements as fixed singletons, each carrying a string key; the lockscreen banner key
 * is matched against offer ids to pick the lockscreen offer.
 */
package offers;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AdPlacement {
  private final String key;

  private AdPlacement(String key) {
    this.key = key;
  }

  public AdPlacement(String key, DefaultConstructorMarker defaultConstructorMarker) {
    this(key);
  }

  public final String getKey() {
    return this.key;
  }

  public static final class LockscreenBanner extends AdPlacement {
    public static final LockscreenBanner INSTANCE = new LockscreenBanner();

    private LockscreenBanner() {
      super("bravebex-lockscreen-mediation-banner-android", null);
    }
  }
}
