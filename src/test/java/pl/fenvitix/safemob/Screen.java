/*
 * Helpers for tests that act on views: tap clicks a view and drains the main looper, and shows
 * searches a view tree depth-first for a TextView with exact text.
 */
package pl.fenvitix.safemob;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

/** What a user does on a screen and what they see there. */
public final class Screen {

    private Screen() {
    }

    /** Clicks as a tap does; ButterKnife drops a second click until the main looper has run. */
    public static void tap(View view) {
        // Fails when the view has no click listener, since performClick then returns false.
        assertTrue(view.performClick());
        // Drains posted tasks so that a tap right after this one is handled.
        ShadowLooper.idleMainLooper();
    }

    /** Whether a text view in the view's tree shows exactly this text. */
    public static boolean shows(View view, String text) {
        // An exact, case-sensitive match of the whole text; partial text does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Non-group views end the loop at once. Groups are searched child by child, stopping at
        // the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
