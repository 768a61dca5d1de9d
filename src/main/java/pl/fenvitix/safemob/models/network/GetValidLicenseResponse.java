package pl.fenvitix.safemob.models.network;

import pl.fenvitix.safemob.models.License;

/**
 * Answer to getValidLicense: SUCCESS with the device's licence, or NO_LICENSE.
 */
public class GetValidLicenseResponse extends StatusResponse {

    private License license;

    public GetValidLicenseResponse(String status) {
        super(status);
    }

    public License getLicense() {
        return license;
    }
}
