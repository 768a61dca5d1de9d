/*
 * Holds a profile's phone-number rules: the contact list, two boolean access flags and an override
 * string. The contact list starts empty, never null, unless a setter replaces it.
 */
package pl.fenvitix.data.models.configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Phone number rules of a profile.
 */
public class ContactControl {
    private List<Contact> contact = new ArrayList<>();
    private boolean accessTypeInBlocked;
    private boolean accessTypeInExternal;
    /**
     * Stays null until setAccessTypeOverride is called. This class gives no getter for it.
     */
    private String accessTypeOverride;

    public List<Contact> getContact() {
        return contact;
    }

    /**
     * Replaces the list object. Passing null removes the empty-list default that getContact
     * callers see.
     */
    public void setContact(List<Contact> contact) {
        this.contact = contact;
    }

    public boolean isAccessTypeInBlocked() {
        return accessTypeInBlocked;
    }

    public void setAccessTypeInBlocked(boolean accessTypeInBlocked) {
        this.accessTypeInBlocked = accessTypeInBlocked;
    }

    public boolean isAccessTypeInExternal() {
        return accessTypeInExternal;
    }

    public void setAccessTypeInExternal(boolean accessTypeInExternal) {
        this.accessTypeInExternal = accessTypeInExternal;
    }

    public void setAccessTypeOverride(String accessTypeOverride) {
        this.accessTypeOverride = accessTypeOverride;
    }
}
