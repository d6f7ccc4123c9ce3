/*
 * Declares the Room database that holds eight tables, one for each listed entity class, with one
 * DAO accessor per table. Callers reach every table only through these abstract methods, and
 * AppDataBase_Impl supplies the concrete versions: it creates and checks the tables and builds
 * each DAO on first request.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import fentefen.dasgetrswp.dasedgnvgtn.database.dao.AppListDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.BrowserDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.BrowserMainDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.ContactListDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.EdgeScreenDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.GroupAppListDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.QuickSettingsDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.dao.WorldClockDao;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;

/**
 * Every class listed here gets a table that AppDataBase_Impl creates, drops, clears, checks and
 * tracks. Version 1 is the schema version handed to its open helper. exportSchema false means no
 * schema file is written for this version.
 */
@Database(entities = {AppListEntity.class,
        GroupAppListEntity.class,
        ContactEntity.class,
        BrowserEntity.class,
        BrowserMainEntity.class,
        WorldClockEntity.class,
        QuickSettingEntity.class,
        EdgeScreenEntity.class}, version = 1,exportSchema = false)
public abstract class AppDataBase extends RoomDatabase
{
    // Each accessor returns the DAO for one table; AppDataBase_Impl keeps one instance per
    // database object, so repeated calls return the same DAO.
    public abstract AppListDao appListDao();
    public abstract GroupAppListDao groupAppListDao();
    public abstract ContactListDao contactListDao();
    public abstract BrowserDao browserDao();
    public abstract BrowserMainDao browserMainDao();
    public abstract WorldClockDao worldClockDao();
    public abstract QuickSettingsDao quickSettingsDao();
    public abstract EdgeScreenDao edgeScreenDao();

}
