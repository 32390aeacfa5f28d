/*
 * Supplies the lockscreen offer as the OfferSource: getOffer reads the stored offers update time,
 * chooses between a network refresh and the local cache, then picks the offer matching the
 * lockscreen placement key. A refresh saves the list locally through the repository and records
 * the new time in seconds, so later calls within a day read the cache.
 */
package offers;

import app.offer.OfferMapper;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import offers.model.Offer;
import app.lockscreen.settings.SettingsInteractor;
import sources2.OfferSource;

public final class OffersInteractor implements OfferSource {
  private final long cacheDuration;
  private final OfferRepository offerRepository;
  private final SettingsInteractor settingsInteractor;

  public OffersInteractor(OfferRepository offerRepository, SettingsInteractor settingsInteractor) {
    Intrinsics.checkNotNullParameter(offerRepository, "offerRepository");
    Intrinsics.checkNotNullParameter(settingsInteractor, "settingsInteractor");
    this.offerRepository = offerRepository;
    this.settingsInteractor = settingsInteractor;
    // 86,400,000 ms, which becomes 86,400 seconds (24 hours) once divided by 1000 in
    // selectOffersSource.
    this.cacheDuration = 86400000;
  }

  private static final SingleSource<List<app.offer.Offer>> selectOffersSource(OffersInteractor interactor, Long updateTime) {
    Single<List<app.offer.Offer>> offersData;
    Intrinsics.checkNotNullParameter(interactor, "this$0");
    Intrinsics.checkNotNullParameter(updateTime, "updateTime");
    long nowInSeconds = System.currentTimeMillis() / 1000;
    // The update time is stored in seconds, cacheDuration is in milliseconds
    if (updateTime.longValue() == 0 || nowInSeconds - updateTime.longValue() > interactor.cacheDuration / 1000) {
      // The new time is saved only after the fetch and its local write succeed, so a failed
      // refresh keeps the old time and the next call tries again.
      Single<List<app.offer.Offer>> doOnSuccess = interactor.offerRepository.getOffers().doOnSuccess(offers -> saveUpdateTime(interactor, nowInSeconds, offers));
      Intrinsics.checkNotNullExpressionValue(doOnSuccess, "{\n                      …  }\n                    }");
      offersData = doOnSuccess;
    } else {
      offersData = interactor.offerRepository.getCachedOffers();
    }
    return offersData;
  }

  private static final void saveUpdateTime(OffersInteractor interactor, long nowInSeconds, List offers) {
    Intrinsics.checkNotNullParameter(interactor, "this$0");
    // Stores the moment captured before the fetch started, not when it finished; the offer list
    // itself is ignored here.
    interactor.settingsInteractor.setLockscreenOffersUpdateTime(nowInSeconds);
  }

  /**
   * Picks the first offer whose id equals the lockscreen placement key, mapped to details. The
   * lookup throws NoSuchElementException when nothing matches, including for an empty list.
   */
  private static final Offer findLockscreenOffer(List<app.offer.Offer> offersList) {
    Intrinsics.checkNotNullParameter(offersList, "offersList");
    Iterator<app.offer.Offer> it = offersList.iterator();
    app.offer.Offer next;
    while (true) {
      if (!it.hasNext()) {
        next = null;
        break;
      }
      app.offer.Offer candidate = it.next();
      if (Intrinsics.areEqual(candidate.getOfferId(), AdPlacement.LockscreenBanner.INSTANCE.getKey())) {
        next = candidate;
        break;
      }
    }
    app.offer.Offer offer = next;
    if (offer == null) {
      throw new NoSuchElementException("No offer for " + AdPlacement.LockscreenBanner.INSTANCE.getKey());
    }
    return OfferMapper.toOfferDetails(offer);
  }

  @Override
  public Single<Offer> getOffer() {
    // A failed lookup in the map step reaches subscribers as an error of this Single rather than
    // escaping as a thrown exception.
    Single<Offer> map = this.settingsInteractor.getLockscreenOffersUpdateTime().flatMap(updateTime -> selectOffersSource(this, updateTime)).map(offersList -> findLockscreenOffer(offersList));
    Intrinsics.checkNotNullExpressionValue(map, "settingsInteractor.getTi…OfferData()\n            }");
    return map;
  }
}
