package pl.fenvitix.safemob.activities;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import b.b.k.d_2;

import d.e.c.c0.g_2;
import d.e.d.f_2;

import k.b.a.c_2;
import k.b.a.m_2;

import n.a.a;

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
public abstract class BaseActivity extends d_2 {

    public c_2 eventBus;

    public ConfigurationManager configurationManager;

    public RestManager restManager;


    public DeviceInfo deviceInfo;
    private boolean showingDialog;
    private boolean showingRejectedDialog;

    public SharedPreferences sharedPreferences;

    private HintShowable hintShowable;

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

    /**
     * Injection runs right after super.onCreate, so the injected fields are null until then.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.getInstance().getAppComponent().inject(this);

    }


    @Override
    public void onPause() {
        try {
            super.onPause();
        } catch (Exception e) {
            a.d(e, "Failed to onPause.");
        }

        eventBus.t(this);
    }

    @Override
    public void onResume() {
        try {
            super.onResume();

            // isInMultiWindowMode exists only from API 24. The event is posted only when the
            // stored flag says multi-window but the activity is no longer in it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (sharedPreferences.getBoolean("isInMultiWindow", false) && !isInMultiWindowMode()) {
                    c_2.d().m(new SplitScreenEventOFF());
                }
            }
        } catch (Exception e) {
            a.d(e, "Failed to onResume.");
        }

        // This runs on every resume, even when the code above threw, and sends a fresh
        // GetRemoteConfigEvent each time.
        eventBus.r(this);
        eventBus.m(new GetRemoteConfigEvent());
    }

    @m_2
    public void onEvent(DeviceRejectEvent event) {
        // The flag keeps repeated reject events from stacking dialogs. Only the OK button clears
        // it, so a dialog closed another way leaves it set.
        if (!showingRejectedDialog) {
            showRejectedDialog();
        }
    }

    public void showRejectedDialog() {
        b.b.k.c_2.a builder;
        // Theme_Material_Dialog_Alert needs API 21; older devices get the default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new b.b.k.c_2.a(this, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            builder = new b.b.k.c_2.a(this);
        }
        builder.i(getResources().getString(R.string.hint_device_rejected_dialog_body));
        builder.p(getResources().getString(R.string.hint_device_rejected_dialog_title));
        builder.m(getResources().getString(android.R.string.ok), (dialog, which) -> onRejectedDialogClick(dialog, which));
        builder.a().show();
        showingRejectedDialog = true;

    }

    private void onRejectedDialogClick(DialogInterface dialog, int which) {
        showingRejectedDialog = false;
    }

    public void setBackPressable(BackPressable backPressable) {
        this.backPressable = backPressable;
    }

    public void setHintShowable(HintShowable hintShowable) {
        this.hintShowable = hintShowable;
    }

    /**
     * Any exception, or a null parse result, falls back to the text and URL in string resources.
     * privacy_policy_url stays null until this has run.
     */
    public void setupPrivacyPolicyFooter(TextView textView) {
        try {
            String gsonResponse = g_2.h().k("second_screen_content");
            secondScreenContent = new f_2().i(gsonResponse, SecondScreenContent.class);

        } catch (Exception e) {
            secondScreenContent = null;
            a.d(e, "error, setting default values");
        }

        if (secondScreenContent == null) {
            secondScreenContent = new SecondScreenContent(
                    getResources().getString(R.string.second_screen_text),
                    getResources().getString(R.string.privacy_policy_desc),
                    getResources().getString(R.string.privacy_policy_url)
            );
        }

        textView.setText(secondScreenContent.getPolicy_desc());
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setVisibility(View.VISIBLE);
        privacy_policy_url = secondScreenContent.getPolicy_url();
    }
}
