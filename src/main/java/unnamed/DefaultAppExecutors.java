/*
 * Process-wide singleton pairing a single-thread executor, which runs submitted tasks one at a
 * time in order, with a main-thread executor that posts each command to the main looper's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background thread for the database and the main thread for the results.
 */
public class DefaultAppExecutors implements AppExecutors {
    private static final DefaultAppExecutors INSTANCE = new DefaultAppExecutors();
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();

    public static DefaultAppExecutors getInstance() {
        return INSTANCE;
    }

    @Override
    public Executor mainThread() {
        return command -> new Handler(Looper.getMainLooper()).post(command);
    }
}
