/*
 * Edits which phone contacts the Contacts page shows. Phone numbers are read from the contacts
 * provider off the main thread into phoneContacts, one entry per number. Picking one inserts that
 * same entity into contactListDao unless a row with the same contact id and number exists.
 * Removing deletes the row, and each change broadcasts UpdateContactList and reloads the page's
 * list.
 */
package fentefen.dasgetrswp.dasedgnvgtn.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import fentefen.dasgetrswp.dasedgnvgtn.adapters.AllContactAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.adapters.SelectedContactAdapter;
import fentefen.dasgetrswp.dasedgnvgtn.database.entity.ContactEntity;
import fentefen.dasgetrswp.dasedgnvgtn.utils.DatabaseTask;
import fentefen.dasgetrswp.dasedgnvgtn.utils.Utils;

/**
 * Chooses the Contacts page's people from the phone's contacts.
 */
public class ContactsListActivity extends ListEditorActivity {

    List<ContactEntity> selected = new ArrayList<>();
    List<ContactEntity> phoneContacts = new ArrayList<>();
    SelectedContactAdapter selectedAdapter;
    AllContactAdapter allAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedAdapter = new SelectedContactAdapter(this, selected, entity -> new DatabaseTask(
                () -> database.contactListDao().delete(entity), this::changed).execute());
        rvSelected.setAdapter(selectedAdapter);
        allAdapter = new AllContactAdapter(this, phoneContacts, (view, contact) -> addOnce(contact.getCONTACT_NAME(), () -> {
            for (ContactEntity chosen : database.contactListDao().getAllData()) {
                // A match needs both the contact id and the number, so another number of a contact
                // already on the page can still be added.
                if (chosen.getCONTACT_ID().equals(contact.getCONTACT_ID())
                        && chosen.getCONTACT_NUMBER().equals(contact.getCONTACT_NUMBER())) {
                    return false;
                }
            }
            // The entity read from the provider is inserted itself, carrying the color it was
            // given when loaded.
            database.contactListDao().insert(contact);
            return true;
        }, this::changed));
        rvAll.setAdapter(allAdapter);
        loadPhoneContacts();
        load();
    }

    private void loadPhoneContacts() {
        reload(phoneContacts, () -> {
            List<ContactEntity> found = new ArrayList<>();
            String[] columns = {Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID};
            // Rows come sorted by display name. try-with-resources closes the cursor, and a null
            // cursor leaves found empty.
            try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, columns, null, null, Phone.DISPLAY_NAME)) {
                while (cursor != null && cursor.moveToNext()) {
                    // The adapters show the name's first letter, so nameless entries are left out.
                    if (TextUtils.isEmpty(cursor.getString(0))) {
                        continue;
                    }
                    ContactEntity contact = new ContactEntity();
                    // Indexes 0, 1 and 2 follow the order of the columns array above.
                    contact.setCONTACT_NAME(cursor.getString(0));
                    contact.setCONTACT_NUMBER(cursor.getString(1));
                    contact.setCONTACT_ID(cursor.getString(2));
                    contact.setCONTACT_COLOR(Utils.getColorForContact());
                    found.add(contact);
                }
            }
            return found;
        }, this::onSearch);
    }

    private void changed() {
        intentFactory.UpdateContactList(this);
        load();
    }

    private void load() {
        reload(selected, database.contactListDao()::getAllData, selectedAdapter::notifyDataSetChanged);
    }

    @Override
    void onSearch() {
        allAdapter.filterList(searched(phoneContacts, ContactEntity::getCONTACT_NAME));
    }
}
