package pl.fenvitix.safemob.network;

import javax.inject.Provider;

import pl.fenvitix.safemob.utils.SessionIdProvider;

public final class EndpointRequestInterceptorChat_Factory implements Provider<EndpointRequestInterceptorChat> {
    private final Provider<SessionIdProvider> sessionIdProvider;

    public EndpointRequestInterceptorChat_Factory(Provider<SessionIdProvider> sessionIdProvider) {
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public EndpointRequestInterceptorChat get() {
        return newInstance(sessionIdProvider.get());
    }

    public static EndpointRequestInterceptorChat_Factory create(Provider<SessionIdProvider> sessionIdProvider) {
        return new EndpointRequestInterceptorChat_Factory(sessionIdProvider);
    }

    public static EndpointRequestInterceptorChat newInstance(SessionIdProvider sessionIdProvider) {
        return new EndpointRequestInterceptorChat(sessionIdProvider);
    }
}
