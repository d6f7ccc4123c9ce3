/*
 * Implements WorldClockDao for Room over rows holding a country name, a timezone string and a
 * color number. The constructor prepares one adapter for each kind of write and a shared statement
 * that clears the table, all bound to one RoomDatabase. Every write runs inside a transaction that
 * is marked successful only after its statement returns, so an exception rolls the write back in
 * the finally block. getAllData reads the whole table through a pooled query and a Cursor, and
 * closes and releases both whatever happens.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;

import java.util.ArrayList;
import java.util.List;

public final class WorldClockDao_Impl implements WorldClockDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WorldClockEntity> __insertionAdapterOfWorldClockEntity;

  private final EntityDeletionOrUpdateAdapter<WorldClockEntity> __deletionAdapterOfWorldClockEntity;

  private final EntityDeletionOrUpdateAdapter<WorldClockEntity> __updateAdapterOfWorldClockEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public WorldClockDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorldClockEntity = new EntityInsertionAdapter<WorldClockEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL so the database can assign the key, while a nonzero id,
        // say 4, is stored as 4; OR ABORT makes a conflicting insert throw.
        return "INSERT OR ABORT INTO `WorldClockEntity`(`id`,`COUNTRY_NAME`,`COUNTRY_TIMEZONE`,`COUNTRY_COLOR`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorldClockEntity value) {
        stmt.bindLong(1, value.getId());
        // The two text fields may be null, and bindString rejects null, so null is bound as SQL
        // NULL.
        if (value.getCOUNTRY_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCOUNTRY_NAME());
        }
        if (value.getCOUNTRY_TIMEZONE() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCOUNTRY_TIMEZONE());
        }
        // The color is bound with bindLong, without the null check the two text columns need.
        stmt.bindLong(4, value.getCOUNTRY_COLOR());
      }
    };
    this.__deletionAdapterOfWorldClockEntity = new EntityDeletionOrUpdateAdapter<WorldClockEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `WorldClockEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorldClockEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWorldClockEntity = new EntityDeletionOrUpdateAdapter<WorldClockEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `WorldClockEntity` SET `id` = ?,`COUNTRY_NAME` = ?,`COUNTRY_TIMEZONE` = ?,`COUNTRY_COLOR` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorldClockEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCOUNTRY_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCOUNTRY_NAME());
        }
        if (value.getCOUNTRY_TIMEZONE() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCOUNTRY_TIMEZONE());
        }
        stmt.bindLong(4, value.getCOUNTRY_COLOR());
        // The WHERE slot repeats the SET id, so the update finds the row by the id the entity
        // already carries.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM WorldClockEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(WorldClockEntity dataModel) {
    __db.beginTransaction();
    try {
      // The returned value is the new row id; if the insert throws, the transaction is not marked
      // successful and is rolled back.
      long _result = __insertionAdapterOfWorldClockEntity.insertAndReturnId(dataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(WorldClockEntity dataModel) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count comes from handle and is 0 when no stored row has the entity's id.
      _total +=__deletionAdapterOfWorldClockEntity.handle(dataModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(WorldClockEntity dataModel) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWorldClockEntity.handle(dataModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The shared statement is reused across calls, so it is released after endTransaction in the
    // finally block even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRows.release(_stmt);
    }
  }

  @Override
  public List<WorldClockEntity> getAllData() {
    final String _sql = "SELECT * FROM WorldClockEntity";
    // The query has no arguments, so it is borrowed with zero slots; it is released after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCOUNTRYNAME = _cursor.getColumnIndexOrThrow("COUNTRY_NAME");
      final int _cursorIndexOfCOUNTRYTIMEZONE = _cursor.getColumnIndexOrThrow("COUNTRY_TIMEZONE");
      final int _cursorIndexOfCOUNTRYCOLOR = _cursor.getColumnIndexOrThrow("COUNTRY_COLOR");
      // The list is sized to the row count, so an empty table yields an empty list, not null.
      final List<WorldClockEntity> _result = new ArrayList<WorldClockEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WorldClockEntity _item;
        _item = new WorldClockEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCOUNTRY_NAME;
        _tmpCOUNTRY_NAME = _cursor.getString(_cursorIndexOfCOUNTRYNAME);
        _item.setCOUNTRY_NAME(_tmpCOUNTRY_NAME);
        final String _tmpCOUNTRY_TIMEZONE;
        _tmpCOUNTRY_TIMEZONE = _cursor.getString(_cursorIndexOfCOUNTRYTIMEZONE);
        _item.setCOUNTRY_TIMEZONE(_tmpCOUNTRY_TIMEZONE);
        final int _tmpCOUNTRY_COLOR;
        _tmpCOUNTRY_COLOR = _cursor.getInt(_cursorIndexOfCOUNTRYCOLOR);
        _item.setCOUNTRY_COLOR(_tmpCOUNTRY_COLOR);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
