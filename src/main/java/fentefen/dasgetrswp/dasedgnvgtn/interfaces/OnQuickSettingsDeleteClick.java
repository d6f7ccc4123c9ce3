/*
 * Listener that hands the QuickSettingEntity to delete to its implementer.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.QuickSettingEntity;

public interface OnQuickSettingsDeleteClick {
    void onDelete(QuickSettingEntity entity);
}
