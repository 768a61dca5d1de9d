/*
 * Runs the profile step of the welcome flow, where the user enters a name, email and phone number.
 * Once the number passes a server check, the values go to configurationManager and the flow moves
 * to PermissionFragment. onCreateView binds and prefills the fields and attaches listeners that
 * switch the save button between its active and inactive look. onViewCreated wires the save click,
 * which runs onSaveClicked and saveProfile, then handleValidationResponse or handleValidationError
 * asynchronously. While a request is in flight, progressBar is visible and saveProfile is
 * disabled; every failure path hides the bar and re-enables the button.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lamudi.phonefield.PhoneInputLayout;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.lamudi.phonefield.Country;

import java.util.Locale;

import timber.log.Timber;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.AnalyticsEvent;
import pl.fenvitix.safemob.events.GetValidLicense;
import pl.fenvitix.safemob.events.restResponse.ResponseGetValidLicenseSuccessEvent;
import pl.fenvitix.safemob.models.network.StatusResponse;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.AppAnalytics;
import pl.fenvitix.safemob.utils.DeviceStateManager;
import pl.fenvitix.safemob.utils.ValidationHelper;

public class WelcomeProfileFragment extends BaseWelcomeFragment {

    public static final String TAG = WelcomeProfileFragment.class.getSimpleName();

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    @BindView(R.id.profile_button)
    public Button saveProfile;

    @BindView(R.id.phone_no)
    public PhoneInputLayout phone;

    @BindView(R.id.profile_name)
    public EditText name;

    @BindView(R.id.profile_email)
    public EditText email;

    /**
     * The network error appears as the phone field's error text.
     */
    private void showNetworkError() {
        progressBar.setVisibility(View.GONE);
        saveProfile.setEnabled(true);
        phone.setError(getString(R.string.error_unknow_network_error));

    }

    @BindView(R.id.privacyP)
    public TextView privacyPolicy;
    @BindView(R.id.imageViewTutorial)
    public ImageView imageViewTutorial;



    /**
     * SET_PROFILE is written as true on every click, before and regardless of the validation
     * outcome.
     */
    private void onSaveClicked(View view) {
        Timber.d("Save button clicked.");
        sharedPreferences.edit().putBoolean("SET_PROFILE", true).apply();
        AppAnalytics.sendEvent(getContext(), "p_profil_button_zapisz", "text");
        saveProfile();
    }

    /**
     * The name goes in twice, alongside the number and on its own. saveAndSendConfiguration comes
     * after all the setters, so it follows the values set here.
     */
    private void saveToConfig() {
        Timber.d("saveToConfig: " + phone.getPhoneNumber());
        configurationManager.setPrimaryMsisdn(phone.getPhoneNumber(), name.getText().toString());
        configurationManager.setPrimaryEmail(email.getText().toString());
        configurationManager.setName(name.getText().toString());
        configurationManager.saveAndSendConfiguration();
        AppAnalytics.sendEvent(getContext(), "SEND_NEW_CONFIG", "text");
    }

    /**
     * Neither field is assigned in this class; validationHelper is dereferenced in onCreateView
     * and endpointService in saveProfile.
     */
    public EndpointService endpointService;
    public ValidationHelper validationHelper;


    /**
     * Called on the main thread because of observeOn. Both SUCCESS and NOT_REGISTERED count as
     * acceptable; any other status marks the number as wrong. A null response or status throws
     * inside the try, which only restores the bar and button.
     */
    private void handleValidationResponse(boolean isNameFilled, boolean isNumberValid, StatusResponse response) {
        try {
            if (response.getStatus().equals("SUCCESS") || response.getStatus().equals("NOT_REGISTERED")) {
                Timber.d("Number and name are valid: " + isNameFilled + "  " + isNumberValid);
                if (isNameFilled && isNumberValid) {
                    // The boolean returned by isConfigFinished is not used here.
                    isConfigFinished();
                    saveToConfig();

                    if (DeviceStateManager.isPC()) {
                        // save name only on PC
                        sharedPreferences.edit().putString("Name", name.getText().toString()).apply();
                    }
                    // On success the bar stays visible and the button disabled, since this
                    // fragment is then replaced.
                    showPermissionFragment();
                    // active_protection_first_time defaults to false. Unless it has been stored as
                    // true, this sends the first-time event and sets active_protection_login.
                    if (!sharedPreferences.getBoolean("active_protection_first_time", false)) {
                        AppAnalytics.sendEvent(getContext(), "rej_first_time_ON", "text");
                        sharedPreferences.edit().putBoolean("active_protection_login", true).apply();
                    }
                }
                if (!isNumberValid) {
                    phone.setError(getString(R.string.number_error));
                    progressBar.setVisibility(View.GONE);
                    saveProfile.setEnabled(true);
                }

            } else {
                progressBar.setVisibility(View.GONE);
                saveProfile.setEnabled(true);
                phone.setError(getString(R.string.number_error));
            }
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            saveProfile.setEnabled(true);
            Timber.e(e, "error validatePhoneNumber");
        }
    }

    /**
     * showNetworkError is posted to the progress bar's message queue, but the bar and button are
     * also reset immediately below, before the posted call runs.
     */
    private void handleValidationError(Throwable throwable) {
        try {
            progressBar.post(() -> showNetworkError());
        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            saveProfile.setEnabled(true);
            Timber.e(e, "error checking number");
        }
        Timber.e(throwable, "error checking number");
        progressBar.setVisibility(View.GONE);
        saveProfile.setEnabled(true);
    }


    /**
     * Returns early when detached. A request is sent only when the name has text and
     * phone.isValid() holds; otherwise the click has no visible effect here.
     */
    private void saveProfile() {
        Timber.d("Save all");
        if (getActivity() == null) {
            return;
        }
        boolean isNameFilled = false;
        if (name != null && name.length() > 0)
            isNameFilled = true;
        boolean isNumberValid = phone.isValid();
        if (isNumberValid & isNameFilled) {
            // send request
            progressBar.setVisibility(View.VISIBLE);
            PhoneNumber phNum = new PhoneNumber();
            try {
                // Disabling the button before the request keeps repeated taps from sending more
                // requests until a handler re-enables it.
                saveProfile.setEnabled(false);
                phNum = PhoneNumberUtil.getInstance().parse(phone.getRawInput(), ((Country) phone.getSpinner().getSelectedItem()).getCode().toUpperCase());
                // isNameFilled is reassigned above and so cannot be captured by the lambda; this
                // final copy can.
                boolean finalIsNameFilled = isNameFilled;
                // The request runs on the io scheduler and the result is delivered on the main
                // thread, where the handlers touch views.
                endpointService.validatePhoneNumber(deviceId, phone.getRawInput(), PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(phNum.getCountryCode()))
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> handleValidationResponse(finalIsNameFilled, isNumberValid, response), throwable -> handleValidationError(throwable));

            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                saveProfile.setEnabled(true);
                Timber.e(e, "Failed to save profile");
            }
        }
    }

    /**
     * Same transaction as the welcome screen's start button: an existing PermissionFragment is
     * reused by tag and the step goes on the back stack.
     */
    private void showPermissionFragment() {
        Timber.d("M: Next step - > handle permissions");
        Fragment permissionFragment = getActivity().getSupportFragmentManager().findFragmentByTag(PermissionFragment.TAG);
        if (permissionFragment == null) {
            permissionFragment = Fragment.instantiate(getContext(), PermissionFragment.class.getName());
        }
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, permissionFragment);
        transaction.addToBackStack(PermissionFragment.class.getName());
        transaction.commit();
    }

    @Override
    public String getTitle() {
        return getString(R.string.profile_title);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isBackPressable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView dereferences the injected helpers.
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_profile, container, false);
        AppAnalytics.sendEvent(getContext(), "p_profil", "text");
        ButterKnife.bind(this, rootView);
        // Html.fromHtml renders the string's markup, and LinkMovementMethod makes the links in it
        // tappable.
        privacyPolicy.setText(Html.fromHtml(this.getString(R.string.privacyPolicy_number)));
        privacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        Timber.d("name: " + configurationManager.getName());
        // Only on BSF is the name field prefilled from the stored configuration.
        if (DeviceStateManager.isBSF()) {
            name.setText(configurationManager.getName());
        }
        // validationHelper applies its maximum length limit to the name field.
        validationHelper.addMaxLengthCap(name);
        // The fragment itself receives focus changes from the name, phone and email fields.
        name.setOnFocusChangeListener(this);
        phone.setOnFocusChangeListener(this);
        // The default country comes from the device locale, e.g. "PL".
        phone.setDefaultCountry(Locale.getDefault().getCountry());

        // This and the next two listeners apply one rule: active button look only when phone.isValid()
        // holds and the name is non-empty.
        phone.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (phone.isValid() && name.getText().length() > 0) {
                    saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_light_parent : R.drawable.ic_button_background_active);
                } else {
                    saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_text : R.drawable.ic_button_background_inactive);
                }
            }
        });

        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (phone.isValid() && name.getText().length() > 0) {
                    saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_light_parent : R.drawable.ic_button_background_active);
                } else {
                    saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_text : R.drawable.ic_button_background_inactive);
                }
            }
        });


        phone.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected country also becomes the default used for validation. Changing
                // country can flip phone.isValid() without any text change, so the button look is
                // re-evaluated here.
                phone.setDefaultCountry(((Country) phone.getSpinner().getSelectedItem()).getCode().toUpperCase());
                if (phone.isValid() && name.getText().length() > 0) {
                    saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_light_parent : R.drawable.ic_button_background_active);
                } else {
                    saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_text : R.drawable.ic_button_background_inactive);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        if (configurationManager.getPrimaryMsisdn() == null) {
            phone.setDefaultCountry(Locale.getDefault().getCountry());
        }
        // Only the email is restored from configuration; the phone number itself is not prefilled.
        email.setText(configurationManager.getPrimaryEmail());
        email.setOnFocusChangeListener(this);
        // Only the active look is set here; otherwise the button keeps the background it was
        // inflated with.
        if (phone != null && name != null && phone.isValid() && name.getText().length() > 0) {
            saveProfile.setBackgroundResource(DeviceStateManager.isBSF() ? R.color.secondary_light_parent : R.drawable.ic_button_background_active);
        }
        // When configuration is already finished, a license lookup is requested with the CONFIG
        // flow.
        if (isConfigFinished()) {
            // detect license
            eventBus.post(new GetValidLicense(ResponseGetValidLicenseSuccessEvent.GetValidFlow.CONFIG));
        }
        eventBus.post(AnalyticsEvent.logContentView(TAG));
        return rootView;
    }


    @Override
    public String getToolbarTitle() {
        return "";
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("WELCOME RESUME VIEW");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void showHint() {
        showHintDialog(getString(R.string.hint_profile));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The save click is wired here in code rather than through the binding class.
        saveProfile.setOnClickListener(v -> onSaveClicked(v));
        // Within this class, "Name" is written only after a successful validation on PC. When it
        // is present, the profile step jumps straight to permissions.
        if (sharedPreferences.getString("Name", null) != null) {
            showPermissionFragment();
        }
    }
}
