/*
 * Logs each failed Retrofit call with a message picked by the error's kind, then hands the same
 * error back unchanged, so callers see exactly what Retrofit raised.
 */
package pl.fenvitix.safemob.utils;

import timber.log.Timber;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RetrofitErrorHandler implements ErrorHandler {

    private static final String TAG = "pl.fenvitix.safemob.utils.RetrofitErrorHandler";

    @Override
    public Throwable handleError(RetrofitError cause) {
        // Logging goes through Timber, so nothing is printed unless a Timber tree has been
        // planted.
        switch (cause.getKind()) {
            case CONVERSION:
                Timber.e(cause, "An exception was thrown while (de)serializing a body. ");
                break;
            case HTTP:
                Timber.e(cause, "A non-200 HTTP status code was received from the server.");
                break;
            case NETWORK:
                Timber.e(cause, "An IOException  occurred while communicating to the server.");
                break;
            case UNEXPECTED:
                Timber.e(cause, "An IOException  occurred while communicating to the server.");
                break;
        }
        // Every kind ends here, and the call fails with the original error.
        return cause;
    }
}
