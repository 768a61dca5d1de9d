/*
 * Builds LocationManager objects from three stored Providers, asking each of them on every get
 * call. Each manager built registers itself on the bus it receives, so every get adds another
 * subscriber to StartLocationMonitor.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements javax.inject.Provider, so it can stand wherever a Provider<LocationManager> is
 * expected.
 */
public final class LocationManager_Factory implements Provider<LocationManager> {
    private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Context> contextProvider;

    /**
     * Only stores the providers; nothing is queried until get runs.
     */
    public LocationManager_Factory(Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
                                   Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
        this.eventBusProvider = eventBusProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LocationManager get() {
        // The providers are asked in constructor order, once per call.
        return newInstance(fusedLocationProviderClientProvider.get(), eventBusProvider.get(), contextProvider.get());
    }

    public static LocationManager_Factory create(Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
                                                 Provider<EventBus> eventBusProvider, Provider<Context> contextProvider) {
        return new LocationManager_Factory(fusedLocationProviderClientProvider, eventBusProvider, contextProvider);
    }

    /**
     * Builds a manager directly from ready values, bypassing the providers.
     */
    public static LocationManager newInstance(FusedLocationProviderClient fusedLocationProviderClient, EventBus eventBus, Context context) {
        return new LocationManager(fusedLocationProviderClient, eventBus, context);
    }
}
