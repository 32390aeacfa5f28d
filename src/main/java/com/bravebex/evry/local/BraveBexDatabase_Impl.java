/*
 * Room's concrete database for BraveBexDatabase at schema version 1, holding the Offer and
 * LockScreenResource tables. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and validates both tables, and it passes open, create and destructive-migration events to the
 * registered RoomDatabase callbacks. The helper itself comes from the factory in the
 * configuration. The invalidation tracker watches the same two tables, and clearAllTables empties
 * both in one transaction. Each DAO getter builds its implementation once per database object and
 * reuses it.
 */
package com.bravebex.evry.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.lockscreen2.LockScreenResourceDao;
import app.lockscreen2.LockScreenResourceDaoImpl;

import offers2.OfferDao;
import offers2.OfferDaoImpl;

public final class BraveBexDatabase_Impl extends BraveBexDatabase {
    /**
     * Read without the lock by the DAO getters, and written only inside synchronized(this).
     */
    private volatile LockScreenResourceDao lockScreenDaoInstance;
    private volatile OfferDao offerDaoInstance;
    
    
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper( DatabaseConfiguration databaseConfiguration) {
        
        // The 1 is the schema version. The first hash string after the delegate is the identity
        // hash that createAllTables stores. RoomOpenHelper compares it with the stored value on
        // open to decide whether the file matches this schema.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables( SupportSQLiteDatabase supportSQLiteDatabase) {
                
                // The columns must match onValidateSchema exactly. The offerdata_ columns and type
                // are nullable, every other column is NOT NULL, and offerId is the primary key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Offer` (`offerId` TEXT NOT NULL, `title` TEXT NOT NULL, `disclaimer` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `reward` INTEGER NOT NULL, `passiveIncome` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `type` TEXT, `isPassed` INTEGER NOT NULL, `offerdata_unitId` TEXT, `offerdata_publisherId` TEXT, `offerdata_profileId` TEXT, `offerdata_promocode` TEXT, PRIMARY KEY(`offerId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LockScreenResource` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `previewUrl` TEXT NOT NULL, `isNotSafe` INTEGER NOT NULL, `isWatched` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row, so recreating tables rewrites the same
                // identity hash instead of adding one.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '287526d68d48d8ee35bc43fd35879876')");
            }
            
