package unnamed;

/**
 * Something that carries a colour space.
 */
public abstract class ColorSpaceBase {

    public abstract ColorSpace getColorSpace();

    public abstract void setColorSpace(ColorSpace colorSpace);
}
