package pl.fenvitix.safemob.events;

/**
 * Posted when a push says the PIN changed, so its hash is fetched again.
 */
public class GcmPinChangeEvent {
}
