package pl.fenvitix.data.contentproviders.statistics;

import android.provider.BaseColumns;

/**
 * Columns of the statistics table; its Table, Provider and Adapter name the others by their literals.
 */
public interface SafemobStatisticsColumns extends BaseColumns {
}
