package unnamed;

import java.io.IOException;

/**
 * A source of bytes.
 */
public interface SourceStream {

    /** Reads up to byteCount bytes into sink and returns how many, or -1 at the end. */
    long read(Buffer sink, long byteCount) throws IOException;

    void close() throws IOException;

    TimeoutInfo timeout();
}
