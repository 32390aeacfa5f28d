package mediation;

import com.google.android.gms.internal.ads.yr;

/**
 * Interface to retrieve a {@link yr}.
 */
public interface VideoControllerProvider{
  /**
   * This is a single-method interface; nullness of the result is not annotated.
   */
  yr getVideoController();
}
