/*
 * Receives Retrofit's log messages and writes them through Timber in pieces of at most 4000
 * characters. The preferences it holds are injected from the application's component when it is
 * constructed.
 */
package pl.fenvitix.safemob.models;

import android.content.SharedPreferences;

import javax.inject.Inject;

import timber.log.Timber;

import pl.fenvitix.safemob.App;

import retrofit.RestAdapter;

public class RetrofitLog implements RestAdapter.Log {
    private static final int LOG_CHUNK_SIZE = 4000;

    private final String tag;

    @Inject
    public SharedPreferences sharedPreferences;


    public RetrofitLog(String tag) {
        // App.getInstance() and its component must be ready before any RetrofitLog is built, since
        // injection happens here.
        App.getInstance().getAppComponent().inject(this);
        this.tag = tag;
    }

    private boolean showReleaseLogs() {
        return sharedPreferences.getBoolean("show_release_logs",false);
    }

    public String getTag() {
        return tag;
    }

    @Override
    public final void log(String message) {
        int length = message.length();
        // Under 20,000 characters all text is logged, e.g. 9000 gives chunks of 4000, 4000 and
        // 1000; longer messages keep only their first 4000 characters, and an empty message logs
        // nothing.
        if (length < 20_000) {
            for (int i = 0; i < length; i += LOG_CHUNK_SIZE) {
                int chunkEnd = Math.min(length, i + LOG_CHUNK_SIZE);
                String subMessage = message.substring(i, chunkEnd);
                logChunk(subMessage);
            }
        } else {
            String substring = message.substring(0, LOG_CHUNK_SIZE);
            logChunk(substring);
        }
    }

    public void logChunk(String message) {
        Timber.d(message);
    }
}
