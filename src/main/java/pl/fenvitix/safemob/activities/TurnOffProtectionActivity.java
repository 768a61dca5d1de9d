/*
 * Shows a confirmation screen for turning protection off, titled with the configured profile name.
 * The turn-off button adds a PIN fragment over the container, and both the cancel and back buttons
 * go back. onCreate must bind views and inject before building the title, because it uses both the
 * bound TextView and the injected ConfigurationManager.
 */
package pl.fenvitix.safemob.activities;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.config.signin.PinTurnOffProtectionFragment;

public class TurnOffProtectionActivity extends BaseActivity {

    private static final String TAG = TurnOffProtectionActivity.class.getSimpleName();

    /**
     * Assigned by TurnOffProtectionActivity_ViewBinding during ButterKnife.bind.
     */
    @BindView(R.id.name)
    public TextView name;


    /**
     * Set by TurnOffProtectionActivity_MembersInjector from its second ConfigurationManager
     * provider.
     */
    public ConfigurationManager configurationManager;

    private void showPinForProtectionTurnOff() {
        FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
        // add with a fresh instance, not replace, so each tap stacks another copy under the same
        // tag.
        fragmentTransaction.add(R.id.container, new PinTurnOffProtectionFragment(), PinTurnOffProtectionFragment.TAG);
        fragmentTransaction.commit();
    }


    @OnClick(R.id.backButton)
    public void backPressed() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.turn_off_protection);
        ButterKnife.bind(this);
        App.getInstance().getAppComponent().inject(this);

        // Builds two lines: the turn-off string, then the profile string, a space and the name,
        // for example "<turn off>\n<for> <name>".
        name.setText(getString(R.string.turn_off_protection) + "\n" + getString(R.string.for_prfl) + " " + configurationManager.getName());
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }


    @OnClick(R.id.turn_off_button_layout)
    public void showPinToTurnOffProtection() {
        showPinForProtectionTurnOff();

    }

    @OnClick(R.id.cancel_button_layout)
    public void cancelProtectionTurnOff() {
        onBackPressed();
    }
}
