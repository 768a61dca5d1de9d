/*
 * Common base for the app's activities. It fills its dependency fields from the app component in
 * onCreate and is registered on the EventBus only between onResume and onPause. Back presses go to
 * a registered BackPressable when one is set. While resumed it reacts to DeviceRejectEvent with a
 * single rejection dialog, and each resume posts a GetRemoteConfigEvent. setupPrivacyPolicyFooter
 * fills a footer view from a remote config JSON value, with string resources as the fallback.
 */
package pl.fenvitix.safemob.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.models.SecondScreenContent;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.events.SplitScreenEventOFF;
import pl.fenvitix.safemob.events.ui.DeviceRejectEvent;
import pl.fenvitix.safemob.fragments.BackPressable;
import pl.fenvitix.safemob.fragments.HintShowable;
import pl.fenvitix.safemob.managers.RestManager;
import pl.fenvitix.safemob.models.GetRemoteConfigEvent;
import pl.fenvitix.safemob.utils.DeviceInfo;

/**
 * Base Activity with common logic
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * These public fields stay null until injection runs in onCreate, so subclasses must call
     * super.onCreate before using them.
     */
    public EventBus eventBus;

    public ConfigurationManager configurationManager;

    public RestManager restManager;


    public DeviceInfo deviceInfo;
    private boolean showingDialog;
    /**
     * True from show() until the dialog is closed with OK or dismissed.
     */
    private boolean showingRejectedDialog;

    public SharedPreferences sharedPreferences;

    /**
     * Set by fragments through the setter; null when none has registered.
     */
    private HintShowable hintShowable;

    /**
     * When non-null it receives every back press, and the activity's default back handling is
     * skipped.
     */
    private BackPressable backPressable;

    public SecondScreenContent secondScreenContent;

    public String privacy_policy_url;

    public BackPressable getBackPressable() {
        return backPressable;
    }

    public HintShowable getHintShowable() {
        return hintShowable;
    }

    @Override
    public void onBackPressed() {
        if (backPressable != null) {
            backPressable.onBackPressed();
        } else
            super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are filled only after super.onCreate returns, so nothing running inside that call
        // can rely on them.
        App.getInstance().getAppComponent().inject(this);

    }


    @Override
    public void onPause() {
        // A failure in super.onPause is logged, and the unregister below still runs.
        try {
            super.onPause();
        } catch (Exception e) {
            Timber.e(e, "Failed to onPause.");
        }

        // Paired with the register in onResume, so events posted while paused do not reach this
        // activity.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The event is posted on the default bus, not the injected one. It fires only when
                // the stored flag says multi-window but the activity is now full screen.
                if (sharedPreferences.getBoolean("isInMultiWindow", false) && !isInMultiWindowMode()) {
                    EventBus.getDefault().post(new SplitScreenEventOFF());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Failed to onResume.");
        }

        // Outside the try block, so registration and the config request still happen if
        // super.onResume or the split-screen check throws.
        eventBus.register(this);
        eventBus.post(new GetRemoteConfigEvent());
    }

    @Subscribe
    public void onEvent(DeviceRejectEvent event) {
        // The flag keeps repeated reject events from stacking dialogs. Closing the dialog in any
        // way clears it.
        if (!showingRejectedDialog) {
            showRejectedDialog();
        }
    }

    public void showRejectedDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder;
        // Lollipop and later use the platform Material alert theme; older versions fall back to
        // the activity's own theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new androidx.appcompat.app.AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        }
        builder.setMessage(getResources().getString(R.string.hint_device_rejected_dialog_body));
        builder.setTitle(getResources().getString(R.string.hint_device_rejected_dialog_title));
        builder.setPositiveButton(getResources().getString(android.R.string.ok), (dialog, which) -> onRejectedDialogClick(dialog, which));
        builder.setOnDismissListener(dialog -> showingRejectedDialog = false);
        builder.create().show();
        showingRejectedDialog = true;

    }

    /**
     * OK clears the flag here and the dismiss listener clears it again, so either way of closing
     * leaves it false.
     */
    private void onRejectedDialogClick(DialogInterface dialog, int which) {
        showingRejectedDialog = false;
    }

    public void setBackPressable(BackPressable backPressable) {
        this.backPressable = backPressable;
    }

    public void setHintShowable(HintShowable hintShowable) {
        this.hintShowable = hintShowable;
    }

    public void setupPrivacyPolicyFooter(TextView textView) {
        try {
            // A missing value, a null parse result or malformed JSON all leave secondScreenContent
            // null, through the catch or directly, and the resource defaults below take over.
            String gsonResponse = FirebaseRemoteConfig.getInstance().getString("second_screen_content");
            secondScreenContent = new Gson().fromJson(gsonResponse, SecondScreenContent.class);

        } catch (Exception e) {
            secondScreenContent = null;
            Timber.e(e, "error, setting default values");
        }

        if (secondScreenContent == null) {
            secondScreenContent = new SecondScreenContent(
                    getResources().getString(R.string.second_screen_text),
                    getResources().getString(R.string.privacy_policy_desc),
                    getResources().getString(R.string.privacy_policy_url)
            );
        }

        textView.setText(secondScreenContent.getPolicy_desc());
        // OR-ing keeps the view's existing paint flags and only adds underlining.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setVisibility(View.VISIBLE);
        // The URL is stored in the public field; this method sets no click listener on the view.
        privacy_policy_url = secondScreenContent.getPolicy_url();
    }
}
