/*
 * Static helpers that read and write alert message text through the content resolver, keyed by
 * message key and language and aimed at the provider's collection URI. Reads return the stored
 * text for one key and language. Writes either insert a single row or replace all of a language's
 * rows in one provider batch, which runs in one database transaction and notifies observers after
 * it ends.
 */
package pl.fenvitix.data.contentproviders.alertmessages;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.models.AlertMessage;

public class SafemobAlertMessagesAdapter implements SafemobAlertMessagesColumns {

    private static final String TAG = SafemobAlertMessagesAdapter.class.getSimpleName();

    /**
     * Returns the number of deleted rows; the null selection matches every row in the table.
     */
    public static int clear(ContentResolver contentResolver) {
        return contentResolver.delete(SafemobAlertMessagesProvider.CONTENT_URI, null, null);
    }

    public static String getMessageAsString(ContentResolver resolver, String key, String language) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(SafemobAlertMessagesProvider.CONTENT_URI,
                    new String[]{"value"}, "key = ? and lang = ?",
                    new String[]{key, language}, null);
            // The table's unique (key, lang) constraint leaves at most one matching row, so the
            // first row's value is the answer; no match, a null cursor or any exception all end in
            // the null return below.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Timber.e(e, "Get alert message item error. key/language = " + key + "/" + language);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * A second insert with the same key and language replaces the earlier row under the table's ON
     * CONFLICT REPLACE rule, so this acts as an upsert; the id is parsed from the row URI the
     * provider returns, and the provider throws SQLException when the insert fails.
     */
    public static long insertMessage(ContentResolver resolver, String key, String language, String value) {
        Timber.d("insertMessage: " + key);
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("lang", language);
        values.put("value", value);
        values.put("update_time", System.currentTimeMillis());
        return ContentUris.parseId(resolver.insert(SafemobAlertMessagesProvider.CONTENT_URI,
                values));
    }

    public static void update(ContentResolver resolver, List<AlertMessage> messages, String language) {
        resolver.delete(SafemobAlertMessagesProvider.CONTENT_URI, "lang = ?", new String[]{language});

        ContentProviderOperation op;
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();
        // The batch begins with a delete of this language so the inserts that follow rebuild the
        // language's set inside the same transaction.
        contentProviderOperations.add(ContentProviderOperation
                .newDelete(SafemobAlertMessagesProvider.CONTENT_URI)
                .withSelection("lang = ?", new String[]{language}).build());

        if (messages != null) {
            for (AlertMessage alertMessage : messages) {
                ContentValues args = new ContentValues();
                args.put("key", alertMessage.getCode());
                args.put("lang", language);
                args.put("value", alertMessage.getLocalMessage());
                args.put("update_time", System.currentTimeMillis());

                op = ContentProviderOperation.newInsert(SafemobAlertMessagesProvider.CONTENT_URI).withYieldAllowed(false)
                        .withValues(args).build();
                contentProviderOperations.add(op);
            }
        }
        // Errors are only logged; a failing operation stops the batch before the provider marks
        // its transaction successful, so the delete and inserts are rolled back together.
        try {
            Timber.d("Updage data. Ignored rows: "
                    + resolver.applyBatch(SafemobAlertMessagesProvider.AUTHORITY, contentProviderOperations));

        } catch (RemoteException | OperationApplicationException e) {
            Timber.e(e, "Unexpected error update contentResolver ");
        }
    }
}
