package pl.fenvitix.safemob.utils;

import android.net.ConnectivityManager;

import g.a.a;

/**
 * Builds a new NetworkStateManager on every get. It reads the ConnectivityManager from the
 * provider at that moment, not when the factory is created.
 */
public final class NetworkStateManager_Factory implements a<NetworkStateManager> {
    private final a<ConnectivityManager> connectivityManagerProvider;

    public NetworkStateManager_Factory(a<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkStateManager get() {
        return newInstance(connectivityManagerProvider.get());
    }

    public static NetworkStateManager_Factory create(a<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkStateManager_Factory(connectivityManagerProvider);
    }

    public static NetworkStateManager newInstance(ConnectivityManager manager) {
        return new NetworkStateManager(manager);
    }
}
