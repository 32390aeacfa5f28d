/*
 * Local store for offers backed by the database's offer DAO: reads return the DAO's Single
 * directly, and saves replace the whole stored set inside one runInTransaction call.
 */
package offers;

import com.bravebex.evry.local.BraveBexDatabase;
import offers2.OfferDao;
import app.offer.Offer;
import io.reactivex.Single;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OfferLocalDataSource {
  public static final Companion Companion = new Companion(null);
  private final BraveBexDatabase database;
  private final OfferDao offerDao;

  public OfferLocalDataSource(BraveBexDatabase database) {
    Intrinsics.checkNotNullParameter(database, "database");
    this.database = database;
    this.offerDao = database.offerDao();
  }

  public final Single<List<Offer>> getOffers() {
    return this.offerDao.getOffers();
  }

  /**
   * Clears every stored offer and then inserts the given list, so the table ends up holding
   * exactly that list; an empty list leaves it empty.
   */
  private static final void replaceOffers(OfferLocalDataSource dataSource, List offersList) {
    Intrinsics.checkNotNullParameter(dataSource, "this$0");
    Intrinsics.checkNotNullParameter(offersList, "$offersList");
    dataSource.offerDao.deleteAll();
    dataSource.offerDao.insert(offersList);
  }

  public final void saveOffers(List<Offer> offersList) {
    Intrinsics.checkNotNullParameter(offersList, "offersList");
    // Both DAO steps run inside the lambda handed to runInTransaction, keeping the delete and the
    // insert together.
    this.database.runInTransaction(() -> replaceOffers(this, offersList));
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
