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
        allAdapter = new AllContactAdapter(this, phoneContacts, (view, contact) -> {
            boolean[] added = {false};
            new DatabaseTask(() -> {
                for (ContactEntity chosen : database.contactListDao().getAllData()) {
                    if (chosen.getCONTACT_ID().equals(contact.getCONTACT_ID())
                            && chosen.getCONTACT_NUMBER().equals(contact.getCONTACT_NUMBER())) {
                        return;
                    }
                }
                database.contactListDao().insert(contact);
                added[0] = true;
            }, () -> {
                if (added[0]) {
                    changed();
                } else {
                    toast(contact.getCONTACT_NAME() + " is already on the page");
                }
            }).execute();
        });
        rvAll.setAdapter(allAdapter);
        loadPhoneContacts();
        load();
    }

    private void loadPhoneContacts() {
        List<ContactEntity> found = new ArrayList<>();
        new DatabaseTask(() -> {
            String[] columns = {Phone.DISPLAY_NAME, Phone.NUMBER, Phone.CONTACT_ID};
            try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI, columns, null, null, Phone.DISPLAY_NAME)) {
                while (cursor != null && cursor.moveToNext()) {
                    // The adapters show the name's first letter, so nameless entries are left out.
                    if (TextUtils.isEmpty(cursor.getString(0))) {
                        continue;
                    }
                    ContactEntity contact = new ContactEntity();
                    contact.setCONTACT_NAME(cursor.getString(0));
                    contact.setCONTACT_NUMBER(cursor.getString(1));
                    contact.setCONTACT_ID(cursor.getString(2));
                    contact.setCONTACT_COLOR(Utils.getColorForContact());
                    found.add(contact);
                }
            }
        }, () -> {
            phoneContacts.clear();
            phoneContacts.addAll(found);
            onSearch();
        }).execute();
    }

    private void changed() {
        intentFactory.UpdateContactList(this);
        load();
    }

    private void load() {
        List<ContactEntity> chosen = new ArrayList<>();
        new DatabaseTask(() -> chosen.addAll(database.contactListDao().getAllData()), () -> {
            selected.clear();
            selected.addAll(chosen);
            selectedAdapter.notifyDataSetChanged();
        }).execute();
    }

    @Override
    void onSearch() {
        allAdapter.filterList(searched(phoneContacts, ContactEntity::getCONTACT_NAME));
    }
}
