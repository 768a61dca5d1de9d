package pl.fenvitix.safemob.models.network;

/**
 * Answer to setPin: SUCCESS, WRONG_AUTH or OUTDATED.
 */
public class AuthStatusResponse extends StatusResponse {

    public AuthStatusResponse(String status) {
        super(status);
    }
}
