package pl.fenvitix.safemob.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.format.DateTimeFormatter;

import javax.inject.Inject;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationAdapter;
import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.network.EndpointService;
import timber.log.Timber;

/**
 * An app was installed or removed (not updated): the application provider gets or loses its row,
 * the configuration's application list is rebuilt from the provider and stored, and the parent
 * side gets the new list. A new app starts allowed (access type 1).
 */
public class ApplicationReceiver extends BroadcastReceiver {

    @Inject
    public EventBus eventBus;
    @Inject
    public EndpointService endpointService;
    @Inject
    public DateTimeFormatter parser;
    @Inject
    public ConfigurationManager configurationManager;
    @Inject
    public SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        App.getInstance().getAppComponent().inject(this);
        if (intent.getData() == null || intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
            return;
        }
        String packageName = intent.getData().getSchemeSpecificPart();
        Timber.d("%s %s", intent.getAction(), packageName);
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            SafemobApplicationAdapter.addApplication(context, packageName, 1);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            context.getContentResolver().delete(SafemobApplicationProvider.CONTENT_URI, "package=?", new String[]{packageName});
        } else {
            return;
        }
        configurationManager.rebuildConfigurationLists();
        configurationManager.saveConfiguration();
        endpointService.sendApplications(configurationManager.getDeviceId(), configurationManager.getApplication())
                .subscribe(response -> Timber.d("sendApplications: %s", response.getStatus()),
                        error -> Timber.e(error, "sendApplications failed"));
    }
}
