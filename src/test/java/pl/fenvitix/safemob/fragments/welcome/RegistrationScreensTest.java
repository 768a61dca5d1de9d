/*
 * Drives WelcomeActivity's registration screens under Robolectric against one ParentSide server,
 * then checks what that server received, what shared preferences hold and which activity was
 * started next. Every test first gets a fresh default FirebaseApp whose messaging store already
 * holds this run's push id, and that app is dropped again afterwards. The helpers open the
 * activity from a link intent, walk it through Start and granted permissions, or place the profile
 * fragment by hand. The tests tap views and wait with Await for the asynchronous server replies
 * before asserting.
 */
package pl.fenvitix.safemob.fragments.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fenvitix.safemob.Screen.tap;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.ParentSide;
import pl.fenvitix.safemob.PhoneSetup;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.Screen;
import pl.fenvitix.safemob.activities.HomeActivity;
import pl.fenvitix.safemob.activities.WelcomeActivity;
import pl.fenvitix.safemob.fragments.config.signin.PinFragment;
import pl.fenvitix.safemob.models.GetRemoteConfigEvent;
import pl.fenvitix.safemob.models.License;
import pl.fenvitix.safemob.network.EndpointService;
import rx.Observable;
import rx.functions.Action1;
import rx.plugins.RxJavaHooks;

