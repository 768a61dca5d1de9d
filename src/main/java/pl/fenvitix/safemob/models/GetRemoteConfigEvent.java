package pl.fenvitix.safemob.models;

/**
 * Asks for the remote configuration to be fetched again.
 */
public class GetRemoteConfigEvent {
}
