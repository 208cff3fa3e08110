/*
 * Room DAO for the GameOrder table of order ids awaiting consumption. Inserting replaces any row
 * with the same gameOrderId, and deleting an id that is absent changes nothing.
 */
package com.quavitro.onstaruserpayment;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface GameOrderDao {

    @Query("delete from GameOrder where gameOrderId=:id")
    void deleteByGameOrderId(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(GameOrderEntity... gameOrderEntities);

    @Query("select * from GameOrder")
    GameOrderEntity[] getAll();
}
