/*
 * Keeps a colour space in one mutable field, UNKNOWN until set; the accessors read and write it
 * without checks.
 */
package unnamed;

public class ColorSpaceHolder
    extends ColorSpaceBase
{
    /**
     * Stores the colour space.
     */
    public ColorSpace colorSpace = ColorSpace.UNKNOWN;

    @Override
    public ColorSpace getColorSpace()
    {
        return colorSpace;
    }

    @Override
    public void setColorSpace(ColorSpace colorSpace)
    {
        this.colorSpace = colorSpace;
    }
}
