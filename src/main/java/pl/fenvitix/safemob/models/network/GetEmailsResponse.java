package pl.fenvitix.safemob.models.network;

import java.util.List;

import pl.fenvitix.safemob.models.Email;

/**
 * The parent's e-mail addresses, named PRIMARY or SECONDARY.
 */
public class GetEmailsResponse extends StatusResponse {

    private List<Email> email;

    public GetEmailsResponse(String status) {
        super(status);
    }

    public List<Email> getEmail() {
        return email;
    }
}
