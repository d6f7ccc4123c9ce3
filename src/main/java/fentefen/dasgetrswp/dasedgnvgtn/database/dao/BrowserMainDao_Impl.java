/*
 * Implements BrowserMainDao over a RoomDatabase for BrowserMainEntity, whose columns (id,
 * URL_NAME, FULL_URL, URL_COLOR) have the same layout as BrowserEntity's. Adapters for insert,
 * delete and update are created once in the constructor, along with a shared statement that
 * empties the table. Writes run inside a transaction that commits only when the statement
 * completes without throwing. getAllData reads each row into a fresh BrowserMainEntity and
 * releases the cursor and query in finally.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BrowserMainDao_Impl implements BrowserMainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBrowserMainEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBrowserMainEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBrowserMainEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public BrowserMainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserMainEntity = new EntityInsertionAdapter<BrowserMainEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif maps an id of 0 to NULL, leaving key assignment to the database; a nonzero id is
        // used as is, and OR ABORT fails on a duplicate.
        return "INSERT OR ABORT INTO `BrowserMainEntity`(`id`,`URL_NAME`,`FULL_URL`,`URL_COLOR`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserMainEntity value) {
        stmt.bindLong(1, value.getId());
        // A null name or URL is bound as SQL NULL rather than handed to bindString.
        if (value.getURL_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getURL_NAME());
        }
        if (value.getFULL_URL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFULL_URL());
        }
        stmt.bindLong(4, value.getURL_COLOR());
      }
    };
    this.__deletionAdapterOfBrowserMainEntity = new EntityDeletionOrUpdateAdapter<BrowserMainEntity>(__db) {
      @Override
      public String createQuery() {
        // Deletion looks only at the entity's id.
        return "DELETE FROM `BrowserMainEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserMainEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBrowserMainEntity = new EntityDeletionOrUpdateAdapter<BrowserMainEntity>(__db) {
      @Override
      public String createQuery() {
        // The fifth slot repeats the id for the WHERE clause, so the row keeps its key and only
        // the other three columns change.
        return "UPDATE OR ABORT `BrowserMainEntity` SET `id` = ?,`URL_NAME` = ?,`FULL_URL` = ?,`URL_COLOR` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserMainEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getURL_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getURL_NAME());
        }
        if (value.getFULL_URL() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFULL_URL());
        }
        stmt.bindLong(4, value.getURL_COLOR());
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BrowserMainEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BrowserMainEntity object) {
    __db.beginTransaction();
    try {
      // Returns the rowid assigned to the inserted row; if the insert aborts, the transaction ends
      // without commit.
      long _result = __insertionAdapterOfBrowserMainEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final BrowserMainEntity object) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the affected row count, 0 if the id is absent.
      _total +=__deletionAdapterOfBrowserMainEntity.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BrowserMainEntity object) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // An id that matches no row leaves the table unchanged and returns 0.
      _total +=__updateAdapterOfBrowserMainEntity.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The statement is taken before the transaction begins and released in finally after it ends,
    // keeping each acquire paired with a release.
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
  public List<BrowserMainEntity> getAllData() {
    final String _sql = "SELECT * FROM BrowserMainEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once per query; a renamed or missing column throws here.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfURLNAME = _cursor.getColumnIndexOrThrow("URL_NAME");
      final int _cursorIndexOfFULLURL = _cursor.getColumnIndexOrThrow("FULL_URL");
      final int _cursorIndexOfURLCOLOR = _cursor.getColumnIndexOrThrow("URL_COLOR");
      // The list is pre-sized from getCount, and an empty table returns an empty list.
      final List<BrowserMainEntity> _result = new ArrayList<BrowserMainEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrowserMainEntity _item;
        _item = new BrowserMainEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpURL_NAME;
        // getString returns null for a NULL column, so entities saved with null strings come back
        // with null.
        _tmpURL_NAME = _cursor.getString(_cursorIndexOfURLNAME);
        _item.setURL_NAME(_tmpURL_NAME);
        final String _tmpFULL_URL;
        _tmpFULL_URL = _cursor.getString(_cursorIndexOfFULLURL);
        _item.setFULL_URL(_tmpFULL_URL);
        final int _tmpURL_COLOR;
        _tmpURL_COLOR = _cursor.getInt(_cursorIndexOfURLCOLOR);
        _item.setURL_COLOR(_tmpURL_COLOR);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }
}
