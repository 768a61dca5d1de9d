package pl.fenvitix.safemob.models;

/**
 * Posted by the permissions wizard while it sends the user to system settings, so the settings
 * screen is not blocked meanwhile.
 */
public class DisableSettingsCheck {
}
