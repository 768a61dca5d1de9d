package pl.fenvitix.safemob.network;

import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.Path;

import rx.Observable;

/**
 * Files sent in the chat. The raw response is returned so its body can be read as a stream.
 */
public interface EndpointChatService {

    @GET("/chat/image/{messageUUID}")
    Observable<Response> getChatImage(@Path("messageUUID") String messageUUID);

    @GET("/chat/voice/{uuid}")
    Observable<Response> getChatVoice(@Path("uuid") String uuid);
}
