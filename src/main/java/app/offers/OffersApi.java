package app.offers;

import java.util.List;

import app.offer.Offer;

import retrofit2.http.GET;

import io.reactivex.Single;

/**
 * Offers are requested from the absolute path given in the annotation, on the base URL's host.
 */
public interface OffersApi {
    @GET("/sleep-money/offers")
    Single<List<Offer>> loadOffers();
}
