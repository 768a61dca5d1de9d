/*
 * Stores the licence as one JSON string in the preferences and announces every save on the bus.
 * Availability is decided by reading and parsing that string again on each call.
 */
package pl.fenvitix.safemob.managers;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import pl.fenvitix.safemob.events.restResponse.ResponseSetLicenseSuccessEvent;
import pl.fenvitix.safemob.models.License;

import rx.Observable;

/**
 * The device's licence as the parent side last granted it, kept in the preferences.
 */
public class LicenseManager {

    /**
     * The single preference key that holds the whole licence as JSON.
     */
    private static final String LICENSE = "license";

    private final SharedPreferences sharedPreferences;
    private final Gson gson;
    private final EventBus eventBus;

    public LicenseManager(SharedPreferences sharedPreferences, Gson gson, EventBus eventBus) {
        this.sharedPreferences = sharedPreferences;
        this.gson = gson;
        this.eventBus = eventBus;
    }

    /**
     * True only when a licence with a key has been saved.
     */
    public boolean isLicenseAvailable() {
        License license = getLicense();
        return license != null && license.getLicenseKey() != null;
    }

    private License getLicense() {
        // With nothing saved, the stored string is null and Gson returns null for null input,
        // which isLicenseAvailable treats as having no licence.
        return gson.fromJson(sharedPreferences.getString(LICENSE, null), License.class);
    }

    public void saveLicense(License license) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following isLicenseAvailable already sees the new licence.
        sharedPreferences.edit().putString(LICENSE, gson.toJson(license)).apply();
        ResponseSetLicenseSuccessEvent<License> event = new ResponseSetLicenseSuccessEvent<>();
        // The saved licence reaches subscribers wrapped in an Observable. The event is posted even
        // when that licence has no key.
        event.setResponse(Observable.just(license));
        eventBus.post(event);
    }
}
