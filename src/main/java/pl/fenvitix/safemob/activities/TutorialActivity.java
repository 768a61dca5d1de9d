/*
 * Sets up the screen that hosts TokenNotFoundFragment and offers a dialog that either sends the
 * user to the parent app's link or closes. onCreate fills the layout, then the injected fields,
 * then the view bindings. It adds the fragment only when the fragment manager does not already
 * hold one.
 */
package pl.fenvitix.safemob.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.welcome.TokenNotFoundFragment;

/**
 * Shown on a new install with no access code: the token-not-found screen, and a dialog telling
 * where the code comes from.
 */
public class TutorialActivity extends BaseActivity {

    @Inject
    public EventBus eventBus;
    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        // Fills both fields here, and the inherited ones, through
        // TutorialActivity_MembersInjector.
        App.getInstance().getAppComponent().inject(this);
        // Binding needs the views created by setContentView, so it must come after it.
        ButterKnife.bind(this);

        // After a configuration change the restored fragment is found by its tag, so a second copy
        // is not stacked on top of it.
        if (getSupportFragmentManager().findFragmentByTag(TokenNotFoundFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new TokenNotFoundFragment(), TokenNotFoundFragment.TAG)
                    .commit();
        }
    }

    public void showDialogNoCode() {
        Timber.d("showDialogNoCode");
        // The positive button opens PARENT_APP_URL in whatever app handles ACTION_VIEW; the
        // negative one just dismisses.
        new AlertDialog.Builder(this, R.style.safemob_dialog)
                .setTitle(R.string.label_no_code)
                .setMessage(R.string.label_token_not_found)
                .setPositiveButton(R.string.label_parent_app, (dialog, which) ->
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TokenNotFoundFragment.PARENT_APP_URL))))
                .setNegativeButton(R.string.label_close, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * The test button shows the same dialog.
     */
    public void showDialogNoCodeTest() {
        showDialogNoCode();
    }
}
