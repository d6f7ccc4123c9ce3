/*
 * Declares the Room operations on the BrowserMainEntity table: single-entity insert, delete and
 * update, a full-table delete, and a read of every row.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;

import java.util.List;

@Dao
public interface BrowserMainDao {

    @Insert
    long insert(BrowserMainEntity object);

    @Delete
    int delete(BrowserMainEntity object);

    @Update
    int update(BrowserMainEntity object);

    @Query("DELETE FROM BrowserMainEntity")
    void deleteAllRows();

    @Query("SELECT * FROM BrowserMainEntity")
    List<BrowserMainEntity> getAllData();
}
