package pl.fenvitix.safemob.models.network;

/**
 * Answer of a REST call that only reports how it went, e.g. SUCCESS, DEVICE_NOT_REGISTERED or
 * NOT_REGISTERED. The other responses add their data to it.
 */
public class StatusResponse {

    private String status;

    public StatusResponse(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
