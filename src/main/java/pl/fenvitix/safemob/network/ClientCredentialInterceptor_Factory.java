package pl.fenvitix.safemob.network;

import javax.inject.Provider;

import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;

public final class ClientCredentialInterceptor_Factory implements Provider<ClientCredentialInterceptor> {
    private final Provider<ClientCredentialIdProvider> clientCredentialIdProvider;

    public ClientCredentialInterceptor_Factory(Provider<ClientCredentialIdProvider> clientCredentialIdProvider) {
        this.clientCredentialIdProvider = clientCredentialIdProvider;
    }

    @Override
    public ClientCredentialInterceptor get() {
        return newInstance(clientCredentialIdProvider.get());
    }

    public static ClientCredentialInterceptor_Factory create(Provider<ClientCredentialIdProvider> clientCredentialIdProvider) {
        return new ClientCredentialInterceptor_Factory(clientCredentialIdProvider);
    }

    public static ClientCredentialInterceptor newInstance(ClientCredentialIdProvider clientCredentialIdProvider) {
        return new ClientCredentialInterceptor(clientCredentialIdProvider);
    }
}
