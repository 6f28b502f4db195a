package unnamed;

/**
 * An image XObject: its dictionary holds the parameters and data the stream's bytes.
 */
public class ImageDecoderBase extends PdfDictionary {

    public byte[] data;
    public int flags;

    public ImageDecoderBase() {
        super(DICTIONARY);
    }

    public void setParam(ColorSpace key, Object value) {
        put(key, value);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
