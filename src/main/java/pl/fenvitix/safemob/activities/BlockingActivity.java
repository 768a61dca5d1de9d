/*
 * Block screen that chooses a fragment from the launching intent's extras, or sends the user to
 * the home screen. TYPE picks either a parent block fragment with the time left or the web-PIN
 * fragment. Any other type leads to the app-PIN fragment when the session lock flag is set, or to
 * BlockingFragment when only the superior flag is set. While resumed, "BLOCKACT" is true in shared
 * preferences, and onPause sets it false. onDestroy removes an overlay view held in mTestView if
 * it is showing.
 */
package pl.fenvitix.safemob.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import timber.log.Timber;

import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.fragments.BlockingFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragment;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentChat;
import pl.fenvitix.safemob.fragments.config.signin.PinParentBlockFragmentImmidietly;
import pl.fenvitix.safemob.fragments.config.signin.PinWebFragment;

public class BlockingActivity extends BaseActivity {

    public static final String TAG = BlockingActivity.class.getSimpleName() ;
    /**
     * Extra keys and TYPE values that launching intents must use. TYPE is matched with a string
     * switch, so case matters.
     */
    public static final String MESSAGE_KEY = "message_key";
    public static final String LOCK_PIN_KEY = "lock_pin_key";
    public static final String LOCK_PIN_SUPERIOR_KEY = "lock_pin_superior_key";
    public static final String TYPE = "type";
    public static final String PACKAGE_KEY = "package_key";
    public static final String PARENT = "parent";
    public static final String PARENT_IMM = "parentimm";
    public static final String PARENT_CHAT = "parentchat";
    public static final String APP_NAME_KEY = "app_name_key";
    public static final String WEB = "web";
    public static final String APP = "app";
    public static final String BEDTIME = "bedtime";
    /**
     * Set true in onCreate; nothing in this class sets it back to false.
     */
    public boolean isRunning = false;
    /**
     * This class never assigns it; onDestroy removes it through the WindowManager when it is
     * non-null and shown.
     */
    public View mTestView;

    /**
     * Opens the home screen in its own task; any failure is logged and swallowed.
     */
    private void showDesktop(){
        try
        {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            // The home screen is started as a new task, and this activity is not finished here.
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startMain);
        } catch (Exception e) { Timber.e(e, "showDesktop failed"); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_block);

        Timber.d("blocking false");
        isRunning = true;

        if(getIntent() != null && getIntent().getExtras() != null){

            String msg = getIntent().getExtras().getString(MESSAGE_KEY);
            // A missing "left" reads as 0 and missing lock flags read as false, so an intent with
            // a type but no flags falls to showDesktop in the default branch.
            int timeToNextInterval = getIntent().getExtras().getInt("left", 0);
            boolean session_lock_pin = getIntent().getExtras().getBoolean(LOCK_PIN_KEY);
            boolean superior_lock_pin = getIntent().getExtras().getBoolean(LOCK_PIN_SUPERIOR_KEY);
            String type = getIntent().getStringExtra(TYPE);
            String package_str = getIntent().getExtras().getString(PACKAGE_KEY);
            String app_name_str = getIntent().getExtras().getString(APP_NAME_KEY);

            Timber.d("Message in Activity: " + msg);

            // This default fragment is used only by the superior-PIN branch. Every other branch
            // replaces it or discards it when showDesktop runs.
            Fragment fragment = BlockingFragment.newInstance(msg, superior_lock_pin);

            // With no TYPE extra the home screen opens, even when lock flags are set.
            if(type != null) {
                switch (type) {
                    // Parent types show the parent's block screen, with the time left.
                    case PARENT:
                    case PARENT_IMM:
                    case PARENT_CHAT:
                        // Example: TYPE "parentimm" gives PinParentBlockFragmentImmidietly with
                        // arguments holding "left" equal to the intent's value.
                        fragment = PARENT.equals(type) ? new PinParentBlockFragment()
                                : PARENT_IMM.equals(type) ? new PinParentBlockFragmentImmidietly() : new PinParentBlockFragmentChat();
                        Bundle args = new Bundle();
                        args.putInt("left", timeToNextInterval);
                        fragment.setArguments(args);
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
                        break;

                    case WEB:
                        // The web branch ignores both PIN flags and passes only the message,
                        // package and app name.
                        fragment = new PinWebFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString(MESSAGE_KEY, msg);
                        bundle.putString(PACKAGE_KEY, package_str);
                        bundle.putString(APP_NAME_KEY, app_name_str);
                        fragment.setArguments(bundle);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.container, fragment);
                        transaction.commit();
                        break;
                    default:
                        // The session PIN takes precedence: with both flags true, PinAppFragment
                        // is shown.
                        if (session_lock_pin)
                        {
                            fragment = new PinAppFragment();
                            bundle = new Bundle();
                            bundle.putString(MESSAGE_KEY, msg);
                            bundle.putString(PACKAGE_KEY, package_str);
                            bundle.putString(APP_NAME_KEY, app_name_str);
                            fragment.setArguments(bundle);
                            transaction = getSupportFragmentManager().beginTransaction();
                            transaction.replace(R.id.container, fragment);
                            transaction.commit();
                        }
                        else if (superior_lock_pin)
                        {
                            FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                            // Commits the BlockingFragment built before the switch with the
                            // message and the superior flag.
                            transaction2.replace(R.id.container, fragment);
                            transaction2.commit();
                        } else
                        {
                            showDesktop();
                        }
                        break;
                }
            } else showDesktop();
        } else
        {
            showDesktop();
        }
    }



    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Written with apply(), so the flag reaches storage asynchronously. It is true only
        // between onResume and onPause.
        sharedPreferences.edit().putBoolean("BLOCKACT", true).apply();
    }

    @Override
    public void onPause() {
        super.onPause();
        sharedPreferences.edit().putBoolean("BLOCKACT", false).apply();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTestView != null) {
            WindowManager windowmanager = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
            // removeViewImmediate runs only when the view is currently shown and a WindowManager
            // was obtained.
            if (mTestView.isShown() && windowmanager != null) {
                windowmanager.removeViewImmediate(mTestView);
            }
        }
    }

}
