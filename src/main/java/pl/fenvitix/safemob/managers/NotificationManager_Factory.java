/*
 * Builds NotificationManager objects from a stored Context provider, asking it afresh on every get
 * call.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;

import javax.inject.Provider;

public final class NotificationManager_Factory implements Provider<NotificationManager> {
    private final Provider<Context> contextProvider;

    public NotificationManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NotificationManager get() {
        // Each call makes a new manager.
        return newInstance(contextProvider.get());
    }

    public static NotificationManager_Factory create(Provider<Context> contextProvider) {
        return new NotificationManager_Factory(contextProvider);
    }

    public static NotificationManager newInstance(Context context) {
        return new NotificationManager(context);
    }
}
