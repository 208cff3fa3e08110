/*
 * A Room database of one entity, GameOrderEntity, reached through gameOrderDao. The static
 * instance stays null until it is built, so any code that reads it earlier gets null.
 */
package com.quavitro.onstaruserpayment.services.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.quavitro.onstaruserpayment.GameOrderDao;
import com.quavitro.onstaruserpayment.GameOrderEntity;

/**
 * The order database: orders handed to consumeItem stay here until the server has consumed them.
 * ConsumeItemHandler.ConsumeHandlerThread builds it and sets instance.
 */
@Database(entities = {GameOrderEntity.class}, version = 1, exportSchema = false)
public abstract class GameOrderDatabase extends RoomDatabase {
    public static GameOrderDatabase instance;

    public abstract GameOrderDao gameOrderDao();
}
