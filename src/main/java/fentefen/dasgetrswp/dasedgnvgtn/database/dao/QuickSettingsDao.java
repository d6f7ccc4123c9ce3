/*
 * Declares the Room data access for QuickSettingEntity rows: single-row insert, delete and update,
 * reading or clearing the whole table, and a check for whether any row holds a given name.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;

import java.util.List;

@Dao
public interface QuickSettingsDao {

    @Insert
    long insert(QuickSettingEntity item);

    @Delete
    int delete(QuickSettingEntity item);

    @Update
    int update(QuickSettingEntity item);

    @Query("SELECT * FROM QuickSettingEntity")
    List<QuickSettingEntity> getAllData();

    @Query("DELETE FROM QuickSettingEntity")
    void deleteAllRows();


    /**
     * Yields true when at least one row matches the name.
     */
    @Query("SELECT EXISTS(SELECT * FROM QuickSettingEntity WHERE QUICK_SETTING_NAME = :name)")
    boolean isRecordExistsQuickSettingName(String name);


}
