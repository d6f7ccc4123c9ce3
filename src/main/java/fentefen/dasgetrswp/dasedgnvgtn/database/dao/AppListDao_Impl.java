/*
 * Implements AppListDao on top of a RoomDatabase. The constructor builds one prepared-statement
 * adapter each for insert, delete and update, plus one reusable statement for the full delete.
 * Each write method runs its statement inside a transaction that commits only if the call returns
 * normally. Each read acquires a RoomSQLiteQuery, copies every cursor row into a new AppListEntity
 * and frees the cursor and query in a finally block. GROUP_CHECK is written as 1 or 0 and read
 * back as true for any nonzero value.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class AppListDao_Impl implements AppListDao {
  /**
   * Database handle shared by every adapter and method; all transactions begin and end on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAppListEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAppListEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAppListEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public AppListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppListEntity = new EntityInsertionAdapter<AppListEntity>(__db) {
      @Override
      public String createQuery() {
        // Binding an id of 0 becomes NULL through nullif, which lets the database choose the key.
        // A nonzero id is inserted as given, and OR ABORT fails the statement if it clashes with
        // an existing row.
        return "INSERT OR ABORT INTO `AppListEntity`(`id`,`MAIN_ID`,`APP_NAME`,`PACKAGE_NAME`,`GROUP_CHECK`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppListEntity value) {
        // Binding slots follow the column order in the query text: id 1, MAIN_ID 2, APP_NAME 3,
        // PACKAGE_NAME 4, GROUP_CHECK 5.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMAIN_ID());
        // A null name is stored as SQL NULL instead of being passed to bindString; getAllData
        // later reads it back as null.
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
        final int _tmp;
        // Example: an entity with GROUP_CHECK true is stored as 1, so getAllData(true) finds it.
        _tmp = value.isGROUP_CHECK() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfAppListEntity = new EntityDeletionOrUpdateAdapter<AppListEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to remove; the entity's other fields play no part.
        return "DELETE FROM `AppListEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppListEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfAppListEntity = new EntityDeletionOrUpdateAdapter<AppListEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and the row is located by the entity's id. Slot 1 and slot 6
        // both receive that id, so the key itself never changes.
        return "UPDATE OR ABORT `AppListEntity` SET `id` = ?,`MAIN_ID` = ?,`APP_NAME` = ?,`PACKAGE_NAME` = ?,`GROUP_CHECK` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppListEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMAIN_ID());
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
        final int _tmp;
        _tmp = value.isGROUP_CHECK() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // Slot 6 is the WHERE id; a missing id means no row is touched and update returns 0.
        stmt.bindLong(6, value.getId());
      }
    };
    // Reusable DELETE statement; each acquire in deleteAllRows must be matched by a release.
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AppListEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final AppListEntity object) {
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row. If the insert throws, setTransactionSuccessful is
      // skipped and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfAppListEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final AppListEntity object) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle reports how many rows the statement changed; because the match is on id, this is 1
      // when the row existed and 0 otherwise.
      _total +=__deletionAdapterOfAppListEntity.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final AppListEntity object) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // Same transaction pattern as delete; a constraint failure under OR ABORT throws, and the
      // update is rolled back.
      _total +=__updateAdapterOfAppListEntity.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The statement is acquired before the transaction opens and released in the finally block
    // after it ends, so it goes back even when the delete fails.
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
  public List<AppListEntity> getAllData() {
    final String _sql = "SELECT * FROM AppListEntity";
    // The 0 is the number of bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMAINID = _cursor.getColumnIndexOrThrow("MAIN_ID");
      final int _cursorIndexOfAPPNAME = _cursor.getColumnIndexOrThrow("APP_NAME");
      final int _cursorIndexOfPACKAGENAME = _cursor.getColumnIndexOrThrow("PACKAGE_NAME");
      final int _cursorIndexOfGROUPCHECK = _cursor.getColumnIndexOrThrow("GROUP_CHECK");
      // The list is sized from the row count; an empty table yields an empty list, not null.
      final List<AppListEntity> _result = new ArrayList<AppListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppListEntity _item;
        _item = new AppListEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMAIN_ID;
        _tmpMAIN_ID = _cursor.getInt(_cursorIndexOfMAINID);
        _item.setMAIN_ID(_tmpMAIN_ID);
        final String _tmpAPP_NAME;
        // getString gives null for a NULL column, mirroring how bind stored null names.
        _tmpAPP_NAME = _cursor.getString(_cursorIndexOfAPPNAME);
        _item.setAPP_NAME(_tmpAPP_NAME);
        final String _tmpPACKAGE_NAME;
        _tmpPACKAGE_NAME = _cursor.getString(_cursorIndexOfPACKAGENAME);
        _item.setPACKAGE_NAME(_tmpPACKAGE_NAME);
        final boolean _tmpGROUP_CHECK;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfGROUPCHECK);
        // Any nonzero stored value counts as true, so 1 gives true and 0 gives false.
        _tmpGROUP_CHECK = _tmp != 0;
        _item.setGROUP_CHECK(_tmpGROUP_CHECK);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppListEntity> getAllData(final boolean groupCheck) {
    final String _sql = "SELECT * FROM AppListEntity WHERE GROUP_CHECK=?";
    // One bind argument, for the single GROUP_CHECK placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Example: getAllData(false) binds 0 and returns only rows whose GROUP_CHECK was stored as 0.
    _tmp = groupCheck ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMAINID = _cursor.getColumnIndexOrThrow("MAIN_ID");
      final int _cursorIndexOfAPPNAME = _cursor.getColumnIndexOrThrow("APP_NAME");
      final int _cursorIndexOfPACKAGENAME = _cursor.getColumnIndexOrThrow("PACKAGE_NAME");
      final int _cursorIndexOfGROUPCHECK = _cursor.getColumnIndexOrThrow("GROUP_CHECK");
      final List<AppListEntity> _result = new ArrayList<AppListEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AppListEntity _item;
        _item = new AppListEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpMAIN_ID;
        _tmpMAIN_ID = _cursor.getInt(_cursorIndexOfMAINID);
        _item.setMAIN_ID(_tmpMAIN_ID);
        final String _tmpAPP_NAME;
        _tmpAPP_NAME = _cursor.getString(_cursorIndexOfAPPNAME);
        _item.setAPP_NAME(_tmpAPP_NAME);
        final String _tmpPACKAGE_NAME;
        _tmpPACKAGE_NAME = _cursor.getString(_cursorIndexOfPACKAGENAME);
        _item.setPACKAGE_NAME(_tmpPACKAGE_NAME);
        final boolean _tmpGROUP_CHECK;
        final int _tmp_1;
        // Decoded the same way as the unfiltered read, so every returned item's flag equals the
        // groupCheck argument.
        _tmp_1 = _cursor.getInt(_cursorIndexOfGROUPCHECK);
        _tmpGROUP_CHECK = _tmp_1 != 0;
        _item.setGROUP_CHECK(_tmpGROUP_CHECK);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
