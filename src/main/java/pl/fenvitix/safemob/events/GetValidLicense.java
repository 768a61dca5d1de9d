/*
 * Requests a license check, carrying either a config-flow flag or a flow value. The boolean
 * constructor leaves flow null, and the flow constructor leaves configFlow false. Only the
 * no-argument constructor sets both, to false and DEFAULT.
 */
package pl.fenvitix.safemob.events;

import pl.fenvitix.safemob.events.restResponse.ResponseGetValidLicenseSuccessEvent;

public class GetValidLicense {

    public ResponseGetValidLicenseSuccessEvent.GetValidFlow flow;
    public boolean configFlow;


    public GetValidLicense(boolean config) {
        this.configFlow = config;
    }

    public GetValidLicense(ResponseGetValidLicenseSuccessEvent.GetValidFlow flow) {
        this.flow = flow;
    }

    public GetValidLicense()
    {
        this.configFlow = false;
        this.flow = ResponseGetValidLicenseSuccessEvent.GetValidFlow.DEFAULT;
    }

    public ResponseGetValidLicenseSuccessEvent.GetValidFlow getFlow() {
        return flow;
    }

    public boolean isConfigFlow() {
        return configFlow;
    }
}
