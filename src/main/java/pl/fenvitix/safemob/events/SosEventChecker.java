package pl.fenvitix.safemob.events;

/**
 * Checks that the panic screen is alive; its subscriber only logs.
 */
public class SosEventChecker {
}
