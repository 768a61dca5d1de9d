package pl.fenvitix.safemob.network;

import java.util.List;

import pl.fenvitix.data.models.Alert;
import pl.fenvitix.data.models.AlertLocalization;
import pl.fenvitix.data.models.UpdateLocalization;
import pl.fenvitix.data.models.configuration.Application;
import pl.fenvitix.data.models.configuration.Configuration;
import pl.fenvitix.safemob.models.AppUsageDTO;
import pl.fenvitix.safemob.models.chat.ChatHistoryResponse;
import pl.fenvitix.safemob.models.chat.ChatSessionResponse;
import pl.fenvitix.safemob.models.network.AppResponse;
import pl.fenvitix.safemob.models.network.AuthStatusResponse;
import pl.fenvitix.safemob.models.network.GetConfigurationResponse;
import pl.fenvitix.safemob.models.network.GetEmailsResponse;
import pl.fenvitix.safemob.models.network.GetMsisdnsResponse;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.models.network.GetValidLicenseResponse;
import pl.fenvitix.safemob.models.network.StatusResponse;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

/**
 * The parent side's REST API. Paths are relative to the server's base URL. Calls without a device
 * id are made for the device named by the headers of EndpointRequestInterceptor.
 */
public interface EndpointService {

    @GET("/device/pin")
    Observable<GetPinHashResponse> getPinHash();

    @FormUrlEncoded
    @POST("/device/pin")
    Observable<AuthStatusResponse> setPin(@Field("pinHash") String pinHash, @Field("date") String date);

    @FormUrlEncoded
    @POST("/device/{deviceId}/gcm")
    Observable<StatusResponse> setGCMRegistrationId(@Path("deviceId") String deviceId, @Field("registrationId") String registrationId);

    @GET("/device/{deviceId}/license")
    Observable<GetValidLicenseResponse> getValidLicense(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/validatePhoneNumber")
    Observable<StatusResponse> validatePhoneNumber(@Path("deviceId") String deviceId, @Query("number") String rawNumber, @Query("regionCode") String regionCode);

    @GET("/device/{deviceId}/configuration")
    Observable<GetConfigurationResponse> getConfiguration(@Path("deviceId") String deviceId);

    @POST("/device/{deviceId}/configuration")
    Observable<StatusResponse> setConfiguration(@Path("deviceId") String deviceId, @Body Configuration configuration);

    @GET("/device/{deviceId}/emails")
    Observable<GetEmailsResponse> getEmails(@Path("deviceId") String deviceId);

    @GET("/device/{deviceId}/msisdns")
    Observable<GetMsisdnsResponse> getMsisdns(@Path("deviceId") String deviceId);

    @POST("/device/{deviceId}/application")
    Observable<AppResponse> updateApp(@Path("deviceId") String deviceId, @Body Application application);

    @POST("/device/{deviceId}/applications")
    Observable<StatusResponse> sendApplications(@Path("deviceId") String deviceId, @Body List<Application> applications);

    @POST("/device/{deviceId}/appStatistics")
    Observable<StatusResponse> sendAppStatistics(@Path("deviceId") String deviceId, @Body List<AppUsageDTO> appStatistics);

    @POST("/device/{deviceId}/alerts")
    Observable<StatusResponse> sendAlerts(@Path("deviceId") String deviceId, @Body List<Alert> alerts);

    @POST("/device/{deviceId}/alertLocalizations")
    Observable<StatusResponse> sendAlertLocalizations(@Path("deviceId") String deviceId, @Body List<AlertLocalization> alertLocalizations);

    @POST("/device/{deviceId}/localizations")
    Observable<StatusResponse> sendLocalizations(@Path("deviceId") String deviceId, @Body List<UpdateLocalization> localizations);

    @GET("/device/{deviceId}/chat/session")
    Observable<ChatSessionResponse> initChatSession(@Path("deviceId") String deviceId);

    /**
     * beforeCreateDate may be null for the newest messages; a null query value is left out.
     */
    @GET("/chat/{conversationId}/history")
    Observable<ChatHistoryResponse> getHistory(@Path("conversationId") String conversationId, @Query("before") String beforeCreateDate, @Query("limit") String limit);
}
