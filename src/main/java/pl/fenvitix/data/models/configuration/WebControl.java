package pl.fenvitix.data.models.configuration;

/**
 * Web rules of a profile; no member is read on this side.
 */
public class WebControl {
}
