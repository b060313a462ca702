/*
 * Gives Room the SQLite open helper, table creation and drop, invalidation tracking and the DAO
 * for the material table. createOpenHelper wraps a RoomOpenHelper delegate in the configured
 * SQLite factory. Room calls createAllTables when the file is first created and checks the stored
 * identity hash on later opens. onOpen hands the live connection to RoomDatabase before the
 * tracker is initialised, and the DAO is built once, lazily, then shared.
 */
package com.talratra.guang.adcore.ad.material.repo.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MaterialDao;
import unnamed.MaterialDaoImpl;

/**
 * The implementation Room.databaseBuilder looks up for {@link MaterialInfoDatabase}, written in the
 * form room-compiler gives, with {@link MaterialDaoImpl} as its DAO.
 */
public final class MaterialInfoDatabase_Impl extends MaterialInfoDatabase {
    /**
     * Written into room_master_table on creation and passed as both expected hashes;
     * RoomOpenHelper compares it with the stored value on open, so it must change whenever the
     * table schema does.
     */
    private static final String IDENTITY_HASH = "8c1e4b7a2d5f4c3e9a0b6d7e8f9a1b2c";

    /**
     * volatile so the double-checked creation in materialInfoDao publishes a fully built DAO to
     * other threads.
     */
    private volatile MaterialDao materialDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        // Delegate(1) carries schema version 1, matching the @Database version; a different
        // on-disk version sends Room down its migration path.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column types mirror MaterialInfo: primitive int and long fields become NOT NULL
                // integers, and String fields become nullable TEXT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_material_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`session_id` TEXT, `source_id` TEXT, `request_id` TEXT, `placement_id` TEXT, "
                        + "`insert_time` INTEGER NOT NULL, `insert_day_in_year` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on a fixed row id keeps exactly one identity row, overwriting
                // it instead of adding another.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Drops only the material table and leaves room_master_table in place.
                db.execSQL("DROP TABLE IF EXISTS `table_material_info`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Stores the open connection in RoomDatabase's mDatabase, then lets the
                // invalidation tracker set itself up on that same connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty shadow-table and view maps mean only table_material_info is observed, so writes to
        // it notify that table's observers.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "table_material_info");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread. The delete runs in a transaction, so on failure
        // nothing is marked successful and endTransaction still runs.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `table_material_info`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Registers the list from MaterialDaoImpl.emptyClassList as the DAO's required type
        // converter classes.
        converters.put(MaterialDao.class, MaterialDaoImpl.emptyClassList());
        return converters;
    }

    @Override
    public MaterialDao materialInfoDao() {
        // The unlocked check keeps later calls lock-free, and the second check under the lock
        // stops two threads from each building a DAO.
        if (materialDao == null) {
            synchronized (this) {
                if (materialDao == null) {
                    materialDao = new MaterialDaoImpl(this);
                }
            }
        }
        return materialDao;
    }
}
