/*
 * Drives WelcomeActivity through three launches in one test, all against the app's real shared
 * preferences: a plain launcher intent on a new install, a browsable view link carrying a token
 * query, and the launcher again after the status is written. Each launch builds and sets up a new
 * activity, so only the preferences carry state from one step to the next.
 */
package pl.fenvitix.safemob.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.welcome.WelcomeFragment;

/** The launcher's starts on the real App and graph: a new install, a link with a code, status 2. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityStartTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * setClass points whatever intent is passed at WelcomeActivity, so callers supply only action,
     * data and categories; setup() then runs the activity through create, start and resume.
     */
    private WelcomeActivity start(Intent intent) {
        return Robolectric.buildActivity(WelcomeActivity.class, intent.setClass(app, WelcomeActivity.class))
                .setup().get();
    }

    /** Asserts the activity finished and handed on to the given one. */
    private static void assertHandsOnTo(WelcomeActivity activity, Class<?> next) {
        assertTrue(activity.isFinishing());
        // Only the component's class name is compared, so extras and flags of the hand-off intent
        // are not checked; getNextStartedActivity also takes the intent off the shadow's queue.
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newInstallOpensTutorialLinkShowsWelcomeStatus2OpensHome() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        assertHandsOnTo(start(launcher), TutorialActivity.class);

        WelcomeActivity linked = start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://child.kidguard.example/?token=1234")).addCategory(Intent.CATEGORY_BROWSABLE));
        Fragment shown = linked.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof WelcomeFragment);
        // The token query value of the link must reach the fragment as its accessCode argument.
        assertEquals("1234", shown.getArguments().getString("accessCode"));
        assertTrue(linked.findViewById(R.id.welcome_start_button).isShown());
        assertFalse(linked.isFinishing());

        // commit() writes synchronously rather than later as apply() would, so the launch right
        // after already reads status 2 and hands on to HomeActivity instead of the tutorial.
        app.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit().putInt("APP_STATUS", 2).commit();
        assertHandsOnTo(start(launcher), HomeActivity.class);
    }
}
