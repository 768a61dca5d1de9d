package pl.fenvitix.safemob.events;

/**
 * Posted on the DISABLE_BOOT_BLOCK_VIEW push command; removes the view shown after boot.
 */
public class DissmissBootBlockViewEvent {
}
