/*
 * Declares the database operations for EdgeScreenEntity rows: single-row insert, delete and
 * update, clearing every row, lookup by title, and list reads filtered by a visible flag or
 * returned with different sort orders.
 */
package fentefen.dasgetrswp.dasedgnvgtn.database.dao;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.EdgeScreenEntity;

import java.util.List;

public interface EdgeScreenDao {

    long insert(EdgeScreenEntity edgeScreenEntity);

    int delete(EdgeScreenEntity edgeScreenEntity);

    int update(EdgeScreenEntity edgeScreenEntity);

    void deleteAllRows();

    EdgeScreenEntity getEdgeScreenEntity(String title);

    List<EdgeScreenEntity> getSelectedAllData(boolean visible);

    List<EdgeScreenEntity> getSelectedAllDataSortByOrder(boolean visible);

    List<EdgeScreenEntity> getAllDataSort();

    List<EdgeScreenEntity> getAllData();


}
