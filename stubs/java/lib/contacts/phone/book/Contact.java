// Stand-in for a tamir7-style contacts library: one device contact's name and phone numbers.
package lib.contacts.phone.book;

import java.util.ArrayList;
import java.util.List;

public class Contact {
    String givenName;
    String familyName;
    final List<PhoneNumber> phoneNumbers = new ArrayList<>();

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public List<PhoneNumber> getPhoneNumbers() {
        return phoneNumbers;
    }
}
