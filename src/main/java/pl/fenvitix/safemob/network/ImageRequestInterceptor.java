package pl.fenvitix.safemob.network;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import pl.fenvitix.safemob.utils.SessionIdProvider;

/**
 * Adds the session to the icon downloads Picasso makes.
 */
public class ImageRequestInterceptor implements Interceptor {

    private final SessionIdProvider sessionIdProvider;

    public ImageRequestInterceptor(SessionIdProvider sessionIdProvider) {
        this.sessionIdProvider = sessionIdProvider;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = sessionIdProvider.get();
        if (token != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
