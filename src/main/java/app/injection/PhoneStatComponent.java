package app.injection;

import com.calmean.phone.PhoneStatReceiver;

import dagger.internal.Preconditions;
import pl.fenvitix.data.DataComponent;

/**
 * Injects only the configuration manager from the given data component into the receiver.
 */
public final class PhoneStatComponent  implements PhoneStatInjector{
    public final DataComponent component;

    public PhoneStatComponent(DataComponent component){

        this.component = component;

    }

    @Override
    public void inject(PhoneStatReceiver receiver) {
        this.injectReceiver(receiver);
    }

    public final PhoneStatReceiver injectReceiver(PhoneStatReceiver receiver) {
        // A null configuration manager fails here, at injection time, with this message.
        PhoneStatReceiverInjector.injectConfiguration( receiver, Preconditions.checkNotNull(this.component.configurationManager(), "Cannot return null from a non-@Nullable component method"));
        return receiver;
    }

    public static PhoneStatComponent.Builder builder() {
        return new PhoneStatComponent.Builder();
    }

    public static final class Builder {
        public DataComponent component;

        public Builder() {
        }

        public PhoneStatInjector build() {
            // Building without calling setComponent first fails here.
            Preconditions.checkBuilderRequirement(this.component, DataComponent.class);
            return new PhoneStatComponent(this.component);
        }

        public PhoneStatComponent.Builder setComponent(DataComponent component) {
            // Null is rejected when set, not later in build.
            this.component = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
