package pl.fenvitix.data.contentproviders.alerts;

import android.provider.BaseColumns;

/**
 * Columns of the alerts table; its Table, Provider and Adapter name the others by their literals.
 */
public interface SafemobAlertsColumns extends BaseColumns {
}
