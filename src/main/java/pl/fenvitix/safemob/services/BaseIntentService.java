/*
 * Base IntentService that gets an EventBus, a ConfigurationManager and a GeofenceManager from the
 * app component when it is created. Its empty onHandleIntent leaves intent handling to subclasses.
 */
package pl.fenvitix.safemob.services;

import android.app.IntentService;
import android.content.Intent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.managers.GeofenceManager;

public class BaseIntentService extends IntentService {

    @Inject
    public EventBus eventBus;

    @Inject
    public ConfigurationManager configurationManager;

    @Inject
    public GeofenceManager geofenceManager;

    public BaseIntentService(String tag) {
        super(tag);
    }

    @Override
    public void onHandleIntent(Intent intent) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection follows super.onCreate and comes before any intent reaches onHandleIntent, so
        // subclasses can use the three fields there.
        App.getInstance().getAppComponent().inject(this);
    }
}
