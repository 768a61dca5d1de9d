/*
 * Stores geofence locations in a content provider and reads them back, keeping each Location as
 * JSON in the name column beside separate columns for id, uuid, transition, alarm id, enabled
 * flag, update mark and last alert date. Reads parse the JSON with the injected gson, then
 * overwrite several parsed fields with their column values. updateAllowedLocations replaces the
 * stored set: it marks every row, deletes the marked rows through deleteNotUpdated and inserts the
 * new list. The gson field must be set before add, get or any update that writes JSON is called.
 */
package pl.fenvitix.data.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

import pl.fenvitix.data.contentproviders.locations.LocationContentProvider;
import pl.fenvitix.data.models.configuration.Location;

public class LocationProviderManager extends ProviderManager<Location> {

    public LocationProviderManager(Context context) {
        super(context);
        Timber.d("Launched Location Provider Manager");
    }

    /**
     * Public so the injector can assign it after the constructor; it is null until then, and every
     * JSON step depends on it.
     */
    public Gson gson;

    @Override
    public String add(Location location) {
        Timber.d("Add location %s", location);
        ContentValues values = new ContentValues();
        String json = gson.toJson(location);
        // Stored as 1 or 0 rather than as a boolean.
        Integer isEnabled = location.isEnabled() ? 1 : 0;
        Timber.d(json);
        values.put("_id", location.getId());
        values.put("name", json);
        values.put("uuid", location.getUuid());
        // Marks the row as written in the current round, so deleteNotUpdated, which removes rows
        // with updated 0, keeps it.
        values.put("updated", 1);
        values.put("transition", location.getGeofenceTransition());
        values.put("enabled", isEnabled);
        // Starts with an empty last alert date; updateLocationSmsSendDate fills it later.
        values.put("last_alert_date", "");
        Uri uriInsert = context.getContentResolver().insert(LocationContentProvider.CONTENT_URI, values);
        // Returns the second path segment of the inserted row's Uri; for a Uri whose path is
        // /items/7 that is "7". A null Uri from insert throws NullPointerException instead of
        // returning.
        return Objects.requireNonNull(uriInsert).getPathSegments().get(1);
    }

