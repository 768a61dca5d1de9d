/*
 * Checks, against the App singleton under Robolectric, the device-dependent answers of DeviceInfo,
 * DeviceStateManager and NetworkStateManager. Each test first changes a shadowed system part (the
 * PackageManager's telephony feature, the screen qualifiers or the ConnectivityManager's active
 * network) and then reads the result. The set-then-read order inside each test is what the
 * assertions depend on.
 */
package pl.fenvitix.safemob.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProviderClient;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.List;

import pl.fenvitix.data.contentproviders.AlertLocalizationContentProvider;
import pl.fenvitix.data.contentproviders.UpdateLocalizationContentProvider;
import pl.fenvitix.data.contentproviders.alertmessages.SafemobAlertMessagesProvider;
import pl.fenvitix.data.contentproviders.alerts.SafemobAlertsProvider;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.contentproviders.eventdebug.SafemobDebugProvider;
import pl.fenvitix.data.contentproviders.groups.GroupsProvider;
import pl.fenvitix.data.contentproviders.locations.LocationContentProvider;
import pl.fenvitix.data.contentproviders.statistics.SafemobStatisticsProvider;
import pl.fenvitix.safemob.App;

/** The permissions the app asks for, the device facts, the build variant, the online state. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {

    /**
     * Shared by every test. The shadows below change this app's PackageManager and
     * ConnectivityManager, so each test sets the state it then reads.
     */
    private final App app = App.getInstance();

    @Test
    public void aPhoneIsAskedForCallsAndSmsATabletWithoutTelephonyIsNot() throws Exception {
        // These are the permissions declared in the merged manifest. Android refuses a runtime
        // request for a permission that is not declared, so whatever getPermissions asks for must
        // be in this list.
        List<String> declared = Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Telephony is switched on before getPermissions is called, because the list it returns
        // depends on this feature.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        List<String> phone = Arrays.asList(DeviceInfo.getPermissions(app));
        assertTrue("asked but not declared: " + phone, declared.containsAll(phone));
        // containsAll checks for a subset, so asking for extra permissions does not fail this
        // check.
        assertTrue(phone.containsAll(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE, Manifest.permission.ACTIVITY_RECOGNITION)));

        // With telephony off, SEND_SMS must drop out of the list.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
        assertFalse(Arrays.asList(DeviceInfo.getPermissions(app)).contains(Manifest.permission.SEND_SMS));
        // With telephony off and the default screen, isTablet is still false, so a missing
        // telephony feature alone does not make the device a tablet.
        assertFalse(DeviceInfo.isTablet(app));
    }

    /**
     * The "large" qualifier applies only to this test, so isTablet must turn true from the screen
     * size alone.
     */
    @Test
    @Config(qualifiers = "large")
    public void aLargeScreenIsATablet() {
        assertTrue(DeviceInfo.isTablet(app));
    }

    /** The plain build: every provider the code names (no ".locon" suffix) is the manifest's. */
    @Test
    public void theProvidersOfThisVariantAreTheManifestOnes() {
        // Precondition: neither variant flag is set. The list of authorities below only holds for
        // that plain variant.
        assertFalse(DeviceStateManager.isBSF());
        assertFalse(DeviceStateManager.isPC());
        for (String authority : new String[]{SafemobAlertMessagesProvider.AUTHORITY, LocationContentProvider.AUTHORITY,
                SafemobStatisticsProvider.AUTHORITY, AlertLocalizationContentProvider.AUTHORITY,
                UpdateLocalizationContentProvider.AUTHORITY, SafemobAlertsProvider.AUTHORITY, GroupsProvider.AUTHORITY,
                SafemobApplicationProvider.AUTHORITY, SafemobDebugProvider.AUTHORITY}) {
            // acquireContentProviderClient gives null when no provider is registered under the
            // exact authority string. A non-null client therefore proves the manifest declares it,
            // and close releases the client again.
            ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(authority);
            assertNotNull(authority, client);
            client.close();
        }
    }

    @Test
    public void onlineOnlyWithAConnectedNetwork() {
        // The same manager is asked three times while only the active NetworkInfo changes. This
        // shows that isConnected reads ConnectivityManager at call time and does not reuse an
        // earlier answer.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkStateManager network = app.networkStateManager;
        // The network is in the CONNECTED state and available, so it counts as online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(network.isConnected());
        // The same Wi-Fi network, still available but in the CONNECTING state, counts as offline.
        // So the state decides, not availability.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(network.isConnected());
        // With no active network at all, isConnected must cope with null and give false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(network.isConnected());
    }
}
