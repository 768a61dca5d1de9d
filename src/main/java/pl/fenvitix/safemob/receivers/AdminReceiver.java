package pl.fenvitix.safemob.receivers;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device admin component that the permission screens ask the user to activate; while it is
 * active the app cannot be uninstalled. Its policies are in @xml/device_admin.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