    @Override
    public List<Location> get() {
        Timber.d("get all locations");
        List<Location> locations = new ArrayList<>();
        // Sorted by _id. Try-with-resources closes the cursor, and any exception while reading is
        // logged, after which the rows read so far are returned.
        try (Cursor cursor = context.getContentResolver().query(getUri(), null, null, null, "_id")) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Parses the JSON copy, then overwrites id, transition, alarm id, last
                        // alert date and uuid from their own columns; enabled is not read from its
                        // column.
                        Location location = gson.fromJson(cursor.getString(cursor.getColumnIndex("name")), Location.class);
                        location.setId(cursor.getString(cursor.getColumnIndex("_id")));
                        location.setGeofenceTransition(cursor.getInt(cursor.getColumnIndex("transition")));
                        location.setAlarmId(cursor.getInt(cursor.getColumnIndex("alarm_id")));
                        location.setLastAlertDate(cursor.getString(cursor.getColumnIndex("last_alert_date")));
                        location.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                        // Skips a row whose Location equals one already collected, using
                        // Location.equals.
                        if (!(locations.contains(location))) {
                            locations.add(location);
                        }
                        Timber.d(location.toString() + " UPDATED: " + cursor.getString(cursor.getColumnIndex("updated")));

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "failed to get location list");
        }
        return locations;
    }

    @Override
    public Location get(String id) { // get location by id.
        Timber.d("get location with id: %s", id);
        // Stays null when no row matches, and null is also returned when reading fails.
        Location location = null;
        String where = "_ID='" + id + "'";
        Cursor cursor = context.getContentResolver().query(getUri(), null, where, null, "_id");
        Timber.d("cursor for location: %s", cursor);
        try {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    Timber.d(cursor.getString(cursor.getColumnIndex("name")));
                    location = gson.fromJson(cursor.getString(cursor.getColumnIndex("name")), Location.class);
                    location.setId(cursor.getString(cursor.getColumnIndex("_id")));
                    location.setGeofenceTransition(cursor.getInt(cursor.getColumnIndex("transition")));
                    location.setAlarmId(cursor.getInt(cursor.getColumnIndex("alarm_id")));
                    location.setLastAlertDate(cursor.getString(cursor.getColumnIndex("last_alert_date")));
                    location.setUuid(cursor.getString(cursor.getColumnIndex("uuid")));
                    Timber.d(location.toString());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "get alert localization error");
            return null;
        } finally {
            // Closes the cursor in finally because this method does not use try-with-resources.
            if (cursor != null)
                cursor.close();
        }
        return location;
    }

    @Override
    public List<Location> get(int amount) {
        return null;
    }

    @Override
    public Uri getUri() {
        return Uri.parse(LocationContentProvider.URL);
    }

    public void updateLocationSmsSendDate(String id, String sendDate) {
        Timber.d("updateLocationSmsSendDate sendEvent with id %s to date %s", id, sendDate);
        String where = "_ID='" + id + "'";
        ContentValues values = new ContentValues();
        values.put("last_alert_date", sendDate);
        context.getContentResolver().update(getUri(), values, where, null);
    }

    public void update(Location locationToUpdate) {
        Timber.d("update locations %s", locationToUpdate);
        ContentValues values = new ContentValues();
        updateTransaction(values, locationToUpdate);
    }

    public boolean updateAllowedLocations(List<Location> newList) {
        ContentValues contentValues = new ContentValues();
        // Marks every row disabled and not updated; deleteNotUpdated then removes all rows with
        // updated 0, which after this update is every row.
        contentValues.put("enabled", 0);
        contentValues.put("updated", 0);
        context.getContentResolver().update(getUri(), contentValues,
                null, null);
        deleteNotUpdated();
        // Ids restart at 1 on each reload: a list of three locations gets ids "1", "2" and "3",
        // and each id is written into the passed Location itself.
        int i = 1;

        for (Location location : newList) {
            location.setId(String.valueOf(i));
            String value = add(location);
            Timber.d("Adding location| id: %s and name: %s withs result %s", location.getId(), location.getName(), value);
            i++;
        }

        return true;
    }

    private void deleteNotUpdated() {
        Timber.d("Delete not updated locations");
        try (Cursor cursor = context.getContentResolver().query(getUri(), null, "updated='0'", null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        Timber.d("Deleting id: %s", cursor.getString(cursor.getColumnIndex("_id")));
                        Timber.d("Name: %s", cursor.getString(cursor.getColumnIndex("name")));
                        // Deletes through the inherited delete using the row's _id while the
                        // cursor is still open; an exception is logged and stops the loop.
                        delete(cursor.getString(cursor.getColumnIndex("_id")));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "deleteNotUpdated error");
        }
    }

    private void updateTransaction(ContentValues values, Location location) {
        String where = "_ID='" + location.getId() + "'";
        // Writes only name, uuid and enabled, so transition, alarm id, last alert date and the
        // update mark keep their stored values.
        values.put("name", gson.toJson(location));
        values.put("uuid", location.getUuid());
        values.put("enabled", location.isEnabled());
        int count = context.getContentResolver().update(getUri(), values, where, null);
        Timber.d("updateTransaction count %s", count);
    }

    public void updateTransition(String locationId, int transition) {
        Timber.d("update transition for location with id %s to %s", locationId, transition);
        String where = "_ID='" + locationId + "'";
        ContentValues values = new ContentValues();
        values.put("transition", transition);
        context.getContentResolver().update(getUri(), values, where, null);
    }

    public void updateTime(String locationId, int alarmId) {
        Timber.d("update time alarem for id %s and alarmId %s", locationId, alarmId);
        String where = "_ID='" + locationId + "'";
        ContentValues values = new ContentValues();
        // Changes only alarm_id; the returned row count is logged, so 0 means no location had that
        // id.
        values.put("alarm_id", alarmId);
        int count = context.getContentResolver().update(getUri(), values, where, null);
        Timber.d("Updated locations: %s", count);
    }
}
