package pl.fenvitix.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import b.r.i_2;

import d.e.b.a.e_2;
import d.e.d.f_2;
import d.e.d.g_2;
import d.k.a;

import java.util.UUID;

import k.b.a.c_2;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pl.fenvitix.data.managers.AppDurationDatabase;
import pl.fenvitix.data.managers.DomainsDatabase;

/**
 * Holds the context given at creation. Provider methods that take a Context use their argument,
 * not this field.
 */
public class DataModule {

    private final static String DEVICE_ID = "savedDeviceId";

    private final Context context;

    public DataModule(Context context) {
        this.context = context;
    }

    public f_2 provideGson(){
        return new g_2().b();
    }

    public Context provideContext(){
        return this.context;
    }

    public AppDurationDatabase provideAppDurationDatabase(){
        return i_2.a(context, AppDurationDatabase.class, "app-duration").d().c();
    }

    public DomainsDatabase provideDomainsDatabase(){
        return i_2.a(context, DomainsDatabase.class, "domains").d().c();
    }

    /**
     * The id is made once and stored in secure preferences under DEVICE_ID. Later calls return the
     * stored value without recomputing it.
     */
    public String providesDeviceId(Context context){

        a prefs = provideSecurePreferences(context);

        String id = prefs.getString(DEVICE_ID, null);

        if(id == null){

            id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            /* Do we have an id? */
            if(id == null) {
                // Random fallback when the system gives no ANDROID_ID.
                id = UUID.randomUUID().toString();
            }

            // The ANDROID_ID or UUID is transformed here, and only the transformed form is stored
            // and returned.
            id = d.e.b.c.g_2.a().b(id, e_2.a).toString();

            prefs.edit()
                    .putString(DEVICE_ID, id)
                    .apply();
        }

        n.a.a.a("deviceID: " + id);

        return id;
    }

    public SharedPreferences provideSharedPreferences(Context context){
        return context.getSharedPreferences("preferences", Context.MODE_PRIVATE);
    }

    public a provideSecurePreferences(Context context) {
        return new a(context);
    }

    public c_2 provideEventBus(){
        return c_2.d();
    }

    public DateTimeFormatter provideDateTimeFormatter(){
        // ZZ prints the zone offset with a colon, such as +01:00; Z alone would print +0100.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZZ");
    }
}
