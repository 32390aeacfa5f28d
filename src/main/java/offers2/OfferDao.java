package offers2;

import java.util.List;

import app.offer.Offer;

import xa.t_2;

/**
 * Offer storage. insert comes from ListInserter with T bound to Offer.
 */
public interface OfferDao extends ListInserter<Offer> {

    t_2<List<Offer>> getOffers();

    void deleteAll();

}
