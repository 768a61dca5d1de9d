package pl.fenvitix.safemob.utils;

import n.a.a;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RetrofitErrorHandler implements ErrorHandler {

    private static final String TAG = "pl.fenvitix.safemob.utils.RetrofitErrorHandler";

    @Override
    public Throwable handleError(RetrofitError cause) {
        // Every kind passes the cause and a fixed message to the same call. No kind changes what
        // the handler returns.
        switch (cause.getKind()) {
            case CONVERSION:
                a.d(cause, "An exception was thrown while (de)serializing a body. ");
                break;
            case HTTP:
                a.d(cause, "A non-200 HTTP status code was received from the server.");
                break;
            case NETWORK:
                a.d(cause, "An IOException  occurred while communicating to the server.");
                break;
            case UNEXPECTED:
                a.d(cause, "An IOException  occurred while communicating to the server.");
                break;
        }
        // Every kind ends here, so callers never get a replacement throwable from this handler.
        return null;
    }
}
