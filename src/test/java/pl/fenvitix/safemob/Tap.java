package pl.fenvitix.safemob;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.shadows.ShadowLooper;

/** Clicks as a tap does; ButterKnife drops a second click until the main looper has run. */
public final class Tap {

    private Tap() {
    }

    public static void tap(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }
}
