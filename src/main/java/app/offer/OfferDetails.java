package app.offer;

import app.model.OfferItem;

/**
 * Subtype of OfferItem that OfferMapper.toOfferDetails produces; it adds no state of its own.
 */
public final class OfferDetails extends OfferItem {
}
