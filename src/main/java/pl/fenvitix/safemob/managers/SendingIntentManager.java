/*
 * Starts the upload service on demand, gated on the licence check; a missing licence or a refused
 * start (IllegalStateException) only logs, so the caller gets no error back in either case.
 */
package pl.fenvitix.safemob.managers;

import android.content.Context;
import android.content.Intent;

import pl.fenvitix.safemob.services.SendingIntentService;
import timber.log.Timber;

/**
 * Starts SendingIntentService, which uploads the waiting data, only while a licence is held.
 */
public class SendingIntentManager {

    public Context context;
    public LicenseManager licenseManager;

    public SendingIntentManager(Context context, LicenseManager licenseManager) {
        this.context = context;
        this.licenseManager = licenseManager;
    }

    /**
     * The licence is checked again on every call, and each passing call issues its own
     * startService.
     */
    public void startSending() {
        if (!licenseManager.isLicenseAvailable()) {
            Timber.d("No licence, nothing sent");
            return;
        }
        try {
            context.startService(new Intent(context, SendingIntentService.class));
        } catch (IllegalStateException e) {
            // From API 26 a background app may not start a service.
            Timber.e(e, "Sending service not started");
        }
    }
}
