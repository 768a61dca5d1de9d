/*
 * Supplies the current session token from shared preferences and keeps the last value it found.
 */
package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Application;

@Application
public class SessionIdProvider implements Provider<String> {

    private static final String TAG = "pl.fenvitix.safemob.utils.SessionIdProvider";

    public String token;
    public SharedPreferences sharedPreferences;
    public Context context;

    public SessionIdProvider(Context context) {
        App.getInstance().getAppComponent().inject(this);
        this.context = context;
    }

    @Override
    public String get() {
        // The token field caches the last stored value, so if the "token" key is later removed,
        // get() still returns that old value, and it returns null only if no token was ever read.
        String sharedPrefsToken = sharedPreferences.getString("token", null);
        if (sharedPrefsToken != null) {
            token = sharedPrefsToken;
        }
        return token;
    }

}
