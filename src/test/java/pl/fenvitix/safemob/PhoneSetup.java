/*
 * Grants, through Robolectric shadows, each permission and special access the app's setup checks:
 * runtime permissions, device admin, accessibility service, usage-stats access and overlay
 * drawing. grantAll applies them all. Each grant is independent, so a test can grant all but one
 * to reach a missing-permission path.
 */
package pl.fenvitix.safemob;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import org.robolectric.shadows.ShadowSettings;

import pl.fenvitix.safemob.receivers.AdminReceiver;
import pl.fenvitix.safemob.services.MonitorService;
import pl.fenvitix.safemob.utils.DeviceInfo;

/** What the user grants in the permissions wizard, granted through Robolectric's shadows. */
public final class PhoneSetup {

    private PhoneSetup() {
    }

    public static void grantRuntime(Context app) {
        // Grants exactly the runtime permissions DeviceInfo reports the app asks for.
        shadowOf((android.app.Application) app).grantPermissions(DeviceInfo.getPermissions(app));
        // Background location is granted separately, apart from DeviceInfo's list.
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    public static void grantAdmin(Context app) {
        // Makes AdminReceiver the active device admin in the shadow DevicePolicyManager.
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setActiveAdmin(new ComponentName(app, AdminReceiver.class));
    }

    public static void grantAccessibility(Context app) {
        // Accessibility must be switched on globally, and MonitorService listed under its
        // canonical class name as package/class, for the service to count as enabled.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + MonitorService.class.getCanonicalName());
    }

    public static void grantUsageAccess(Context app) {
        // The usage-stats app op is set to allowed for this app's uid and package.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    public static void grantOverlay() {
        // A static shadow setting, so it applies to every context.
        ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * The order does not matter; no grant depends on another.
     */
    public static void grantAll(Context app) {
        grantRuntime(app);
        grantAdmin(app);
        grantAccessibility(app);
        grantUsageAccess(app);
        grantOverlay();
    }
}
