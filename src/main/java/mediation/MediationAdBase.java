/*
 * Abstract holder for the state of one mediated ad: a mediation adapter or its subclass fills it
 * through the setters, and rendering code reads it back through the getters. Each getter returns
 * the stored reference as it is, so a field keeps its Java default (null, false or 0) until its
 * setter runs; extras is the one field given a value up front. The view hooks trackView,
 * untrackView, handleClickView and cleanUp do nothing here, so subclasses must override them to
 * react to view binding, clicks or disposal.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.RecentlyNonNull;

import ads.VideoPlaybackController;

import java.util.List;
import java.util.Map;

import nativeads.NativeAsset;

/**
 * Base object for mediation ads.
 **/
public abstract class MediationAdBase {
  /**
   * Set by setMediationAdUnit and read by getMediationAdUnit; the object is stored as passed.
   */
  private NativeAsset mediationAdUnit;
  /**
   * The caller's list is stored by reference, so later changes the caller makes to it show through
   * getNativeAssets.
   */
  private List<NativeAsset> nativeAssets;
  private View mediaView;
  /**
   * Typed as Object so any ad object can be attached; callers must cast whatever getAdObject
   * returns.
   */
  private Object adObject;
  private View adView;
  /**
   * Starts as the empty Bundle made in the constructor, so getExtras returns a usable Bundle even
   * if setExtras is never called.
   */
  private Bundle extras;
  private String headline;
  private String body;
  private String responseId;
  private String adUnitId;
  private float aspectRatio;
  private boolean hasVideoContent;
  private boolean hasOverlay;
  private Double starRating;
  private String advertiser;
  private String callToAction;
  private VideoPlaybackController videoController;
  private boolean overrideClickHandling;

  /**
   * Only extras is initialised; every other field keeps its default until a setter assigns it.
   */
  public MediationAdBase () {
    this.extras =  new Bundle();
  }

  public final void setMediationAdUnit (@RecentlyNonNull NativeAsset mediationAdUnit) {
    this.mediationAdUnit = mediationAdUnit;
  }

  public final void setNativeAssets (@RecentlyNonNull List<NativeAsset> nativeAssets) {
    this.nativeAssets = nativeAssets;
  }

  /**
   * Not final, unlike most setters, so a subclass may override how the media view is stored.
   */
  public void setMediaView (@RecentlyNonNull View mediaView) {
    this.mediaView = mediaView;
  }

  public final void setHasVideoContent (boolean hasVideoContent) {
    this.hasVideoContent = hasVideoContent;
  }

  public final void setHasOverlay (boolean hasOverlay) {
    this.hasOverlay = hasOverlay;
  }

  public final void setCallToAction (@RecentlyNonNull String callToAction) {
    this.callToAction = callToAction;
  }

  public final void setStarRating (@RecentlyNonNull Double starRating) {
    this.starRating = starRating;
  }

  public final void setAdvertiser (@RecentlyNonNull String advertiser) {
    this.advertiser = advertiser;
  }

  /**
   * No-op hook that subclasses override to start tracking the container view together with its
   * asset and image views, each keyed by a string.
   */
  public void trackView (@RecentlyNonNull View view, @RecentlyNonNull Map<String, View> asset, @RecentlyNonNull Map<String, View> images) {}

  /**
   * No-op counterpart of trackView; a subclass override should release what trackView attached to
   * parentView.
   */
  public void untrackView (@RecentlyNonNull View parentView) {}

  public final void setVideoController (@RecentlyNonNull VideoPlaybackController videoController) {
    this.videoController = videoController;
  }

  public final void setAdObject (@RecentlyNonNull Object adObject) {
    this.adObject = adObject;
  }

  /**
   * Get videoController
   * @return VideoPlaybackController
   */
  @RecentlyNonNull
  public final VideoPlaybackController getVideoController() {
    return this.videoController;
  }

  /**
   * Get mediaView
   * @return View
   */
  @RecentlyNonNull
  public final View getMediaView () {
    return this.mediaView;
  }

