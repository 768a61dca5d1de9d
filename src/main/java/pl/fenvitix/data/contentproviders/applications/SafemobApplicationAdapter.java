/*
 * Static helpers that move installed-app data between the PackageManager and the applications
 * content provider, reaching it only through ContentResolver calls on
 * SafemobApplicationProvider.CONTENT_URI. cursorToApplication turns one provider row into an
 * Application. getApplication uses it to look up a package. addApplication relies on that lookup
 * so that it inserts a package only when no row for it exists yet. isEnable reports whether a
 * package has a row with a positive access type, and updateUserApps rebuilds the table from the
 * launcher activities in one applyBatch call, keyed by package plus activity class.
 */
package pl.fenvitix.data.contentproviders.applications;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.RemoteException;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.models.configuration.AccessTime;
import pl.fenvitix.data.models.configuration.Application;

public class SafemobApplicationAdapter implements SafemobApplicationColumns {

	private static final String TAG = "SafemobApplicationAdapter";

	/**
	 * Reads the row at the cursor's current position, so the caller must already have moved onto a
	 * row and queried every column used here. ACCESS_TIME holds JSON that Gson parses into an
	 * AccessTime, while access type, group, install date and whitelisted are copied as strings.
	 */
	public static Application cursorToApplication(Cursor cursor,
			Gson mapper) {
		Application newApp = new Application();
		newApp.setName(cursor.getString(cursor.getColumnIndex(PACKAGE)));
		newApp.setDisplayName(cursor.getString(cursor
				.getColumnIndex(LOCALIZED_LABEL)));
		newApp.setIconUri(cursor.getString(cursor.getColumnIndex(ICON)));
		newApp.setAccessType(cursor.getString(cursor
				.getColumnIndex(ACCESS_TYPE)));
		newApp.setAccessTime(mapper.fromJson(
				cursor.getString(cursor.getColumnIndex(ACCESS_TIME)),
				AccessTime.class));
		newApp.setGroupId(cursor.getString(cursor.getColumnIndex(GROUP_ID)));
		newApp.setInstallDate(cursor.getString(cursor
				.getColumnIndex(INSTALL_DATE)));
		newApp.setWhitelisted(cursor.getString(cursor
				.getColumnIndex(WHITELISTED)));
		return newApp;
	}

