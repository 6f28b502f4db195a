package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * The bytes a SourceStream reads into.
 */
public class Buffer extends ByteArrayOutputStream {
}
