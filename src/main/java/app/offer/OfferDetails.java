package app.offer;

/**
 * Subtype of OfferItem that OfferMapper.toOfferDetails produces; it adds no state of its own.
 */
public final class OfferDetails extends offers.model.Offer {
}
