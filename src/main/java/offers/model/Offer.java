/*
 * Gson model for an offer: OfferData's common fields plus an ad unit read from the "data" key,
 * with nested publishing limits. Equality and hashing of an offer depend solely on its ad unit,
 * which in turn compares its ids and publishing params field by field.
 */
package offers.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public abstract class Offer extends OfferData {
  @SerializedName("data")
  public AdUnit adUnit;

  /**
   * Per-unit publishing limits; timeoutMs takes no part in equals or hashCode, so params differing
   * only in timeout compare equal and hash alike.
   */
  public static final class PublishingParams {
    @SerializedName("clicksLimitPerDay")
    private final int clicksLimitPerDay;
    @SerializedName("impressionsLimitPerDay")
    private final int impressionsLimitPerDay;
    @SerializedName("order")
    private final int order;
    @SerializedName("timeoutMs")
    private final long timeoutMs;
    @SerializedName("weight")
    private final int weight;

    public PublishingParams(int weight, int order, int impressionsLimitPerDay, int clicksLimitPerDay, long timeoutMs) {
      this.weight = weight;
      this.order = order;
      this.impressionsLimitPerDay = impressionsLimitPerDay;
      this.clicksLimitPerDay = clicksLimitPerDay;
      this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PublishingParams)) {
        return false;
      }
      PublishingParams that = (PublishingParams) other;
      return this.weight == that.weight && this.order == that.order && this.impressionsLimitPerDay == that.impressionsLimitPerDay && this.clicksLimitPerDay == that.clicksLimitPerDay;
    }

    @Override
    public int hashCode() {
      // Example: weight 1, order 2, impressions 3, clicks 4 gives ((1*31+2)*31+3)*31+4 = 31810.
      return (((((this.weight * 31) + this.order) * 31) + this.impressionsLimitPerDay) * 31) + this.clicksLimitPerDay;
    }
  }

  public static final class AdUnit {
    @SerializedName("publisherId")
    private final String publisherId;
    @SerializedName("profileId")
    private final String profileId;
    @SerializedName("publishingParams")
    private final PublishingParams publishingParams;
    @SerializedName("unitId")
    private final String unitId;

    public AdUnit(String unitId, String publisherId, String profileId, PublishingParams publishingParams) {
      // Only the publishing params are required; the three ids may be null and are compared and
      // hashed null-safely.
      Intrinsics.checkNotNullParameter(publishingParams, "publishingParams");
      this.unitId = unitId;
      this.publisherId = publisherId;
      this.profileId = profileId;
      this.publishingParams = publishingParams;
    }

    public final String getUnitId() {
      return this.unitId;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof AdUnit)) {
        return false;
      }
      AdUnit that = (AdUnit) other;
      return Intrinsics.areEqual(this.unitId, that.unitId) && Intrinsics.areEqual(this.publisherId, that.publisherId) && Intrinsics.areEqual(this.profileId, that.profileId) && Intrinsics.areEqual(this.publishingParams, that.publishingParams);
    }

    @Override
    public int hashCode() {
      String unitId = this.unitId;
      // A null string contributes 0 before each multiply by 31, so an all-null unit hashes to the
      // params hash alone.
      int result = (unitId != null ? unitId.hashCode() : 0) * 31;
      String publisherId = this.publisherId;
      String profileId = this.profileId;
      int result2 = ((result + (publisherId != null ? publisherId.hashCode() : 0)) * 31) + (profileId != null ? profileId.hashCode() : 0);
      return (result2 * 31) + this.publishingParams.hashCode();
    }
  }

  public final AdUnit getAdUnit() {
    AdUnit adUnit = this.adUnit;
    if (adUnit != null) {
      return adUnit;
    }
    // Throws when adUnit was never assigned, naming the "data" property; the null return after it
    // is never reached.
    Intrinsics.throwUninitializedPropertyAccessException("data");
    return null;
  }

  public final void setAdUnit(AdUnit adUnit) {
    // Rejects null, keeping adUnit non-null once set.
    Intrinsics.checkNotNullParameter(adUnit, "<set-?>");
    this.adUnit = adUnit;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Non-Offer arguments, including null, fall through to false.
    if (other instanceof Offer) {
      AdUnit adUnit = this.adUnit;
      if (adUnit == null) {
        // Both sides must have an ad unit; comparing an offer that lacks one throws instead of
        // returning false.
        Intrinsics.throwUninitializedPropertyAccessException("data");
      }
      AdUnit otherData = ((Offer) other).adUnit;
      if (otherData == null) {
        Intrinsics.throwUninitializedPropertyAccessException("data");
      }
      // Offers with different ids or titles but equal ad units count as equal.
      if (Intrinsics.areEqual(adUnit, otherData)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    AdUnit adUnit = this.adUnit;
    if (adUnit == null) {
      // Consistent with equals: the hash is the ad unit's, and an unset unit throws.
      Intrinsics.throwUninitializedPropertyAccessException("data");
    }
    return adUnit.hashCode();
  }
}
