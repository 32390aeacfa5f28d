package app.offer;

import app.extensions.ViewKt;
import kotlin.jvm.internal.Intrinsics;

public final class OfferMapper {
   /**
    * Copies an Offer into a new OfferDetails. Offer.type may be null, so it goes through
    * toStringSafe. isPassed and promocode are not carried over.
    */
   public static final offers.model.Offer toOfferDetails(Offer $this$toOfferDetails) {
      Intrinsics.checkNotNullParameter($this$toOfferDetails, "<this>");
      offers.model.Offer details = new OfferDetails();
      details.setOfferId($this$toOfferDetails.getOfferId());
      details.setTitle($this$toOfferDetails.getTitle());
      details.setType(ViewKt.toStringSafe($this$toOfferDetails.getType()));
      details.setDisclaimer($this$toOfferDetails.getDisclaimer());
      details.setIconUrl($this$toOfferDetails.getIconUrl());
      details.setSelected($this$toOfferDetails.getSelected());
      details.setPassiveIncome($this$toOfferDetails.getPassiveIncome());
      details.setReward($this$toOfferDetails.getReward());
      // Each data-derived id becomes null when the offer has no data. The publishing params are
      // always the fixed values 0, 0, 0, 0, 10000.
      OfferData data = $this$toOfferDetails.getData();
      String unitId = data == null ? null : data.getUnitId();
      data = $this$toOfferDetails.getData();
      String publisherId = data == null ? null : data.getPublisherId();
      data = $this$toOfferDetails.getData();
      details.setAdUnit(new offers.model.Offer.AdUnit(unitId, publisherId, data != null ? data.getProfileId() : null, new offers.model.Offer.PublishingParams(0, 0, 0, 0, 10000L)));
      return details;
   }
}
