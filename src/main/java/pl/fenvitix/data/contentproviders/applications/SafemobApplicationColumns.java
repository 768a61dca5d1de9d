/*
 * Column names for the applications table, used as ContentValues keys and in cursor lookups; _id
 * and _count come from BaseColumns. Changing a string here changes the key used, not the schema of
 * a table already created.
 */
package pl.fenvitix.data.contentproviders.applications;

import android.provider.BaseColumns;

/**
 * Columns of the applications table.
 */
public interface SafemobApplicationColumns extends BaseColumns {
    String PACKAGE = "package";
    String CLASS = "class";
    String LABEL = "label";
    String LOCALIZED_LABEL = "localized_label";
    String VERSION_CODE = "version_code";
    String VERSION_NAME = "version_name";
    String ICON_RESID = "icon_resid";
    String ICON = "icon";
    String ACCESS_TYPE = "access_type";
    String ACCESS_TIME = "access_time";
    String GROUP_ID = "group_id";
    String INSTALL_DATE = "install_date";
    String WHITELISTED = "whitelisted";
}
