package pl.fenvitix.safemob.events;

/**
 * Posted on the BLOCK_PHONE_OFF push command; ends the parent block.
 */
public class DisableParentBlockEvent {
}
