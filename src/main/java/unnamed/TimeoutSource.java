/*
 * Wraps a source stream so that each read runs between the async timeout's enter and exit. After
 * the timeout has fired, an IOException from the source is replaced by the timeout's own
 * exception, built from the original.
 */
package unnamed;

import java.io.IOException;

public class TimeoutSource implements SourceStream {
    public final AsyncTimeoutBase timeout;
    public final SourceStream source;

    public TimeoutSource(AsyncTimeoutBase timeout, SourceStream source) {
        this.timeout = timeout;
        this.source = source;
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        timeout.enter();
        // Stays false if source.read throws, so exit is told that the read did not complete.
        boolean throwOnTimeout = false;
        try {
            long result = source.read(sink, byteCount);
            throwOnTimeout = true;
            return result;
        } catch (IOException e) {
            throw timeout.timedOut() ? timeout.newTimeoutException(e) : e;
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public void close() throws IOException {
        boolean throwOnTimeout = false;
        try {
            source.close();
            throwOnTimeout = true;
        } catch (IOException e) {
            throw timeout.timedOut() ? timeout.newTimeoutException(e) : e;
        } finally {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override
    public TimeoutInfo timeout() {
        return timeout;
    }

    @Override
    public String toString() {
        // Produces, for example, AsyncTimeout.source( followed by the wrapped source's toString
        // and a closing parenthesis.
        return new StringBuilder("AsyncTimeout.source(")
                .append(source)
                .append(")")
                .toString();
    }
}
