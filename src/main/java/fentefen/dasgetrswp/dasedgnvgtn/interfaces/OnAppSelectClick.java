/*
 * Single-method listener that passes the clicked AppListEntity to its implementer.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;

public interface OnAppSelectClick {
    void onClick(AppListEntity appListEntity);
}
