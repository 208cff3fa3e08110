/*
 * Supplies what Room needs to open the order database. That is an open helper whose callback
 * creates the GameOrder table, rebuilds it on upgrade and starts invalidation tracking on open. It
 * also gives an invalidation tracker over that one table, a method that wipes all rows, and a
 * lazily built DAO that is shared by all callers.
 */
package com.quavitro.onstaruserpayment.services.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavitro.onstaruserpayment.GameOrderDao;
import com.quavitro.onstaruserpayment.GameOrderDaoImpl;

import java.util.HashMap;

/**
 * The implementation Room.databaseBuilder loads by name (no annotation processor runs here): the
 * "GameOrder" table of GameOrderEntity, and GameOrderDaoImpl as its DAO. A schema change drops and
 * recreates the table, as fallbackToDestructiveMigration asks.
 */
public final class GameOrderDatabase_Impl extends GameOrderDatabase {
    /**
     * gameOrderId is the primary key, so each order id has at most one row; status is a required
     * integer.
     */
    private static final String createGameOrder = "CREATE TABLE IF NOT EXISTS `GameOrder` (`gameOrderId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`gameOrderId`))";
    private volatile GameOrderDao gameOrderDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 1 passed here is the schema version SQLite stores in the file; a file written at a
        // lower version triggers onUpgrade.
        SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                db.execSQL(createGameOrder);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                // Dropping first loses every stored order; the table is then rebuilt empty with
                // the same statement onCreate uses.
                db.execSQL("DROP TABLE IF EXISTS `GameOrder`");
                db.execSQL(createGameOrder);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Room's invalidation tracker needs the opened database before it can watch
                // GameOrder for changes.
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no views; GameOrder is the only
        // table watched.
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "GameOrder");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, so the delete always runs off the UI thread.
        assertNotMainThread();
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `GameOrder`");
    }

    @Override
    public GameOrderDao gameOrderDao() {
        // Double-checked locking. The volatile field lets the outer check skip the lock once the
        // DAO is set. The inner check stops two threads that both saw null from building two DAOs.
        if (gameOrderDao == null) {
            synchronized (this) {
                if (gameOrderDao == null) {
                    gameOrderDao = new GameOrderDaoImpl(this);
                }
            }
        }
        return gameOrderDao;
    }
}
