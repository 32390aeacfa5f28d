/*
 * A value holder for four optional string ids that are attached to an offer and read from JSON
 * keys of the same names. Its equals, hashCode and toString all cover every field, and each one
 * tolerates nulls. OfferMapper reads unitId, publisherId and profileId from it to build an ad
 * unit.
 */
package app.offer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OfferData {
    @SerializedName("unitId")
    private final String unitId;
    @SerializedName("publisherId")
    private final String publisherId;
    @SerializedName("profileId")
    private final String profileId;
    @SerializedName("promocode")
    private final String promocode;

    /**
     * Does no null checks, unlike Offer's constructor, so any of the four fields may be null.
     */
    public OfferData(String unitId, String publisherId, String profileId, String promocode) {
        super();
        this.unitId = unitId;
        this.publisherId = publisherId;
        this.profileId = profileId;
        this.promocode = promocode;
    }

    public final String getProfileId() {
        return this.profileId;
    }

    public final String getPromocode() {
        return this.promocode;
    }

    public final String getPublisherId() {
        return this.publisherId;
    }

    public final String getUnitId() {
        return this.unitId;
    }

    /**
     * Checks all four fields in order, and null matches only null. Offer.equals relies on this to
     * compare its data field.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfferData)) {
            return false;
        }
        OfferData offerData = (OfferData) other;
        if (!Intrinsics.areEqual(this.unitId, offerData.unitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.publisherId, offerData.publisherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileId, offerData.profileId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.promocode, offerData.promocode)) {
            return false;
        }
        return true;
    }

    /**
     * Uses a 31-multiplier fold in which a null field counts as 0. For example, with all four
     * fields null the result is ((0*31+0)*31+0)*31+0 = 0, the same as any other all-null instance.
     */
    @Override
    public int hashCode() {
        int result = (this.unitId == null ? 0 : this.unitId.hashCode()) * 31;
        result = (result + (this.publisherId == null ? 0 : this.publisherId.hashCode())) * 31;
        result = (result + (this.profileId == null ? 0 : this.profileId.hashCode())) * 31;
        return result + (this.promocode != null ? this.promocode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OfferData(unitId=" + this.unitId + ", publisherId=" + this.publisherId + ", profileId=" + this.profileId + ", promocode=" + this.promocode + ")";
    }

}
