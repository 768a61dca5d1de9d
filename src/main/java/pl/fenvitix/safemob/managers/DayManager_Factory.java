/*
 * Supplies DayManager objects as a javax.inject Provider: every get call builds a fresh
 * DayManager, while create always hands back the one shared factory.
 */
package pl.fenvitix.safemob.managers;

import javax.inject.Provider;

public final class DayManager_Factory implements Provider<DayManager> {
    /**
     * Holds no state, so a single shared factory serves every caller.
     */
    private static final DayManager_Factory INSTANCE = new DayManager_Factory();

    @Override
    public DayManager get() {
        return newInstance();
    }

    public static DayManager_Factory create() {
        return INSTANCE;
    }

    public static DayManager newInstance() {
        return new DayManager();
    }
}
