/*
 * Implements BrowserDao over a RoomDatabase, mapping BrowserEntity to the columns id, URL_NAME,
 * FULL_URL and URL_COLOR. The constructor prepares adapters for insert, delete and update, plus a
 * reusable statement that clears the table. Each write runs its statement inside a transaction
 * that is marked successful only after the statement returns. getAllData turns each cursor row
 * into a new BrowserEntity and frees the cursor and query in finally.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class BrowserDao_Impl implements BrowserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBrowserEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBrowserEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBrowserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public BrowserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBrowserEntity = new EntityInsertionAdapter<BrowserEntity>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is turned into NULL by nullif so the database assigns the key; OR ABORT makes
        // a duplicate id fail the insert.
        return "INSERT OR ABORT INTO `BrowserEntity`(`id`,`URL_NAME`,`FULL_URL`,`URL_COLOR`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserEntity value) {
        stmt.bindLong(1, value.getId());
        // Null URL strings are written as SQL NULL; the read path returns them as null again.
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
        // URL_COLOR is stored as an integer through bindLong and read back with getInt.
        stmt.bindLong(4, value.getURL_COLOR());
      }
    };
    this.__deletionAdapterOfBrowserEntity = new EntityDeletionOrUpdateAdapter<BrowserEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone.
        return "DELETE FROM `BrowserEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBrowserEntity = new EntityDeletionOrUpdateAdapter<BrowserEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound both as the new value and in the WHERE clause, so an update never moves
        // a row to another key.
        return "UPDATE OR ABORT `BrowserEntity` SET `id` = ?,`URL_NAME` = ?,`FULL_URL` = ?,`URL_COLOR` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BrowserEntity value) {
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
        final String _query = "DELETE FROM BrowserEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(final BrowserEntity object) {
    __db.beginTransaction();
    try {
      // Yields the new rowid; a failed insert skips setTransactionSuccessful and is rolled back.
      long _result = __insertionAdapterOfBrowserEntity.insertAndReturnId(object);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final BrowserEntity object) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // Row count from handle is 0 when no row has the entity's id.
      _total +=__deletionAdapterOfBrowserEntity.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final BrowserEntity object) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // Returns 1 when a row with that id was rewritten, otherwise 0.
      _total +=__updateAdapterOfBrowserEntity.handle(object);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // Acquire and release bracket the transaction, with the release in finally so the shared
    // statement is always returned.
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
  public List<BrowserEntity> getAllData() {
    final String _sql = "SELECT * FROM BrowserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is fetched by name once; a missing column throws before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfURLNAME = _cursor.getColumnIndexOrThrow("URL_NAME");
      final int _cursorIndexOfFULLURL = _cursor.getColumnIndexOrThrow("FULL_URL");
      final int _cursorIndexOfURLCOLOR = _cursor.getColumnIndexOrThrow("URL_COLOR");
      // No rows gives an empty list rather than null.
      final List<BrowserEntity> _result = new ArrayList<BrowserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BrowserEntity _item;
        _item = new BrowserEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpURL_NAME;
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
      // Closing the cursor and releasing the query run on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }
}
