/*
 * Holds license data as strings: the key, validity dates, activation expiry, type name and maximum
 * device count. Each field carries Gson's Expose mark, so all six are kept when a Gson instance
 * excludes fields that lack it. No value is parsed or checked here.
 */
package pl.fenvitix.safemob.models;

import com.google.gson.annotations.Expose;

public class License {

    @Expose
    private String licenseKey;
    /**
     * The dates stay in whatever string form the source supplies, and no format is enforced.
     */
    @Expose
    private String validFrom;
    @Expose
    private String validTo;
    @Expose
    private String activationExpireDate;
    @Expose
    private String licenseTypeName;
    /**
     * Kept as text, so a caller must parse it before making any numeric comparison.
     */
    @Expose
    private String maxDeviceNumber;

    public String getActivationExpireDate() {
        return activationExpireDate;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public String getLicenseTypeName() {
        return licenseTypeName;
    }

    public String getMaxDeviceNumber() {
        return maxDeviceNumber;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public void setActivationExpireDate(String activationExpireDate) {
        this.activationExpireDate = activationExpireDate;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setLicenseTypeName(String licenseTypeName) {
        this.licenseTypeName = licenseTypeName;
    }

    public void setMaxDeviceNumber(String maxDeviceNumber) {
        this.maxDeviceNumber = maxDeviceNumber;
    }

    public void setValidFrom(String validFrom) {
        this.validFrom = validFrom;
    }

    public void setValidTo(String validTo) {
        this.validTo = validTo;
    }

    @Override
    public String toString() {
        // Prints all six fields, the license key included.
        return "License{" +
            "licenseKey='" + licenseKey + '\'' +
            ", validFrom='" + validFrom + '\'' +
            ", validTo='" + validTo + '\'' +
            ", activationExpireDate='" + activationExpireDate + '\'' +
            ", licenseTypeName='" + licenseTypeName + '\'' +
            ", maxDeviceNumber='" + maxDeviceNumber + '\'' +
            '}';
    }
}
