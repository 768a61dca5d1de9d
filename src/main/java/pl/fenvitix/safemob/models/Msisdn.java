/*
 * Read-only pair of a label and a number, with getters only.
 */
package pl.fenvitix.safemob.models;

/**
 * One of the parent's phone numbers from the server; name is "PRIMARY" or "SECONDARY".
 */
public class Msisdn {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
