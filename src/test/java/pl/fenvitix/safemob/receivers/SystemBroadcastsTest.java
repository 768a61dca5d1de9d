package pl.fenvitix.safemob.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationAdapter;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.ParentSide;
import pl.fenvitix.safemob.services.SafemobService;
import pl.fenvitix.safemob.services.SendingService;

/** The broadcasts the system sends: boot, and an app installed or removed. */
@RunWith(RobolectricTestRunner.class)
public class SystemBroadcastsTest {

    private final App app = App.getInstance();

    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    private List<String> startedServices() {
        List<String> started = new ArrayList<>();
        ShadowApplication shadowApp = shadowOf(app);
        for (Intent intent = shadowApp.getNextStartedService(); intent != null; intent = shadowApp.getNextStartedService()) {
            started.add(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void bootResumesProtectionOnlyWhenItWasOn() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        assertTrue(startedServices().isEmpty());

        app.configurationManager.setIsProtected(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();
        List<String> started = startedServices();
        assertTrue(started.toString(), started.contains(SafemobService.class.getName()));
        assertTrue(started.toString(), started.contains(SendingService.class.getName()));
    }

    /**
     * Delivers a package broadcast to the receivers the manifest declares for it, as the system
     * does: Robolectric's own delivery drops the receivers' data schemes.
     */
    private void deliver(Intent intent) throws ReflectiveOperationException {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance())
                .onReceive(app, intent);
    }

    private boolean parentHasApp(String packageName) {
        return parentServer.sent().has("applications")
                && parentServer.sent().getAsJsonObject("applications").has(packageName);
    }

    @Test
    public void anAppInstalledOrRemovedUpdatesTheProviderAndTheParentSide() throws Exception {
        String game = "com.example.game";
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        InstalledApps.install(app, game);

        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + game)));
        assertEquals("1", SafemobApplicationAdapter.getApplication(game, app.getContentResolver()).getAccessType());
        Await.until("the parent side has the new app", () -> parentHasApp(game));

        packages.deletePackage(game);
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + game)));
        assertNull(SafemobApplicationAdapter.getApplication(game, app.getContentResolver()));
        Await.until("the parent side lost the app", () -> !parentHasApp(game));
    }
}
