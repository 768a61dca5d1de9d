/*
 * Shows a block screen with a masked numeric PIN field, titled either from a stored message or
 * from the minutes value in the arguments. Confirming runs through the parent class's
 * finishTemporary. The editSharedPreferences override clears the IMM variant of the block flags,
 * and stopping the screen marks the block as not running. Setup follows the Chat variant:
 * injection and arguments in onCreate, then layout and text in onCreateView.
 */
package pl.fenvitix.safemob.fragments.config.signin;

import android.os.Bundle;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.poovam.pinedittextfield.SquarePinField;

import javax.inject.Inject;

import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.utils.TimeMonitor;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.managers.DayManager;
import pl.fenvitix.safemob.utils.NetworkStateManager;

public class PinParentBlockFragmentImmidietly extends PinParentBlockFragment {

    private static final String TAG = PinParentBlockFragmentImmidietly.class.getSimpleName();

    @Inject
    public ApplicationProviderManager applicationProviderManager;
    @Inject
    public NetworkStateManager networkStateManager;
    @Inject
    public TimeMonitor timeMonitor;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public DayManager dayManager;

    @BindView(R.id.squareFieldPin)
    public SquarePinField pinEntryView;
    @BindView(R.id.pin_button)
    public Button finishTemporary;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.subTitle)
    public TextView subTitleView;

    /**
     * This class's own minutes value, filled in onCreate and shown in the title. Because this
     * class declares it, any superclass field of the same name stays separate.
     */
    public int left;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_config_pin_parent, container, false);
        ButterKnife.bind(this, view);
        // Numeric input combined with the password transformation shows each typed digit masked.
        pinEntryView.setInputType(InputType.TYPE_CLASS_NUMBER);
        pinEntryView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // "strictMSG_IMM" is the same key that editSharedPreferences removes. message is tested
        // right after this call.
        initUI("strictMSG_IMM");
        if (message != null) {
            titleView.setText("");
            subTitleView.setText(message);
            subTitleView.setTextSize(18F);
        } else {
            // With left = 30 the title ends in " 30m". Arguments without the key give 0.
            titleView.setText(getString(R.string.parent_permit) + " " + left + "m");
            subTitleView.setText(getString(R.string.limit_exceed));

        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection and argument reading happen here, before onCreateView reads left.
        App.getInstance().getAppComponent().inject(this);
        Bundle args = getArguments();
        if (args != null) {
            left = args.getInt("left");
        }
    }

    @Override
    public void onStop() {
        // Runs before super.onStop, so leaving the screen always clears the running flag.
        sharedPreferences.edit().putBoolean("parentalBlockRunning", false).apply();
        super.onStop();
    }

    @Override
    public void finishTemporary() {
        // Adds nothing to the parent behaviour; the override only delegates.
        super.finishTemporary();

    }

    @Override
    public void editSharedPreferences() {
        sharedPreferences.edit().putBoolean("BLOCKED_BY_PARENT_IMM", false).apply();
        sharedPreferences.edit().remove("strictMSG_" + "IMM").apply();
        sharedPreferences.edit().putBoolean("parentalBlockRunning", false).apply();
    }


}
