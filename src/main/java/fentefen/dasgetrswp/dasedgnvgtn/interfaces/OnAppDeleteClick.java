/*
 * Single-method listener that hands the AppListEntity to delete to its implementer.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.AppListEntity;

public interface OnAppDeleteClick {
    void onDelete(AppListEntity appListEntity);
}
