package app.util.check;

import javax.inject.Provider;

public class ValueChangeChecker {

    public final Provider<String> provider;

    public final String expected;

    public ValueChangeChecker(Provider<String> provider, String expected) {
        this.provider = provider;
        this.expected = expected;
    }

    public boolean isUnchanged() {
        // The supplier is read once per check.
        final String provided = provider.get();

        // Two nulls count as unchanged. Null against non-null counts as changed either way.
        return expected == null ? provided == null : expected.equals(provided);
    }
}
