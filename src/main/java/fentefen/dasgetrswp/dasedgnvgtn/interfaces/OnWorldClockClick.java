/*
 * Single-method listener that receives the clicked WorldClockEntity.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.WorldClockEntity;

public interface OnWorldClockClick {
    void onClick(WorldClockEntity entity);
}
