// Stand-in for a tamir7-style contacts library: the entry point; initialize keeps the application context
// whose ContentResolver the queries read.
package lib.contacts.phone.book;

import android.content.Context;

public final class Contacts {
    private static Context context;

    private Contacts() {
    }

    public static void initialize(Context context) {
        Contacts.context = context.getApplicationContext();
    }

    public static Query getQuery() {
        return new Query(context);
    }
}
