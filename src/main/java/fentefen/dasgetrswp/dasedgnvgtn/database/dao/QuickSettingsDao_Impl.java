/*
 * Implements QuickSettingsDao for Room over a table of id and QUICK_SETTING_NAME rows. The
 * constructor prepares one adapter per kind of write plus a shared statement that clears the
 * table, all bound to the same RoomDatabase. The write methods run these inside a transaction that
 * commits only when the statement returns normally. The two read methods borrow a pooled query,
 * read it through a Cursor, and release both in finally blocks whatever happens.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;

import java.util.ArrayList;
import java.util.List;

public final class QuickSettingsDao_Impl implements QuickSettingsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuickSettingEntity> __insertionAdapterOfQuickSettingEntity;

  private final EntityDeletionOrUpdateAdapter<QuickSettingEntity> __deletionAdapterOfQuickSettingEntity;

  private final EntityDeletionOrUpdateAdapter<QuickSettingEntity> __updateAdapterOfQuickSettingEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public QuickSettingsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickSettingEntity = new EntityInsertionAdapter<QuickSettingEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so the database can assign the key, while any other
        // id, say 3, is inserted as given; OR ABORT turns a constraint clash into an exception.
        return "INSERT OR ABORT INTO `QuickSettingEntity`(`id`,`QUICK_SETTING_NAME`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickSettingEntity value) {
        stmt.bindLong(1, value.getId());
        // bindString rejects null, so a null name is bound as SQL NULL instead.
        if (value.getQUICK_SETTING_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQUICK_SETTING_NAME());
        }
      }
    };
    this.__deletionAdapterOfQuickSettingEntity = new EntityDeletionOrUpdateAdapter<QuickSettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `QuickSettingEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickSettingEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfQuickSettingEntity = new EntityDeletionOrUpdateAdapter<QuickSettingEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `QuickSettingEntity` SET `id` = ?,`QUICK_SETTING_NAME` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, QuickSettingEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getQUICK_SETTING_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getQUICK_SETTING_NAME());
        }
        // The third slot is the WHERE id, equal to the SET id, so the update targets the row whose
        // id the entity already holds.
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM QuickSettingEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(QuickSettingEntity dataModel) {
    __db.beginTransaction();
    try {
      // The new row id is returned only after the transaction is marked successful; an exception
      // skips that step and the finally block rolls the insert back.
      long _result = __insertionAdapterOfQuickSettingEntity.insertAndReturnId(dataModel);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(QuickSettingEntity dataModel) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfQuickSettingEntity.handle(dataModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(QuickSettingEntity dataModel) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is 0 when no row has this id.
      _total +=__updateAdapterOfQuickSettingEntity.handle(dataModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it returns to reuse even when the delete fails.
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
  public List<QuickSettingEntity> getAllData() {
    final String _sql = "SELECT * FROM QuickSettingEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfQUICKSETTINGNAME = _cursor.getColumnIndexOrThrow("QUICK_SETTING_NAME");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<QuickSettingEntity> _result = new ArrayList<QuickSettingEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final QuickSettingEntity _item;
        _item = new QuickSettingEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpQUICK_SETTING_NAME;
        _tmpQUICK_SETTING_NAME = _cursor.getString(_cursorIndexOfQUICKSETTINGNAME);
        _item.setQUICK_SETTING_NAME(_tmpQUICK_SETTING_NAME);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isRecordExistsQuickSettingName(String name) {
    final String _sql = "SELECT EXISTS(SELECT * FROM QuickSettingEntity WHERE QUICK_SETTING_NAME = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name is bound as SQL NULL, and since NULL = NULL is never true in SQL, such a call
    // matches no row and yields false.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // EXISTS returns one row holding 1 or 0, so 1 maps to true and 0 to false; the else branch
      // covers a cursor with no rows.
      if(_cursor.moveToFirst()) {{
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      }} else {{
        _result = false;
      }}
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
