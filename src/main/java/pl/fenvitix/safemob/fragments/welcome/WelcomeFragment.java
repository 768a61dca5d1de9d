/*
 * Runs the welcome screen. It fills the description and privacy-policy text from a remote config
 * JSON value, falling back to bundled strings. When the start button is tapped, it hands off to
 * PermissionFragment. onCreateView binds the views, calls setupContent and posts
 * RegisterToGcmEvent on the default EventBus. onStart reads a stored install referrer and records
 * its utm_source as an analytics user property. secondScreenContent, set in setupContent, is later
 * read by privacyPolicyUrl for the link it opens.
 */
package pl.fenvitix.safemob.fragments.welcome;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Objects;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import pl.fenvitix.data.events.RegisterToGcmEvent;
import pl.fenvitix.data.models.SecondScreenContent;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.utils.AppAnalytics;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

public class WelcomeFragment extends BaseWelcomeFragment {

    public static final String TAG = WelcomeFragment.class.getSimpleName();
    /**
     * Assigned on both branches of setupContent, so it is non-null for privacyPolicyUrl once the
     * view has been created.
     */
    private SecondScreenContent secondScreenContent;


    /**
     * Must run after ButterKnife.bind, since it writes to screen_desc and privacy_policy_desc.
     */
    private void setupContent(){
        try {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        String secondScreenContentStr = firebaseRemoteConfig.getString("second_screen_content");
        // A malformed or empty config value throws here, and the catch fills in bundled strings
        // instead.
        secondScreenContent = Objects.requireNonNull(new Gson().fromJson(secondScreenContentStr, SecondScreenContent.class));
        }catch (Exception e){
            Timber.e(e,"error, setting default values");
            // The fallback pairs the bundled description strings with a fixed policy URL.
            secondScreenContent = new SecondScreenContent(getResources().getString(R.string.second_screen_text),getResources().getString(R.string.privacy_policy_desc), "https://policy.example/privacy-policy");
        }
        screen_desc.setText(secondScreenContent.getMain_desc());
        privacy_policy_desc.setText(secondScreenContent.getPolicy_desc());
        // underline privacy policy
        privacy_policy_desc.setPaintFlags(privacy_policy_desc.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.more_info)
    public void moreInfoDialog() {
        showDialog("" ,"", getContext());
    }


    @BindView(R.id.welcome_start_button)
    public Button button;
    @BindView(R.id.more_info)
    public TextView moreInfo;
    @BindView(R.id.privacy_policy)
    public TextView privacy_policy_desc;
    @BindView(R.id.screen_desc)
    public TextView screen_desc;

    /**
     * The dialog's content comes entirely from the dialog_view_show layout; the title is set to an
     * empty string.
     */
    private void showDialog(String title, String message, Context context) {
        // getContext() is null after detaching, so a late tap shows nothing.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder;
        // Lollipop and later get the Material light alert theme; older versions use the default
        // dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(context);
        }
        View dialog = View.inflate(context, R.layout.dialog_view_show, null);
        AlertDialog dialogWithTitle = builder
                .setTitle("")
                .setView(dialog)
                .create();
        // The close button dismisses through the captured dialog reference, which is why the
        // dialog is created before the listener is attached.
        dialog.findViewById(R.id.buttonClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogWithTitle.dismiss();
            }
        });

        dialogWithTitle.show();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_welcome_start, container, false);
        // Binding has to come before setupContent, which writes to the bound text views.
        ButterKnife.bind(this, rootView);
        setupContent();
        // Posted every time the view is created, including when the fragment is shown again from
        // the back stack.
        EventBus.getDefault().post(new RegisterToGcmEvent());
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The default is the literal text "null", which has no utm_source=, so nothing is recorded
        // when no referrer was stored.
        String referrer = sharedPreferences.getString("install_referrer", "null");
        if (referrer.contains("utm_source=")) {
            // referrer carries utm parameters
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.calmean.control" + "&" + referrer);
            String utm_source = uri.getQueryParameter("utm_source");
            // Stored under the user property key "Kampania".
            FirebaseAnalytics.getInstance(getContext()).setUserProperty("Kampania", utm_source);
            Timber.d("utm " + referrer + " " + utm_source);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.welcome_start_button)
    public void onWelcomeButtonClick(View view) {
        if (getActivity() != null) {
            AppAnalytics.sendEvent(getContext(), "p_start_button_start", "text");
            AppAnalytics.sendEvent(getContext(), "rej_tut_start", "text");
            Timber.d("M: Next step - > handle permissions");
            // An existing PermissionFragment found under its tag is reused; otherwise a new one is
            // created.
            Fragment permissionFragment = getActivity().getSupportFragmentManager().findFragmentByTag(PermissionFragment.TAG);
            if (permissionFragment == null) {
                permissionFragment = Fragment.instantiate(getContext(), PermissionFragment.class.getName());
            }
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, permissionFragment);
            // Added to the back stack, so Back returns from the permission step to this screen.
            transaction.addToBackStack(PermissionFragment.class.getName());
            transaction.commit();
        }
    }

    @OnClick(R.id.privacy_policy)
    public void privacyPolicyUrl() {
        Uri webpage = Uri.parse(secondScreenContent.getPolicy_url());
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // resolveActivity guards against devices with no app for the URL, where startActivity
        // would throw ActivityNotFoundException.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);

        }
    }



}
