/*
 * Room row of the GameOrder table: the game order id is the primary key, and status is stored as
 * an integer column beside it.
 */
package com.quavitro.onstaruserpayment;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "GameOrder")
public class GameOrderEntity {

    @PrimaryKey
    public long gameOrderId;

    public int status;

    public GameOrderEntity( long gameOrderId, int status){

        this.gameOrderId = gameOrderId;
        this.status = status;
    }
}
