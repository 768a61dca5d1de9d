/*
 * Holds an account's alert settings: lists of AlertMsisdn and AlertEmail entries, each list with
 * its own Boolean switch. Getters for the lists never return null.
 */
package pl.fenvitix.data.models.configuration;

import java.util.ArrayList;
import java.util.List;

public class Account {
    private Boolean alertMsisdnEnabled;
    private List<AlertMsisdn> alertMsisdn = new ArrayList<>();

    private Boolean alertEmailEnabled;
    private List<AlertEmail> alertEmail = new ArrayList<>();

    /**
     * If the list is null, for example after null was passed to a setter, it is replaced with a
     * new empty list and stored. Callers can then add to the result without a null check.
     */
    public List<AlertEmail> getAlertEmail() {
        if (this.alertEmail == null)
            alertEmail = new ArrayList<>();
        return alertEmail;
    }

    /**
     * May return null when the flag was never set, and unboxing that directly would throw.
     */
    public Boolean getAlertEmailEnabled() {
        return alertEmailEnabled;
    }

    public List<AlertMsisdn> getAlertMsisdn() {
        if (this.alertMsisdn == null)
            alertMsisdn = new ArrayList<>();
        return alertMsisdn;
    }

    public Boolean getAlertMsisdnEnabled() {
        return alertMsisdnEnabled;
    }

    public void setAlertEmail(List<AlertEmail> alertEmail) {
        this.alertEmail = alertEmail;
    }

    public void setAlertEmailEnabled(Boolean alertEmailEnabled) {
        this.alertEmailEnabled = alertEmailEnabled;
    }

    public void setAlertMsisdn(List<AlertMsisdn> alertMsisdn) {
        this.alertMsisdn = alertMsisdn;
    }

    public void setAlertMsisdnEnabled(Boolean alertMsisdnEnabled) {
        this.alertMsisdnEnabled = alertMsisdnEnabled;
    }

    @Override
    public String toString() {
        return "Account{" +
                "alertMsisdnEnabled=" + alertMsisdnEnabled +
                ", alertMsisdn=" + alertMsisdn +
                ", alertEmailEnabled=" + alertEmailEnabled +
                ", alertEmail=" + alertEmail +
                '}';
    }
}
