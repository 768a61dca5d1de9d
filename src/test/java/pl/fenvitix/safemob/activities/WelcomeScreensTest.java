/*
 * Exercises the setup screens under Robolectric: WelcomeActivity started by the package's own
 * launch intent, with or without link data, then TutorialActivity, WelcomeFragment,
 * PermissionFragment and the dialogs they raise. Each test builds its activities itself, taps
 * views through Screen.tap and reads the next started intent off the activity's shadow to see
 * where a tap led. Permission state comes from PhoneSetup and the shadowed AppOpsManager, and the
 * wizard is expected to re-read it on resume or on an activity result. Device rejection is driven
 * by posting events on the default EventBus.
 */
package pl.fenvitix.safemob.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fenvitix.safemob.Screen.tap;

import android.app.Activity;
import android.app.Application;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.PhoneSetup;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.ui.DeviceRejectEvent;
import pl.fenvitix.safemob.fragments.welcome.PermissionFragment;
import pl.fenvitix.safemob.fragments.welcome.TokenNotFoundFragment;
import pl.fenvitix.safemob.fragments.welcome.WelcomeFragment;

/** The first screens as the launcher opens them: tutorial without a code, welcome and permissions with one. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts from the intent the package manager returns for the launcher entry, so the test
     * follows the manifest; a null argument leaves the intent without data, otherwise the string
     * becomes its data URI.
     */
    private Intent launch(String data) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return data == null ? intent : intent.setData(Uri.parse(data));
    }

    /**
     * Takes the oldest intent the activity started that no earlier call has taken, so consecutive
     * calls see successive starts; it is null when none is left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Resource strings come from the running application, so assertions compare with exactly what
     * the screens load.
     */
    private static String text(int res) {
        return RuntimeEnvironment.getApplication().getString(res);
    }

    @Test
    public void newInstallWithoutCodeShowsTutorialNoCodeDialogAndParentApp() {
        // With no data in the intent and nothing stored yet, the activity finishes at once and
        // hands on to the tutorial.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch(null)).setup().get();
        assertTrue(welcome.isFinishing());
        Intent next = started(welcome);
        assertEquals(TutorialActivity.class.getName(), next.getComponent().getClassName());
        // The tutorial is built from the very intent WelcomeActivity started; idling the main
        // looper lets posted work such as fragment transactions run before views are looked up.
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();

        tap(tutorial.findViewById(R.id.no_code));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(text(R.string.label_token_not_found),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button starts a view intent at PARENT_APP_URL, and the token-not-found
        // screen is then found under its tag in the same activity.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(TokenNotFoundFragment.PARENT_APP_URL, started(tutorial).getDataString());

        TokenNotFoundFragment screen = (TokenNotFoundFragment)
                tutorial.getSupportFragmentManager().findFragmentByTag(TokenNotFoundFragment.TAG);
        // The screen's own button starts the same address again, so the action is checked as well
        // to tell it is a view intent.
        tap(screen.getView().findViewById(R.id.parent_control_app_button));
        Intent store = started(tutorial);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(TokenNotFoundFragment.PARENT_APP_URL, store.getDataString());
    }

    @Test
    public void welcomeScreenShowsIntroPolicyAndMoreInfoAndStartOpensPermissions() {
        // Registers a browser activity that resolves the view intent for the privacy policy
        // address; the tap on the description below is checked by the data of the intent it
        // starts.
        String policy = text(R.string.privacy_policy_url);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.browser";
        browser.activityInfo.name = "com.android.browser.BrowserActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(policy)), browser);

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class,
                launch("https://child.kidguard.example/?token=1234")).setup().get();
        WelcomeFragment welcome = (WelcomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's views are read as fields from another package, so they must stay public
        // for this test to compile.
        assertEquals(text(R.string.second_screen_text), welcome.screen_desc.getText().toString());
        assertEquals(text(R.string.privacy_policy_desc), welcome.privacy_policy_desc.getText().toString());

        tap(welcome.privacy_policy_desc);
        assertEquals(policy, started(activity).getDataString());

        tap(welcome.moreInfo);
        android.app.AlertDialog moreInfo = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(moreInfo.isShowing());
        // The more-info dialog is a platform AlertDialog with its own close button, and a tap on
        // that button alone must dismiss it.
        tap(moreInfo.findViewById(R.id.buttonClose));
        assertFalse(moreInfo.isShowing());

        // The start button replaces the welcome fragment in the same container with the permission
        // wizard.
        tap(welcome.button);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof PermissionFragment);
    }

    @Test
    public void welcomeScreenBeforeRemoteConfigIsFetchedShowsTheBundledTexts() {
        // Firebase is up, but no remote config value has been set or fetched yet
        FirebaseApp.clearInstancesForTest();
        // Registering the init provider under the package's authority creates a default
        // FirebaseApp again after the instances were cleared; the finally block clears them once
        // more so later tests do not inherit it.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        try {
            WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class,
                    launch("https://child.kidguard.example/?token=1234")).setup().get();
            WelcomeFragment welcome = (WelcomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // With no fetched values the welcome texts must still equal the bundled string
            // resources.
            assertEquals(text(R.string.second_screen_text), welcome.screen_desc.getText().toString());
            assertEquals(text(R.string.privacy_policy_desc), welcome.privacy_policy_desc.getText().toString());
        } finally {
            FirebaseApp.clearInstancesForTest();
        }
    }

    /** Icons of the wizard's rows: '+' where the row shows the check. */
    private static String rows(PermissionFragment wizard) {
        // Only the attached children are read, so rows scrolled off screen would be missing from
        // the string; the tests that use it run with the tall h1000dp qualifier so all six rows
        // are laid out.
        RecyclerView list = wizard.recyclerView;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.icon);
            // getCreatedFromResId reports which drawable resource the icon was loaded from, so a
            // row counts as '+' only when it shows ic_check.
            sb.append(shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_check ? '+' : '-');
        }
        return sb.toString();
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void permissionRowsFollowGrantsAndStartWithAPermissionMissingShowsHint() {
        // a new phone: usage access not granted yet
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The app op mode is set before the activity exists, so the wizard's first read already
        // finds every row, usage access included, ungranted.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class,
                launch("https://child.kidguard.example/?token=1234")).setup();
        WelcomeActivity activity = controller.get();
        tap(activity.findViewById(R.id.welcome_start_button));
        PermissionFragment wizard = (PermissionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Six rows in a fixed order that later checks rely on: the first two follow runtime grants
        // and the sixth is the overlay row.
        assertEquals(6, wizard.recyclerView.getAdapter().getItemCount());
        assertEquals("------", rows(wizard));

        // the start button lies under the hint until every row is granted: a tap there shows the hint
        assertFalse(wizard.startButton.isEnabled());
        // The tap lands on the hint view laid over the disabled start button, and the Snackbar it
        // shows is found by the Material library's text id in the decor view.
        tap(wizard.hintView);
        TextView snack = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(text(R.string.permissions_not_granted_hint), snack.getText().toString());

        PhoneSetup.grantRuntime(app);
        // Pausing and resuming the controller plays the part of coming back from the settings, and
        // idling lets the list rebind before the icons are read.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("++----", rows(wizard));
        assertFalse(wizard.startButton.isEnabled());

        PhoneSetup.grantAll(app);
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals("++++++", rows(wizard));
        assertTrue(wizard.startButton.isEnabled());
        // Once every row is granted the hint view is gone from the layout, leaving the enabled
        // start button to take taps.
        assertEquals(View.GONE, wizard.hintView.getVisibility());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void overlayRowOpensItsSettingsAndStaysUncheckedUntilGranted() throws InterruptedException {
        // Every grant except the overlay is given before the activity starts, leaving the sixth
        // row as the only unchecked one.
        PhoneSetup.grantRuntime(app);
        PhoneSetup.grantAdmin(app);
        PhoneSetup.grantAccessibility(app);
        PhoneSetup.grantUsageAccess(app);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class,
                launch("https://child.kidguard.example/?token=1234")).setup().get();
        tap(activity.findViewById(R.id.welcome_start_button));
        PermissionFragment wizard = (PermissionFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("+++++-", rows(wizard));

        tap(wizard.recyclerView.getChildAt(5));
        Intent overlaySettings = started(activity);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlaySettings.getAction());
        // Opening the settings does not mark the row in inputPrem; only a real grant may check it.
        assertFalse(wizard.inputPrem.get(5));
        assertEquals("+++++-", rows(wizard));
        assertFalse(wizard.startButton.isEnabled());

        // granted there: the row is checked once the settings screen returns
        PhoneSetup.grantOverlay();
        // The result code is RESULT_CANCELED, so the row must turn checked from a fresh read of
        // the grant, not from the code the settings screen returned.
        shadowOf(activity).receiveResult(overlaySettings, Activity.RESULT_CANCELED, null);
        // Polls for the start button instead of asserting at once, so the re-check need not finish
        // within receiveResult.
        Await.until("overlay row checked", () -> wizard.startButton.isEnabled());
        assertEquals("++++++", rows(wizard));
    }

    @Test
    public void deviceRejectedShowsOneDialogUntilOkAndHintGoesToTheLastScreen() {
        // Built without an intent, the tutorial shows the token-not-found screen, which also
        // serves as the activity's hint target.
        TutorialActivity activity = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getHintShowable() instanceof TokenNotFoundFragment);

        EventBus.getDefault().post(new DeviceRejectEvent());
        // A second reject while the first dialog shows must not open another; after OK dismisses
        // it a new reject opens a fresh one, so the shown count goes from 1 to 2.
        EventBus.getDefault().post(new DeviceRejectEvent());
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.hint_device_rejected_dialog_body),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        EventBus.getDefault().post(new DeviceRejectEvent());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }
}
