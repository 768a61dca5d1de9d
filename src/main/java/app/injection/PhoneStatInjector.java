package app.injection;

import com.calmean.phone.PhoneStatReceiver;

import pl.fenvitix.data.DataComponent;

public interface PhoneStatInjector {

    void inject(PhoneStatReceiver receiver);

    final class Holder{

        public static PhoneStatInjector mInstance = null;

        /**
         * Synchronized, so concurrent first calls create one instance. Later calls return it and
         * ignore their argument, even a different component.
         */
        public synchronized static PhoneStatInjector getInstance(DataComponent dataComponent){
            if(mInstance == null){
                PhoneStatComponent.Builder builder = PhoneStatComponent.builder();
                builder.setComponent(dataComponent);
                mInstance = builder.build();
            }
            return mInstance;

        }
    }
}
