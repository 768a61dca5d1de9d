/*
 * Blocks the test until a condition holds, failing after ten seconds. Between checks it runs the
 * main looper's pending tasks, so results that other threads post to the main thread get
 * delivered.
 */
package pl.fenvitix.safemob;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Polls, running the main looper between tries, until the work of other threads shows. */
public final class Await {

    private Await() {
    }

    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        // Absolute deadline ten seconds from the first check.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < end);
            // Lets callbacks posted to the main thread run, since under Robolectric they do not
            // run on their own.
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }
}
