package pl.fenvitix.safemob.models.network;

import java.util.List;

import pl.fenvitix.data.models.configuration.elements.ConfigurationElement;

/**
 * A push command from the parent side, read from the "message" field of the push data.
 */
public class GcmResponse {

    private String command;
    private String message;
    private String notifyControlDeviceId;
    private ConfigurationElements configurationElements;

    public String getCommand() {
        return command;
    }

    public String getMessage() {
        return message;
    }

    public String getNotifyControlDeviceId() {
        return notifyControlDeviceId;
    }

    public ConfigurationElements getConfigurationElements() {
        return configurationElements;
    }

    /**
     * The changed parts of the configuration sent with a configuration-change command.
     */
    public static class ConfigurationElements {

        private List<ConfigurationElement> list;

        public List<ConfigurationElement> getList() {
            return list;
        }
    }
}
