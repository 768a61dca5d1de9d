/*
 * Base dialog fragment that fills its injected event bus and shared preferences from the
 * application component in onCreate, then stays subscribed to the bus only between onStart and
 * onStop. Injection has to run before onStart, because registering uses the injected bus field.
 */
package pl.fenvitix.safemob.fragments;

import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.App;

public class BaseDialogFragment extends DialogFragment {
    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    @Inject
    public EventBus eventBus;

    @Inject
    public SharedPreferences sharedPreferences;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().getAppComponent().inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with eventBus.unregister in onStop; this base uses onStart/onStop, while BaseFragment uses
        // onResume/onPause.
        eventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops a stopped dialog from receiving further bus events.
        eventBus.unregister(this);
    }
}
