/*
 * Declares the Room operations on the AppListEntity table: insert, delete and update of one
 * entity, a delete of every row, and two reads, one returning all rows and one keeping only rows
 * whose GROUP_CHECK column matches a boolean.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;

import java.util.List;

@Dao
public interface AppListDao {

    @Insert
    long insert(AppListEntity object);

    @Delete
    int delete(AppListEntity object);

    @Update
    int update(AppListEntity object);

    @Query("DELETE FROM AppListEntity")
    void deleteAllRows();

    @Query("SELECT * FROM AppListEntity")
    List<AppListEntity> getAllData();

    /**
     * The boolean is compared against the stored integer: true matches rows holding 1 and false
     * matches rows holding 0.
     */
    @Query("SELECT * FROM AppListEntity WHERE GROUP_CHECK=:groupCheck")
    List<AppListEntity> getAllData(boolean groupCheck);
}
