/*
 * Stores and reads alert localization rows through the content resolver. add turns an
 * AlertLocalization into ContentValues and inserts it. The three get methods query the provider
 * URI ordered by _id, and each rebuilds rows with the six-argument constructor before setting
 * radius, SMS state and uuid. The two update methods change one column of one row, addressed by
 * appending the numeric id to CONTENT_URI. The sms_stat column is written as 1 or 0, and reads
 * back as true only when it equals 1.
 */
package pl.fenvitix.data.managers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

import pl.fenvitix.data.contentproviders.AlertLocalizationContentProvider;
import pl.fenvitix.data.models.AlertLocalization;

/**
 * Alert Localization Provider Manager
 */
public class AlertLocalizationProviderManager extends ProviderManager<AlertLocalization> {

	private static final String TAG = "AlertLocalizationProviderManager";

	/**
	 * Constructor
	 *
	 * @param context - context
	 */
	public AlertLocalizationProviderManager(Context context) {
		super(context);
		Timber.d(TAG);
	}

	@Override
	public Uri getUri() {
		// Parsed from the provider's URL string on each call. Every query here goes through it,
		// while the updates and the insert use CONTENT_URI instead.
		return Uri.parse(AlertLocalizationContentProvider.URL);
	}

	/**
	 * Update alert sms send date
	 *
	 * @param id   - localization id
	 * @param sent - sent date
	 */
	public void updateAlarmSmsDate(String id, String sent) {
		ContentValues contentValues = new ContentValues();
		contentValues.put("sms_send_date", sent);
		// Long.parseLong throws NumberFormatException for a non-numeric id, so the id must be the
		// row's decimal _id. For example, "12" addresses CONTENT_URI with 12 appended.
		context.getContentResolver().update(ContentUris.withAppendedId(AlertLocalizationContentProvider.CONTENT_URI, Long.parseLong(id)),
				contentValues, null, null);
	}

	/**
	 * Update alert sms stat
	 *
	 * @param id   - localization id
	 * @param stat - if alert sms was already sent
	 */
	public void updateAlarmStat(String id, boolean stat) {
		ContentValues contentValues = new ContentValues();
		// Booleans are stored as integers, and the getters map only 1 back to true.
		contentValues.put("sms_stat", stat ? 1 : 0);
		context.getContentResolver().update(ContentUris.withAppendedId(AlertLocalizationContentProvider.CONTENT_URI, Long.parseLong(id)),
				contentValues, null, null);
	}

	@Override
	public String add(AlertLocalization entry) {
		Timber.i("AlertLocalization add: " + entry);
		ContentValues values = new ContentValues();
		values.put("type", entry.getType());
		values.put("locationName", entry.getLocationName());
		values.put("createTime", entry.getCreateTime());
		values.put("latitude", entry.getLatitude());
		values.put("longitude", entry.getLongitude());
		// Boolean.TRUE.equals makes a null SMS state store 0 instead of failing on unboxing.
		values.put("sms_stat", Boolean.TRUE.equals(entry.getAlertSMSstat()) ? 1 : 0);
		values.put("radius", entry.getRadius());
		values.put("uuid", entry.getUuid());
		Uri uri = context.getContentResolver().insert(AlertLocalizationContentProvider.CONTENT_URI, values);
		// Returns the second path segment of the URI the insert reports; for a returned path /a/17
		// that is "17", the new row id as text.
		return uri.getPathSegments().get(1);
	}

