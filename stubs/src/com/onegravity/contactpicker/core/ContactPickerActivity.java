/* Stand-in for the contact picker library, not served. */
package com.onegravity.contactpicker.core;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.onegravity.contactpicker.contact.Contact;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactPickerActivity extends ListActivity {

    private final ArrayList<Contact> mContacts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads only the theme extra, while the library's activity also applies the sort order,
        // description, badge and selection-limit extras it is given.
        setTheme(getIntent().getIntExtra("EXTRA_THEME", 0));
        super.onCreate(savedInstanceState);
        HashMap<Long, Contact> byId = new HashMap<>();
        try (Cursor c = getContentResolver().query(Data.CONTENT_URI, new String[]{Data.CONTACT_ID,
                Data.DISPLAY_NAME, Data.MIMETYPE, Phone.NUMBER, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME},
                null, null, Data.DISPLAY_NAME)) {
            while (c != null && c.moveToNext()) {
                Contact contact = byId.computeIfAbsent(c.getLong(0), id -> new Contact(c.getString(1)));
                if (Phone.CONTENT_ITEM_TYPE.equals(c.getString(2))) {
                    if (contact.getPhone(0) == null) mContacts.add(contact);
                    contact.addPhone(c.getString(3));
                } else if (StructuredName.CONTENT_ITEM_TYPE.equals(c.getString(2))) {
                    contact.setName(c.getString(4), c.getString(5));
                }
            }
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mContacts));
        getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(android.R.string.ok).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ArrayList<Contact> checked = new ArrayList<>();
        for (int i = 0; i < mContacts.size(); i++) {
            if (getListView().isItemChecked(i)) checked.add(mContacts.get(i));
        }
        setResult(RESULT_OK, new Intent().putExtra("RESULT_CONTACT_DATA", checked));
        finish();
        return true;
    }
}
