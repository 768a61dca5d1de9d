/*
 * Alert storage manager that forwards every operation to static SafemobAlertsAdapter methods,
 * handing each one this manager's content resolver. Reads, inserts and removals go through the
 * adapter rather than querying here. getUri only exposes the alerts provider's CONTENT_URI.
 */
package pl.fenvitix.data.managers;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsAdapter;
import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.models.Alert;

/**
 * Alerts manager
 */
public class AlertsManager extends ProviderManager<Alert> {

	/**
	 * Constructor
	 *
	 * @param context - context
	 */
	public AlertsManager(Context context) {
		super(context);
	}

	@Override
	public Uri getUri() {
		return SafemobAlertsProvider.CONTENT_URI;
	}

	/**
	 * Removes protection off alerts
	 *
	 * @return removed count
	 */
	public int removeProtectionOffAlerts() {
		return SafemobAlertsAdapter.removeProtectionOffAlerts(context.getContentResolver());
	}

	/**
	 * Removes protection on alerts
	 *
	 * @return removed count
	 */
	public int removeProtectionOnAlerts() {
		return SafemobAlertsAdapter.removeProtectionOnAlerts(context.getContentResolver());
	}

	@Override
	public String add(Alert entry) {
		// The adapter's insert result is turned into text with String.valueOf to fit the String id
		// contract.
		return String.valueOf(SafemobAlertsAdapter.insertAlert(context.getContentResolver(), entry));
	}

	@Override
	public List<Alert> get() {
		// Passes -1 as the limit, where get(int) passes the caller's value unchanged.
		return SafemobAlertsAdapter.getAlerts(context.getContentResolver(), -1);
	}

	@Override
	public List<Alert> get(int limit) {
		return SafemobAlertsAdapter.getAlerts(context.getContentResolver(), limit);
	}

	@Override
	public Alert get(String id) {
		return SafemobAlertsAdapter.getAlert(context.getContentResolver(), id);
	}
}
