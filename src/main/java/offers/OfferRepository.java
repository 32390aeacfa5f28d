/*
 * Combines the remote and local offer sources: getOffers fetches from the network and writes the
 * result to the local store before passing the same list on, while getCachedOffers reads only the
 * local store.
 */
package offers;

import app.offer.Offer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OfferRepository {
  private final OfferLocalDataSource localDataSource;
  private final OfferRemoteDataSource remoteDataSource;

  public OfferRepository(OfferRemoteDataSource remoteDataSource, OfferLocalDataSource localDataSource) {
    Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
    Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
  }

  public final Single<List<Offer>> getOffers() {
    // Nothing is fetched or saved until the returned Single is subscribed; a failed fetch skips
    // the save and surfaces the error.
    Single<List<Offer>> flatMap = this.remoteDataSource.fetchOffers().flatMap(offers -> cacheOffers(this, offers));
    Intrinsics.checkNotNullExpressionValue(flatMap, "remoteDataSource\n       …          }\n            }");
    return flatMap;
  }

  private static final SingleSource<List<Offer>> cacheOffers(OfferRepository repository, List<Offer> offers) {
    Intrinsics.checkNotNullParameter(repository, "this$0");
    Intrinsics.checkNotNullParameter(offers, "offers");
    // The save runs when this inner Single is subscribed; if it throws, the caller gets an error
    // even though the fetch succeeded.
    Single<List<Offer>> fromCallable = Single.fromCallable(() -> saveAndReturnOffers(repository, offers));
    Intrinsics.checkNotNullExpressionValue(fromCallable, "fromCallable(callable)");
    return fromCallable;
  }

  private static final List<Offer> saveAndReturnOffers(OfferRepository repository, List<Offer> offers) {
    Intrinsics.checkNotNullExpressionValue(offers, "offers");
    repository.localDataSource.saveOffers(offers);
    return offers;
  }

  public final Single<List<Offer>> getCachedOffers() {
    return this.localDataSource.getOffers();
  }
}
