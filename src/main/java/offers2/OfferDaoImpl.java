/*
 * Stores and loads Offer rows in a SQLite table through a RoomDatabase, flattening each Offer's
 * nested OfferData into four offerdata_ columns. The constructor creates each adapter and shared
 * statement once against __db. insert runs the INSERT OR REPLACE adapter over a list inside one
 * transaction, and deleteAll runs a shared DELETE inside another. getOffers wraps a SELECT in an
 * RxJava Single that maps cursor rows back into Offer objects when it is subscribed. Writes and
 * reads must agree on column names and on the 1-to-13 binding order, and booleans travel as 1 or
 * 0.
 */
package offers2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.offer.Offer;
import app.offer.OfferData;

import io.reactivex.Single;

public final class OfferDaoImpl implements OfferDao {

    /**
     * Database that every adapter and shared statement below is created against, and whose
     * transactions insert and deleteAll open and close around their writes.
     */
    private final RoomDatabase __db;
    /**
     * Binds an Offer to an INSERT OR FAIL statement, so on a uniqueness conflict SQLite stops that
     * statement with an error instead of overwriting the stored row.
     */
    private final EntityInsertionAdapter<Offer> __insertionAdapterOfOffer;
    /**
     * Binds an Offer to INSERT OR REPLACE; insert uses this adapter, so an Offer that conflicts on
     * a unique column replaces the stored row.
     */
    private final EntityInsertionAdapter<Offer> __replacementAdapterOfOffer;
    /**
     * Deletes by offerId alone; only the key of the passed Offer is bound and its other fields are
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<Offer> __deletionAdapterOfOffer;
    /**
     * Rewrites all thirteen columns of the row whose offerId matches the passed Offer.
     */
    private final EntityDeletionOrUpdateAdapter<Offer> __updateAdapterOfOffer;
    /**
     * Reusable DELETE with no WHERE clause, which deleteAll uses to empty the table.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Reusable DELETE keyed on a single offerId placeholder, which has to be bound before the
     * statement is executed.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByOfferId;

    /**
     * Only creates the adapter and statement objects; the SQL text returned by each createQuery is
     * compiled later, when that adapter or statement is first acquired against __db.
     */
    public OfferDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOffer = new EntityInsertionAdapter<Offer>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR FAIL INTO `Offer` (`offerId`,`title`,`disclaimer`,`iconUrl`,`reward`,`passiveIncome`,`selected`,`type`,`isPassed`,`offerdata_unitId`,`offerdata_publisherId`,`offerdata_profileId`,`offerdata_promocode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills placeholders 1 to 13 in the order of the column list above. Nullable strings
            // are checked first so that a null field becomes SQL NULL through bindNull, because
            // bindString does not accept null.
            @Override
            public void bind(SupportSQLiteStatement statement, Offer entity) {
                if (entity.getOfferId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOfferId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDisclaimer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisclaimer());
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIconUrl());
                }
                // reward is bound as a long, and getOffers reads it back with getInt.
                statement.bindLong(5, entity.getReward());
                final int _tmp;
                // Booleans are stored as integers. For example, an Offer with passiveIncome true
                // and selected false writes 1 into column 6 and 0 into column 7.
                _tmp = entity.getPassiveIncome() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getSelected() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                final int _tmp_2;
                _tmp_2 = entity.isPassed() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                // The nested OfferData is flattened into placeholders 10 to 13.
                final OfferData _tmpData;
                _tmpData = entity.getData();
                if (_tmpData != null) {
                    if (_tmpData.getUnitId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpData.getUnitId());
                    }
                    if (_tmpData.getPublisherId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpData.getPublisherId());
                    }
                    if (_tmpData.getProfileId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpData.getProfileId());
                    }
                    if (_tmpData.getPromocode() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpData.getPromocode());
                    }
                } else {
                    // A missing OfferData writes NULL into all four of its columns. getOffers
                    // turns four NULLs back into a null OfferData, so an OfferData whose four
                    // fields are all null also reads back as null rather than as an object with
                    // null fields.
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
            }
        };
        // Uses the same column list and bindings as __insertionAdapterOfOffer, and only the
        // conflict clause differs. With REPLACE, SQLite removes any row that clashes on a unique
        // constraint before inserting. If offerId is unique, then when one insert call holds two
        // offers with the same offerId, the later one is the row that remains.
        this.__replacementAdapterOfOffer = new EntityInsertionAdapter<Offer>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order must match the binding indexes in bind below. Adding,
                // removing or reordering a column means renumbering every index from 1 to 13.
                return "INSERT OR REPLACE INTO `Offer` (`offerId`,`title`,`disclaimer`,`iconUrl`,`reward`,`passiveIncome`,`selected`,`type`,`isPassed`,`offerdata_unitId`,`offerdata_publisherId`,`offerdata_profileId`,`offerdata_promocode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Must stay in step with the bind of __insertionAdapterOfOffer, since both feed the
            // same placeholder positions for the same column list.
            @Override
            public void bind(SupportSQLiteStatement statement, Offer entity) {
                if (entity.getOfferId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOfferId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDisclaimer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisclaimer());
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIconUrl());
                }
                statement.bindLong(5, entity.getReward());
                final int _tmp;
                _tmp = entity.getPassiveIncome() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getSelected() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                final int _tmp_2;
                _tmp_2 = entity.isPassed() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final OfferData _tmpData;
                _tmpData = entity.getData();
                if (_tmpData != null) {
                    if (_tmpData.getUnitId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpData.getUnitId());
                    }
                    if (_tmpData.getPublisherId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpData.getPublisherId());
                    }
                    if (_tmpData.getProfileId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpData.getProfileId());
                    }
                    if (_tmpData.getPromocode() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpData.getPromocode());
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
            }
        };
        this.__deletionAdapterOfOffer = new EntityDeletionOrUpdateAdapter<Offer>(__db) {
            @Override
            public String createQuery() {
                // The offerId of the given entity is the only value compared. A null offerId binds
                // NULL, and because NULL = NULL is not true in SQL, such a call matches and
                // deletes no row.
                return "DELETE FROM `Offer` WHERE `offerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Offer entity) {
                if (entity.getOfferId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOfferId());
                }
            }
        };
        this.__updateAdapterOfOffer = new EntityDeletionOrUpdateAdapter<Offer>(__db) {
            @Override
            public String createQuery() {
                // Placeholder 14 in the WHERE clause repeats the offerId, so the matched row keeps
                // its key. OR ABORT makes a constraint violation undo this statement's change and
                // report an error.
                return "UPDATE OR ABORT `Offer` SET `offerId` = ?,`title` = ?,`disclaimer` = ?,`iconUrl` = ?,`reward` = ?,`passiveIncome` = ?,`selected` = ?,`type` = ?,`isPassed` = ?,`offerdata_unitId` = ?,`offerdata_publisherId` = ?,`offerdata_profileId` = ?,`offerdata_promocode` = ? WHERE `offerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Offer entity) {
                if (entity.getOfferId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getOfferId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getDisclaimer() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getDisclaimer());
                }
                if (entity.getIconUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getIconUrl());
                }
                statement.bindLong(5, entity.getReward());
                final int _tmp;
                _tmp = entity.getPassiveIncome() ? 1 : 0;
                statement.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.getSelected() ? 1 : 0;
                statement.bindLong(7, _tmp_1);
                if (entity.getType() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getType());
                }
                final int _tmp_2;
                _tmp_2 = entity.isPassed() ? 1 : 0;
                statement.bindLong(9, _tmp_2);
                final OfferData _tmpData;
                _tmpData = entity.getData();
                if (_tmpData != null) {
                    if (_tmpData.getUnitId() == null) {
                        statement.bindNull(10);
                    } else {
                        statement.bindString(10, _tmpData.getUnitId());
                    }
                    if (_tmpData.getPublisherId() == null) {
                        statement.bindNull(11);
                    } else {
                        statement.bindString(11, _tmpData.getPublisherId());
                    }
                    if (_tmpData.getProfileId() == null) {
                        statement.bindNull(12);
                    } else {
                        statement.bindString(12, _tmpData.getProfileId());
                    }
                    if (_tmpData.getPromocode() == null) {
                        statement.bindNull(13);
                    } else {
                        statement.bindString(13, _tmpData.getPromocode());
                    }
                } else {
                    statement.bindNull(10);
                    statement.bindNull(11);
                    statement.bindNull(12);
                    statement.bindNull(13);
                }
                // Index 14 is the WHERE key, bound after the thirteen SET values. A null offerId
                // binds NULL here, so under SQL comparison rules it matches no row.
                if (entity.getOfferId() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getOfferId());
                }
            }
        };
        // Shared so that repeated deleteAll calls can reuse one prepared DELETE instead of
        // compiling the query each time.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Offer";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByOfferId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM Offer WHERE offerId = ?";
                return _query;
            }
        };
    }

    /**
     * Reports that no type converter is needed, since every mapped value is bound as a string, a
     * long or NULL.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();

    }

    @Override
    public void insert(final List<? extends Offer> offers) {
        // __db.endTransaction() sits in finally, so it runs even when insert(offers) throws. In that case __db.setTransactionSuccessful()
        // is skipped. __db.setTransactionSuccessful() is reached only after every offer was passed to the adapter without
        // an exception.
        __db.assertNotSuspendingTransaction();
        // Wrapping the whole list in one transaction means that, if an exception occurs, none of
        // the rows written by this call remain.
        __db.beginTransaction();
        try {
            // The adapter binds and executes its statement once for each element of offers, in
            // iteration order. An empty list runs no statement, and the transaction still commits.
            __replacementAdapterOfOffer.insert(offers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Prepares the query now but runs it only when the returned Single is subscribed. Each
     * subscription calls call() again against the same _statement and gets a new list.
     */
    @Override
    public Single<List<Offer>> getOffers() {
        final String _sql = "SELECT * FROM Offer";
        // The 0 is the number of bind arguments, because this SELECT has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createSingle(new Callable<List<Offer>>() {
            @Override
            public List<Offer> call() {
                // Runs _statement on __db and returns a cursor over the Offer rows. The finally
                // below closes the cursor both after a normal return and when mapping a row
                // throws.
                final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query rather than assumed
                    // from the order of SELECT *, and a missing column throws before any row is
                    // read.
                    final int _cursorIndexOfOfferId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerId");
                    final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfDisclaimer = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
                    final int _cursorIndexOfIconUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
                    final int _cursorIndexOfReward = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "reward");
                    final int _cursorIndexOfPassiveIncome = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "passiveIncome");
                    final int _cursorIndexOfSelected = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfIsPassed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isPassed");
                    final int _cursorIndexOfUnitId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerdata_unitId");
                    final int _cursorIndexOfPublisherId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerdata_publisherId");
                    final int _cursorIndexOfProfileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerdata_profileId");
                    final int _cursorIndexOfPromocode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "offerdata_promocode");
                    // Sized from the row count up front, so an empty table yields an empty list
                    // rather than null.
                    final List<Offer> _result = new ArrayList<Offer>(_cursor.getCount());
                    // Rows are visited in cursor order. A SELECT without ORDER BY has no defined
                    // order, so callers cannot rely on the order of the list.
                    while (_cursor.moveToNext()) {
                        final String _tmpOfferId;
                        if (_cursor.isNull(_cursorIndexOfOfferId)) {
                            _tmpOfferId = null;
                        } else {
                            _tmpOfferId = _cursor.getString(_cursorIndexOfOfferId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpDisclaimer;
                        if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
                            _tmpDisclaimer = null;
                        } else {
                            _tmpDisclaimer = _cursor.getString(_cursorIndexOfDisclaimer);
                        }
                        final String _tmpIconUrl;
                        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
                            _tmpIconUrl = null;
                        } else {
                            _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
                        }
                        final int _tmpReward;
                        _tmpReward = _cursor.getInt(_cursorIndexOfReward);
                        final boolean _tmpPassiveIncome;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfPassiveIncome);
                        // Any nonzero integer reads as true, which matches the 1 and 0 written by
                        // the adapters' bind methods.
                        _tmpPassiveIncome = _tmp != 0;
                        final boolean _tmpSelected;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp_1 != 0;
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final boolean _tmpIsPassed;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPassed);
                        _tmpIsPassed = _tmp_2 != 0;
                        // The embedded data is null only when all of its columns are null
                        final OfferData _tmpData;
                        // For example, a row with offerdata_unitId 'u' and the other three
                        // offerdata_ columns NULL still builds an OfferData, with null
                        // publisherId, profileId and promocode.
                        if (!(_cursor.isNull(_cursorIndexOfUnitId) && _cursor.isNull(_cursorIndexOfPublisherId) && _cursor.isNull(_cursorIndexOfProfileId) && _cursor.isNull(_cursorIndexOfPromocode))) {
                            final String _tmpUnitId;
                            if (_cursor.isNull(_cursorIndexOfUnitId)) {
                                _tmpUnitId = null;
                            } else {
                                _tmpUnitId = _cursor.getString(_cursorIndexOfUnitId);
                            }
                            final String _tmpPublisherId;
                            if (_cursor.isNull(_cursorIndexOfPublisherId)) {
                                _tmpPublisherId = null;
                            } else {
                                _tmpPublisherId = _cursor.getString(_cursorIndexOfPublisherId);
                            }
                            final String _tmpProfileId;
                            if (_cursor.isNull(_cursorIndexOfProfileId)) {
                                _tmpProfileId = null;
                            } else {
                                _tmpProfileId = _cursor.getString(_cursorIndexOfProfileId);
                            }
                            final String _tmpPromocode;
                            if (_cursor.isNull(_cursorIndexOfPromocode)) {
                                _tmpPromocode = null;
                            } else {
                                _tmpPromocode = _cursor.getString(_cursorIndexOfPromocode);
                            }
                            // The four values are passed in column order: unitId, publisherId,
                            // profileId, promocode.
                            _tmpData = new OfferData(_tmpUnitId,_tmpPublisherId,_tmpProfileId,_tmpPromocode);
                        } else {
                            _tmpData = null;
                        }
                        final Offer _item;
                        // The Offer constructor takes data before isPassed, the reverse of their
                        // column order, so these arguments follow the constructor rather than the
                        // SELECT.
                        _item = new Offer(_tmpOfferId,_tmpTitle,_tmpDisclaimer,_tmpIconUrl,_tmpReward,_tmpPassiveIncome,_tmpSelected,_tmpType,_tmpData,_tmpIsPassed);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Hands _statement back through release() only when this Callable is finalized,
                // because every subscription of the Single reuses the same query object.
                _statement.release();
            }
        });
    }

    /**
     * Empties the Offer table in a transaction of its own and discards the number of removed rows
     * that executeUpdateDelete returns.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // _stmt is obtained outside the try. If acquire() throws, neither __db.endTransaction() nor release(_stmt) runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            // Both calls run even if _stmt.executeUpdateDelete() throws. In that case __db.setTransactionSuccessful() is skipped.
            __db.endTransaction();
            // Releasing the statement lets a later acquire() hand out the same prepared DELETE
            // again instead of compiling a new one.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }
}
