/*
 * Reads and changes stored application rules through the application content provider, keyed by
 * the package column. get rebuilds each row with SafemobApplicationAdapter, decoding with the
 * injected Gson. It then merges in week access time and access type from the ConfigurationManager
 * passed to setConfigurationManager. update and remove address rows by the application's name.
 * When either throws, the error is logged and an AppRemove event for that name is posted on the
 * default EventBus.
 */
package pl.fenvitix.data.managers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationAdapter;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.models.AppRemove;
import pl.fenvitix.data.models.configuration.Application;

public class ApplicationProviderManager extends ProviderManager<Application> {

	private static final String TAG = "ApplicationProviderManager";

	/**
	 * Not set by the constructor. Until setConfigurationManager is called, get() keeps no rows,
	 * because its filter requires a non-null manager and whitelist.
	 */
	public ConfigurationManager configurationManager;
	/**
	 * Filled after construction by the factory's members injection. It encodes access time in
	 * update and decodes rows in get.
	 */
	public Gson gson;

	/**
	 * Constructor
	 */
	public ApplicationProviderManager(Context context) {
		super(context);
		Timber.d("Launched Application Provider Manager");
	}

	@Override
	public Uri getUri() {
		return Uri.parse(SafemobApplicationProvider.URL);
	}

	public void remove(Application application) {
		try {
			String where = "package=?";
			// Deletes every row whose package equals the application's name. A null application
			// throws here and reaches the catch, which then posts nothing.
			context.getContentResolver().delete(getUri(), where, new String[]{application.getName()});
		} catch (Exception ex) {
			Timber.e(ex);
			if (application != null && application.getName() != null) {
				EventBus.getDefault().post(new AppRemove(application.getName()));
			}
		}
	}

	/**
	 * Sets configuration manager
	 *
	 * @param configurationManager - configuration manager
	 */
	public void setConfigurationManager(ConfigurationManager configurationManager) {
		this.configurationManager = configurationManager;
	}

	public void update(Application application) {
		try {
			String where = "package=?";
			ContentValues contentValues = new ContentValues();
			contentValues.put("package", application.getName());
			contentValues.put("localized_label", application.getDisplayName());
			contentValues.put("access_type", application.getAccessType());
			contentValues.put("group_id", application.getGroupId());
			// Access time is serialized through gson.toJson into one column. A null gson throws here
			// and takes the catch path.
			contentValues.put("access_time", gson.toJson(application.getAccessTime()));
			contentValues.put("whitelisted", application.getWhitelisted());
			context.getContentResolver().update(getUri(),
					contentValues,
					where,
					new String[]{application.getName()});
		} catch (Exception ex) {
			Timber.e(ex);
			if (application != null && application.getName() != null) {
				EventBus.getDefault().post(new AppRemove(application.getName()));
			}
		}
	}

	public void updateAllowedApplications(List<Application> applications) {
		ContentValues contentValues = new ContentValues();
		// First writes access_type 1 to every row, then each listed application overwrites its own
		// row through update. Rows not in the list keep the value 1.
		contentValues.put("access_type", 1);
		context.getContentResolver().update(getUri(),
				contentValues,
				null,
				null);

		for (Application application : applications) {
			update(application);
		}
	}

	@Override
	public List<Application> get() {
		Timber.d("get()");
		List<Application> applicationList = new ArrayList<>();

		Uri uri = Uri.parse(SafemobApplicationProvider.URL);
		Cursor c = null;
		try {
			c = context.getContentResolver().query(uri, null, null, null, "package");
			if (c != null) {
				// moveToNext on a fresh cursor moves to the first row, so an empty result simply
				// skips the loop.
				while (c.moveToNext()) {
					Application application = SafemobApplicationAdapter.cursorToApplication(c, gson);
					// Whitelisted package names are skipped. For the rest, the configuration's
					// week access time and access type replace the stored ones when the
					// configuration knows the package.
					if (configurationManager != null && configurationManager.getWhiteList() != null && !configurationManager.getWhiteList().contains(application.getName())) {
						Application configApplication = configurationManager.getApplication(application.getName());
						if (configApplication != null) {
							application.setWeekAccessTime(configApplication.getWeekAccessTime());
							application.setAccessType(configApplication.getAccessType());
						}
						// contains uses Application.equals, so a row equal to one already
						// collected is dropped.
						if (!applicationList.contains(application)) {
							applicationList.add(application);
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any failure discards the partial results and returns an empty list instead.
			Timber.e(ex, "getAllowedContacts exception");
			return new ArrayList<>();
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return applicationList;
	}

	@Override
	public List<Application> get(int limit) {
		return null;
	}

	@Override
	public Application get(String id) {
		return null;
	}

	@Override
	public String add(Application entry) {
		return null;
	}
}
