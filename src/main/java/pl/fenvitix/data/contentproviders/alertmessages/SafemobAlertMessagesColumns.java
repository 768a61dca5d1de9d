package pl.fenvitix.data.contentproviders.alertmessages;

import android.provider.BaseColumns;

/**
 * Columns of the alert messages table; its Table, Provider and Adapter name the others by their literals.
 */
public interface SafemobAlertMessagesColumns extends BaseColumns {
}
