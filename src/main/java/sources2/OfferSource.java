package sources2;

import offers.model.Offer;

import io.reactivex.Single;

public interface OfferSource {
    /**
     * Same shape as LocationSource, but the stream carries Offer values.
     */
    Single<Offer> getOffer();
}
