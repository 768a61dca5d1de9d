package pl.fenvitix.data.events;

/**
 * Triggered when permitted access time change
 */
public class NotifyAccessTimeChanged {

    /**
     * Public field; the getter and setter below read and write this same value.
     */
    public boolean updateConfiguration;

    /**
     * Constructor
     *
     * @param updateConfiguration - if should update
     */
    public NotifyAccessTimeChanged(boolean updateConfiguration) {
        this.updateConfiguration = updateConfiguration;
    }

    /**
     * Checks if should update
     *
     * @return true if configuration should be updated
     */
    public boolean isUpdateConfiguration() {
        return updateConfiguration;
    }

    /**
     * Sets if should update
     *
     * @param updateConfiguration - if should update
     */
    public void setUpdateConfiguration(boolean updateConfiguration) {
        this.updateConfiguration = updateConfiguration;
    }

    /**
     * The no-argument constructor leaves updateConfiguration false, the default for a boolean
     * field.
     */
    public NotifyAccessTimeChanged() {}
}