  /**
   * Get adObject
   * @return Object
   */
  @RecentlyNonNull
  public final Object getAdObject() {
    return this.adObject;
  }

  /**
   * Get adView
   * @return View
   */
  @RecentlyNonNull
  public View getAdView() {
    return this.adView;
  }

  /**
   * Get body
   * @return String
   */
  @RecentlyNonNull
  public final String getBody () {
    return this.body;
  }

  /**
   * Get responseId
   * @return String
   */
  @RecentlyNonNull
  public final String getResponseId () {
    return this.responseId;
  }

  /**
   * Get headline
   * @return String
   */
  @RecentlyNonNull
  public final String getHeadline () {
    return this.headline;
  }

  /**
   * Get aspect ratio X; always 0 here
   * @return float
   */
  public float getAspectRatioX () {
    return 0;
  }

  /**
   * Get aspect ratio Y; always 0 here
   * @return float
   */
  public float getAspectRatioY () {
    return 0;
  }

  /**
   * Get extras
   * @return Bundle
   */
  @RecentlyNonNull
  public final Bundle getExtras () {
    return this.extras;
  }

  /**
   * Get adUnitId
   * @return String
   */
  @RecentlyNonNull
  public final String getAdUnitId () {
    return this.adUnitId;
  }

  /**
   * Get mediationAdUnit
   * @return NativeAsset
   */
  @RecentlyNonNull
  public final NativeAsset getMediationAdUnit () {
    return this.mediationAdUnit;
  }

  /**
   * Get nativeAssets
   * @return List of NativeAsset
   */
  @RecentlyNonNull
  public final List<NativeAsset> getNativeAssets () {
    return this.nativeAssets;
  }

  /**
   * Get aspectRatio
   * @return float
   */
  public float getAspectRatio () {
    // Unlike the X and Y variants, this returns the stored field rather than a constant, and
    // subclasses may override it.
    return this.aspectRatio;
  }

  /**
   * Get hasVideoContent
   * @return boolean
   */
  public final boolean hasVideoContent () {
    return this.hasVideoContent;
  }

  /**
   * Get hasOverlay
   * @return boolean
   */
  public final boolean hasOverlay () {
    return this.hasOverlay;
  }

  /**
   * Get starRating
   * @return Double
   */
  @RecentlyNonNull
  public final Double getStarRating () {
    return this.starRating;
  }

  /**
   * Get advertiser
   * @return String
   */
  @RecentlyNonNull
  public final String getAdvertiser () {
    return this.advertiser;
  }

  /**
   * Get callToAction
   * @return String
   */
  @RecentlyNonNull
  public final String getCallToAction () {
    return this.callToAction;
  }

  /**
   * Get overrideClickHandling
   * @return boolean
   */
  public boolean getOverrideClickHandling () {
    // Not final, so a subclass can report its own value instead of the stored flag.
    return this.overrideClickHandling;
  }

  /**
   * Empty by default; a subclass overrides it to handle a click on the given view itself.
   */
  public void handleClickView (@RecentlyNonNull View view) {}

  /**
   * Empty by default; subclasses override it to release what they hold once the ad is done.
   */
  public void cleanUp () {}

  public void setAdView (@RecentlyNonNull View adView) {
    this.adView = adView;
  }

  /**
   * Replaces the Bundle made in the constructor instead of merging into it, so extras put in
   * earlier are lost.
   */
  public final void setExtras (@RecentlyNonNull Bundle extras) {
    this.extras = extras;
  }

  public final void setHeadline (@RecentlyNonNull String headline) {
    this.headline = headline;
  }

  public final void setResponseId (@RecentlyNonNull String responseId) {
    this.responseId = responseId;
  }

  public final void setBody (@RecentlyNonNull String body) {
    this.body = body;
  }

  public final void setAdUnitId (@RecentlyNonNull String adUnitId) {
    this.adUnitId = adUnitId;
  }

  /**
   * Not final, paired with the overridable getter above.
   */
  public void setOverrideClickHandling (boolean overrideClickHandling) {
    this.overrideClickHandling = overrideClickHandling;
  }
}
