/*
 * Reads and writes ContactEntity rows through Room, using the ContactEntity table with the columns
 * id, CONTACT_NAME, CONTACT_ID, CONTACT_NUMBER and CONTACT_COLOR. The constructor builds the
 * insert, delete, update and delete-all statements once from the shared RoomDatabase, and the DAO
 * methods then reuse them. Each write runs inside its own transaction and commits only if the
 * statement returns without throwing. getAllData maps every row of a plain SELECT back into new
 * ContactEntity objects.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactListDao_Impl implements ContactListDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

  private final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;

  private final EntityDeletionOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRows;

  public ContactListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than 0; any other id is inserted as given.
        // OR ABORT makes a constraint clash throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `ContactEntity`(`id`,`CONTACT_NAME`,`CONTACT_ID`,`CONTACT_NUMBER`,`CONTACT_COLOR`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        // Bind positions 1 to 5 follow the column order in the query above. A null name, contact
        // id or number is bound as SQL NULL, while id and color are always bound as numbers.
        stmt.bindLong(1, value.getId());
        if (value.getCONTACT_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCONTACT_NAME());
        }
        if (value.getCONTACT_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCONTACT_ID());
        }
        if (value.getCONTACT_NUMBER() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCONTACT_NUMBER());
        }
        stmt.bindLong(5, value.getCONTACT_COLOR());
      }
    };
    this.__deletionAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only on id, so the other fields of the passed entity play no part in
        // which row is deleted.
        return "DELETE FROM `ContactEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ContactEntity` SET `id` = ?,`CONTACT_NAME` = ?,`CONTACT_ID` = ?,`CONTACT_NUMBER` = ?,`CONTACT_COLOR` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getCONTACT_NAME() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCONTACT_NAME());
        }
        if (value.getCONTACT_ID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCONTACT_ID());
        }
        if (value.getCONTACT_NUMBER() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCONTACT_NUMBER());
        }
        stmt.bindLong(5, value.getCONTACT_COLOR());
        // Position 6 fills the WHERE clause, so the row is found by the entity's own id. An entity
        // whose id is not in the table updates nothing and yields 0.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllRows = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ContactEntity";
        return _query;
      }
    };
  }

  @Override
  public long insert(ContactEntity data) {
    // If insertAndReturnId throws, setTransactionSuccessful is never reached, so endTransaction in
    // the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfContactEntity.insertAndReturnId(data);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(ContactEntity data) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the statement changed, so this is 0 when no row has the
      // entity's id and 1 when one matches.
      _total += __deletionAdapterOfContactEntity.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(ContactEntity data) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfContactEntity.handle(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllRows() {
    // The shared statement is acquired before the transaction and released in finally, after
    // endTransaction, so it is handed back for reuse even when the delete throws.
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
  public List<ContactEntity> getAllData() {
    final String _sql = "SELECT * FROM ContactEntity";
    // The query has no placeholders, so it is acquired with 0 bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop, and a missing column throws here
      // instead of failing later inside the row mapping.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCONTACTNAME = _cursor.getColumnIndexOrThrow("CONTACT_NAME");
      final int _cursorIndexOfCONTACTID = _cursor.getColumnIndexOrThrow("CONTACT_ID");
      final int _cursorIndexOfCONTACTNUMBER = _cursor.getColumnIndexOrThrow("CONTACT_NUMBER");
      final int _cursorIndexOfCONTACTCOLOR = _cursor.getColumnIndexOrThrow("CONTACT_COLOR");
      // The list is sized to the row count up front; an empty table gives an empty list, not null.
      final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactEntity _item;
        _item = new ContactEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCONTACT_NAME;
        _tmpCONTACT_NAME = _cursor.getString(_cursorIndexOfCONTACTNAME);
        _item.setCONTACT_NAME(_tmpCONTACT_NAME);
        final String _tmpCONTACT_ID;
        _tmpCONTACT_ID = _cursor.getString(_cursorIndexOfCONTACTID);
        _item.setCONTACT_ID(_tmpCONTACT_ID);
        final String _tmpCONTACT_NUMBER;
        _tmpCONTACT_NUMBER = _cursor.getString(_cursorIndexOfCONTACTNUMBER);
        _item.setCONTACT_NUMBER(_tmpCONTACT_NUMBER);
        final int _tmpCONTACT_COLOR;
        _tmpCONTACT_COLOR = _cursor.getInt(_cursorIndexOfCONTACTCOLOR);
        _item.setCONTACT_COLOR(_tmpCONTACT_COLOR);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if the row mapping throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }
}
