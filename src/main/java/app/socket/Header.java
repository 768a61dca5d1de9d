/*
 * Immutable name and value pair. Neither part is checked, so null or empty strings are kept
 * exactly as given.
 */
package app.socket;

/**
 * One STOMP frame header, a name and its value, kept as StompFrame reads and writes them.
 */
public class Header {

    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
