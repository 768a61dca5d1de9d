package app.cache.loader;

import app.cache.ErrorHandler;
import app.cache.ErrorListener;
import app.cache.ResultListener;
import app.cache.ValueListener;
import app.cache.ValueLoader;

import javax.inject.Provider;

/**
 * Adapts argument-less listeners and providers to the two-argument interfaces, using Void as the
 * argument type.
 */
public final class ListenerAdapters {

    public static <RETURN_TYPE> ResultListener<RETURN_TYPE, Void> asResultListener(final ValueListener<RETURN_TYPE> listener) {
        return new ResultListener<RETURN_TYPE, Void>() {
            @Override
            public void onResult(RETURN_TYPE returnValue, Void argument) {
                // The Void argument can only be null and is dropped.
                listener.valueLoaded(returnValue);

            }
        };
    }

    public static <RETURN_TYPE> ValueLoader<RETURN_TYPE, Void> asValueLoader(final Provider<RETURN_TYPE> provider) {
        return new ValueLoader<RETURN_TYPE, Void>() {
            @Override
            public RETURN_TYPE get(Void argument) {
                // The argument is ignored, so every load asks the provider again.
                return provider.get();
            }
        };
    }

    public static ErrorHandler<Void> asErrorHandler(final ErrorListener listener) {
        return new ErrorHandler<Void>() {
            @Override
            public void onError(Exception ex, Void argument) {
                // The argument is dropped, so the listener sees only the exception.
                listener.valueLoadingFailed(ex);
            }
        };
    }
}
