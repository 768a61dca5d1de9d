/*
 * Device-admin variant of the lost-permission screen. Its start button opens the dashboard and
 * then the system prompt asking the user to enable AdminReceiver as a device administrator. On
 * resume it moves to the dashboard once that admin is active.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.config.home.DashboardFragment;
import pl.fenvitix.safemob.receivers.AdminReceiver;

public class PermissionAdminNotValidFragment extends PermissionNotValidFragment {

    /**
     * Overrides the parent's click target, so the start button runs this instead of the
     * overlay-settings intent. The dashboard replaces the container before the prompt opens. The
     * prompt is started from the activity, so its result with request code 111 goes to the
     * activity's onActivityResult, not to this fragment.
     */
    @Override
    public void onPermissionStart() {
        if (getActivity() != null) {
            final Fragment fragment = Fragment.instantiate(getActivity(), DashboardFragment.class.getName());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment);
            transaction.commit();
            configurationManager.setTempAvailable("com.android.settings");
            ComponentName adminReceiver = new ComponentName(getActivity(), AdminReceiver.class);
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminReceiver);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                    getString(R.string.admin_permission_explanation));
            getActivity().startActivityForResult(intent, 111);
        }
    }

    /**
     * Runs on every resume, including the return from the admin prompt. If AdminReceiver is
     * already active, the screen is swapped for the dashboard.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            DevicePolicyManager dpm =
                    (DevicePolicyManager) getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName adminReceiver = new ComponentName(getActivity(), AdminReceiver.class);
            if (dpm != null && dpm.isAdminActive(adminReceiver)) {
                final Fragment fragment = Fragment.instantiate(getActivity(), DashboardFragment.class.getName());
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container, fragment);
                transaction.commit();
            }
        }
    }

    @Override
    public void setTextView(View view) {
        ((TextView) view.findViewById(R.id.textScreen)).setText(R.string.admin_permission_dialog);
    }
}
