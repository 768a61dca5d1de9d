package pl.fenvitix.data.contentproviders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenvitix.data.contentproviders.alertmessages.SafemobAlertMessagesProvider;
import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.contentproviders.statistics.SafemobStatisticsProvider;

/** Each provider of the manifest: insert, query, update and delete through a ContentResolver. */
@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static ContentValues values(String... keyValues) {
        ContentValues v = new ContentValues();
        for (int i = 0; i < keyValues.length; i += 2) v.put(keyValues[i], keyValues[i + 1]);
        return v;
    }

    /** Inserts a row, reads it back by id, updates the column, deletes the row. */
    private void roundTrip(Uri uri, ContentValues row, String column, String newValue) {
        Uri item = resolver.insert(uri, row);
        try (Cursor c = resolver.query(item, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(row.getAsString(column), c.getString(c.getColumnIndexOrThrow(column)));
        }
        assertEquals(1, resolver.update(item, values(column, newValue), null, null));
        try (Cursor c = resolver.query(uri, new String[]{column}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(newValue, c.getString(0));
        }
        assertEquals(1, resolver.delete(item, null, null));
        try (Cursor c = resolver.query(uri, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void eachProviderInsertsQueriesUpdatesAndDeletes() {
        roundTrip(SafemobAlertsProvider.CONTENT_URI,
                values("_type", "protection_on", "value", "a", "sms_stat", "0", "create_time", "1"), "value", "b");
        roundTrip(SafemobAlertMessagesProvider.CONTENT_URI,
                values("key", "protection_on", "value", "a", "lang", "pl", "update_time", "1"), "value", "b");
        roundTrip(SafemobStatisticsProvider.CONTENT_URI,
                values("_type", "APP", "value", "a", "create_time", "1"), "value", "b");
        roundTrip(SafemobApplicationProvider.CONTENT_URI,
                values("package", "com.example", "class", "Main", "label", "Example",
                        "localized_label", "Przykład", "access_type", "1"), "access_type", "0");
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownPathIsRejected() {
        resolver.query(Uri.parse(SafemobAlertsProvider.URL + "/abc"), null, null, null, null);
    }
}
