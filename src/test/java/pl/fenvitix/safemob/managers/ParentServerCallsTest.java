/*
 * Runs the client's calls to the parent server against a fake server shared by the class, the
 * ParentSide class rule. Fetch responses come back as events on the event bus. The subscribers
 * unwrap each response observable and append it to a list, and posted() waits for an item of a
 * given type. SendingService is built and given a licence first, so its rest manager acts as a
 * licensed device. The last test drives the app-lock PIN screen and reads both what the server
 * received and what was stored on the phone.
 */
package pl.fenvitix.safemob.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.fenvitix.safemob.Screen.shows;

import android.content.Intent;
import android.database.Cursor;

import com.google.common.base.Charsets;
import com.google.common.hash.Hashing;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.fenvitix.data.contentproviders.applications.SafemobApplicationProvider;
import pl.fenvitix.safemob.App;
import pl.fenvitix.safemob.AppModule;
import pl.fenvitix.safemob.Await;
import pl.fenvitix.safemob.InstalledApps;
import pl.fenvitix.safemob.ParentSide;
import pl.fenvitix.safemob.R;
import pl.fenvitix.safemob.activities.BlockingActivity;
import pl.fenvitix.safemob.events.restResponse.ResponseGetConfigSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetEmailsSuccessEvent;
import pl.fenvitix.safemob.events.restResponse.ResponseGetMsisdnsSuccessEvent;
import pl.fenvitix.safemob.fragments.config.signin.PinAppFragment;
import pl.fenvitix.safemob.models.License;
import pl.fenvitix.safemob.models.network.GetConfigurationResponse;
import pl.fenvitix.safemob.models.network.GetEmailsResponse;
import pl.fenvitix.safemob.models.network.GetMsisdnsResponse;
import pl.fenvitix.safemob.network.EndpointService;
import pl.fenvitix.safemob.services.SendingService;
import retrofit.RestAdapter;
import retrofit.RetrofitError;

/** What a licensed device fetches from and sends to the parent side outside registration. */
@RunWith(RobolectricTestRunner.class)
public class ParentServerCallsTest {

    private final App app = App.getInstance();
    /**
     * Subscribers append while the test thread polls and streams the list, so it is a
     * copy-on-write list.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();

    @ClassRule
    public static final ParentSide parentServer = new ParentSide();

    @Subscribe
    public void onEvent(ResponseGetConfigSuccessEvent<GetConfigurationResponse> event) {
        // The response arrives as an observable, and its first item is taken blocking.
        posted.add(event.getResponse().toBlocking().first());
    }

    @Subscribe
    public void onEvent(ResponseGetEmailsSuccessEvent<GetEmailsResponse> event) {
        posted.add(event.getResponse().toBlocking().first());
    }

    @Subscribe
    public void onEvent(ResponseGetMsisdnsSuccessEvent<GetMsisdnsResponse> event) {
        posted.add(event.getResponse().toBlocking().first());
    }

    private <T> T posted(Class<T> type) throws InterruptedException {
        // Waits until an item of the type appears, then returns the first one.
        Await.until(type.getSimpleName(), () -> posted.stream().anyMatch(type::isInstance));
        return type.cast(posted.stream().filter(type::isInstance).findFirst().get());
    }

    private static SendingService licensedSending() {
        // Creating the service injects its licenseManager and restManager.
        SendingService sending = Robolectric.buildService(SendingService.class).create().get();
        License license = new License();
        license.setLicenseKey("licence-key");
        sending.licenseManager.saveLicense(license);
        return sending;
    }

    @Test
    public void aCallThatCannotReachTheServerFailsWithItsNetworkError() {
        // Nothing listens on port 1, so the call cannot connect. The error handler is the one
        // AppModule provides.
        EndpointService unreachable = new RestAdapter.Builder().setEndpoint("http://localhost:1")
                .setErrorHandler(new AppModule(app).provideRetrofitErrorHandler()).build().create(EndpointService.class);
        // materialize turns the error into a notification, so the blocking first() returns the
        // throwable instead of throwing it.
        Throwable error = unreachable.getPinHash().materialize().toBlocking().first().getThrowable();
        assertTrue(String.valueOf(error), error instanceof RetrofitError);
        assertEquals(RetrofitError.Kind.NETWORK, ((RetrofitError) error).getKind());
    }

    @Test
    public void configurationEmailsAndNumbersAreFetchedAndPostedAsTheirEvents() throws InterruptedException {
        RestManager restManager = licensedSending().restManager;
        app.configurationManager.setPrimaryEmail("parent@example.com");
        app.configurationManager.setPrimaryMsisdn("+48600700800", "Mum");
        app.configurationManager.saveAndSendConfiguration();
        // The configuration must reach the server before it is fetched back.
        Await.until("configuration at the server", () -> parentServer.sent().has("configuration"));
        // Subscribing only now keeps earlier responses out of the list.
        app.eventBus.register(this);

        restManager.getConfiguration();
        GetConfigurationResponse configuration = posted(GetConfigurationResponse.class);
        assertEquals("SUCCESS", configuration.getStatus());
        // The fetched profile carries this device's id, so the upload round-tripped.
        assertEquals(app.configurationManager.getDeviceId(), configuration.getConfiguration().getProfile().getDeviceId());

        restManager.getEmails();
        GetEmailsResponse emails = posted(GetEmailsResponse.class);
        // The primary email and number come back under the name "PRIMARY".
        assertEquals("PRIMARY", emails.getEmail().get(0).getName());
        assertEquals("parent@example.com", emails.getEmail().get(0).getValue());

        restManager.getMsisdns();
        GetMsisdnsResponse msisdns = posted(GetMsisdnsResponse.class);
        assertEquals("PRIMARY", msisdns.getMsisdn().get(0).getName());
        assertEquals("+48600700800", msisdns.getMsisdn().get(0).getValue());
    }

    /** The game as the app last sent it to the server, if it has. */
    private static JsonObject gameSent() {
        JsonObject applications = parentServer.sent().getAsJsonObject("applications");
        // Returns null until an applications object, or the game inside it, has been sent.
        return applications == null ? null : applications.getAsJsonObject("com.example.game");
    }

