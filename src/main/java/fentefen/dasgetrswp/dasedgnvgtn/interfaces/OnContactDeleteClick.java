/*
 * Listener that hands the ContactEntity to remove to its implementer.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;

public interface OnContactDeleteClick {
    void onDelete(ContactEntity contactEntity);
}
