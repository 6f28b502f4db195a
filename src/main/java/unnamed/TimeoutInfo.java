package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * How long an operation may take.
 */
public class TimeoutInfo {

    public final long timeoutNanos;

    public TimeoutInfo(long timeout, TimeUnit unit) {
        timeoutNanos = unit.toNanos(timeout);
    }
}