	/**
	 * Gets a list of alert entries
	 *
	 * @return list of entries
	 */
	@Override
	public List<AlertLocalization> get() {
		Timber.d("get without limit()");
		List<AlertLocalization> alertList = new ArrayList<>();
		Cursor c = null;
		try {
			Uri uri = getUri();
			// Reads the whole table sorted by _id with no limit. This getter has no catch, so a
			// query failure reaches the caller, although the finally block still closes the
			// cursor.
			c = context.getContentResolver().query(uri, null, null, null, "_id");
			// When moveToFirst returns false the table is empty, and an empty list is returned.
			if (c.moveToFirst()) {
				do {
					AlertLocalization alertLocalization = new AlertLocalization(
							c.getString(c.getColumnIndex("_id")),
							c.getString(c.getColumnIndex("type")),
							c.getString(c.getColumnIndex("locationName")),
							c.getString(c.getColumnIndex("createTime")),
							c.getString(c.getColumnIndex("latitude")),
							c.getString(c.getColumnIndex("longitude"))
					);
					alertLocalization.setRadius(c.getString(c.getColumnIndex("radius")));
					alertLocalization.setAlertSMSstat(c.getInt(c.getColumnIndex("sms_stat")) == 1);
					alertLocalization.setUuid(c.getString(c.getColumnIndex("uuid")));

					alertList.add(alertLocalization);
					Timber.d(alertLocalization.toString());
				} while (c.moveToNext());
			}
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return alertList;

	}

	@Override
	public List<AlertLocalization> get(int limit) {
		Timber.d("get with limit (): " + limit);
		// The limit is carried in the sort-order argument, so a limit of 5 produces the clause
		// "_id LIMIT 5".
		String orderLimit = " LIMIT " + limit;
		List<AlertLocalization> alertLocalizationList = new ArrayList<>();
		Cursor c = context.getContentResolver().query(
				getUri(),
				null,
				null,
				null,
				"_id" + orderLimit);
		try {
			if (c != null && c.moveToFirst()) {
				do {
					AlertLocalization alertLocalization = new AlertLocalization(
							c.getString(c.getColumnIndex("_id")),
							c.getString(c.getColumnIndex("type")),
							c.getString(c.getColumnIndex("locationName")),
							c.getString(c.getColumnIndex("createTime")),
							c.getString(c.getColumnIndex("latitude")),
							c.getString(c.getColumnIndex("longitude"))
					);
					alertLocalization.setRadius(c.getString(c.getColumnIndex("radius")));
					alertLocalization.setAlertSMSstat(c.getInt(c.getColumnIndex("sms_stat")) == 1);
					alertLocalization.setUuid(c.getString(c.getColumnIndex("uuid")));

					alertLocalizationList.add(alertLocalization);
					Timber.d(alertLocalization.toString());
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			// Any failure while reading is logged, and the rows collected before it are still
			// returned.
			Timber.e(e, "get alert localization list error");
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return alertLocalizationList;
	}

	@Override
	public AlertLocalization get(String id) {
		Timber.d("get with id");
		// SQLite column names are case-insensitive, so _ID matches the _id column. The id is bound
		// as a selection argument rather than concatenated into the query.
		String selection = "_ID=?";
		Cursor c = context.getContentResolver().query(getUri(), null, selection, new String[]{id}, "_id");
		try {
			// Only the first matching row is turned into an object.
			if (c != null && c.moveToFirst()) {
				AlertLocalization alertLocalization = new AlertLocalization(
						c.getString(c.getColumnIndex("_id")),
						c.getString(c.getColumnIndex("type")),
						c.getString(c.getColumnIndex("locationName")),
						c.getString(c.getColumnIndex("createTime")),
						c.getString(c.getColumnIndex("latitude")),
						c.getString(c.getColumnIndex("longitude"))
				);
				alertLocalization.setRadius(c.getString(c.getColumnIndex("radius")));
				alertLocalization.setAlertSMSstat(c.getInt(c.getColumnIndex("sms_stat")) == 1);
				alertLocalization.setUuid(c.getString(c.getColumnIndex("uuid")));
				Timber.d(alertLocalization.toString());
				return alertLocalization;

			}
		} catch (Exception e) {
			Timber.e(e, "get alert localization error");
		} finally {
			if (c != null) {
				c.close();
			}
		}
		// Reached when no row matches or reading failed, so callers must handle null.
		return null;
	}
}
