/*
 * Element read when a push element's key is APPLICATION. Its one value stays null when the message
 * leaves it out.
 */
package pl.fenvitix.data.models.configuration.elements;

/**
 * Application control change: whether the recent apps view is blocked.
 */
public class ConfigurationApplicationElement extends ConfigurationElement {
    private Boolean recentApplicationsBlock;

    public Boolean getRecentApplicationsBlock() {
        return recentApplicationsBlock;
    }
}
