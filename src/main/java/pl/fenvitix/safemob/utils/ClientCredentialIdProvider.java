package pl.fenvitix.safemob.utils;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Provider;

import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.Application;

/**
 * The client credentials ClientCredentialInterceptor sends to the token endpoint, as stored in the
 * preferences; null when none are stored.
 */
@Application
public class ClientCredentialIdProvider implements Provider<String> {

    public SharedPreferences sharedPreferences;
    public Context context;

    public ClientCredentialIdProvider(Context context) {
        App.getInstance().getAppComponent().inject(this);
        this.context = context;
    }

    @Override
    public String get() {
        return sharedPreferences.getString("client_credential_id", null);
    }
}
