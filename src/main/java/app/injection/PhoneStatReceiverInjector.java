package app.injection;

import com.calmean.phone.PhoneStatReceiver;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class PhoneStatReceiverInjector implements dagger.MembersInjector<PhoneStatReceiver> {
    private final javax.inject.Provider<ConfigurationManager> configurationProvider;

    public PhoneStatReceiverInjector(javax.inject.Provider<ConfigurationManager> configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    @Override
    public void injectMembers(PhoneStatReceiver instance) {
        injectConfiguration(instance, configurationProvider.get());
    }

    /**
     * Assigns the field directly, so the receiver's field must be visible from this package.
     */
    public static void injectConfiguration(PhoneStatReceiver receiver, ConfigurationManager configurationManager) {
        receiver.configurationManager = configurationManager;
    }

}
