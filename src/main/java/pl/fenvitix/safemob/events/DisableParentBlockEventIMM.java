package pl.fenvitix.safemob.events;

/**
 * Posted with DisableParentBlockEvent; ends the immediate parent block.
 */
public class DisableParentBlockEventIMM {
}