	/**
	 * Returns true only when a row was inserted. It returns false if any row already exists for
	 * the package, if the package has no launch intent, or if a lookup or the insert fails.
	 * NameNotFoundException is dropped without logging, while other exceptions are logged.
	 */
	public static boolean addApplication(Context context, String packageName,
			int accessType) {

		// check if app is already added
		Application app = getApplication(packageName,
				context.getContentResolver());
		if (app != null) {

			return false;
		}
		try {

			// Joda pattern for a local date-time followed by a colon-separated zone offset;
			// updateUserApps writes INSTALL_DATE in the same format.
			DateTimeFormatter fmt = DateTimeFormat
					.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");
			final PackageManager packageManager = context.getPackageManager();
			ApplicationInfo ai = packageManager.getApplicationInfo(packageName, 0);
			PackageInfo pi = packageManager.getPackageInfo(packageName, 0);

			String packageAndActivityName = "";

			Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);

			if (launchIntent != null) {

				launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);

				List<ResolveInfo> launcherActivities = packageManager.queryIntentActivities(
						launchIntent, 0);
				// The list is sorted by display label and the loop overwrites the name on each
				// pass, so CLASS ends up as the activity whose label sorts last. With an empty
				// list it stays the empty string.
				Collections.sort(launcherActivities,
						new ResolveInfo.DisplayNameComparator(packageManager));
				for (ResolveInfo entry : launcherActivities) {

					Timber.d("package and activity name = "
							+ entry.activityInfo.packageName + "    "
							+ entry.activityInfo.name);
					packageAndActivityName = entry.activityInfo.name;
				}

				ContentValues values = new ContentValues();

				values.put(SafemobApplicationProvider.LOCALIZED_LABEL,
						String.valueOf(packageManager.getApplicationLabel(ai)));
				values.put(SafemobApplicationProvider.INSTALL_DATE,
						fmt.print(pi.firstInstallTime));
				values.put(SafemobApplicationProvider.ICON_RESID, ai.icon);
				values.put(SafemobApplicationProvider.ICON, "android.resource://"
						+ packageName + "/" + ai.icon);
				values.put(SafemobApplicationProvider.LABEL,
						String.valueOf(ai.loadLabel(packageManager)));
				values.put(SafemobApplicationProvider.PACKAGE, packageName);
				values.put(SafemobApplicationProvider.CLASS,
						packageAndActivityName);
				// Only this path sets ACCESS_TYPE explicitly, so the table's default of 1 does not
				// apply to rows added here.
				values.put(ACCESS_TYPE, accessType);

				Timber.i("Add app: " + values);
				context.getContentResolver().insert(
						SafemobApplicationProvider.CONTENT_URI, values);
				return true;
			}
		} catch (PackageManager.NameNotFoundException e) {

		} catch (Exception e) {
			Timber.e(e);
		}
		return false;
	}

	public static Application getApplication(String packageName,
			ContentResolver resolver) {

		// Matches on PACKAGE alone, so when a package has rows for several activity classes, only
		// the first returned row is converted; with no sort order the provider orders by _ID.
		String selection = SafemobApplicationColumns.PACKAGE + " = ? ";
		String[] selectionArgs = { packageName };
		Cursor c = null;

		try {
			c = resolver.query(SafemobApplicationProvider.CONTENT_URI,
					null, selection, selectionArgs, null);

			if (c != null && c.moveToFirst()) {

				Timber.d("Check application " + packageName
						+ " access type " + c.getInt(0));

				return cursorToApplication(c, new Gson());
			}
		} catch (Throwable e) {
			Timber.e(e);
		} finally {
			if (c != null) {
				c.close();
			}
		}

		return null;

	}

	/**
	 * Returns true only when a row for the package has ACCESS_TYPE above zero. The SQL already
	 * filters on access_type > 0, and column 0 in this projection is ACCESS_TYPE. Errors while
	 * reading the cursor are logged and give false, but an exception thrown by query itself
	 * reaches the caller.
	 */
	public static boolean isEnable(String packageName, ContentResolver resolver) {

		Cursor cursor = null;
		int accessType = 0;
		boolean result = false;
		String[] projection = { SafemobApplicationColumns.ACCESS_TYPE,
				SafemobApplicationColumns.CLASS };

		String[] args = new String[] { packageName };

		try {

			cursor = resolver.query(SafemobApplicationProvider.CONTENT_URI,
					projection, SafemobApplicationColumns.PACKAGE
							+ " = ? AND access_type > 0", args, null);

			if (cursor != null) {

				try {

					if (cursor.moveToFirst()) {
						accessType = cursor.getInt(0);
						if (accessType > 0) {
							result = true;
						}
					}
				} catch (Exception e) {
					Timber.e(e);
				}
			}

		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return result;
	}

	/**
	 * Synchronises the table with the launchable applications on the phone:
	 * new applications are inserted, known ones are updated and records of
	 * removed ones are deleted. Packages from either passed list are skipped.
	 * 
	 * @param context
	 * @return package names of the inserted or updated applications
	 */
	public static List<String> updateUserApps(Context context,
			List<String> denyList, List<String> whiteList, int accessType) {

		Cursor cursor = null;

		// database update operations
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

		// get applications with launch icons
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> pkgAppsList = context.getPackageManager()
				.queryIntentActivities(mainIntent, 0);

		DateTimeFormatter fmt = DateTimeFormat
				.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");

		final PackageManager packageManager = context.getPackageManager();

		// get package + classname to _id map
		final HashMap<String, Long> classToDatabaseId = new HashMap<String, Long>();
		// Loads every existing row into a map from "package/class" to _id; for example, package p
		// with activity p.Main becomes the key p/p.Main.
		try {

			cursor = context.getContentResolver().query(
					SafemobApplicationProvider.CONTENT_URI, new String[] {
							PACKAGE, CLASS, _ID }, null, null, null);
			while (cursor != null && cursor.moveToNext()) {

				classToDatabaseId.put(
						cursor.getString(0) + "/" + cursor.getString(1),
						cursor.getLong(2));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		String pkg;
		String cls;
		Long recordId;
		String classAndPackageKey;
		List<String> packages = new ArrayList<String>();

		for (ResolveInfo pkgAppInfo : pkgAppsList) {

			ContentValues values = new ContentValues();

			ActivityInfo activityInfo = pkgAppInfo.activityInfo;

			pkg = activityInfo.packageName;
			cls = activityInfo.name;

			// skip apps that are in the deny list or the white list
			if (denyList.contains(pkg) || whiteList.contains(pkg)) {

				// Skipped packages never reach the remove call below, so any existing rows for
				// them stay in the map and are deleted along with the uninstalled ones.
				continue;
			}
			classAndPackageKey = pkg + "/" + cls;

			try {

				ApplicationInfo ai = packageManager.getApplicationInfo(pkg, 0);
				PackageInfo pi = packageManager.getPackageInfo(pkg, 0);

				values.put(SafemobApplicationProvider.LOCALIZED_LABEL,
						String.valueOf(packageManager.getApplicationLabel(ai)));

				values.put(SafemobApplicationProvider.INSTALL_DATE,
						fmt.print(pi.firstInstallTime));

			} catch (PackageManager.NameNotFoundException e) {

				// When the package cannot be resolved, the row still gets a placeholder label and
				// the current time as its install date, so LOCALIZED_LABEL (NOT NULL) is filled on
				// both paths.
				values.put(SafemobApplicationProvider.LOCALIZED_LABEL,
						"unknown");

				values.put(SafemobApplicationProvider.INSTALL_DATE,
						fmt.print(System.currentTimeMillis()));

				Timber.e(e);
			}
			// Unlike addApplication, this takes the icon id from the activity, which falls back to
			// the application icon when the activity defines none.
			int resId = pkgAppInfo.activityInfo.getIconResource();
			values.put(SafemobApplicationProvider.ICON_RESID, resId);
			values.put(SafemobApplicationProvider.ICON, "android.resource://"
					+ pkg + "/" + resId);
			values.put(SafemobApplicationProvider.LABEL,
					String.valueOf(pkgAppInfo.loadLabel(packageManager)));
			values.put(SafemobApplicationProvider.PACKAGE, pkg);
			values.put(SafemobApplicationProvider.CLASS, cls);

			// remove both fetches the id and marks the row as still installed. Whatever is left in
			// the map after the loop is treated as uninstalled.
			recordId = classToDatabaseId.remove(classAndPackageKey);

			if (recordId != null) {
				// Updates leave ACCESS_TYPE out of the values, so an existing row keeps its access
				// type and only its descriptive columns are refreshed.
				operations.add(ContentProviderOperation.newUpdate(
						ContentUris.withAppendedId(
								SafemobApplicationProvider.CONTENT_URI,
								recordId)).withYieldAllowed(false)
						.withValues(values).build());

			} else {
				// new application, gets the passed access type
				values.put(SafemobApplicationProvider.ACCESS_TYPE, accessType);

				operations
						.add(ContentProviderOperation
								.newInsert(SafemobApplicationProvider.CONTENT_URI)
								.withYieldAllowed(false).withValues(values)
								.build());
			}
			// A package with several launcher activities is added once per activity, so the
			// returned list can hold duplicates.
			if (pkg != null && !pkg.isEmpty()) {
				packages.add(pkg);
			}
		}
		// delete uninstalled apps
		for (Long uninstalledRecordId : classToDatabaseId.values()) {

			operations.add(ContentProviderOperation.newDelete(
					ContentUris.withAppendedId(
							SafemobApplicationProvider.CONTENT_URI,
							uninstalledRecordId)).withYieldAllowed(false)
					.build());
		}
		try {

			// All inserts, updates and deletes go through the provider's applyBatch as one
			// transaction with one notification per URI. On RemoteException or
			// OperationApplicationException the error is logged and the package list is still
			// returned.
			ContentProviderResult[] result = context.getContentResolver()
					.applyBatch(SafemobApplicationProvider.AUTHORITY,
							operations);
			StringBuilder builder = new StringBuilder();
			for (ContentProviderResult contentProviderResult : result) {
				builder.append(contentProviderResult.uri).append(" ")
						.append(contentProviderResult.count).append(" ");
			}
			Timber.d(builder.toString());
		} catch (RemoteException e) {
			Timber.e(e, "Unexpected error updateUserApps");
		} catch (OperationApplicationException e) {
			Timber.e(e, "Unexpected error updateUserApps");
		}
		return packages;
	}

}
