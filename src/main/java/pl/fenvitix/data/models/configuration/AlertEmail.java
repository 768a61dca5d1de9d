/*
 * Mutable address entry: setValue can change the address, but the name marking its slot is fixed
 * by the constructor.
 */
package pl.fenvitix.data.models.configuration;

/**
 * Alert e-mail address of the account; name is "PRIMARY" or "SECONDARY".
 */
public class AlertEmail {
    private String value;
    private String name;

    public AlertEmail(String value, String name) {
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
     * The output includes the full address.
     */
    @Override
    public String toString() {
        return "AlertEmail{" +
                "value='" + value + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
