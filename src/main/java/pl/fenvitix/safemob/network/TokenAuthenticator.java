package pl.fenvitix.safemob.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.net.Proxy;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.data.managers.ConfigurationManager;
import pl.fenvitix.safemob.events.ui.DeviceRejectEvent;

import timber.log.Timber;

/**
 * Answers a 401 of the parent side: the stored session token is dropped and the device is shown as
 * rejected. The request is not repeated.
 */
public class TokenAuthenticator implements Authenticator {

    private final SharedPreferences sharedPreferences;
    private final ConfigurationManager configurationManager;
    private final Context context;

    public TokenAuthenticator(SharedPreferences sharedPreferences, ConfigurationManager configurationManager, Context context) {
        this.sharedPreferences = sharedPreferences;
        this.configurationManager = configurationManager;
        this.context = context;
    }

    @Override
    public Request authenticate(Proxy proxy, Response response) {
        Timber.w("Device %s rejected: %s", configurationManager.getDeviceId(), response.request().urlString());
        sharedPreferences.edit().remove("token").apply();
        EventBus.getDefault().post(new DeviceRejectEvent());
        return null;
    }

    @Override
    public Request authenticateProxy(Proxy proxy, Response response) {
        return null;
    }
}
