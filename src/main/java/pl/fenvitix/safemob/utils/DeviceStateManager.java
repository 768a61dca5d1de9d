package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import timber.log.Timber;

/**
 * The build variant switches and a few device facts. This is the plain child-phone build: neither
 * the BSF variant (".locon" provider authorities, other colours) nor the PC variant (profile screen
 * first, configuration migration).
 */
public class DeviceStateManager {

    private static final boolean BSF = false;
    private static final boolean PC = false;

    /**
     * Needs no Context: the content providers read it in their static initialisers.
     */
    public static boolean isBSF() {
        return BSF;
    }

    public static boolean isPC() {
        return PC;
    }

    /**
     * True when the device can place calls and send SMS.
     */
    public static boolean isPhone(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Ends this app's process.
     */
    public static void killPid(Context context) {
        Timber.d("Killing own process");
        Process.killProcess(Process.myPid());
    }
}
