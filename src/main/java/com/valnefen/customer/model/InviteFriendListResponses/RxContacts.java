package com.valnefen.customer.model.InviteFriendListResponses;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import io.reactivex.Observable;

/**
 * Reads the device's contacts from the contacts provider. The caller needs READ_CONTACTS.
 */
public final class RxContacts {

    private static final String[] PROJECTION = {
            ContactsContract.Contacts.DISPLAY_NAME_PRIMARY,
            ContactsContract.Contacts.IN_VISIBLE_GROUP
    };

    private RxContacts() {
    }

    /**
     * Emits one Contact per row of the contacts table, then completes. The query runs on the
     * thread that subscribes; a missing permission or provider error arrives as onError.
     */
    public static Observable<Contact> fetch(Context context) {
        final ContentResolver resolver = context.getApplicationContext().getContentResolver();
        return Observable.create(emitter -> {
            try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, PROJECTION,
                    null, null, null)) {
                if (cursor != null) {
                    int nameColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY);
                    int visibleColumn = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.IN_VISIBLE_GROUP);
                    while (cursor.moveToNext() && !emitter.isDisposed()) {
                        emitter.onNext(new Contact(cursor.getString(nameColumn), cursor.getInt(visibleColumn)));
                    }
                }
            }
            emitter.onComplete();
        });
    }
}
