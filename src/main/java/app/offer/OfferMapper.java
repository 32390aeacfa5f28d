/*
 * Converts an app Offer into an offers.model.Offer backed by an OfferDetails instance. It copies
 * the scalar fields and builds the ad unit from the optional OfferData.
 */
package app.offer;

import app.extensions.ViewKt;
import kotlin.jvm.internal.Intrinsics;

public final class OfferMapper {
   /**
    * The offer must be non-null. A missing data block still yields an AdUnit, with all three ids
    * set to null.
    */
   public static final offers.model.Offer toOfferDetails(Offer offer) {
      Intrinsics.checkNotNullParameter(offer, "<this>");
      offers.model.Offer details = new OfferDetails();
      details.setOfferId(offer.getOfferId());
      details.setTitle(offer.getTitle());
      // Type is nullable on Offer, so it goes through toStringSafe before it is stored.
      details.setType(ViewKt.toStringSafe(offer.getType()));
      details.setDisclaimer(offer.getDisclaimer());
      details.setIconUrl(offer.getIconUrl());
      details.setSelected(offer.getSelected());
      details.setPassiveIncome(offer.getPassiveIncome());
      details.setReward(offer.getReward());
      OfferData data = offer.getData();
      String unitId = data == null ? null : data.getUnitId();
      data = offer.getData();
      String publisherId = data == null ? null : data.getPublisherId();
      data = offer.getData();
      // Every offer gets the same fixed PublishingParams values, whatever the offer's own data
      // holds.
      details.setAdUnit(new offers.model.Offer.AdUnit(unitId, publisherId, data != null ? data.getProfileId() : null, new offers.model.Offer.PublishingParams(0, 0, 0, 0, 10000L)));
      return details;
   }
}
