package app.offer;

/**
 * Subtype of offers.model.Offer that OfferMapper.toOfferDetails produces; it adds no state of its own.
 */
public final class OfferDetails extends offers.model.Offer {
}
