/*
 * Builds a PDF page dictionary in a single constructor call. The media box size is checked first,
 * then the media box, resources, a nonzero rotation and any named page boxes are put in. Any
 * failure is rethrown unchanged.
 */
package unnamed;

import java.util.HashMap;

/**
 * Page dictionary holding the media box, the resources, the rotation and the optional page boxes.
 */
public class PageBoxes extends PdfDictionary {

    /**
     * Index-aligned with boxNames: the size found under boxNames[k] is stored under boxKeys[k], so
     * both arrays must keep the same order and length.
     */
    public static final ColorSpace boxKeys[] = { ColorSpace.CROP_BOX, ColorSpace.TRIM_BOX, ColorSpace.ART_BOX, ColorSpace.BLEED_BOX };
    private static final PdfNumber ZERO = new PdfNumber(0);
    private static final PdfNumber ROTATE90 = new PdfNumber(90);
    private static final PdfNumber ROTATE180 = new PdfNumber(180);
    private static final PdfNumber ROTATE270 = new PdfNumber(270);
    public static final String boxNames[] = { "crop", "trim", "art", "bleed"};


    public PageBoxes(Rectangle mediaBox, HashMap<String, Rectangle> boxSize, PdfDictionary resources, int rotate) {
        super(PdfDictionary.DICTIONARY);
        try {
            // Width is right minus left and height is top minus bottom, and either one above 14400
            // is rejected. Example: a box from 0 to 15000 wide fails, even if its height is 100.
            if (mediaBox.right - mediaBox.left > 14400 || mediaBox.top - mediaBox.bottom > 14400) throw new DocumentException(ResourceText.format("the.page.size.must.be.smaller.than.14400.by.14400.its.1.by.2", mediaBox.right - mediaBox.left, mediaBox.top - mediaBox.bottom));
            put(ColorSpace.MEDIA_BOX, mediaBox);
            put(ColorSpace.RESOURCES, resources);
            // A rotation of 0 is left out of the dictionary rather than written as a value.
            if (rotate != 0) put(ColorSpace.ROTATE, new PdfNumber(rotate));
            for (int k = 0; k < boxNames.length; ++k) {
                Rectangle box = boxSize.get(boxNames[k]);
                // Box names with no entry in the map are skipped, so only the boxes that were
                // given appear.
                if (box != null) {
                    put(boxKeys[k], box);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the caught throwable as it is, including the checked DocumentException,
            // without wrapping it or declaring it on the constructor.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
