package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Application;

/**
 * The Google sign-in session as stored in the preferences; null when there is none.
 */
@Application
public class GoogleSessionIdProvider implements Provider<String> {

    public SharedPreferences sharedPreferences;
    public Context context;

    public GoogleSessionIdProvider(Context context) {
        App.getInstance().getAppComponent().inject(this);
        this.context = context;
    }

    @Override
    public String get() {
        return sharedPreferences.getString("google_session_id", null);
    }
}
