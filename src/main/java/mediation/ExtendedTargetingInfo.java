/*
 * Deprecated interface that widens TargetingInfo with further values an implementer must supply;
 * the publisher-provided id and the custom targeting map are declared non-null, while the native
 * ad options carry no nullness annotation.
 */
package mediation;

import androidx.annotation.RecentlyNonNull;

import adoptions.NativeOptions;

import java.util.Map;

import nativeads.PublisherProvidedId;

@Deprecated
public interface ExtendedTargetingInfo extends TargetingInfo {
  boolean isDesignedForFamilies2();

  @Deprecated
  @RecentlyNonNull
  PublisherProvidedId getPublisherProvidedId();

  @RecentlyNonNull
  Map<String, Boolean> getCustomTargeting();

  NativeOptions getNativeAdOptions();

  boolean hasExtraParams();
}
