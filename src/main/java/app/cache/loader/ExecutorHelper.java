package app.cache.loader;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHelper {

    /**
     * Runs the task on the calling thread before execute returns.
     */
    public static Executor directExecutor() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        };
    }

    /**
     * Each call creates a new pool, which the caller must shut down.
     */
    public static ExecutorService newCachedExecutor() {
        return Executors.newCachedThreadPool();
    }


}
