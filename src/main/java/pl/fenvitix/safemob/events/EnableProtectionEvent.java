package pl.fenvitix.safemob.events;

/**
 * Posted on the ENABLE_PROTECTION push command.
 */
public class EnableProtectionEvent {
}
