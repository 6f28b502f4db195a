/*
 * One executor, named for the main thread; DefaultAppExecutors posts to the main looper.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface AppExecutors {
    Executor mainThread();
}
