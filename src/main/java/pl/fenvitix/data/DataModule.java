/*
 * Creates the objects the data component hands out: a Gson, the stored context, two Room
 * databases, a device id, plain and secure preferences, the default EventBus and a timestamp
 * formatter. No method caches its result, so each call builds or fetches the value again.
 */
package pl.fenvitix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.room.Room;

import com.google.common.base.Charsets;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.securepreferences.SecurePreferences;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AppDurationDatabase;
import pl.fenvitix.data.managers.DomainsDatabase;

public class DataModule {

    /**
     * Key under which the hashed device id is kept in SecurePreferences.
     */
    private final static String DEVICE_ID = "savedDeviceId";

    private final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    public Gson provideGson(){
        return new GsonBuilder().create();
    }

    public Context provideContext(){
        return this.context;
    }

    public AppDurationDatabase provideAppDurationDatabase(){
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version changes without a migration, losing stored rows; the domains database below does
        // the same.
        return Room.databaseBuilder(context, AppDurationDatabase.class, "app-duration").fallbackToDestructiveMigration().build();
    }

    public DomainsDatabase provideDomainsDatabase(){
        return Room.databaseBuilder(context, DomainsDatabase.class, "domains").fallbackToDestructiveMigration().build();
    }

    /**
     * Returns the saved id when present. Otherwise it hashes ANDROID_ID, or a random UUID if that
     * is null, saves the hash and returns it, so later calls and restarts get the same value.
     */
    public String providesDeviceId(Context context){

        SecurePreferences prefs = provideSecurePreferences(context);

        String id = prefs.getString(DEVICE_ID, null);

        if(id == null){

            id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            /* Do we have an id? */
            if(id == null) {
                id = UUID.randomUUID().toString();
            }

            // SHA-256 yields a 64-character hex string for either source, so both kinds of id
            // share one format.
            id = com.google.common.hash.Hashing.sha256().hashString(id, Charsets.UTF_8).toString();

            prefs.edit()
                    .putString(DEVICE_ID, id)
                    .apply();
        }

        timber.log.Timber.d("deviceID: " + id);

        return id;
    }

    public SharedPreferences provideSharedPreferences(Context context){
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public SecurePreferences provideSecurePreferences(Context context) {
        return new SecurePreferences(context);
    }

    public EventBus provideEventBus(){
        return EventBus.getDefault();
    }

    public DateTimeFormatter provideDateTimeFormatter(){
        // ZZ prints the zone offset with a colon, such as +01:00.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");
    }
}
