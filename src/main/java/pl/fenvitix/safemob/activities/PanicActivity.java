/*
 * Shows PanicFragment in a full-screen window. A static IS_RUNNING flag is true from onCreate
 * until onDestroy, so other code can tell whether an instance exists.
 */
package pl.fenvitix.safemob.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.Subscribe;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.SosEventChecker;
import pl.fenvitix.safemob.fragments.PanicFragment;

public class PanicActivity extends BaseActivity {

    public static final String TAG = PanicActivity.class.getSimpleName();
    /**
     * Static and shared by all instances. If two instances overlap, destroying either one clears
     * the flag while the other is still alive.
     */
    public static boolean IS_RUNNING;

    /**
     * Reuses the fragment stored under PanicFragment.TAG, for example after recreation, and
     * creates a new one only when none exists.
     */
    private void showPanicFragment() {
        Fragment panicFragment = this.getSupportFragmentManager().findFragmentByTag(PanicFragment.TAG);

        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, panicFragment == null ? Fragment.instantiate(this, PanicFragment.class.getName()) : panicFragment, PanicFragment.TAG);
        fragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panic_countdown);
        // Hides the status bar for this window only.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        IS_RUNNING = true;
        showPanicFragment();
    }

    @Override
    public void onDestroy() {
        // Cleared before super.onDestroy, so the flag is already false during the base teardown.
        IS_RUNNING = false;
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(SosEventChecker event) {
        timber.log.Timber.d("SosEventChecker running");

    }



}
