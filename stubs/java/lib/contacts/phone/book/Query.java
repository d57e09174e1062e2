// Stand-in for a tamir7-style contacts library: reads the device's contacts (ContactsContract data rows:
// names and phone numbers) through the ContentResolver.
package lib.contacts.phone.book;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs one ContactsContract data query for name rows and phone rows, and groups the rows by
 * contact id into Contact objects.
 */
public class Query {
    private final Context context;
    private boolean hasPhoneNumber;

    Query(Context context) {
        this.context = context;
    }

    /** Only contacts that have at least one phone number. */
    public Query hasPhoneNumber() {
        hasPhoneNumber = true;
        return this;
    }

    /**
     * This stub fills in only the given name, family name and phone numbers, and does not query
     * the other contact fields the library reads.
     */
    public List<Contact> find() {
        String selection = Data.MIMETYPE + " IN (?, ?)" + (hasPhoneNumber ? " AND " + Data.HAS_PHONE_NUMBER + " = 1" : "");
        String[] args = {StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE};
        String[] projection = {Data.CONTACT_ID, Data.MIMETYPE, StructuredName.GIVEN_NAME, StructuredName.FAMILY_NAME,
                Phone.NUMBER, Phone.NORMALIZED_NUMBER};
        Map<Long, Contact> contacts = new LinkedHashMap<>();
        try (Cursor cursor = context.getContentResolver().query(Data.CONTENT_URI, projection, selection, args,
                Data.CONTACT_ID)) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                Contact contact = contacts.get(id);
                if (contact == null) {
                    contact = new Contact();
                    contacts.put(id, contact);
                }
                if (StructuredName.CONTENT_ITEM_TYPE.equals(cursor.getString(1))) {
                    contact.givenName = cursor.getString(2);
                    contact.familyName = cursor.getString(3);
                } else {
                    contact.phoneNumbers.add(new PhoneNumber(cursor.getString(4), cursor.getString(5)));
                }
            }
        }
        return new ArrayList<>(contacts.values());
    }
}
