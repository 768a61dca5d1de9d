package pl.fenvitix.safemob.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import pl.fenvitix.safemob.utils.ClientCredentialIdProvider;

/**
 * Adds the client credentials to the requests of ClientCredentialService.
 */
public class ClientCredentialInterceptor implements Interceptor {

    private final ClientCredentialIdProvider clientCredentialIdProvider;

    public ClientCredentialInterceptor(ClientCredentialIdProvider clientCredentialIdProvider) {
        this.clientCredentialIdProvider = clientCredentialIdProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String clientCredentialId = clientCredentialIdProvider.get();
        if (clientCredentialId != null) {
            request = request.newBuilder().header("Authorization", "Basic " + clientCredentialId).build();
        }
        return chain.proceed(request);
    }
}
