package app.offers;

import java.util.List;

import app.offer.Offer;

import pd.f_2;

import xa.t_2;

/**
 * Offers are requested from the relative path given in the annotation.
 */
public interface OffersApi {
    @f_2("/sleep-money/offers")
    t_2<List<Offer>> loadOffers();
}
