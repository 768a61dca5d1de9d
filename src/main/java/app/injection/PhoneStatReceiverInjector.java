package app.injection;

import com.calmean.phone.PhoneStatReceiver;

import pl.fenvitix.data.managers.ConfigurationManager;

public final class PhoneStatReceiverInjector implements e.a<PhoneStatReceiver> {
    /**
     * Assigns the field directly, so the receiver's field must be visible from this package.
     */
    public static void injectConfiguration(PhoneStatReceiver receiver, ConfigurationManager configurationManager) {
        receiver.configurationManager = configurationManager;
    }

}
