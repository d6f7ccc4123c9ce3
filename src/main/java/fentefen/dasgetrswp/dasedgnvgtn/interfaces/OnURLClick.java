/*
 * Single-method listener that receives the clicked BrowserEntity.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserEntity;

public interface OnURLClick {
    void onClick(BrowserEntity entity);
}
