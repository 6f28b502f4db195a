package unnamed;

/**
 * JPEG bytes with the size and component count read from their frame header.
 */
public class ImageSource {

    public final byte[] bytes;
    public int width;
    public int height;
    public int components;

    /**
     * Walks the marker segments after the FF D8 start marker up to the first start-of-frame
     * marker (C0 to CF except C4, C8 and CC), which holds the precision, height, width and
     * component count.
     */
    public ImageSource(byte[] bytes) throws PdfWriteException {
        this.bytes = bytes;
        int p = 2;
        while (p + 9 < bytes.length && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8) {
            int marker = bytes[p + 1] & 0xFF;
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                height = u16(p + 5);
                width = u16(p + 7);
                components = bytes[p + 9] & 0xFF;
                return;
            }
            p += 2 + u16(p + 2);
        }
        throw new PdfWriteException("Not a JPEG image");
    }

    private int u16(int at) {
        return (bytes[at] & 0xFF) << 8 | bytes[at + 1] & 0xFF;
    }
}
