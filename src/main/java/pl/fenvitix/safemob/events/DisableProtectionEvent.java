package pl.fenvitix.safemob.events;

/**
 * Posted on the DISABLE_PROTECTION push command.
 */
public class DisableProtectionEvent {
}
