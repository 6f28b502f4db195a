/*
 * Adds single-byte and whole-array writes to ByteArrayOutputStream; writeByte keeps only the low
 * eight bits of b.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Collects written bytes.
 */
public class OutputBuffer extends ByteArrayOutputStream {

    public void writeByte(int b) {
        write(b);
    }

    public void writeBytes(byte[] b) {
        write(b, 0, b.length);
    }
}
