package pl.fenvitix.safemob.models.network;

/**
 * Answer to getPinHash: SUCCESS with the stored hash, or NO_PIN when the parent side has none.
 */
public class GetPinHashResponse extends StatusResponse {

    private String pinHashed;

    public GetPinHashResponse(String status) {
        super(status);
    }

    public String getPinHashed() {
        return pinHashed;
    }
}
