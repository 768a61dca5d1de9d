package pl.fenvitix.safemob.models.network;

import pl.fenvitix.data.models.configuration.Configuration;

/**
 * The device's configuration as the parent side holds it.
 */
public class GetConfigurationResponse extends StatusResponse {

    private Configuration configuration;

    public GetConfigurationResponse(String status) {
        super(status);
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
