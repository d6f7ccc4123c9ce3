/*
 * Declares the Room operations on the BrowserEntity table: insert, delete and update of one
 * entity, deletion of every row, and a read of all rows.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;

import java.util.List;

@Dao
public interface BrowserDao {

    @Insert
    long insert(BrowserEntity object);

    @Delete
    int delete(BrowserEntity object);

    @Update
    int update(BrowserEntity object);

    @Query("DELETE FROM BrowserEntity")
    void deleteAllRows();

    @Query("SELECT * FROM BrowserEntity")
    List<BrowserEntity> getAllData();
}
