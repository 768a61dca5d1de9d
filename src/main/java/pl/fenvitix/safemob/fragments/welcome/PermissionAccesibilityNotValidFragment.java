/*
 * Fills the message of the shared not-valid screen with the accessibility text, and handles the
 * start button and each return to the screen. setTextView and onPermissionStart override hooks of
 * PermissionNotValidFragment. The button opens the system accessibility settings. Every onResume
 * checks the service again, including the one after the user comes back from settings.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;

/**
 * Shown when the accessibility service is off. The start button opens the accessibility settings;
 * once the service is on, the dashboard replaces this screen.
 */
public class PermissionAccesibilityNotValidFragment extends PermissionNotValidFragment {

    @Override
    public void setTextView(View rootView) {
        TextView textScreen = rootView.findViewById(R.id.textScreen);
        textScreen.setText(R.string.cannot_turn_on_protection_accessibility);
    }

    @Override
    public void onPermissionStart() {
        // If no activity is attached, nothing is marked and settings are not opened.
        if (getActivity() != null) {
            // Called before startActivity, so the settings package is already marked when its
            // screen opens.
            configurationManager.setTempAvailable("com.android.settings");
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the service is still off, nothing happens and this screen stays. The check uses
        // the application context, not the activity.
        if (getActivity() != null && configurationManager.isAccessibilitySettingsOn(getActivity().getApplicationContext())) {
            Fragment dashboard = Fragment.instantiate(getActivity(), DashboardFragment.class.getName());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // replace removes this fragment from R.id.container. The dashboard is added under its
            // TAG so it can be found by tag later. commit is asynchronous, so the swap happens
            // after onResume returns.
            transaction.replace(R.id.container, dashboard, DashboardFragment.TAG);
            transaction.commit();
        }
    }
}
