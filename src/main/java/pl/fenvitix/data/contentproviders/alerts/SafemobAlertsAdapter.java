/*
 * Static helpers that store Alert objects as rows of the alerts content provider and read them
 * back, always through a ContentResolver rather than the database itself. Writes build
 * ContentValues keyed by the table's column names. Reads query the provider's content URI and map
 * each row through cursorToObject, so both sides must agree on those names. The read and delete
 * helpers catch every exception, log it, and return a fallback (a partial or empty list, -1, null
 * or 0) instead of throwing.
 */
package pl.fenvitix.data.contentproviders.alerts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.models.Alert;

public class SafemobAlertsAdapter implements SafemobAlertsColumns {
    private static final String TAG = "SafemobAlertsAdapter";
    /**
     * Passing -1 or any lower limit to getAlerts fetches all rows; any larger value, including 0,
     * is sent to the provider as a limit query parameter.
     */
    public static final int NO_LIMIT = -1;

    public static long insertAlert(final ContentResolver contentResolver, Alert alert) {
        Timber.d("insertalert: " + alert);
        ContentValues values = new ContentValues();
        values.put("_type", alert.getType());
        values.put("value", alert.getValue());
        values.put("create_time", alert.getCreateTime());
        // The boolean SMS status is stored as 1 or 0, and a null status is stored as 0 because
        // Boolean.TRUE.equals(null) is false.
        values.put("sms_stat", Boolean.TRUE.equals(alert.getAlertSMSstat()) ? 1 : 0);
        // The provider returns a URI ending in the new row id, such as .../alerts/42, and parseId
        // reads 42 from it; the id is also written back into the passed Alert.
        long id = ContentUris.parseId(contentResolver.insert(SafemobAlertsProvider.CONTENT_URI, values));
        alert.setId(id);
        return id;
    }

    public static List<Alert> getAlerts(final ContentResolver contentResolver, int limit) {
        Cursor cursor = null;
        List<Alert> alerts = new ArrayList<Alert>();
        try {
            final Uri uri;
            // A limit of 5 gives CONTENT_URI?limit=5, which the provider's query uses as the SQL
            // LIMIT.
            if (limit > NO_LIMIT) {
                uri = SafemobAlertsProvider.CONTENT_URI.buildUpon().appendQueryParameter(SafemobAlertsProvider.PARAMETER_LIMIT, String.valueOf(limit)).build();
            } else {
                uri = SafemobAlertsProvider.CONTENT_URI;
            }
            // Ascending _id order returns the oldest-inserted alerts first, so with a limit of N
            // the N lowest ids come back.
            cursor = contentResolver.query(uri, null, null, null, "_id ASC");
            while (cursor.moveToNext()) {
                alerts.add(cursorToObject(cursor));
            }
        } catch (Exception e) {
            Timber.e(e, "Get alert list error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return alerts;
    }

    public static int getAlertsCount(final ContentResolver contentResolver) {
        Cursor cursor = null;
        // The count stays -1 when the query fails, which lets callers tell a failure apart from an
        // empty table that yields 0.
        int count = -1;
        try {
            // Only _id is projected, since only the row count is read.
            cursor = contentResolver.query(SafemobAlertsProvider.CONTENT_URI, new String[]{"_id"}, null, null, null);
            count = cursor.getCount();
        } catch (Exception e) {
            Timber.e(e, "Get alert list error");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    public static Alert getAlert(final ContentResolver contentResolver, String id) {
        Cursor cursor = null;
        Alert alert = null;
        try {
            // The id must be a decimal number; a non-numeric string throws NumberFormatException,
            // which is caught, so null is returned, just as for a missing row.
            cursor = contentResolver.query(ContentUris.withAppendedId(SafemobAlertsProvider.CONTENT_URI, Long.parseLong(id)),
                    null, null, null, null);
            if (cursor.moveToFirst()) {
                alert = cursorToObject(cursor);
            }
        } catch (Exception e) {
            Timber.e(e, "Get alert item error. id = " + id);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return alert;
    }

    public static int removeProtectionOffAlerts(final ContentResolver contentResolver) {
        try {
            // Removes every row whose _type is exactly protection_off and returns the number
            // removed, or 0 on error.
            return contentResolver.delete(SafemobAlertsProvider.CONTENT_URI, "_type=?", new String[]{"protection_off"});
        } catch (Exception e) {
            Timber.e(e, "Remove protection off alerts");
            return 0;
        }
    }

    public static int removeProtectionOnAlerts(final ContentResolver contentResolver) {
        try {
            // Removes every row whose _type is exactly protection_on and returns the number
            // removed, or 0 on error.
            return contentResolver.delete(SafemobAlertsProvider.CONTENT_URI, "_type=?", new String[]{"protection_on"});
        } catch (Exception e) {
            Timber.e(e, "Remove protection off alerts");
            return 0;
        }
    }

    /**
     * Columns are looked up by name, so the cursor must contain all five; the callers here query
     * with a null projection, which returns every column. sms_stat becomes true only when it is
     * exactly 1.
     */
    public static Alert cursorToObject(Cursor cursor) {
        Alert alert = new Alert();
        alert.setId(cursor.getLong(cursor.getColumnIndex("_id")));
        alert.setType(cursor.getString(cursor.getColumnIndex("_type")));
        alert.setValue(cursor.getString(cursor.getColumnIndex("value")));
        alert.setAlertSMSstat(cursor.getInt(cursor.getColumnIndex("sms_stat")) == 1);
        alert.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
        return alert;
    }
}
