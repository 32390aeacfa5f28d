/*
 * Storage operations for Offer: the inherited list insert, loading every offer as a Single, and
 * deleting all offers.
 */
package offers2;

import java.util.List;

import app.offer.Offer;

import io.reactivex.Single;

public interface OfferDao extends ListInserter<Offer> {

    Single<List<Offer>> getOffers();

    void deleteAll();

}