    @Test
    public void rightPinOnTheAppLockGivesTheAppTheWholeDayAtTheServerAndOnThePhone() throws InterruptedException {
        licensedSending();
        InstalledApps.add(app, "com.example.game", "Game", 0);
        // The configuration lists are rebuilt so they include the newly installed game.
        app.configurationManager.rebuildConfigurationLists();
        // The stored PIN is the SHA-256 hex digest of the correct PIN used later in the test.
        app.sharedPreferences.edit().putString("pin", Hashing.sha256().hashString("1234", Charsets.UTF_8).toString()).apply();
        // An app-type block with LOCK_PIN_KEY shows PinAppFragment for the package.
        BlockingActivity activity = Robolectric.buildActivity(BlockingActivity.class, new Intent(app, BlockingActivity.class)
                .putExtra(BlockingActivity.TYPE, BlockingActivity.APP).putExtra(BlockingActivity.LOCK_PIN_KEY, true)
                .putExtra(BlockingActivity.PACKAGE_KEY, "com.example.game")).setup().get();
        PinAppFragment lock = (PinAppFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        // A two-digit entry gets the hint, not the error. The looper is idled so the message is
        // shown.
        lock.pinEntryView.setText("12");
        lock.finishPermanent.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.pin_hint)));
        // A wrong four-digit PIN shows the error and sends nothing for the game.
        lock.pinEntryView.setText("1111");
        lock.finishPermanent.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.pin_err)));
        assertNull(gameSent());

        lock.pinEntryView.setText("1234");
        lock.finishPermanent.performClick();
        // The screen closes asynchronously after the right PIN, so the test waits for it to
        // finish.
        Await.until("lock screen closed", activity::isFinishing);
        JsonObject sent = gameSent();
        // The game is sent with access type "1" for every day (127) and 86340 seconds, which is
        // 23:59.
        assertEquals("1", sent.get("accessType").getAsString());
        assertEquals(127, sent.getAsJsonObject("accessTime").get("weekDay").getAsInt());
        assertEquals(86340, sent.getAsJsonObject("accessTime").get("duration").getAsInt());
        // The phone's application provider must also hold access type 1 for the game.
        try (Cursor stored = app.getContentResolver().query(SafemobApplicationProvider.CONTENT_URI,
                new String[]{"access_type"}, "package=?", new String[]{"com.example.game"}, null)) {
            assertTrue(stored.moveToFirst());
            assertEquals(1, stored.getInt(0));
        }
    }
}
