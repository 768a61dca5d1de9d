/*
 * Supplies a ValidationHelper for injection, creating a new instance on every get() with the
 * context its provider returns at that call. create wraps a provider, and newInstance builds one
 * directly from a context.
 */
package pl.fenvitix.safemob.utils;

import android.content.Context;

import javax.inject.Provider;

public final class ValidationHelper_Factory implements Provider<ValidationHelper> {
    private final Provider<Context> contextProvider;

    public ValidationHelper_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ValidationHelper get() {
        return newInstance(contextProvider.get());
    }

    public static ValidationHelper_Factory create(Provider<Context> contextProvider) {
        return new ValidationHelper_Factory(contextProvider);
    }

    public static ValidationHelper newInstance(Context context) {
        return new ValidationHelper(context);
    }
}
