package unnamed;

import java.nio.charset.StandardCharsets;

public class ByteUtils {

    /**
     * One byte per character, ISO-8859-1. Characters outside it become '?'.
     */
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
