/*
 * Listener that receives both the clicked View and its selected ContactEntity.
 */
package fentefen.dasgetrswp.dasedgnvgtn.interfaces;

import android.view.View;

import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;

public interface OnContactSelectClick {
    void onClick(View view, ContactEntity selectedContact);
}
