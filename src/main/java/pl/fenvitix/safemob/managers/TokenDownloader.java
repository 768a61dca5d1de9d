/*
 * Requests a token with the client_credentials grant on the io scheduler, then either stores the
 * access_token in the interceptor and posts SUCCESS, or logs and posts FAILED. download() keeps no
 * state and no subscription, so every call fires its own request and its own event, and a running
 * request cannot be cancelled.
 */
package pl.fenvitix.safemob.managers;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.events.TokenDownloadedEvent;
import pl.fenvitix.safemob.network.ClientCredentialService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptor;

import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Fetches a session token with the client credentials and hands it to the interceptor of
 * EndpointService. The outcome is posted as a TokenDownloadedEvent.
 */
public class TokenDownloader {

    public enum TokenDownloadStatus {
        SUCCESS,
        FAILED
    }

    private final ClientCredentialService clientCredentialService;
    private final EndpointRequestInterceptor endpointRequestInterceptor;
    private final EventBus eventBus;

    public TokenDownloader(ClientCredentialService clientCredentialService, EndpointRequestInterceptor endpointRequestInterceptor, EventBus eventBus) {
        this.clientCredentialService = clientCredentialService;
        this.endpointRequestInterceptor = endpointRequestInterceptor;
        this.eventBus = eventBus;
    }

    public void download() {
        clientCredentialService.getToken("client_credentials")
                .subscribeOn(Schedulers.io())
                .subscribe(this::onTokenDownloaded, this::onTokenFailed);
    }

    private void onTokenDownloaded(JsonObject response) {
        // The token is set before the event goes out, so a SUCCESS subscriber already finds it on
        // the interceptor.
        endpointRequestInterceptor.setToken(response.get("access_token").getAsString());
        eventBus.post(new TokenDownloadedEvent(TokenDownloadStatus.SUCCESS));
    }

    private void onTokenFailed(Throwable error) {
        Timber.e(error, "Token download failed");
        eventBus.post(new TokenDownloadedEvent(TokenDownloadStatus.FAILED));
    }
}
