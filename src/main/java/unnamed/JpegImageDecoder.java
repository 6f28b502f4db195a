/*
 * Builds decoder parameters from an image source inside one try block, so every exception raised
 * there reaches the caller as a WrappedException, including the one for an unsupported component
 * count.
 */
package unnamed;

public class JpegImageDecoder
    extends ImageDecoderBase
{
    /**
     * Stores the colour space matching the component count, the component
     * count and the data length, then applies the given flags.
     */
    public JpegImageDecoder(ImageSource src, int flags)
    {
        try {
            int nc = src.components;
            ColorSpace cs;
            switch (nc) {
            case 1:
                cs = ColorSpace.DEVICE_GRAY;
                break;
            case 3:
                cs = ColorSpace.DEVICE_RGB;
                break;
            case 4:
                cs = ColorSpace.DEVICE_CMYK;
                break;
            // Any count other than 1, 3 or 4, such as 2, lands here.
            default:
                throw new UnsupportedComponentException(ResourceText.
                                                        format("1.component.s.is.not.supported",
                                                               nc));
            }
            setParam(ColorSpace.COLOR_SPACE, cs);
            setParam(ColorSpace.COMPONENTS, new IntParam(nc));
            // data must be set before LENGTH reads its length; a null byte array throws here and
            // is wrapped.
            data = src.bytes;
            setParam(ColorSpace.LENGTH, new IntParam(data.length));
            setFlags(flags);
        }
        catch (Exception e) {
            throw new WrappedException(e);
        }
    }

}
