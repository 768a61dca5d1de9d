package pl.fenvitix.safemob.events;

/**
 * Posted when an activity leaves multi-window mode.
 */
public class SplitScreenEventOFF {
}
