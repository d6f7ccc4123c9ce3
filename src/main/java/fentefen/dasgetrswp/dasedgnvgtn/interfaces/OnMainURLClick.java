/*
 * Listener for BrowserMainEntity clicks, kept separate from OnURLClick's BrowserEntity.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.BrowserMainEntity;

public interface OnMainURLClick {
    void onClick(BrowserMainEntity entity);
}
