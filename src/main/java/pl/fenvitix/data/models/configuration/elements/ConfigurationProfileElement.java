/*
 * Element read for the PROFILE key. name is null when the message omits it.
 */
package pl.fenvitix.data.models.configuration.elements;

/**
 * Profile change: the new profile name.
 */
public class ConfigurationProfileElement extends ConfigurationElement {
    private String name;

    public String getName() {
        return name;
    }
}
