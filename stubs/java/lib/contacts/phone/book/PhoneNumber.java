// Stand-in for a tamir7-style contacts library: a contact's phone number as typed and in E.164 form (if the
// contacts provider normalised it).
package lib.contacts.phone.book;

public class PhoneNumber {
    private final String number;
    private final String normalizedNumber;

    PhoneNumber(String number, String normalizedNumber) {
        this.number = number;
        this.normalizedNumber = normalizedNumber;
    }

    public String getNumber() {
        return number;
    }

    public String getNormalizedNumber() {
        return normalizedNumber;
    }
}
