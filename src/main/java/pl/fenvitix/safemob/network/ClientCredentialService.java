package pl.fenvitix.safemob.network;

import com.google.gson.JsonObject;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

/**
 * The token endpoint of the parent side. The client credentials go in the header that
 * ClientCredentialInterceptor adds; the answer holds "access_token".
 */
public interface ClientCredentialService {

    @FormUrlEncoded
    @POST("/token")
    Observable<JsonObject> getToken(@Field("grant_type") String grantType);
}
