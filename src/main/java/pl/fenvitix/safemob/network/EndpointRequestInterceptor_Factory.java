package pl.fenvitix.safemob.network;

import android.content.Context;

import javax.inject.Provider;

import pl.fenvitix.safemob.utils.SessionIdProvider;

public final class EndpointRequestInterceptor_Factory implements Provider<EndpointRequestInterceptor> {
    private final Provider<Context> contextProvider;
    private final Provider<SessionIdProvider> sessionIdProvider;

    public EndpointRequestInterceptor_Factory(Provider<Context> contextProvider, Provider<SessionIdProvider> sessionIdProvider) {
        this.contextProvider = contextProvider;
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public EndpointRequestInterceptor get() {
        return newInstance(contextProvider.get(), sessionIdProvider.get());
    }

    public static EndpointRequestInterceptor_Factory create(Provider<Context> contextProvider, Provider<SessionIdProvider> sessionIdProvider) {
        return new EndpointRequestInterceptor_Factory(contextProvider, sessionIdProvider);
    }

    public static EndpointRequestInterceptor newInstance(Context context, SessionIdProvider sessionIdProvider) {
        return new EndpointRequestInterceptor(context, sessionIdProvider);
    }
}
