/*
 * Implements GameOrderDao directly with Room's runtime helpers. Inserts go through an
 * EntityInsertionAdapter that uses INSERT OR REPLACE, deletes reuse one SharedSQLiteStatement, and
 * getAll copies a cursor into an array. Both writes run in their own transaction, and every method
 * asserts that it is not called inside a suspending transaction. All calls run synchronously on
 * the calling thread.
 */
package com.quavitro.onstaruserpayment;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GameOrderDaoImpl implements GameOrderDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<GameOrderEntity> __insertionAdapterOfGameOrderEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByGameOrderId;

    public GameOrderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // The bind order follows the column list: index 1 is gameOrderId and index 2 is status.
        this.__insertionAdapterOfGameOrderEntity = new EntityInsertionAdapter<GameOrderEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `GameOrder` (`gameOrderId`,`status`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GameOrderEntity value) {
                stmt.bindLong(1, value.gameOrderId);
                stmt.bindLong(2, value.status);
            }
        };
        // Sharing one compiled delete statement lets repeated deletes reuse it; every acquire must
        // be matched by a release.
        this.__preparedStmtOfDeleteByGameOrderId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from GameOrder where gameOrderId=?";
                return _query;
            }
        };
    }

    @Override
    public long[] insertAll(GameOrderEntity... gameOrderEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one row id per entity, in argument order; because of REPLACE, an existing
            // key is overwritten instead of raising a conflict.
            long[] _result = __insertionAdapterOfGameOrderEntity.insertAndReturnIdsArray(gameOrderEntities);
            // Without this call, endTransaction in the finally block rolls back the insert.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByGameOrderId(long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGameOrderId.acquire();
        // The id goes into the single ? placeholder; SQLite argument indices start at 1.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, even on an exception, so the
            // next delete can acquire it.
            __preparedStmtOfDeleteByGameOrderId.release(_stmt);
        }
    }

    @Override
    public GameOrderEntity[] getAll() {
        final String _sql = "select * from GameOrder";
        // The query has no bound arguments, and the pooled query object is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfGameOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "gameOrderId");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // The array is sized from the row count up front: 3 rows give a length-3 array filled
            // in cursor order, and no rows give an empty array, not null.
            final GameOrderEntity[] _result = new GameOrderEntity[_cursor.getCount()];
            int _index = 0;
            while(_cursor.moveToNext()) {
                final long _tmpGameOrderId;
                _tmpGameOrderId = _cursor.getLong(_cursorIndexOfGameOrderId);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result[_index] = new GameOrderEntity(_tmpGameOrderId,_tmpStatus);
                _index ++;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
