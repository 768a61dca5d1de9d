/*
 * Lists every object the data layer exposes, each fetched through a method of the component. The
 * nested Initializer keeps one component for the process. init builds it from a DataModule around
 * the given context on the first call and returns that same object afterwards.
 */
package pl.fenvitix.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AlertLocalizationProviderManager;
import pl.fenvitix.data.managers.AlertsManager;
import pl.fenvitix.data.managers.ApplicationProviderManager;
import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.data.managers.GroupsProviderManager;
import pl.fenvitix.data.managers.LocationProviderManager;
import pl.fenvitix.data.managers.UpdateLocalizationProviderManager;
import pl.fenvitix.data.utils.SmsBlock;

public interface DataComponent {

    Context provideContext();

    Gson gson();

    String deviceId();

    LocationProviderManager locationProviderManager();
    ApplicationProviderManager applicationProviderManager();
    GroupsProviderManager groupsProviderManager();
    AlertLocalizationProviderManager alertLocalizationProviderManager();
    ConfigurationManager configurationManager();
    UpdateLocalizationProviderManager updateLocalizationProviderManager();
    AlertsManager alertManager();

    SharedPreferences provideSharedPreferences();
    SecurePreferences provideSecurePreferences();

    EventBus eventbus();
    DateTimeFormatter dateTimeFormatter();
    SmsBlock smsBlock();

    final class Initializer{

        private static DataComponent component;

        /**
         * Synchronized so two threads calling init at once cannot both see null and build two
         * components.
         */
        public static synchronized DataComponent init(Context context) {

            // Later calls ignore their context argument; the component keeps the context from the
            // first call.
            if(component == null) {

                component = DaggerDataComponent.builder()
                        .dataModule(new DataModule(context))
                        .build();
            }

            return component;
        }
    }
}
