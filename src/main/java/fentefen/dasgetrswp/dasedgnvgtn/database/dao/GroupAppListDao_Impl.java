/*
 * Stores and reads GroupAppListEntity rows for Room, each holding a group number, an app name and
 * a package name. The constructor builds one prepared adapter per kind of write over the shared
 * RoomDatabase. Each public write method runs its adapter inside a transaction that is marked
 * successful only after the statement returns, so a thrown error leaves endTransaction to roll it
 * back. getAllData is the only read, and it returns the rows of one group as new entity objects.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;

import java.util.ArrayList;
import java.util.List;

public final class GroupAppListDao_Impl implements GroupAppListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupAppListEntity> __insertionAdapterOfGroupAppListEntity;

  private final EntityDeletionOrUpdateAdapter<GroupAppListEntity> __deletionAdapterOfGroupAppListEntity;

  private final EntityDeletionOrUpdateAdapter<GroupAppListEntity> __updateAdapterOfGroupAppListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public GroupAppListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupAppListEntity = new EntityInsertionAdapter<GroupAppListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL so the database can assign the key, while an id
        // such as 7 is inserted as 7; OR ABORT makes a constraint clash throw instead of replacing
        // a row.
        return "INSERT OR ABORT INTO `GroupAppListEntity`(`id`,`GROUP_ID`,`APP_NAME`,`PACKAGE_NAME`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupAppListEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGROUP_ID());
        // bindString rejects null, so each nullable text field is checked first and a null value
        // is bound as SQL NULL.
        if (value.getAPP_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAPP_NAME());
        }
        if (value.getPACKAGE_NAME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPACKAGE_NAME());
        }
      }
    };
    this.__deletionAdapterOfGroupAppListEntity = new EntityDeletionOrUpdateAdapter<GroupAppListEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GroupAppListEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupAppListEntity value) {
        // The row is matched by id alone, so the entity's other fields play no part in which row
        // is deleted.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGroupAppListEntity = new EntityDeletionOrUpdateAdapter<GroupAppListEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `GroupAppListEntity` SET `id` = ?,`GROUP_ID` = ?,`APP_NAME` = ?,`PACKAGE_NAME` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupAppListEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGROUP_ID());
        if (value.getAPP_NAME() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAPP_NAME());
        }
        if (value.getPACKAGE_NAME() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPACKAGE_NAME());
        }
        // The fifth slot is the WHERE key and holds the same id as the SET, so the row is found by
        // the id the entity already has and keeps that id.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupAppListEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(GroupAppListEntity dataModel) {
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the new row id; if the insert throws, setTransactionSuccessful is
      // skipped and the finally block rolls the insert back.
      long _result = __insertionAdapterOfGroupAppListEntity.insertAndReturnId(dataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(GroupAppListEntity dataModel) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows matched the id, so 0 means no stored row had it and 1 means
      // one row was removed.
      _total +=__deletionAdapterOfGroupAppListEntity.handle(dataModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(GroupAppListEntity dataModel) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfGroupAppListEntity.handle(dataModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The statement is shared and reused across calls, so it is released in the finally block
    // after the transaction ends, even when the delete throws.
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
  public List<GroupAppListEntity> getAllData(int id) {
    final String _sql = "SELECT * FROM GroupAppListEntity WHERE GROUP_ID=?";
    // The query is borrowed from Room's pool with one argument slot, and release in the finally
    // block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws if the
      // result lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGROUPID = _cursor.getColumnIndexOrThrow("GROUP_ID");
      final int _cursorIndexOfAPPNAME = _cursor.getColumnIndexOrThrow("APP_NAME");
      final int _cursorIndexOfPACKAGENAME = _cursor.getColumnIndexOrThrow("PACKAGE_NAME");
      // The list is sized to the row count, so a group with no rows yields an empty list rather
      // than null.
      final List<GroupAppListEntity> _result = new ArrayList<GroupAppListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupAppListEntity _item;
        _item = new GroupAppListEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpGROUP_ID;
        _tmpGROUP_ID = _cursor.getInt(_cursorIndexOfGROUPID);
        _item.setGROUP_ID(_tmpGROUP_ID);
        final String _tmpAPP_NAME;
        // getString returns null for a NULL column, so a name stored as NULL comes back as null on
        // the entity.
        _tmpAPP_NAME = _cursor.getString(_cursorIndexOfAPPNAME);
        _item.setAPP_NAME(_tmpAPP_NAME);
        final String _tmpPACKAGE_NAME;
        _tmpPACKAGE_NAME = _cursor.getString(_cursorIndexOfPACKAGENAME);
        _item.setPACKAGE_NAME(_tmpPACKAGE_NAME);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
