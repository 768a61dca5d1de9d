/*
 * Builds RestManager objects from four providers: the endpoint service, its request interceptor,
 * the licence manager and the client-credential service. get() asks every provider for a value on
 * each call and hands the values, in that order, to newInstance, which calls the RestManager
 * constructor. create only stores the four providers, so no dependency is fetched until get()
 * runs. Whether two managers share a dependency depends on what the providers return.
 */
package pl.fenvitix.safemob.managers;

import javax.inject.Provider;

import pl.fenvitix.safemob.network.ClientCredentialService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptor;
import pl.fenvitix.safemob.network.EndpointService;

public final class RestManager_Factory implements Provider<RestManager> {
    private final Provider<EndpointService> endpointServiceProvider;
    private final Provider<EndpointRequestInterceptor> endpointRequestInterceptorProvider;
    private final Provider<LicenseManager> licenseManagerProvider;
    private final Provider<ClientCredentialService> clientCredentialServiceProvider;

    public RestManager_Factory(Provider<EndpointService> endpointServiceProvider, Provider<EndpointRequestInterceptor> endpointRequestInterceptorProvider,
                               Provider<LicenseManager> licenseManagerProvider, Provider<ClientCredentialService> clientCredentialServiceProvider) {
        this.endpointServiceProvider = endpointServiceProvider;
        this.endpointRequestInterceptorProvider = endpointRequestInterceptorProvider;
        this.licenseManagerProvider = licenseManagerProvider;
        this.clientCredentialServiceProvider = clientCredentialServiceProvider;
    }

    /**
     * Each call builds a new RestManager; nothing is cached in this class.
     */
    @Override
    public RestManager get() {
        return newInstance(endpointServiceProvider.get(), endpointRequestInterceptorProvider.get(), licenseManagerProvider.get(), clientCredentialServiceProvider.get());
    }

    public static RestManager_Factory create(Provider<EndpointService> endpointServiceProvider, Provider<EndpointRequestInterceptor> endpointRequestInterceptorProvider,
                                             Provider<LicenseManager> licenseManagerProvider, Provider<ClientCredentialService> clientCredentialServiceProvider) {
        return new RestManager_Factory(endpointServiceProvider, endpointRequestInterceptorProvider, licenseManagerProvider, clientCredentialServiceProvider);
    }

    /**
     * Builds from values already at hand, bypassing the providers; the argument order follows the
     * RestManager constructor.
     */
    public static RestManager newInstance(EndpointService endpointService, EndpointRequestInterceptor endpointRequestInterceptor,
                                          LicenseManager licenseManager, ClientCredentialService clientCredentialService) {
        return new RestManager(endpointService, endpointRequestInterceptor, licenseManager, clientCredentialService);
    }
}
