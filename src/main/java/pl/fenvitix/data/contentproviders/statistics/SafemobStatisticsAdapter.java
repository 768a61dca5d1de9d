package pl.fenvitix.data.contentproviders.statistics;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.common.collect.Lists;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

import pl.fenvitix.data.models.Statistic;
import pl.fenvitix.data.utils.PhoneNumberFormatter;

public class SafemobStatisticsAdapter implements SafemobStatisticsColumns {

	private static final String TAG = SafemobStatisticsAdapter.class.getSimpleName();

	public static final int NO_LIMIT = -1;

	public static int delete(ContentResolver resolver) {
		return resolver.delete(SafemobStatisticsProvider.CONTENT_URI, null, null);
	}


	/**
	 * Columns are looked up by name, so the cursor must carry all five columns. Enum.valueOf
	 * throws if _type holds a name that is not a Statistic.TYPE constant.
	 */
	private static Statistic cursorToObject(Cursor cursor) {
		Statistic statistic = new Statistic();
		statistic.set_id(cursor.getLong(cursor.getColumnIndex("_id")));
		statistic.setType(Statistic.TYPE.valueOf(cursor.getString(cursor.getColumnIndex("_type"))));
		statistic.setCreateTime(cursor.getString(cursor.getColumnIndex("create_time")));
		statistic.setValue(cursor.getString(cursor.getColumnIndex("value")));
		statistic.setExtra(cursor.getString(cursor.getColumnIndex("extra")));
		return statistic;
	}

	/**
	 * The id must parse as a long. A bad id, a missing row or any query error is logged and gives
	 * null. The cursor is always closed.
	 */
	public static Statistic getStatistic(ContentResolver resolver, String id) {
		Cursor c = null;
		try {
			c = resolver.query(ContentUris.withAppendedId(SafemobStatisticsProvider.CONTENT_URI, Long.parseLong(id)), null, null, null, null);

			if (c == null || !c.moveToFirst()) return null;
			return cursorToObject(c);
		} catch (Exception e) {
			Timber.e(e, "Get statistic item error. id = " + id);
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return null;
	}

	/**
	 * NO_LIMIT or any other negative limit fetches every row; 0 and above is sent as the
	 * provider's limit parameter. On an error, the rows read so far are returned, so the list is
	 * never null.
	 */
	public static List<Statistic> getStatistics(ContentResolver resolver, int limit) {
		List<Statistic> statistics = new ArrayList<Statistic>();

		Cursor c = null;
		try {

			Uri uri = SafemobStatisticsProvider.CONTENT_URI;
			if (limit > NO_LIMIT) {
				uri = uri.buildUpon().appendQueryParameter(SafemobStatisticsProvider.PARAMETER_LIMIT, String.valueOf(limit)).build();
			}

			c = resolver.query(uri, null, null, null, "_id ASC");
			while (c != null && c.moveToNext()) {
				statistics.add(cursorToObject(c));
			}

		} catch (Exception e) {
			Timber.e(e, "Get statistics list error");
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return statistics;
	}

	/**
	 * Insert a new statistic
	 *
	 * @return long
	 */
	public static long insertStatistic(ContentResolver resolver, Statistic newEvent) {
		Timber.d("insertStatistic: " + newEvent);

		ContentValues values = new ContentValues();
		// A missing type defaults to callMissed, and this is written back onto the caller's
		// object.
		if (newEvent.getType() != null) {
			values.put("_type", newEvent.getType().name());
		} else {
			newEvent.setType(Statistic.TYPE.callMissed);
			values.put("_type", newEvent.getType().name());
		}

		// Only types other than appusage, time and www go through phone-number handling; those
		// three store their value as given.
		if (!Lists.asList(Statistic.TYPE.appusage.name(), new String[]{Statistic.TYPE.time.name(), Statistic.TYPE.www.name()}).contains(newEvent.getType().name())) {
			try {
				PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();

				if (newEvent.getValue() != null) {
					PhoneNumber numberProto = null;

					try {
						numberProto = phoneUtil.parse(newEvent.getValue(), Locale.getDefault().getCountry());
						String formattedNumber = PhoneNumberFormatter.removeCountryPrefix(phoneUtil.format(numberProto, String.valueOf(numberProto.getNationalNumber()).length() < 5 ? PhoneNumberUtil.PhoneNumberFormat.NATIONAL : PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL));

						if (formattedNumber != null) {
							values.put("value", formattedNumber);
						}
					} catch (NumberParseException e) {
						values.put("value", newEvent.getValue());
					}
				}
			} catch (Exception e) {
				Timber.e(e, "insertStatistic, failed  to parse number: " + newEvent.getValue());
			}

		} else {
			values.put("value", newEvent.getValue());
		}

		values.put("create_time", newEvent.getCreateTime());

		if (!TextUtils.isEmpty(newEvent.getExtra())) {
			values.put("extra", newEvent.getExtra());
		}

		Uri uri = resolver.insert(SafemobStatisticsProvider.CONTENT_URI, values);

		// The provider throws SQLException when no row is added, so the URI here always ends in
		// the new row id.
		return ContentUris.parseId(uri);
	}


}
