/*
 * Declares the Room data access for WorldClockEntity rows: insert, delete and update of one
 * entity, reading every row, and clearing the table.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;

import java.util.List;

@Dao
public interface WorldClockDao {

    @Insert
    long insert(WorldClockEntity item);

    @Delete
    int delete(WorldClockEntity item);

    @Update
    int update(WorldClockEntity item);

    /**
     * There is no ORDER BY, so row order is not fixed.
     */
    @Query("SELECT * FROM WorldClockEntity")
    List<WorldClockEntity> getAllData();

    @Query("DELETE FROM WorldClockEntity")
    void deleteAllRows();


}