/** Registration against the parent side: the permissions wizard's Start, the licence, the PIN, the PC profile. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationScreensTest {

    private final App app = App.getInstance();
    /**
     * The nanoTime suffix gives each test instance its own id, so the registrationId check can
     * only match the token saved in this test's setup.
     */
    private final String pushId = "push-id-" + System.nanoTime();

    /**
     * A class rule, so one ParentSide serves every test in this class; the tests read what the app
     * posted to it through sent().
     */
    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    /**
     * Firebase as the phone has it: the default app (Robolectric runs no init provider), the
     * remote config defaults an earlier screen's resume has set (App sets them only on that
     * event), and the push id Firebase has already been given (Robolectric has no Play services).
     */
    @Before
    public void firebaseWithPushId() throws Exception {
        // Clears any default app left by an earlier test, so the provider below can create one
        // anew instead of finding a name already taken.
        FirebaseApp.clearInstancesForTest();
        // Running the provider creates the default FirebaseApp from the app's resources, which
        // getInstance and getOptions below depend on.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        app.eventBus.post(new GetRemoteConfigEvent());
        // The store field is read with get(null), so it is static; getInstance is called first so
        // that a messaging instance exists before the store is read.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        Field storeField = FirebaseMessaging.class.getDeclaredField("store");
        storeField.setAccessible(true);
        Object store = storeField.get(null);
        // Reflection is needed because neither the store nor saveToken is public, and each must be
        // made accessible before use.
        Method saveToken = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        saveToken.setAccessible(true);
        // The sender id comes from the default app created above, and the version code is read
        // from the installed package and passed as text.
        saveToken.invoke(store, "", FirebaseApp.getInstance().getOptions().getGcmSenderId(), pushId,
                String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode));
    }

    @After
    public void dropFirebase() {
        // Cleared again so that no Firebase app outlives this test into the next test's setup.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Searches the activity's whole decor view, so a matching view anywhere in its window counts,
     * not only one in the current fragment.
     */
    private static boolean shows(Activity activity, int text) {
        return Screen.shows(activity.getWindow().getDecorView(), activity.getString(text));
    }

    /**
     * The fragment in R.id.container is the screen currently shown; this is null if nothing has
     * been placed there.
     */
    private static Fragment screen(WelcomeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The welcome activity as the parent's link opens it. */
    private ActivityController<WelcomeActivity> welcomeFromLink() {
        return Robolectric.buildActivity(WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                        .setData(Uri.parse("https://child.kidguard.example/?token=1234"))).setup();
    }

    /**
     * WelcomeActivity puts the profile screen up on PC builds only (DeviceStateManager.isPC() is
     * false here), so it is put into the welcome activity's container as that activity does there.
     */
    private static WelcomeProfileFragment profileScreen(WelcomeActivity activity) {
        WelcomeProfileFragment profile = new WelcomeProfileFragment();
        // commitNow applies the replace synchronously, and the activity is already resumed by
        // setup(), so the fragment's views exist before the test types into them.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, profile).commitNow();
        return profile;
    }

    /**
     * The welcome screen from the parent's link, Start, every permission granted, the wizard's
     * Start; a licensed device has its licence saved first.
     */
    private WelcomeActivity startWizard(boolean licensed) {
        // setup() inside welcomeFromLink has already created, started and resumed the activity, so
        // the start button can be found at once.
        ActivityController<WelcomeActivity> controller = welcomeFromLink();
        WelcomeActivity activity = controller.get();
        tap(activity.findViewById(R.id.welcome_start_button));
        PhoneSetup.grantAll(app);
        // The pause and resume come after the grant so that the activity resumes with every
        // permission held. Idling the main looper then runs posted work, so the container should
        // hold the PermissionFragment cast below.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        PermissionFragment wizard = (PermissionFragment) screen(activity);
        if (licensed) {
            License license = new License();
            license.setLicenseKey("licence-key");
            // The licence is saved through the wizard's own licenseManager before Start is tapped.
            wizard.licenseManager.saveLicense(license);
        }
        // The tap returns before the server calls finish, so every caller waits with Await before
        // asserting on their results.
        tap(wizard.startButton);
        return activity;
    }

    @Test
    public void wizardStartSendsPushIdAsksLicenceAndStopsWithoutOne() throws InterruptedException {
        WelcomeActivity activity = startWizard(false);
        // The test waits for the message before reading sent(), so the registration request has
        // already reached the server.
        Await.until("no-licence message", () -> shows(activity, R.string.no_license_registration));
        assertEquals(pushId, parentServer.sent().get("registrationId").getAsString());
        // Without a licence the flow goes no further: the wizard stays up, the activity keeps
        // running and no next activity is started.
        assertTrue(screen(activity) instanceof PermissionFragment);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void licensedWizardCreatesPinAtTheServerThenAnotherStartLogsInWithIt() throws InterruptedException {
        WelcomeActivity activity = startWizard(true);
        Await.until("create-PIN screen", () -> screen(activity) instanceof PinFragment);
        PinFragment pin = (PinFragment) screen(activity);

        pin.otpView.setText("123");
        tap(pin.finishButton);
        // A three-digit PIN is rejected at once on tap, with no wait needed, and no pinHash has
        // reached the server.
        assertTrue(shows(activity, R.string.pin_hint));
        assertFalse(parentServer.sent().has("pinHash"));

        pin.otpView.setText("1234");
        tap(pin.finishButton);
        // The expected value is the hex SHA-256 of the UTF-8 text "1234". The same string must
        // appear at the server, in the "pin" preference and later as an intent extra.
        String hash = Hashing.sha256().hashString("1234", Charsets.UTF_8).toString();
        Await.until("logged in", activity::isFinishing);
        assertEquals(hash, parentServer.sent().get("pinHash").getAsString());
        assertEquals(hash, activity.sharedPreferences.getString("pin", null));
        assertTrue(activity.sharedPreferences.getBoolean("log_state", false));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("pl.fenvitix.enter_from_pin_creation", false));

        // the link opened again (log_state is dropped): the PIN hash at the server logs in
        activity.sharedPreferences.edit().remove("pin").apply();
        WelcomeActivity again = startWizard(false);
        Await.until("logged in again", again::isFinishing);
        assertEquals(hash, again.sharedPreferences.getString("pin", null));
        Intent homeAgain = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), homeAgain.getComponent().getClassName());
        // The second login passes the hash as a "pin" extra instead of the pin-creation flag
        // checked above.
        assertEquals(hash, homeAgain.getStringExtra("pin"));
    }

    @Test
    public void pcProfileNeedsANameAndAValidPhoneThatTheServerChecksBeforeThePermissions() throws InterruptedException {
        WelcomeActivity activity = welcomeFromLink().get();
        WelcomeProfileFragment profile = profileScreen(activity);

        // Two bad taps in turn: a name with a two-digit phone, then an empty name with a valid
        // phone.
        profile.name.setText("Ola");
        profile.phone.getEditText().setText("12");
        tap(profile.saveProfile);
        profile.name.setText("");
        profile.phone.getEditText().setText("+48 600 700 800");
        tap(profile.saveProfile);
        // After both rejected taps the profile is still shown, the button is enabled and the
        // progress bar is hidden, so no check was started.
        assertSame(profile, screen(activity));
        assertTrue(profile.saveProfile.isEnabled());
        assertEquals(View.GONE, profile.progressBar.getVisibility());

        profile.name.setText("Ola");
        tap(profile.saveProfile);
        // The button is disabled right on the tap while the server check runs; the permissions
        // screen only comes after the answer.
        assertFalse(profile.saveProfile.isEnabled());
        Await.until("permissions after the server's answer", () -> screen(activity) instanceof PermissionFragment);
        assertEquals("Ola", app.configurationManager.getName());
        // The input "+48 600 700 800" is saved as "600700800", without the +48 prefix and without
        // spaces.
        assertEquals("600700800", app.configurationManager.getPrimaryMsisdn());
    }

    @Test
    public void pcProfileCheckThatFailsShowsTheNetworkErrorWithoutCrashing() throws InterruptedException {
        WelcomeActivity activity = welcomeFromLink().get();
        WelcomeProfileFragment profile = profileScreen(activity);
        // no connection: the number check fails
        EndpointService server = profile.endpointService;
        // A dynamic proxy over the interface makes only validatePhoneNumber return an Observable
        // that fails with an IOException.
        profile.endpointService = (EndpointService) Proxy.newProxyInstance(EndpointService.class.getClassLoader(),
                new Class<?>[]{EndpointService.class}, (proxy, method, args) -> method.getName().equals("validatePhoneNumber")
                        ? Observable.error(new IOException("no connection")) : method.invoke(server, args));
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // RxJavaHooks' onError receives errors that no subscriber handled. Collecting them lets
        // the test require an empty list, and the saved hook is put back in finally.
        Action1<Throwable> onError = RxJavaHooks.getOnError();
        RxJavaHooks.setOnError(crashes::add);
        try {
            profile.name.setText("Ola");
            profile.phone.getEditText().setText("+48 600 700 800");
            tap(profile.saveProfile);
            Await.until("the form back", () -> profile.saveProfile.isEnabled());
            assertEquals(View.GONE, profile.progressBar.getVisibility());
            // String.valueOf turns the CharSequence error into text; a missing error becomes
            // "null" and fails the comparison.
            assertEquals(app.getString(R.string.error_unknow_network_error),
                    String.valueOf(profile.phone.getEditText().getError()));
            assertSame(profile, screen(activity));
            assertEquals(Arrays.asList(), crashes);
        } finally {
            RxJavaHooks.setOnError(onError);
        }
    }

    @Test
    public void signInOnAPhoneAsksForTheContactsPermissions() {
        // Turning on the telephony feature makes the device report itself as a phone for this
        // sign-in.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        WelcomeActivity activity = welcomeFromLink().get();
        ((WelcomeFragment) screen(activity)).handleSuccessSignIn();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A missing request is mapped to null, so the assertion fails with a comparison instead of
        // a NullPointerException.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS),
                request == null ? null : Arrays.asList(request.requestedPermissions));
    }
}
