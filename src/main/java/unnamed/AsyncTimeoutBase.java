package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

/**
 * A timeout whose clock runs from enter() to exit().
 */
public class AsyncTimeoutBase extends TimeoutInfo {

    public boolean entered;
    public long deadlineNanos;

    public AsyncTimeoutBase(long timeout, TimeUnit unit) {
        super(timeout, unit);
    }

    /** Starts the clock. */
    public void enter() {
        entered = true;
        deadlineNanos = System.nanoTime() + timeoutNanos;
    }

    /** True when the time ran out while entered. */
    public boolean timedOut() {
        return entered && System.nanoTime() - deadlineNanos >= 0;
    }

    /**
     * Stops the clock. Throws newTimeoutException(null) when the time ran out and throwOnTimeout.
     */
    public void exit(boolean throwOnTimeout) throws InterruptedIOException {
        boolean timedOut = timedOut();
        entered = false;
        if (timedOut && throwOnTimeout)
            throw newTimeoutException(null);
    }

    /** An InterruptedIOException "timeout", caused by cause when it is not null. */
    public InterruptedIOException newTimeoutException(IOException cause) {
        InterruptedIOException e = new InterruptedIOException("timeout");
        if (cause != null)
            e.initCause(cause);
        return e;
    }
}
