/*
 * Declares the Room operations on the ContactEntity table: insert, delete and update of one
 * contact, deletion of every row, and a read returning every stored contact.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;

import java.util.List;

@Dao
public interface ContactListDao {

    @Insert
    long insert(ContactEntity object);

    @Delete
    int delete(ContactEntity object);

    @Update
    int update(ContactEntity object);

    @Query("DELETE FROM ContactEntity")
    void deleteAllRows();

    @Query("SELECT * FROM ContactEntity")
    List<ContactEntity> getAllData();
}
