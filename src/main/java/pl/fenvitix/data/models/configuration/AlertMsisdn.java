/*
 * Alert phone number with an optional label. The value and label can change later, but the slot
 * name cannot.
 */
package pl.fenvitix.data.models.configuration;

/**
 * Alert phone number of the account; name is "PRIMARY" or "SECONDARY".
 */
public class AlertMsisdn {
    private String value;
    private String name;
    private String label;

    public AlertMsisdn(String value, String name, String label) {
        this.value = value;
        this.name = name;
        this.label = label;
    }

    /**
     * label stays null with this constructor until setLabel runs, and toString then prints null
     * for it.
     */
    public AlertMsisdn(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * The label has a setter but no getter, so only toString exposes it.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return "AlertMsisdn{" +
                "value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                '}';
    }
}
