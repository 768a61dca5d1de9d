package pl.fenvitix.safemob.models.network;

import java.util.List;

import pl.fenvitix.safemob.models.Msisdn;

/**
 * The parent's phone numbers, named PRIMARY or SECONDARY.
 */
public class GetMsisdnsResponse extends StatusResponse {

    private List<Msisdn> msisdn;

    public GetMsisdnsResponse(String status) {
        super(status);
    }

    public List<Msisdn> getMsisdn() {
        return msisdn;
    }
}
