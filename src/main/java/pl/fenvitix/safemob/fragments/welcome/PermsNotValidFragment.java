/*
 * Variant of the permission-missing screen for ordinary runtime permissions: it hides the image,
 * shows its own text, and on start requests the list returned by DeviceInfo.getPermissions.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.view.View;
import android.widget.TextView;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.utils.DeviceInfo;

public class PermsNotValidFragment extends PermissionNotValidFragment {
    @Override
    public void setTextView(View rootView) {
        rootView.findViewById(R.id.imageView).setVisibility(View.GONE);
        TextView textScreen = rootView.findViewById(R.id.textScreen);
        textScreen.setText(R.string.add_normal_permissions_text);
    }

    @Override
    public void onPermissionStart() {
        // The outcome comes back through the fragment's permission-result callback, tagged with
        // this request code.
        requestPermissions(DeviceInfo.getPermissions(getContext()), 45642);
    }
}
