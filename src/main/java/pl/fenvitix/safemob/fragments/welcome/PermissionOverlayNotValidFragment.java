/*
 * Shows the welcome-flow screen for when the app cannot yet draw over other apps, reusing the
 * layout and start hook of PermissionNotValidFragment. setTextView fills in this screen's text.
 * onPermissionStart moves the container to DashboardFragment and then opens the app's system
 * details page. onResume moves to the dashboard by itself whenever the overlay check passes.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;

public class PermissionOverlayNotValidFragment extends PermissionNotValidFragment {

    @Override
    public void setTextView(View rootView) {
        TextView textScreen = rootView.findViewById(R.id.textScreen);
        textScreen.setText(R.string.other_permissions_text);
    }

    @Override
    public void onPermissionStart() {
        // getActivity() is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            Fragment dashboard = Fragment.instantiate(getActivity(), DashboardFragment.class.getName());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            // The dashboard is committed before leaving for settings, so coming back lands on the
            // dashboard whether or not anything was granted.
            transaction.replace(R.id.container, dashboard);
            transaction.commit();
            // The settings package name is passed to configurationManager before the settings
            // activity is started.
            configurationManager.setTempAvailable("com.android.settings");
            Intent overlaySettings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A "package" scheme URI built from this app's package name targets the app's own
            // details page.
            overlaySettings.setData(Uri.fromParts("package",
                    getActivity().getPackageName(), null));
            startActivity(overlaySettings);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null && checkDrawOverlayPermission()) {
            Fragment dashboard = Fragment.instantiate(getActivity(), DashboardFragment.class.getName());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, dashboard);
            transaction.commit();
        }
    }

    private Boolean checkDrawOverlayPermission() {
        // Below Android M there is no runtime overlay check to make, so the method reports true;
        // from M on, Settings.canDrawOverlays decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(getContext()))
                return true;
            else
                return false;
        }
        return true;
    }

}
