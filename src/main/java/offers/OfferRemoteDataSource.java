/*
 * Thin remote source for offers: fetchOffers simply returns the Single from the offers API's
 * loadOffers call, so errors and threading come from that API.
 */
package offers;

import app.offers.OffersApi;
import app.offer.Offer;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OfferRemoteDataSource {
  private final OffersApi api;

  public OfferRemoteDataSource(OffersApi braveBexApi) {
    Intrinsics.checkNotNullParameter(braveBexApi, "braveBexApi");
    this.api = braveBexApi;
  }

  public final Single<List<Offer>> fetchOffers() {
    return this.api.loadOffers();
  }
}
