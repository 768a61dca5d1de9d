/*
 * Read-only pair of a label and an address, with getters only.
 */
package pl.fenvitix.safemob.models;

/**
 * One of the parent's e-mail addresses from the server; name is "PRIMARY" or "SECONDARY".
 */
public class Email {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
