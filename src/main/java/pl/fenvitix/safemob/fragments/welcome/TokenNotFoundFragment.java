/*
 * Shows the screen for a missing access code and opens the parent app's store page when asked.
 * onCreateView inflates the layout and binds it with ButterKnife. onParentDeviceButtonClick builds
 * a view intent from the fixed store address.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BaseFragment;

/**
 * Tells that no access code was found; the button opens the parent app's store page, where the
 * parent gets the code.
 */
public class TokenNotFoundFragment extends BaseFragment {

    public static final String TAG = TokenNotFoundFragment.class.getSimpleName();

    /**
     * Opened as an ACTION_VIEW intent, so the system chooses which app shows the page.
     */
    public static final String PARENT_APP_URL = "https://play.google.com/store/apps/details?id=com.calmean.parental.control";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_token_not_found, container, false);
        // Binding happens before the view is returned, so bound fields are set by the time the
        // fragment uses its view.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Public and takes the clicked View, which is the signature a click handler needs. The view
     * itself is not read.
     */
    public void onParentDeviceButtonClick(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(PARENT_APP_URL)));
    }
}