            @Override
            public void dropAllTables( SupportSQLiteDatabase supportSQLiteDatabase) {
                
                // Used on destructive migration: both tables are dropped, then each callback gets
                // onDestructiveMigration. The list is null-checked because no callbacks may have
                // been added.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Offer`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LockScreenResource`");
                List<? extends RoomDatabase.Callback> list = BraveBexDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BraveBexDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onCreate( SupportSQLiteDatabase supportSQLiteDatabase) {
                
                List<? extends RoomDatabase.Callback> list = BraveBexDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BraveBexDatabase_Impl.this.mCallbacks.get(i).onCreate(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onOpen( SupportSQLiteDatabase supportSQLiteDatabase) {
                
                // The open database is stored before the invalidation tracker is initialized on
                // it. Callbacks run last so they see a tracked database.
                BraveBexDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                BraveBexDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = BraveBexDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        BraveBexDatabase_Impl.this.mCallbacks.get(i).onOpen(supportSQLiteDatabase);
                    }
                }
            }
            
            @Override
            public void onPreMigrate( SupportSQLiteDatabase supportSQLiteDatabase) {
            }
            
            @Override
            public void onPostMigrate( SupportSQLiteDatabase supportSQLiteDatabase) {
                
                // After a migration, any FTS sync triggers are dropped. This schema itself
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }
            
            @Override
            
            public RoomOpenHelper.ValidationResult onValidateSchema( SupportSQLiteDatabase supportSQLiteDatabase) {
                
                // The expected Offer columns, each given as name, type, notNull, primary key
                // position and default. offerId has position 1 and the others 0. The capacity of
                // 13 equals the column count.
                HashMap hashMap = new HashMap(13);
                hashMap.put("offerId", new TableInfo.Column("offerId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("disclaimer", new TableInfo.Column("disclaimer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("reward", new TableInfo.Column("reward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("passiveIncome", new TableInfo.Column("passiveIncome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("isPassed", new TableInfo.Column("isPassed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("offerdata_unitId", new TableInfo.Column("offerdata_unitId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("offerdata_publisherId", new TableInfo.Column("offerdata_publisherId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("offerdata_profileId", new TableInfo.Column("offerdata_profileId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap.put("offerdata_promocode", new TableInfo.Column("offerdata_promocode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // No foreign keys and no indices are expected. equals compares this against what
                // TableInfo.read finds in the open file.
                TableInfo tableInfo = new TableInfo("Offer", hashMap, new HashSet(0), new HashSet(0));
                TableInfo found = TableInfo.read(supportSQLiteDatabase, "Offer");
                // Returns on the first mismatch, so a bad Offer table hides any LockScreenResource
                // mismatch. The message shows the expected and found tables.
                if (!tableInfo.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "Offer(com.bravebex.evry.model.data.Offer).\n Expected:\n" + tableInfo + "\n Found:\n" + found);
                }
                HashMap hashMap2 = new HashMap(6);
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("isNotSafe", new TableInfo.Column("isNotSafe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                hashMap2.put("isWatched", new TableInfo.Column("isWatched", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo tableInfo2 = new TableInfo("LockScreenResource", hashMap2, new HashSet(0), new HashSet(0));
                
                TableInfo found2 = TableInfo.read(supportSQLiteDatabase, "LockScreenResource");
                // The schema is valid only when both tables match.
                if (tableInfo2.equals(found2)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "LockScreenResource(com.bravebex.lockscreen.model.LockScreenResourceEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + found2);
            }
        }, "287526d68d48d8ee35bc43fd35879876", "ba5959589c2cbe5cc2c43a8136042265");
        
        // Opens the file under the configured name with the callback above.
        SupportSQLiteOpenHelper.Configuration build = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(callback).build();
        
        return databaseConfiguration.sqliteOpenHelperFactory.create(build);
    }
    
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The shadow-table and view maps are empty. Writes to the two listed tables notify
        // observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Offer", "LockScreenResource");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because deleting and vacuuming block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Offer`");
            _db.execSQL("DELETE FROM `LockScreenResource`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // These steps run even if the deletes failed. The full WAL checkpoint moves logged
            // pages into the main file. VACUUM runs only outside a transaction because SQLite
            // rejects it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }
    
    
    @Override
    
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the type converters its implementation needs, so Room can
        // check them against the converters supplied when the database is built.
        HashMap hashMap = new HashMap();
        hashMap.put(OfferDao.class, OfferDaoImpl.getRequiredConverters());
        hashMap.put(LockScreenResourceDao.class, LockScreenResourceDaoImpl.getRequiredConverters());
        return hashMap;
    }
    
    
    @Override
    
    public List<Migration> getAutoMigrations( Map<Class<? extends AutoMigrationSpec>,  AutoMigrationSpec> map) {
        
        // No auto-migrations are defined, so the list is empty whatever map is passed.
        return Arrays.asList(new Migration[0]);
    }
    
    
    @Override
    
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
    
    @Override
    public LockScreenResourceDao lockScreenDao() {
        LockScreenResourceDao lockScreenDao;
        // The unlocked read returns the cached DAO. Otherwise the lock on this database ensures
        // only one LockScreenResourceDaoImpl is built.
        if (this.lockScreenDaoInstance != null) {
            return this.lockScreenDaoInstance;
        }
        synchronized (this) {
            if (this.lockScreenDaoInstance == null) {
                this.lockScreenDaoInstance = new LockScreenResourceDaoImpl(this);
            }
            lockScreenDao = this.lockScreenDaoInstance;
        }
        return lockScreenDao;
    }
    
    @Override
    public OfferDao offerDao() {
        OfferDao offerDao;
        // Same pattern as lockScreenDao, sharing the same lock on this database.
        if (this.offerDaoInstance != null) {
            return this.offerDaoInstance;
        }
        synchronized (this) {
            if (this.offerDaoInstance == null) {
                this.offerDaoInstance = new OfferDaoImpl(this);
            }
            offerDao = this.offerDaoInstance;
        }
        return offerDao;
    }
}
