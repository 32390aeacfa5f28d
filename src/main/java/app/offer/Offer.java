/*
 * An immutable offer record whose ten fields map one-to-one to JSON keys of the same names through
 * Gson's SerializedName. Equality, hashing and the string form all cover every field in the same
 * declared order, so two offers count as equal only when all ten values match. OfferMapper reads
 * it through the getters and copies it into the offers.model form, and it reaches into the nested
 * OfferData for the ad unit ids.
 */
package app.offer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Offer {
    @SerializedName("offerId")
    private final String offerId;
    @SerializedName("title")
    private final String title;
    @SerializedName("disclaimer")
    private final String disclaimer;
    @SerializedName("iconUrl")
    private final String iconUrl;
    @SerializedName("reward")
    private final int reward;
    @SerializedName("passiveIncome")
    private final boolean passiveIncome;
    @SerializedName("selected")
    private final boolean selected;
    @SerializedName("type")
    private final String type;
    @SerializedName("data")
    private final OfferData data;
    @SerializedName("isPassed")
    private final boolean isPassed;

    /**
     * Throws if offerId, title, disclaimer or iconUrl is null. Type and data have no check and may
     * be null.
     */
    public Offer(String offerId, String title, String disclaimer, String iconUrl, int reward, boolean passiveIncome, boolean selected, String type, OfferData data, boolean isPassed) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(disclaimer, "disclaimer");
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.offerId = offerId;
        this.title = title;
        this.disclaimer = disclaimer;
        this.iconUrl = iconUrl;
        this.reward = reward;
        this.passiveIncome = passiveIncome;
        this.selected = selected;
        this.type = type;
        this.data = data;
        this.isPassed = isPassed;
    }

    /**
     * Null when the offer has no data block. OfferMapper checks for null before it reads each id.
     */
    public final OfferData getData() {
        return this.data;
    }

    public final String getDisclaimer() {
        return this.disclaimer;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getOfferId() {
        return this.offerId;
    }

    public final boolean getPassiveIncome() {
        return this.passiveIncome;
    }

    /**
     * Compares fields in declared order and stops at the first mismatch. Intrinsics.areEqual
     * treats two nulls as equal, which matters for the nullable type and data fields. The data
     * field is compared through OfferData.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer) other;
        if (!Intrinsics.areEqual(this.offerId, offer.offerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, offer.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disclaimer, offer.disclaimer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, offer.iconUrl)) {
            return false;
        }
        if (this.reward != offer.reward) {
            return false;
        }
        if (this.passiveIncome != offer.passiveIncome) {
            return false;
        }
        if (this.selected != offer.selected) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, offer.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, offer.data)) {
            return false;
        }
        return this.isPassed == offer.isPassed;
    }

    public final int getReward() {
        return this.reward;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Folds the fields with multiplier 31 in the same order as equals, so equal offers hash alike.
     * Booleans add 1 or 0, and a null type or data adds 0. Int overflow wraps silently. For
     * example, two offers that differ only in isPassed get hashes one apart.
     */
    @Override
    public int hashCode() {
        int result = ((((this.offerId.hashCode() * 31 + this.title.hashCode()) * 31 + this.disclaimer.hashCode()) * 31 + this.iconUrl.hashCode()) * 31 + this.reward) * 31;
        result = (result + (this.passiveIncome ? 1 : 0)) * 31;
        result = (result + (this.selected ? 1 : 0)) * 31;
        result = (result + (this.type == null ? 0 : this.type.hashCode())) * 31;
        result = (result + (this.data != null ? this.data.hashCode() : 0)) * 31;
        return result + (this.isPassed ? 1 : 0);
    }

    /**
     * May be null. OfferMapper passes it through ViewKt.toStringSafe rather than copying it
     * directly.
     */
    public final String getType() {
        return this.type;
    }

    public final boolean isPassed() {
        return this.isPassed;
    }

    /**
     * Renders in data-class style. A null field prints as "null", and data expands through
     * OfferData.toString.
     */
    @Override
    public String toString() {
        return "Offer(offerId=" + this.offerId + ", title=" + this.title + ", disclaimer=" + this.disclaimer + ", iconUrl=" + this.iconUrl + ", reward=" + this.reward
                + ", passiveIncome=" + this.passiveIncome + ", selected=" + this.selected + ", type=" + this.type + ", data=" + this.data + ", isPassed=" + this.isPassed + ")";
    }
}
