package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.GroupAppListEntity;

import java.util.List;

@Dao
public interface GroupAppListDao {

    // Insert
    @Insert
    long insert(GroupAppListEntity model);


    // Delete
    @Delete
    int delete(GroupAppListEntity model);

    // Update
    @Update
    int update(GroupAppListEntity model);

    // Delete Query
    @Query(" DELETE FROM GroupAppListEntity")
    void deleteAllRows();


    /**
     * Returns the rows whose GROUP_ID equals position. When none match, the list is empty.
     */
    @Query(" SELECT * FROM GroupAppListEntity WHERE GROUP_ID=:position")
    List<GroupAppListEntity> getAllData(int position);


}
