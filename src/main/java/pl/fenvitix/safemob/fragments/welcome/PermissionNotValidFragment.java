/*
 * Shows a lost-permission layout with a message and, for Polish, a localized image. Its start
 * button opens the system overlay-permission settings for this app. Subclasses change the message
 * through setTextView and the button's action through onPermissionStart.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment;

public class PermissionNotValidFragment extends BaseFragment {
    public static final String TAG = PermissionNotValidFragment.class.getCanonicalName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_lost_permissions, container, false);
        ButterKnife.bind(this, view);
        setTextView(view);
        setLocalizedImageView(view);
        return view;
    }

    /**
     * Marks "com.android.settings" through setTempAvailable even below API 23, where no settings
     * screen is opened. On API 23 or later, the intent targets this app's own package.
     */
    @OnClick(R.id.welcome_start_button)
    public void onPermissionStart() {
        configurationManager.setTempAvailable("com.android.settings");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())));
        }
    }

    public void setTextView(View view) {
        ((TextView) view.findViewById(R.id.textScreen)).setText(R.string.cannot_turn_on_protection_draw);
    }

    /**
     * The image background is replaced only when the default locale's language is "pl", ignoring
     * case. Other languages keep the layout's own image.
     */
    private void setLocalizedImageView(View view) {
            if (Locale.getDefault().getLanguage().equalsIgnoreCase("pl")) {
                view.findViewById(R.id.imageView).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.protect1pl));
            }
    }
}
