package pl.fenvitix.safemob.events;

/**
 * Posted when the child switches protection off, so the parent is told.
 */
public class NoProtectionEvent {
}
