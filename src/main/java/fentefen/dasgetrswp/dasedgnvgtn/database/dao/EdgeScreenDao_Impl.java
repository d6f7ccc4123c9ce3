/*
 * Implements EdgeScreenDao over a Room database for the EdgeScreenEntity table. Writes go through
 * prepared statements that bind an entity's eight fields in a fixed column order. Reads run SELECT
 * queries and copy each cursor row, column by column, into a new EdgeScreenEntity. The constructor
 * builds the insert, delete, update and delete-all statements once against the shared
 * RoomDatabase. Every write method runs its statement between beginTransaction and endTransaction,
 * and marks success only after the statement returns, so a thrown exception rolls the write back.
 * Booleans are stored as 1 or 0 and read back with "!= 0", and a null name or image is stored as
 * SQL NULL.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;

import java.util.ArrayList;
import java.util.List;

public final class EdgeScreenDao_Impl implements EdgeScreenDao {
  /**
   * The one database handle that every adapter, statement and query below runs against; its
   * transaction calls bracket each write method.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole entity as a new row; used only by insert, which supplies the transaction around
   * it.
   */
  private final EntityInsertionAdapter<EdgeScreenEntity> __insertionAdapterOfEdgeScreenEntity;

  /**
   * Deletes by primary key alone, so only the id of the passed entity matters; its other fields
   * are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<EdgeScreenEntity> __deletionAdapterOfEdgeScreenEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id; used only by update.
   */
  private final EntityDeletionOrUpdateAdapter<EdgeScreenEntity> __updateAdapterOfEdgeScreenEntity;

  /**
   * A parameterless statement that empties the table; deleteAllRows borrows it with acquire and
   * must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  /**
   * Only builds the adapters and statements; no SQL runs until one of the DAO methods is called.
   */
  public EdgeScreenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEdgeScreenEntity = new EntityInsertionAdapter<EdgeScreenEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so an entity still holding the default id
        // of 0 leaves the key for the database to choose. OR ABORT makes a conflict, such as a
        // duplicate id, throw instead of replacing the row, and insert's transaction then rolls
        // back.
        return "INSERT OR ABORT INTO `EdgeScreenEntity`(`id`,`EDGE_SCREEN_NAME`,`EDGE_SCREEN_NAME_SELECTED`,`EDGE_SCREEN_ORDER_NUMBER`,`EDGE_SCREEN_SETTING`,`EDGE_SCREEN_BG_TYPE`,`EDGE_SCREEN_BG_COLOR`,`EDGE_SCREEN_BG_IMAGE`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EdgeScreenEntity value) {
        // Parameter positions must match the column list in createQuery: 1 id, 2 name, 3
        // name-selected, 4 order number, 5 setting, 6 bg type, 7 bg color, 8 bg image. Adding or
        // reordering a column means changing both places.
        stmt.bindLong(1, value.getId());
        if (value.getEDGE_SCREEN_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEDGE_SCREEN_NAME());
        }
        // SQLite has no boolean type, so true is written as 1 and false as 0; the read methods
        // turn any nonzero value back into true.
        final int _tmp = value.isEDGE_SCREEN_NAME_SELECTED() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getEDGE_SCREEN_ORDER_NUMBER());
        final int _tmp_1 = value.isEDGE_SCREEN_SETTING() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getEDGE_SCREEN_BG_TYPE());
        stmt.bindLong(7, value.getEDGE_SCREEN_BG_COLOR());
        // A null image is bound as SQL NULL rather than an empty string, and getString on read
        // returns null for it again.
        if (value.getEDGE_SCREEN_BG_IMAGE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEDGE_SCREEN_BG_IMAGE());
        }
      }
    };
    this.__deletionAdapterOfEdgeScreenEntity = new EntityDeletionOrUpdateAdapter<EdgeScreenEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only. If no row has the entity's id, nothing is deleted and handle reports
        // 0.
        return "DELETE FROM `EdgeScreenEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EdgeScreenEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEdgeScreenEntity = new EntityDeletionOrUpdateAdapter<EdgeScreenEntity>(__db) {
      @Override
      public String createQuery() {
        // id is both set (parameter 1) and matched (parameter 9). Both come from getId, so the key
        // itself never changes; an entity with id 5 rewrites row 5 and sets its id to 5 again.
        return "UPDATE OR ABORT `EdgeScreenEntity` SET `id` = ?,`EDGE_SCREEN_NAME` = ?,`EDGE_SCREEN_NAME_SELECTED` = ?,`EDGE_SCREEN_ORDER_NUMBER` = ?,`EDGE_SCREEN_SETTING` = ?,`EDGE_SCREEN_BG_TYPE` = ?,`EDGE_SCREEN_BG_COLOR` = ?,`EDGE_SCREEN_BG_IMAGE` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EdgeScreenEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getEDGE_SCREEN_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEDGE_SCREEN_NAME());
        }
        final int _tmp = value.isEDGE_SCREEN_NAME_SELECTED() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getEDGE_SCREEN_ORDER_NUMBER());
        final int _tmp_1 = value.isEDGE_SCREEN_SETTING() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, value.getEDGE_SCREEN_BG_TYPE());
        stmt.bindLong(7, value.getEDGE_SCREEN_BG_COLOR());
        if (value.getEDGE_SCREEN_BG_IMAGE() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEDGE_SCREEN_BG_IMAGE());
        }
        // The ninth parameter feeds the WHERE clause; without it the statement would fail for lack
        // of a bound key.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row goes, regardless of any selected or order value.
        final String _query = "DELETE FROM EdgeScreenEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(EdgeScreenEntity model) {
    // A transaction wraps the single insert so a failure leaves the table as it was.
    // endTransaction in finally commits only if setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      // Returns the rowid SQLite reports for the new row. An abort from OR ABORT throws before
      // setTransactionSuccessful, so nothing is committed and no id is returned.
      long _result = __insertionAdapterOfEdgeScreenEntity.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(EdgeScreenEntity model) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the DELETE touched, which is 0 when no row carries the
      // entity's id.
      _total +=__deletionAdapterOfEdgeScreenEntity.handle(model);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(EdgeScreenEntity models) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count of rows changed; 0 tells the caller that no row had this id, since the update
      // does not insert a missing row.
      _total +=__updateAdapterOfEdgeScreenEntity.handle(models);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRows.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; the method returns nothing, even for an already
      // empty table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllRows.release(_stmt);
    }
  }

  @Override
  public List<EdgeScreenEntity> getAllData() {
    // There is no ORDER BY, so row order is whatever SQLite yields. Callers that need the user's
    // ordering use getAllDataSort instead.
    final String _sql = "SELECT * FROM EdgeScreenEntity";
    // The second argument is the number of bind parameters, 0 here because the query has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so a renamed column fails here rather than reading the wrong
      // data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEDGESCREENNAME = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME");
      final int _cursorIndexOfEDGESCREENNAMESELECTED = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME_SELECTED");
      final int _cursorIndexOfEDGESCREENORDERNUMBER = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_ORDER_NUMBER");
      final int _cursorIndexOfEDGESCREENSETTING = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_SETTING");
      final int _cursorIndexOfEDGESCREENBGTYPE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_TYPE");
      final int _cursorIndexOfEDGESCREENBGCOLOR = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_COLOR");
      final int _cursorIndexOfEDGESCREENBGIMAGE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_IMAGE");
      // Sized from the row count. An empty table yields an empty list, never null.
      final List<EdgeScreenEntity> _result = new ArrayList<EdgeScreenEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EdgeScreenEntity _item;
        _item = new EdgeScreenEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEDGE_SCREEN_NAME;
        // getString returns null for a NULL column, the value insert writes when the name was
        // null.
        _tmpEDGE_SCREEN_NAME = _cursor.getString(_cursorIndexOfEDGESCREENNAME);
        _item.setEDGE_SCREEN_NAME(_tmpEDGE_SCREEN_NAME);
        final boolean _tmpEDGE_SCREEN_NAME_SELECTED;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEDGESCREENNAMESELECTED);
        // Any nonzero stored value counts as selected, for example 1 gives true and 0 gives false.
        _tmpEDGE_SCREEN_NAME_SELECTED = _tmp != 0;
        _item.setEDGE_SCREEN_NAME_SELECTED(_tmpEDGE_SCREEN_NAME_SELECTED);
        final int _tmpEDGE_SCREEN_ORDER_NUMBER;
        _tmpEDGE_SCREEN_ORDER_NUMBER = _cursor.getInt(_cursorIndexOfEDGESCREENORDERNUMBER);
        _item.setEDGE_SCREEN_ORDER_NUMBER(_tmpEDGE_SCREEN_ORDER_NUMBER);
        final boolean _tmpEDGE_SCREEN_SETTING;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEDGESCREENSETTING);
        _tmpEDGE_SCREEN_SETTING = _tmp_1 != 0;
        _item.setEDGE_SCREEN_SETTING(_tmpEDGE_SCREEN_SETTING);
        final int _tmpEDGE_SCREEN_BG_TYPE;
        _tmpEDGE_SCREEN_BG_TYPE = _cursor.getInt(_cursorIndexOfEDGESCREENBGTYPE);
        _item.setEDGE_SCREEN_BG_TYPE(_tmpEDGE_SCREEN_BG_TYPE);
        final int _tmpEDGE_SCREEN_BG_COLOR;
        _tmpEDGE_SCREEN_BG_COLOR = _cursor.getInt(_cursorIndexOfEDGESCREENBGCOLOR);
        _item.setEDGE_SCREEN_BG_COLOR(_tmpEDGE_SCREEN_BG_COLOR);
        final String _tmpEDGE_SCREEN_BG_IMAGE;
        _tmpEDGE_SCREEN_BG_IMAGE = _cursor.getString(_cursorIndexOfEDGESCREENBGIMAGE);
        _item.setEDGE_SCREEN_BG_IMAGE(_tmpEDGE_SCREEN_BG_IMAGE);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released back to Room's pool even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EdgeScreenEntity> getAllDataSort() {
    // Sorts ascending by order number, so rows 3, 1 and 2 come back as 1, 2, 3. Rows that share an
    // order number come back in no order the query defines.
    final String _sql = "SELECT * FROM EdgeScreenEntity ORDER BY EDGE_SCREEN_ORDER_NUMBER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEDGESCREENNAME = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME");
      final int _cursorIndexOfEDGESCREENNAMESELECTED = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME_SELECTED");
      final int _cursorIndexOfEDGESCREENORDERNUMBER = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_ORDER_NUMBER");
      final int _cursorIndexOfEDGESCREENSETTING = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_SETTING");
      final int _cursorIndexOfEDGESCREENBGTYPE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_TYPE");
      final int _cursorIndexOfEDGESCREENBGCOLOR = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_COLOR");
      final int _cursorIndexOfEDGESCREENBGIMAGE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_IMAGE");
      // The copy loop below matches getAllData; only the SQL differs, so a column change must be
      // made in both.
      final List<EdgeScreenEntity> _result = new ArrayList<EdgeScreenEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EdgeScreenEntity _item;
        _item = new EdgeScreenEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEDGE_SCREEN_NAME;
        _tmpEDGE_SCREEN_NAME = _cursor.getString(_cursorIndexOfEDGESCREENNAME);
        _item.setEDGE_SCREEN_NAME(_tmpEDGE_SCREEN_NAME);
        final boolean _tmpEDGE_SCREEN_NAME_SELECTED;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEDGESCREENNAMESELECTED);
        _tmpEDGE_SCREEN_NAME_SELECTED = _tmp != 0;
        _item.setEDGE_SCREEN_NAME_SELECTED(_tmpEDGE_SCREEN_NAME_SELECTED);
        final int _tmpEDGE_SCREEN_ORDER_NUMBER;
        _tmpEDGE_SCREEN_ORDER_NUMBER = _cursor.getInt(_cursorIndexOfEDGESCREENORDERNUMBER);
        _item.setEDGE_SCREEN_ORDER_NUMBER(_tmpEDGE_SCREEN_ORDER_NUMBER);
        final boolean _tmpEDGE_SCREEN_SETTING;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEDGESCREENSETTING);
        _tmpEDGE_SCREEN_SETTING = _tmp_1 != 0;
        _item.setEDGE_SCREEN_SETTING(_tmpEDGE_SCREEN_SETTING);
        final int _tmpEDGE_SCREEN_BG_TYPE;
        _tmpEDGE_SCREEN_BG_TYPE = _cursor.getInt(_cursorIndexOfEDGESCREENBGTYPE);
        _item.setEDGE_SCREEN_BG_TYPE(_tmpEDGE_SCREEN_BG_TYPE);
        final int _tmpEDGE_SCREEN_BG_COLOR;
        _tmpEDGE_SCREEN_BG_COLOR = _cursor.getInt(_cursorIndexOfEDGESCREENBGCOLOR);
        _item.setEDGE_SCREEN_BG_COLOR(_tmpEDGE_SCREEN_BG_COLOR);
        final String _tmpEDGE_SCREEN_BG_IMAGE;
        _tmpEDGE_SCREEN_BG_IMAGE = _cursor.getString(_cursorIndexOfEDGESCREENBGIMAGE);
        _item.setEDGE_SCREEN_BG_IMAGE(_tmpEDGE_SCREEN_BG_IMAGE);
        _result.add(_item);
      }
      // The list follows the cursor, and so keeps the ORDER BY sequence.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EdgeScreenEntity> getSelectedAllData(boolean isSelected) {
    // Returns every row whose selected flag equals the argument; with no match the list is empty.
    final String _sql = "SELECT * FROM EdgeScreenEntity WHERE EDGE_SCREEN_NAME_SELECTED=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is bound as 1 or 0, the same encoding the writes use, so true matches the rows
    // stored as 1.
    final int _tmp = isSelected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEDGESCREENNAME = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME");
      final int _cursorIndexOfEDGESCREENNAMESELECTED = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME_SELECTED");
      final int _cursorIndexOfEDGESCREENORDERNUMBER = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_ORDER_NUMBER");
      final int _cursorIndexOfEDGESCREENSETTING = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_SETTING");
      final int _cursorIndexOfEDGESCREENBGTYPE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_TYPE");
      final int _cursorIndexOfEDGESCREENBGCOLOR = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_COLOR");
      final int _cursorIndexOfEDGESCREENBGIMAGE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_IMAGE");
      // Rows come out in SQLite's own order because this query has no ORDER BY.
      final List<EdgeScreenEntity> _result = new ArrayList<EdgeScreenEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EdgeScreenEntity _item;
        _item = new EdgeScreenEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEDGE_SCREEN_NAME;
        _tmpEDGE_SCREEN_NAME = _cursor.getString(_cursorIndexOfEDGESCREENNAME);
        _item.setEDGE_SCREEN_NAME(_tmpEDGE_SCREEN_NAME);
        final boolean _tmpEDGE_SCREEN_NAME_SELECTED;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEDGESCREENNAMESELECTED);
        // Uses _tmp_1 because _tmp already holds the bound argument in this method.
        _tmpEDGE_SCREEN_NAME_SELECTED = _tmp_1 != 0;
        _item.setEDGE_SCREEN_NAME_SELECTED(_tmpEDGE_SCREEN_NAME_SELECTED);
        final int _tmpEDGE_SCREEN_ORDER_NUMBER;
        _tmpEDGE_SCREEN_ORDER_NUMBER = _cursor.getInt(_cursorIndexOfEDGESCREENORDERNUMBER);
        _item.setEDGE_SCREEN_ORDER_NUMBER(_tmpEDGE_SCREEN_ORDER_NUMBER);
        final boolean _tmpEDGE_SCREEN_SETTING;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEDGESCREENSETTING);
        _tmpEDGE_SCREEN_SETTING = _tmp_2 != 0;
        _item.setEDGE_SCREEN_SETTING(_tmpEDGE_SCREEN_SETTING);
        final int _tmpEDGE_SCREEN_BG_TYPE;
        _tmpEDGE_SCREEN_BG_TYPE = _cursor.getInt(_cursorIndexOfEDGESCREENBGTYPE);
        _item.setEDGE_SCREEN_BG_TYPE(_tmpEDGE_SCREEN_BG_TYPE);
        final int _tmpEDGE_SCREEN_BG_COLOR;
        _tmpEDGE_SCREEN_BG_COLOR = _cursor.getInt(_cursorIndexOfEDGESCREENBGCOLOR);
        _item.setEDGE_SCREEN_BG_COLOR(_tmpEDGE_SCREEN_BG_COLOR);
        final String _tmpEDGE_SCREEN_BG_IMAGE;
        _tmpEDGE_SCREEN_BG_IMAGE = _cursor.getString(_cursorIndexOfEDGESCREENBGIMAGE);
        _item.setEDGE_SCREEN_BG_IMAGE(_tmpEDGE_SCREEN_BG_IMAGE);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EdgeScreenEntity> getSelectedAllDataSortByOrder(boolean isSelected) {
    // Filters on the selected flag first, then sorts the matches by order number. For example,
    // selected rows with order numbers 4 and 2 come back as 2, then 4.
    final String _sql = "SELECT * FROM EdgeScreenEntity WHERE EDGE_SCREEN_NAME_SELECTED=? ORDER BY EDGE_SCREEN_ORDER_NUMBER";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isSelected ? 1 : 0;
    // Same 1/0 encoding as getSelectedAllData, so passing false returns the unselected rows in
    // order.
    _statement.bindLong(_argIndex, _tmp);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEDGESCREENNAME = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME");
      final int _cursorIndexOfEDGESCREENNAMESELECTED = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME_SELECTED");
      final int _cursorIndexOfEDGESCREENORDERNUMBER = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_ORDER_NUMBER");
      final int _cursorIndexOfEDGESCREENSETTING = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_SETTING");
      final int _cursorIndexOfEDGESCREENBGTYPE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_TYPE");
      final int _cursorIndexOfEDGESCREENBGCOLOR = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_COLOR");
      final int _cursorIndexOfEDGESCREENBGIMAGE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_IMAGE");
      // An empty result gives an empty list, not null, so callers can loop without a null check.
      final List<EdgeScreenEntity> _result = new ArrayList<EdgeScreenEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EdgeScreenEntity _item;
        _item = new EdgeScreenEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEDGE_SCREEN_NAME;
        _tmpEDGE_SCREEN_NAME = _cursor.getString(_cursorIndexOfEDGESCREENNAME);
        _item.setEDGE_SCREEN_NAME(_tmpEDGE_SCREEN_NAME);
        final boolean _tmpEDGE_SCREEN_NAME_SELECTED;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEDGESCREENNAMESELECTED);
        _tmpEDGE_SCREEN_NAME_SELECTED = _tmp_1 != 0;
        _item.setEDGE_SCREEN_NAME_SELECTED(_tmpEDGE_SCREEN_NAME_SELECTED);
        final int _tmpEDGE_SCREEN_ORDER_NUMBER;
        _tmpEDGE_SCREEN_ORDER_NUMBER = _cursor.getInt(_cursorIndexOfEDGESCREENORDERNUMBER);
        _item.setEDGE_SCREEN_ORDER_NUMBER(_tmpEDGE_SCREEN_ORDER_NUMBER);
        final boolean _tmpEDGE_SCREEN_SETTING;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEDGESCREENSETTING);
        _tmpEDGE_SCREEN_SETTING = _tmp_2 != 0;
        _item.setEDGE_SCREEN_SETTING(_tmpEDGE_SCREEN_SETTING);
        final int _tmpEDGE_SCREEN_BG_TYPE;
        _tmpEDGE_SCREEN_BG_TYPE = _cursor.getInt(_cursorIndexOfEDGESCREENBGTYPE);
        _item.setEDGE_SCREEN_BG_TYPE(_tmpEDGE_SCREEN_BG_TYPE);
        final int _tmpEDGE_SCREEN_BG_COLOR;
        _tmpEDGE_SCREEN_BG_COLOR = _cursor.getInt(_cursorIndexOfEDGESCREENBGCOLOR);
        _item.setEDGE_SCREEN_BG_COLOR(_tmpEDGE_SCREEN_BG_COLOR);
        final String _tmpEDGE_SCREEN_BG_IMAGE;
        _tmpEDGE_SCREEN_BG_IMAGE = _cursor.getString(_cursorIndexOfEDGESCREENBGIMAGE);
        _item.setEDGE_SCREEN_BG_IMAGE(_tmpEDGE_SCREEN_BG_IMAGE);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EdgeScreenEntity getEdgeScreenEntity(String edgeScreenName) {
    // The table name is written in lower case here; SQLite matches table names without regard to
    // case, so this is the same EdgeScreenEntity table.
    final String _sql = "SELECT * FROM edgescreenentity WHERE EDGE_SCREEN_NAME=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL. In SQL, "= NULL" is never true, so a null argument finds no row
    // and the method returns null.
    if (edgeScreenName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, edgeScreenName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEDGESCREENNAME = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME");
      final int _cursorIndexOfEDGESCREENNAMESELECTED = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_NAME_SELECTED");
      final int _cursorIndexOfEDGESCREENORDERNUMBER = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_ORDER_NUMBER");
      final int _cursorIndexOfEDGESCREENSETTING = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_SETTING");
      final int _cursorIndexOfEDGESCREENBGTYPE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_TYPE");
      final int _cursorIndexOfEDGESCREENBGCOLOR = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_COLOR");
      final int _cursorIndexOfEDGESCREENBGIMAGE = _cursor.getColumnIndexOrThrow("EDGE_SCREEN_BG_IMAGE");
      final EdgeScreenEntity _result;
      // Only the first matching row is read. If several rows share a name, which one comes first
      // is not fixed by the query.
      if(_cursor.moveToFirst()) {
        _result = new EdgeScreenEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpEDGE_SCREEN_NAME;
        _tmpEDGE_SCREEN_NAME = _cursor.getString(_cursorIndexOfEDGESCREENNAME);
        _result.setEDGE_SCREEN_NAME(_tmpEDGE_SCREEN_NAME);
        final boolean _tmpEDGE_SCREEN_NAME_SELECTED;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEDGESCREENNAMESELECTED);
        _tmpEDGE_SCREEN_NAME_SELECTED = _tmp != 0;
        _result.setEDGE_SCREEN_NAME_SELECTED(_tmpEDGE_SCREEN_NAME_SELECTED);
        final int _tmpEDGE_SCREEN_ORDER_NUMBER;
        _tmpEDGE_SCREEN_ORDER_NUMBER = _cursor.getInt(_cursorIndexOfEDGESCREENORDERNUMBER);
        _result.setEDGE_SCREEN_ORDER_NUMBER(_tmpEDGE_SCREEN_ORDER_NUMBER);
        final boolean _tmpEDGE_SCREEN_SETTING;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEDGESCREENSETTING);
        _tmpEDGE_SCREEN_SETTING = _tmp_1 != 0;
        _result.setEDGE_SCREEN_SETTING(_tmpEDGE_SCREEN_SETTING);
        final int _tmpEDGE_SCREEN_BG_TYPE;
        _tmpEDGE_SCREEN_BG_TYPE = _cursor.getInt(_cursorIndexOfEDGESCREENBGTYPE);
        _result.setEDGE_SCREEN_BG_TYPE(_tmpEDGE_SCREEN_BG_TYPE);
        final int _tmpEDGE_SCREEN_BG_COLOR;
        _tmpEDGE_SCREEN_BG_COLOR = _cursor.getInt(_cursorIndexOfEDGESCREENBGCOLOR);
        _result.setEDGE_SCREEN_BG_COLOR(_tmpEDGE_SCREEN_BG_COLOR);
        final String _tmpEDGE_SCREEN_BG_IMAGE;
        _tmpEDGE_SCREEN_BG_IMAGE = _cursor.getString(_cursorIndexOfEDGESCREENBGIMAGE);
        _result.setEDGE_SCREEN_BG_IMAGE(_tmpEDGE_SCREEN_BG_IMAGE);
      } else {
        // No row with that name yields null, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      // Both cursor and query are freed whether or not a row was found.
      _cursor.close();
      _statement.release();
    }
  }
}
