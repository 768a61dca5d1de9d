package pl.fenvitix.safemob.network;

import pl.fenvitix.safemob.utils.SessionIdProvider;

import retrofit.RequestInterceptor;

/**
 * Names the session on every request of EndpointChatService.
 */
public class EndpointRequestInterceptorChat implements RequestInterceptor {

    private final SessionIdProvider sessionIdProvider;

    public EndpointRequestInterceptorChat(SessionIdProvider sessionIdProvider) {
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public void intercept(RequestFacade request) {
        String token = sessionIdProvider.get();
        if (token != null) {
            request.addHeader("Authorization", "Bearer " + token);
        }
    }
}
