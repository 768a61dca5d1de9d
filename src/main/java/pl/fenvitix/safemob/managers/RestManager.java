/*
 * Each REST endpoint is wrapped in a cached field. Refreshing the field hands a new call
 * Observable to the bus, inside an event object made once in the constructor, and the subscribers
 * decide whether and when the call runs. The public get methods and the bus handlers only trigger
 * those refreshes. The licence and push-id calls go through runNow instead, so their side effects
 * happen even without a subscriber. The constructor also registers on the default bus and starts
 * fetching a token when none is stored.
 */
package pl.fenvitix.safemob.managers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.fenvitix.safemob.events.GcmConfigChangeEvent;
import pl.fenvitix.safemob.events.GcmPinChangeEvent;
import pl.fenvitix.safemob.events.GetValidLicense;
import pl.fenvitix.safemob.events.SetGcmRegistrationIdEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetConfigSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetEmailsSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetMsisdnsSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetPinSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetValidLicenseSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseSetGcmIdSuccessEvent;
import pl.fenvitix.safemob.models.network.GetConfigurationResponse;
import pl.fenvitix.safemob.models.network.GetEmailsResponse;
import pl.fenvitix.safemob.models.network.GetMsisdnsResponse;
import pl.fenvitix.safemob.models.network.GetPinHashResponse;
import pl.fenvitix.safemob.models.network.GetValidLicenseResponse;
import pl.fenvitix.safemob.models.network.StatusResponse;
import pl.fenvitix.safemob.network.ClientCredentialService;
import pl.fenvitix.safemob.network.EndpointRequestInterceptor;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.utils.cachefield.CachedFieldWithArg;
import pl.fenvitix.safemob.utils.cachefield.EventBusCachedField;
import pl.fenvitix.safemob.utils.cachefield.internal.ProviderWithArg;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * REST calls whose answers go out on the bus: each cached field puts the call's Observable into
 * its Response*Event and posts it, and the subscribers run the call. It also answers
 * GetValidLicense, saving a licence the parent side grants, sends a new push id, and fetches the
 * PIN hash or the configuration again when a push says the parent changed it.
 */
public class RestManager {

    private final LicenseManager licenseManager;

    /**
     * Each field is paired with one event instance, made once in the constructor.
     */
    private final EventBusCachedField<Observable<GetPinHashResponse>> pinHash;
    private final EventBusCachedField<Observable<GetConfigurationResponse>> configuration;
    private final EventBusCachedField<Observable<GetEmailsResponse>> emails;
    private final EventBusCachedField<Observable<GetMsisdnsResponse>> msisdns;

    /**
     * One event for every flow: its type is set to the asking flow before each load.
     */
    private final ResponseGetValidLicenseSuccessEvent<GetValidLicenseResponse> validLicenseEvent =
            new ResponseGetValidLicenseSuccessEvent<>(ResponseGetValidLicenseSuccessEvent.GetValidFlow.DEFAULT);
    private final EventBusCachedField<Observable<GetValidLicenseResponse>> validLicense;
    /**
     * Takes the new registration id as an argument at refresh time, unlike the other fields.
     */
    private final CachedFieldWithArg<Observable<StatusResponse>, String> gcmRegistrationId;

    public RestManager(EndpointService endpointService, EndpointRequestInterceptor endpointRequestInterceptor,
                       LicenseManager licenseManager, ClientCredentialService clientCredentialService) {
        this.licenseManager = licenseManager;

        // Unlike the other calls, the PIN hash call takes no device id.
        pinHash = new EventBusCachedField<>(endpointService::getPinHash, new ResponseGetPinSuccessEvent<>());
        // The device id is read inside the lambda at call time, so a change in the interceptor is
        // picked up on the next refresh.
        configuration = new EventBusCachedField<>(() -> endpointService.getConfiguration(endpointRequestInterceptor.getDeviceId()),
                new ResponseGetConfigSuccessEvent<>());
        emails = new EventBusCachedField<>(() -> endpointService.getEmails(endpointRequestInterceptor.getDeviceId()),
                new ResponseGetEmailsSuccessEvent<>());
        msisdns = new EventBusCachedField<>(() -> endpointService.getMsisdns(endpointRequestInterceptor.getDeviceId()),
                new ResponseGetMsisdnsSuccessEvent<>());
        // Wrapped in runNow, so saveGrantedLicense runs once per refresh even when nobody handles
        // the posted event.
        validLicense = new EventBusCachedField<>(() -> runNow(endpointService.getValidLicense(endpointRequestInterceptor.getDeviceId()),
                this::saveGrantedLicense), validLicenseEvent);
        gcmRegistrationId = new CachedFieldWithArg<>(new ProviderWithArg<Observable<StatusResponse>, String>() {
            @Override
            public Observable<StatusResponse> get(String registrationId) {
                return runNow(endpointService.setGCMRegistrationId(endpointRequestInterceptor.getDeviceId(), registrationId),
                        response -> Timber.d("setGCMRegistrationId: %s", response.getStatus()));
            }
        }, new ResponseSetGcmIdSuccessEvent<>());

        // This is the default bus, not an injected one, so these events must be posted on the
        // default bus to reach the handlers here.
        EventBus.getDefault().register(this);
        // The download starts only when no token is stored; a stored token skips it.
        if (endpointRequestInterceptor.getToken() == null) {
            new TokenDownloader(clientCredentialService, endpointRequestInterceptor, EventBus.getDefault()).download();
        }
    }

    public void getPinHash() {
        pinHash.refresh();
    }

    public void getConfiguration() {
        configuration.refresh();
    }

    public void getEmails() {
        emails.refresh();
    }

    public void getMsisdns() {
        msisdns.refresh();
    }

    @Subscribe
    public void onEvent(GetValidLicense event) {
        // The type is set before the refresh so the posted event carries this request's flow.
        // Because one object serves every flow, a handler that reads it after a later request sees
        // the later flow.
        validLicenseEvent.type = event.getFlow();
        validLicense.refresh();
    }

    /** The parent changed the PIN (PIN_CHANGE push): its hash is fetched again. */
    @Subscribe
    public void onEvent(GcmPinChangeEvent event) {
        getPinHash();
    }

    /** The parent changed the configuration (CONFIG push): it is fetched again. */
    @Subscribe
    public void onEvent(GcmConfigChangeEvent event) {
        getConfiguration();
    }

    @Subscribe
    public void onEvent(SetGcmRegistrationIdEvent event) {
        // The token carried by the event becomes the argument passed to setGCMRegistrationId.
        gcmRegistrationId.refresh(event.getToken());
    }

    /**
     * Makes the call at once, so it is made even when nobody listens; the posted Observable
     * replays the same answer.
     */
    private <T> Observable<T> runNow(Observable<T> call, Action1<T> onAnswer) {
        // cache() runs the call once and replays its result to every later subscriber, so the
        // subscription here and any made by event handlers share one request.
        Observable<T> answer = call.cache();
        // Errors are logged here. Without an error callback, RxJava 1 would throw
        // OnErrorNotImplementedException.
        answer.subscribe(onAnswer, error -> Timber.e(error, "REST call failed"));
        return answer;
    }

    private void saveGrantedLicense(GetValidLicenseResponse response) {
        Timber.d("GetValidLicenseResponse: %s", response.getStatus());
        // With the constant first, a null status simply fails the check. Any other status, such as
        // an error, saves nothing.
        if ("SUCCESS".equals(response.getStatus())) {
            // saveLicense also posts ResponseSetLicenseSuccessEvent on LicenseManager's own bus.
            licenseManager.saveLicense(response.getLicense());
        }
    }
}
