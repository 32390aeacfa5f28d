/*
 * Stores lock-screen items in the LockScreenResource table through Room and reads the newest one
 * back. The constructor builds statement adapters over the shared RoomDatabase. The three writing
 * methods wrap their statement in beginTransaction, setTransactionSuccessful and endTransaction.
 * observeLatest binds its flag into a pooled query and runs that query lazily inside a Single.
 * Each ItemState maps to six columns in a fixed order (id, title, url, previewUrl, isNotSafe,
 * isWatched), and the two booleans are stored as 1 or 0.
 */
package app.lockscreen2;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.entity.ItemState;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class LockScreenResourceDaoImpl implements LockScreenResourceDao {
    /**
     * Shared Room database; every adapter, transaction and query in this class runs against it.
     */
    private final RoomDatabase database;

    private final EntityInsertionAdapter<ItemState> insertOrFailAdapter;

    /**
     * Used by both insert methods: a row whose id is already stored is replaced instead of making
     * the insert fail.
     */
    private final EntityInsertionAdapter<ItemState> insertOrReplaceAdapter;

    private final EntityDeletionOrUpdateAdapter<ItemState> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<ItemState> updateAdapter;

    /**
     * Reusable DELETE statement; clear() acquires it and has to release it when done.
     */
    private final SharedSQLiteStatement clearAdapter;

    /**
     * Builds every statement adapter over the same database instance, and each adapter supplies
     * its SQL through createQuery.
     */
    public LockScreenResourceDaoImpl(RoomDatabase database) {
        this.database = database;
        insertOrFailAdapter = new EntityInsertionAdapter<ItemState>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR FAIL INTO `LockScreenResource` (`id`,`title`,`url`,`previewUrl`,`isNotSafe`,`isWatched`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemState entity) {
                // Null strings go through bindNull, so bindString only ever gets non-null values;
                // the same pattern repeats for every text column.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getPreviewUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPreviewUrl());
                }
                // Booleans are stored as integers: true binds 1 and false binds 0.
                final int _tmp = entity.isNotSafe() ? 1 : 0;
                statement.bindLong(5, _tmp);
                final int _tmp_1 = entity.isWatched() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
            }
        };
        insertOrReplaceAdapter = new EntityInsertionAdapter<ItemState>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `LockScreenResource` (`id`,`title`,`url`,`previewUrl`,`isNotSafe`,`isWatched`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemState entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getPreviewUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPreviewUrl());
                }
                final int _tmp = entity.isNotSafe() ? 1 : 0;
                statement.bindLong(5, _tmp);
                final int _tmp_1 = entity.isWatched() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<ItemState>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `LockScreenResource` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemState entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<ItemState>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `LockScreenResource` SET `id` = ?,`title` = ?,`url` = ?,`previewUrl` = ?,`isNotSafe` = ?,`isWatched` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ItemState entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getTitle());
                }
                if (entity.getUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUrl());
                }
                if (entity.getPreviewUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getPreviewUrl());
                }
                final int _tmp = entity.isNotSafe() ? 1 : 0;
                statement.bindLong(5, _tmp);
                final int _tmp_1 = entity.isWatched() ? 1 : 0;
                statement.bindLong(6, _tmp_1);
                if (entity.getId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getId());
                }
            }
        };
        clearAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Unconditional delete with no bound arguments, so it removes the whole table's
                // rows.
                final String _query = "DELETE FROM LockScreenResource";
                return _query;
            }
        };
    }

    /**
     * Empty because every column is a String or a boolean bound directly, so no type converters
     * are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<ItemState> items) {
        // endTransaction() sits in finally so it runs even when the write throws; setTransactionSuccessful() is reached only after the
        // write returned.
        database.assertNotSuspendingTransaction();
        // All items share one transaction, so if inserting any of them throws, none of the list is
        // kept.
        database.beginTransaction();
        try {
            // For a list of three items where only the second id is already stored, the first and
            // third become new rows and the stored second row is overwritten.
            insertOrReplaceAdapter.insert(items);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insert(ItemState item) {
        // Room check that this blocking write is not called from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Replaces a stored row with the same id, or stores the item as a new row.
            insertOrReplaceAdapter.insert(item);
            database.setTransactionSuccessful();
        } finally {
            // Always ends the transaction; if setTransactionSuccessful did not run because the
            // insert threw, the write is rolled back.
            database.endTransaction();
        }
    }

    @Override
    public Single<ItemState> observeLatest(boolean isWatched) {
        // Returns only the row with the highest id among the rows whose isWatched matches; when no
        // row matches, an error is raised further down.
        final String _sql = "SELECT * FROM LockScreenResource WHERE isWatched = ? ORDER BY `id` DESC LIMIT 1";
        // Pooled query object with room for one bound argument.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // observeLatest(true) binds 1 and so matches rows stored with isWatched = 1.
        final int _tmp = isWatched ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // The callable does not run here; the query runs when the Single is subscribed, and again
        // on each new subscription.
        return RxRoom.createSingle(new Callable<ItemState>() {
            @Override
            public ItemState call() {
                // Runs the bound query against the database, giving a cursor over at most one row
                // because of LIMIT 1.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name on each run; a missing column throws
                    // instead of reading the wrong one.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
                    final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
                    final int _cursorIndexOfIsNotSafe = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSafe");
                    final int _cursorIndexOfIsWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isWatched");
                    final ItemState _result;
                    // moveToFirst returns false when no row matched, which leaves _result null.
                    if (_cursor.moveToFirst()) {
                        final String _tmpId;
                        // A stored SQL NULL reads back as a null String, matching the bindNull
                        // used on insert.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpUrl;
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null;
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                        }
                        final String _tmpPreviewUrl;
                        if (_cursor.isNull(_cursorIndexOfPreviewUrl)) {
                            _tmpPreviewUrl = null;
                        } else {
                            _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
                        }
                        final boolean _tmpIsNotSafe;
                        // Any nonzero stored value reads back as true, so 1 gives true and 0 gives
                        // false.
                        final int _tmp_1 = _cursor.getInt(_cursorIndexOfIsNotSafe);
                        _tmpIsNotSafe = _tmp_1 != 0;
                        final boolean _tmpIsWatched;
                        final int _tmp_2 = _cursor.getInt(_cursorIndexOfIsWatched);
                        _tmpIsWatched = _tmp_2 != 0;
                        // The constructor arguments follow the same column order the insert
                        // adapters bind.
                        _result = new ItemState(_tmpId,_tmpTitle,_tmpUrl,_tmpPreviewUrl,_tmpIsNotSafe,_tmpIsWatched);
                    } else {
                        _result = null;
                    }
                    // RxJava's Single cannot emit null, so an empty result reaches subscribers as
                    // an EmptyResultSetException through onError.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql())                                ;
                    }
                    return _result;
                } finally {
                    // Closed on success and on any exception, including the empty-result throw
                    // above.
                    _cursor.close();
                }
            }

            // The same statement serves every run of the callable, so release() is deferred until the
            // callable itself is finalized.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public void clear() {
        // Same non-suspending-transaction check as the insert methods, done before the statement
        // is acquired.
        database.assertNotSuspendingTransaction();
        // Acquired before beginTransaction() and released after endTransaction() in finally, so the statement is handed back
        // on both success and failure.
        final SupportSQLiteStatement _stmt = clearAdapter.acquire();
        database.beginTransaction();
        try {
            // Deletes every row of the table in one statement inside the transaction.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearAdapter.release(_stmt);
        }
    }
}
