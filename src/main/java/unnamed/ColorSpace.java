package unnamed;

/**
 * PDF names: colour spaces and the dictionary keys and values the PDF export writes.
 */
public enum ColorSpace {
    UNKNOWN("Unknown"), DEVICE_GRAY("DeviceGray"), DEVICE_RGB("DeviceRGB"), DEVICE_CMYK("DeviceCMYK"),
    COLOR_SPACE("ColorSpace"), COMPONENTS("Components"), LENGTH("Length"),
    MEDIA_BOX("MediaBox"), CROP_BOX("CropBox"), TRIM_BOX("TrimBox"), ART_BOX("ArtBox"), BLEED_BOX("BleedBox"),
    PARENT("Parent"), ROTATE("Rotate"),
    TYPE("Type"), CATALOG("Catalog"), PAGES("Pages"), PAGE("Page"), KIDS("Kids"), COUNT("Count"),
    RESOURCES("Resources"), CONTENTS("Contents"), XOBJECT("XObject"), SUBTYPE("Subtype"), IMAGE("Image"),
    WIDTH("Width"), HEIGHT("Height"), BITS_PER_COMPONENT("BitsPerComponent"), FILTER("Filter"),
    DCT_DECODE("DCTDecode"), FONT("Font"), TYPE1("Type1"), BASE_FONT("BaseFont"), HELVETICA("Helvetica"),
    ENCODING("Encoding"), WIN_ANSI_ENCODING("WinAnsiEncoding"), SIZE("Size"), ROOT("Root");

    public final String pdfName;

    ColorSpace(String pdfName) {
        this.pdfName = pdfName;
    }

    /**
     * The name as PDF writes it, for example /DeviceRGB.
     */
    @Override
    public String toString() {
        return "/" + pdfName;
    }
}
