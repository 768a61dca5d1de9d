/*
 * Has no setters or constructor arguments, so its value and access type are filled by
 * deserialization.
 */
package pl.fenvitix.data.models.configuration;

/**
 * A phone number of the profile. accessType "1" means the number is allowed.
 */
public class Contact {
    private String value;
    private String accessType;

    public String getValue() {
        return value;
    }

    public String getAccessType() {
        return accessType;
    }
}
