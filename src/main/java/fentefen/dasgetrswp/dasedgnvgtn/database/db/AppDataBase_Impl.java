/*
 * Concrete database behind AppDataBase. createOpenHelper gives the SQLite helper a callback that
 * creates, drops and checks the eight entity tables plus room_master_table, and runs any
 * registered callbacks on create and on open. Once the database is open, the invalidation tracker
 * watches the same eight tables so observers hear of writes. clearAllTables empties every table in
 * one transaction and then compacts the file. Each DAO accessor builds its DAO on first use under
 * a lock and keeps it in a volatile field that all threads share.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import fentefen.dasgetrswp.dasedgnvgtn.database.dao.AppListDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.AppListDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.BrowserDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.BrowserDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.BrowserMainDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.BrowserMainDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.ContactListDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.ContactListDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.EdgeScreenDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.EdgeScreenDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.GroupAppListDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.GroupAppListDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.QuickSettingsDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.QuickSettingsDao_Impl;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.WorldClockDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.WorldClockDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Cached DAO, null until first requested. It is volatile so that a thread reading a non-null
  // value outside the lock also sees the object that was fully built inside the lock; the same
  // holds for the seven fields below.
  private volatile AppListDao _appListDao;

  private volatile GroupAppListDao _groupAppListDao;

  private volatile ContactListDao _contactListDao;

  private volatile BrowserDao _browserDao;

  private volatile BrowserMainDao _browserMainDao;

  private volatile WorldClockDao _worldClockDao;

  private volatile QuickSettingsDao _quickSettingsDao;

  private volatile EdgeScreenDao _edgeScreenDao;

  // Builds the open helper for this database. The callback carries schema version 1 and the
  // expected identity hash. The helper itself comes from the factory in the configuration, so the
  // file name, context and SQLite implementation all follow what the builder was given.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper chooses which delegate method runs: createAllTables for a new file,
    // migrations followed by validateMigration on upgrade, and onOpen on every open. The version
    // passed here must match the @Database version.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // NOT NULL columns reject nulls; a row with a null MAIN_ID fails on insert, while APP_NAME
        // and PACKAGE_NAME may be null. IF NOT EXISTS stops a repeat run from failing on tables
        // that already exist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppListEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MAIN_ID` INTEGER NOT NULL, `APP_NAME` TEXT, `PACKAGE_NAME` TEXT, `GROUP_CHECK` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupAppListEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `GROUP_ID` INTEGER NOT NULL, `APP_NAME` TEXT, `PACKAGE_NAME` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ContactEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CONTACT_NAME` TEXT, `CONTACT_ID` TEXT, `CONTACT_NUMBER` TEXT, `CONTACT_COLOR` INTEGER NOT NULL)");
        // BrowserEntity and BrowserMainEntity have identical columns but are separate tables, so
        // rows written to one never show up in the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowserEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL_NAME` TEXT, `FULL_URL` TEXT, `URL_COLOR` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BrowserMainEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `URL_NAME` TEXT, `FULL_URL` TEXT, `URL_COLOR` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorldClockEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `COUNTRY_NAME` TEXT, `COUNTRY_TIMEZONE` TEXT, `COUNTRY_COLOR` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuickSettingEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `QUICK_SETTING_NAME` TEXT)");
        // The eight columns here must stay identical to the eight that validateMigration expects
        // for EdgeScreenEntity, or any upgrade fails that check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EdgeScreenEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `EDGE_SCREEN_NAME` TEXT, `EDGE_SCREEN_NAME_SELECTED` INTEGER NOT NULL, `EDGE_SCREEN_ORDER_NUMBER` INTEGER NOT NULL, `EDGE_SCREEN_SETTING` INTEGER NOT NULL, `EDGE_SCREEN_BG_TYPE` INTEGER NOT NULL, `EDGE_SCREEN_BG_COLOR` INTEGER NOT NULL, `EDGE_SCREEN_BG_IMAGE` TEXT)");
        // room_master_table stores the identity hash. The same string is passed to RoomOpenHelper
        // as the expected hash, so if a later open reads a different stored value, the open throws
        // instead of using a mismatched schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row with the same id, so running this again leaves one
        // row rather than failing on the primary key.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f5e65e2e48c19891d12ab602cf1102cb\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the eight entity tables and leaves room_master_table in place. A later
        // createAllTables recreates the tables empty and refreshes the hash row through its INSERT
        // OR REPLACE. All stored rows are lost.
        _db.execSQL("DROP TABLE IF EXISTS `AppListEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupAppListEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ContactEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowserEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `BrowserMainEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `WorldClockEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `QuickSettingEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `EdgeScreenEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callback was registered, hence the check. Callbacks run in
        // registration order, after the tables have been created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored on the database object first, then invalidation tracking is set
        // up, and only then do registered onOpen callbacks run. Writes made by a callback
        // therefore already go through the tracker.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations. For each table it builds the expected shape and compares it with
      // what SQLite reports for the file. It throws IllegalStateException at the first table that
      // differs, so the tables after a failing one are not checked.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Initial capacity 5 matches the five columns. Columns are keyed by name, so their
        // physical order in the file does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsAppListEntity = new HashMap<String, TableInfo.Column>(5);
        // The arguments are name, declared type, the not-null flag and the position in the primary
        // key. id has position 1; every other column has 0, meaning it is not part of the key.
        _columnsAppListEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAppListEntity.put("MAIN_ID", new TableInfo.Column("MAIN_ID", "INTEGER", true, 0));
        _columnsAppListEntity.put("APP_NAME", new TableInfo.Column("APP_NAME", "TEXT", false, 0));
        _columnsAppListEntity.put("PACKAGE_NAME", new TableInfo.Column("PACKAGE_NAME", "TEXT", false, 0));
        _columnsAppListEntity.put("GROUP_CHECK", new TableInfo.Column("GROUP_CHECK", "INTEGER", true, 0));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppListEntity = new TableInfo("AppListEntity", _columnsAppListEntity, _foreignKeysAppListEntity, _indicesAppListEntity);
        // TableInfo.read takes the table's columns, keys and indices from SQLite's own metadata. A
        // table that is missing yields no columns, which fails the comparison below.
        final TableInfo _existingAppListEntity = TableInfo.read(_db, "AppListEntity");
        if (! _infoAppListEntity.equals(_existingAppListEntity)) {
          // The message shows both shapes. A mismatch such as a migration that left MAIN_ID
          // nullable appears as expected versus found, side by side.
          throw new IllegalStateException("Migration didn't properly handle AppListEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity).\n"
                  + " Expected:\n" + _infoAppListEntity + "\n"
                  + " Found:\n" + _existingAppListEntity);
        }
        // Same check for GroupAppListEntity: four columns, with id as the key and GROUP_ID not
        // null.
        final HashMap<String, TableInfo.Column> _columnsGroupAppListEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsGroupAppListEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupAppListEntity.put("GROUP_ID", new TableInfo.Column("GROUP_ID", "INTEGER", true, 0));
        _columnsGroupAppListEntity.put("APP_NAME", new TableInfo.Column("APP_NAME", "TEXT", false, 0));
        _columnsGroupAppListEntity.put("PACKAGE_NAME", new TableInfo.Column("PACKAGE_NAME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupAppListEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupAppListEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupAppListEntity = new TableInfo("GroupAppListEntity", _columnsGroupAppListEntity, _foreignKeysGroupAppListEntity, _indicesGroupAppListEntity);
        final TableInfo _existingGroupAppListEntity = TableInfo.read(_db, "GroupAppListEntity");
        if (! _infoGroupAppListEntity.equals(_existingGroupAppListEntity)) {
          throw new IllegalStateException("Migration didn't properly handle GroupAppListEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity).\n"
                  + " Expected:\n" + _infoGroupAppListEntity + "\n"
                  + " Found:\n" + _existingGroupAppListEntity);
        }
        // ContactEntity has five columns. CONTACT_ID is declared TEXT, so a migration that stored
        // it as INTEGER would fail here.
        final HashMap<String, TableInfo.Column> _columnsContactEntity = new HashMap<String, TableInfo.Column>(5);
        _columnsContactEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContactEntity.put("CONTACT_NAME", new TableInfo.Column("CONTACT_NAME", "TEXT", false, 0));
        _columnsContactEntity.put("CONTACT_ID", new TableInfo.Column("CONTACT_ID", "TEXT", false, 0));
        _columnsContactEntity.put("CONTACT_NUMBER", new TableInfo.Column("CONTACT_NUMBER", "TEXT", false, 0));
        _columnsContactEntity.put("CONTACT_COLOR", new TableInfo.Column("CONTACT_COLOR", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactEntity = new TableInfo("ContactEntity", _columnsContactEntity, _foreignKeysContactEntity, _indicesContactEntity);
        final TableInfo _existingContactEntity = TableInfo.read(_db, "ContactEntity");
        if (! _infoContactEntity.equals(_existingContactEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ContactEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity).\n"
                  + " Expected:\n" + _infoContactEntity + "\n"
                  + " Found:\n" + _existingContactEntity);
        }
        // BrowserEntity: four columns, with URL_COLOR the only not-null column besides id.
        final HashMap<String, TableInfo.Column> _columnsBrowserEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBrowserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrowserEntity.put("URL_NAME", new TableInfo.Column("URL_NAME", "TEXT", false, 0));
        _columnsBrowserEntity.put("FULL_URL", new TableInfo.Column("FULL_URL", "TEXT", false, 0));
        _columnsBrowserEntity.put("URL_COLOR", new TableInfo.Column("URL_COLOR", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowserEntity = new TableInfo("BrowserEntity", _columnsBrowserEntity, _foreignKeysBrowserEntity, _indicesBrowserEntity);
        final TableInfo _existingBrowserEntity = TableInfo.read(_db, "BrowserEntity");
        if (! _infoBrowserEntity.equals(_existingBrowserEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BrowserEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity).\n"
                  + " Expected:\n" + _infoBrowserEntity + "\n"
                  + " Found:\n" + _existingBrowserEntity);
        }
        // BrowserMainEntity is checked with the same four columns as BrowserEntity, but against
        // its own table.
        final HashMap<String, TableInfo.Column> _columnsBrowserMainEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBrowserMainEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBrowserMainEntity.put("URL_NAME", new TableInfo.Column("URL_NAME", "TEXT", false, 0));
        _columnsBrowserMainEntity.put("FULL_URL", new TableInfo.Column("FULL_URL", "TEXT", false, 0));
        _columnsBrowserMainEntity.put("URL_COLOR", new TableInfo.Column("URL_COLOR", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBrowserMainEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBrowserMainEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBrowserMainEntity = new TableInfo("BrowserMainEntity", _columnsBrowserMainEntity, _foreignKeysBrowserMainEntity, _indicesBrowserMainEntity);
        final TableInfo _existingBrowserMainEntity = TableInfo.read(_db, "BrowserMainEntity");
        if (! _infoBrowserMainEntity.equals(_existingBrowserMainEntity)) {
          throw new IllegalStateException("Migration didn't properly handle BrowserMainEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity).\n"
                  + " Expected:\n" + _infoBrowserMainEntity + "\n"
                  + " Found:\n" + _existingBrowserMainEntity);
        }
        // WorldClockEntity: four columns, with COUNTRY_TIMEZONE stored as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsWorldClockEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsWorldClockEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsWorldClockEntity.put("COUNTRY_NAME", new TableInfo.Column("COUNTRY_NAME", "TEXT", false, 0));
        _columnsWorldClockEntity.put("COUNTRY_TIMEZONE", new TableInfo.Column("COUNTRY_TIMEZONE", "TEXT", false, 0));
        _columnsWorldClockEntity.put("COUNTRY_COLOR", new TableInfo.Column("COUNTRY_COLOR", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorldClockEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorldClockEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorldClockEntity = new TableInfo("WorldClockEntity", _columnsWorldClockEntity, _foreignKeysWorldClockEntity, _indicesWorldClockEntity);
        final TableInfo _existingWorldClockEntity = TableInfo.read(_db, "WorldClockEntity");
        if (! _infoWorldClockEntity.equals(_existingWorldClockEntity)) {
          throw new IllegalStateException("Migration didn't properly handle WorldClockEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity).\n"
                  + " Expected:\n" + _infoWorldClockEntity + "\n"
                  + " Found:\n" + _existingWorldClockEntity);
        }
        // QuickSettingEntity has only two columns, so capacity 2 is enough.
        final HashMap<String, TableInfo.Column> _columnsQuickSettingEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsQuickSettingEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsQuickSettingEntity.put("QUICK_SETTING_NAME", new TableInfo.Column("QUICK_SETTING_NAME", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickSettingEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickSettingEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickSettingEntity = new TableInfo("QuickSettingEntity", _columnsQuickSettingEntity, _foreignKeysQuickSettingEntity, _indicesQuickSettingEntity);
        final TableInfo _existingQuickSettingEntity = TableInfo.read(_db, "QuickSettingEntity");
        if (! _infoQuickSettingEntity.equals(_existingQuickSettingEntity)) {
          throw new IllegalStateException("Migration didn't properly handle QuickSettingEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity).\n"
                  + " Expected:\n" + _infoQuickSettingEntity + "\n"
                  + " Found:\n" + _existingQuickSettingEntity);
        }
        // Capacity 8 matches the eight EdgeScreenEntity columns. Five of them are not-null INTEGER
        // and two are nullable TEXT, plus id.
        final HashMap<String, TableInfo.Column> _columnsEdgeScreenEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsEdgeScreenEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_NAME", new TableInfo.Column("EDGE_SCREEN_NAME", "TEXT", false, 0));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_NAME_SELECTED", new TableInfo.Column("EDGE_SCREEN_NAME_SELECTED", "INTEGER", true, 0));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_ORDER_NUMBER", new TableInfo.Column("EDGE_SCREEN_ORDER_NUMBER", "INTEGER", true, 0));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_SETTING", new TableInfo.Column("EDGE_SCREEN_SETTING", "INTEGER", true, 0));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_BG_TYPE", new TableInfo.Column("EDGE_SCREEN_BG_TYPE", "INTEGER", true, 0));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_BG_COLOR", new TableInfo.Column("EDGE_SCREEN_BG_COLOR", "INTEGER", true, 0));
        _columnsEdgeScreenEntity.put("EDGE_SCREEN_BG_IMAGE", new TableInfo.Column("EDGE_SCREEN_BG_IMAGE", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEdgeScreenEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEdgeScreenEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEdgeScreenEntity = new TableInfo("EdgeScreenEntity", _columnsEdgeScreenEntity, _foreignKeysEdgeScreenEntity, _indicesEdgeScreenEntity);
        final TableInfo _existingEdgeScreenEntity = TableInfo.read(_db, "EdgeScreenEntity");
        if (! _infoEdgeScreenEntity.equals(_existingEdgeScreenEntity)) {
          throw new IllegalStateException("Migration didn't properly handle EdgeScreenEntity(fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity).\n"
                  + " Expected:\n" + _infoEdgeScreenEntity + "\n"
                  + " Found:\n" + _existingEdgeScreenEntity);
        }
      }
    }, "f5e65e2e48c19891d12ab602cf1102cb", "f8d991006e47689fc26f867daf161850");
    // Only the name and the callback are set here. Under the helper's usual rule, a null
    // configuration.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation opens the file; this
    // method returns whatever helper it creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the created tables exactly. A table left out of this list would never
    // notify observers of its changes, so a query watching it would not refresh after writes.
    return new InvalidationTracker(this, "AppListEntity","GroupAppListEntity","ContactEntity","BrowserEntity","BrowserMainEntity","WorldClockEntity","QuickSettingEntity","EdgeScreenEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below block
    // until they finish.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight DELETEs share one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      // DELETE does not reset the AUTOINCREMENT counter in sqlite_sequence. If the last
      // AppListEntity id was 10, the first insert after clearing gets 11, not 1.
      _db.execSQL("DELETE FROM `AppListEntity`");
      _db.execSQL("DELETE FROM `GroupAppListEntity`");
      _db.execSQL("DELETE FROM `ContactEntity`");
      _db.execSQL("DELETE FROM `BrowserEntity`");
      _db.execSQL("DELETE FROM `BrowserMainEntity`");
      _db.execSQL("DELETE FROM `WorldClockEntity`");
      _db.execSQL("DELETE FROM `QuickSettingEntity`");
      _db.execSQL("DELETE FROM `EdgeScreenEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is closed even after a failure, and before the
      // checkpoint and VACUUM.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already had an outer transaction
      // open, endTransaction only closed the nested one, inTransaction stays true and VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked locking: the unlocked read serves the common case, and the second null test
  // inside synchronized(this) stops two racing threads from each building a DAO. Every accessor
  // locks on the same database object, so first creations are serialized across all of them.
  @Override
  public AppListDao appListDao() {
    if (_appListDao != null) {
      return _appListDao;
    } else {
      synchronized(this) {
        if(_appListDao == null) {
          _appListDao = new AppListDao_Impl(this);
        }
        return _appListDao;
      }
    }
  }

  // Same single-instance pattern as appListDao, here for the GroupAppListEntity DAO.
  @Override
  public GroupAppListDao groupAppListDao() {
    if (_groupAppListDao != null) {
      return _groupAppListDao;
    } else {
      synchronized(this) {
        if(_groupAppListDao == null) {
          _groupAppListDao = new GroupAppListDao_Impl(this);
        }
        return _groupAppListDao;
      }
    }
  }

  // Same pattern; the ContactEntity DAO is built once and then reused.
  @Override
  public ContactListDao contactListDao() {
    if (_contactListDao != null) {
      return _contactListDao;
    } else {
      synchronized(this) {
        if(_contactListDao == null) {
          _contactListDao = new ContactListDao_Impl(this);
        }
        return _contactListDao;
      }
    }
  }

  // Same pattern for the BrowserEntity DAO, which is separate from the BrowserMainEntity DAO
  // below.
  @Override
  public BrowserDao browserDao() {
    if (_browserDao != null) {
      return _browserDao;
    } else {
      synchronized(this) {
        if(_browserDao == null) {
          _browserDao = new BrowserDao_Impl(this);
        }
        return _browserDao;
      }
    }
  }

  // Same pattern for the BrowserMainEntity DAO.
  @Override
  public BrowserMainDao browserMainDao() {
    if (_browserMainDao != null) {
      return _browserMainDao;
    } else {
      synchronized(this) {
        if(_browserMainDao == null) {
          _browserMainDao = new BrowserMainDao_Impl(this);
        }
        return _browserMainDao;
      }
    }
  }

  // Same pattern for the WorldClockEntity DAO.
  @Override
  public WorldClockDao worldClockDao() {
    if (_worldClockDao != null) {
      return _worldClockDao;
    } else {
      synchronized(this) {
        if(_worldClockDao == null) {
          _worldClockDao = new WorldClockDao_Impl(this);
        }
        return _worldClockDao;
      }
    }
  }

  // Same pattern for the QuickSettingEntity DAO.
  @Override
  public QuickSettingsDao quickSettingsDao() {
    if (_quickSettingsDao != null) {
      return _quickSettingsDao;
    } else {
      synchronized(this) {
        if(_quickSettingsDao == null) {
          _quickSettingsDao = new QuickSettingsDao_Impl(this);
        }
        return _quickSettingsDao;
      }
    }
  }

  // Same pattern for the EdgeScreenEntity DAO, the last of the eight accessors declared in
  // AppDataBase.
  @Override
  public EdgeScreenDao edgeScreenDao() {
    if (_edgeScreenDao != null) {
      return _edgeScreenDao;
    } else {
      synchronized(this) {
        if(_edgeScreenDao == null) {
          _edgeScreenDao = new EdgeScreenDao_Impl(this);
        }
        return _edgeScreenDao;
      }
    }
  }
}
