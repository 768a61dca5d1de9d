package pl.fenvitix.safemob.network;

import android.content.Context;

import pl.fenvitix.data.DataComponent;
import pl.fenvitix.safemob.utils.SessionIdProvider;

import retrofit.RequestInterceptor;

/**
 * Names the device and its session on every request of EndpointService.
 */
public class EndpointRequestInterceptor implements RequestInterceptor {

    private final Context context;
    private final SessionIdProvider sessionIdProvider;
    private String deviceId;

    public EndpointRequestInterceptor(Context context, SessionIdProvider sessionIdProvider) {
        this.context = context;
        this.sessionIdProvider = sessionIdProvider;
    }

    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = DataComponent.Initializer.init(context).deviceId();
        }
        return deviceId;
    }

    public String getToken() {
        return sessionIdProvider.get();
    }

    /**
     * Kept in memory only; a token stored in the preferences still comes first.
     */
    public void setToken(String token) {
        sessionIdProvider.token = token;
    }

    @Override
    public void intercept(RequestFacade request) {
        String deviceId = getDeviceId();
        if (deviceId != null) {
            request.addHeader("deviceId", deviceId);
        }
        String token = getToken();
        if (token != null) {
            request.addHeader("Authorization", "Bearer " + token);
        }
    }
}
