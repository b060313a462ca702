/*
 * Room calls createOpenHelper while building the database; the helper runs createAllTables on a
 * new file and onOpen on every open, where the handle is stored and change tracking of
 * table_stat_event starts. statDao and clearAllTables both work through that helper.
 */
package com.talratra.guang.statistics.cache.repository;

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

import unnamed.StatDaoImpl;
import unnamed.StatEventDao;

/**
 * The implementation Room.databaseBuilder looks up for {@link StatDatabase}, written in the form
 * room-compiler gives, with {@link StatDaoImpl} as its DAO.
 */
public final class StatDatabase_Impl extends StatDatabase {
    /**
     * Stored in room_master_table and given to RoomOpenHelper as both identity hashes, which it
     * checks against the stored row when opening.
     */
    private static final String IDENTITY_HASH = "5b7d1e3f0c2a4e6f8a9b0c1d2e3f4a5b";

    /**
     * volatile so the double-checked creation in statDao publishes a fully built DAO to other
     * threads.
     */
    private volatile StatEventDao statEventDao;

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                // Column types follow Stat: the long and both booleans are NOT NULL INTEGER, the
                // strings nullable TEXT; AUTOINCREMENT keeps deleted ids from being reused.
                db.execSQL("CREATE TABLE IF NOT EXISTS `table_stat_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "`session_id` TEXT, `event_name` TEXT, `content` TEXT, `stat_cache_time` INTEGER NOT NULL, "
                        + "`is_upload` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id 42 with INSERT OR REPLACE keeps a single hash row however often
                // the tables are created.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)",
                        new Object[]{IDENTITY_HASH});
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `table_stat_event`");
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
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
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
                "table_stat_event");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because the
        // delete runs right here.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // endTransaction in finally rolls the delete back if setTransactionSuccessful was not
            // reached, for example when execSQL throws.
            beginTransaction();
            db.execSQL("DELETE FROM `table_stat_event`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @NonNull
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> converters = new HashMap<>();
        converters.put(StatEventDao.class, StatDaoImpl.emptyClassList());
        return converters;
    }

    @Override
    public StatEventDao statDao() {
        // Double-checked: the lock is taken only while the DAO is still null, so at most one
        // StatDaoImpl is made per database.
        if (statEventDao == null) {
            synchronized (this) {
                if (statEventDao == null) {
                    statEventDao = new StatDaoImpl(this);
                }
            }
        }
        return statEventDao;
    }
}
