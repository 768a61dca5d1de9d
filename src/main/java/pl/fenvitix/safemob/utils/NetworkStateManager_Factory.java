/*
 * Supplies NetworkStateManager instances for dependency injection. Each get() builds a new one
 * from the ConnectivityManager that its provider returns at that moment, and nothing is cached, so
 * any scoping is left to whoever holds this factory.
 */
package pl.fenvitix.safemob.utils;

import android.net.ConnectivityManager;

import javax.inject.Provider;

public final class NetworkStateManager_Factory implements Provider<NetworkStateManager> {
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    public NetworkStateManager_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
    }

    @Override
    public NetworkStateManager get() {
        return newInstance(connectivityManagerProvider.get());
    }

    public static NetworkStateManager_Factory create(Provider<ConnectivityManager> connectivityManagerProvider) {
        return new NetworkStateManager_Factory(connectivityManagerProvider);
    }

    public static NetworkStateManager newInstance(ConnectivityManager manager) {
        return new NetworkStateManager(manager);
    }
}
