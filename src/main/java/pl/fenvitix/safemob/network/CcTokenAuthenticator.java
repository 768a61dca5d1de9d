package pl.fenvitix.safemob.network;

import android.content.SharedPreferences;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.net.Proxy;

import timber.log.Timber;

/**
 * Answers a 401 of the token endpoint: the stored client credentials were refused, so they are
 * dropped. The request is not repeated.
 */
public class CcTokenAuthenticator implements Authenticator {

    private final SharedPreferences sharedPreferences;

    public CcTokenAuthenticator(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public Request authenticate(Proxy proxy, Response response) {
        Timber.w("Client credentials refused: %s", response.request().urlString());
        sharedPreferences.edit().remove("client_credential_id").apply();
        return null;
    }

    @Override
    public Request authenticateProxy(Proxy proxy, Response response) {
        return null;
    }
}
