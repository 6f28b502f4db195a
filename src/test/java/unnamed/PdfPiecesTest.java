package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;

public class PdfPiecesTest {

    // A JPEG start marker and a frame header for a 1 x 1 image of n components.
    private static ImageSource jpeg(int n) throws Exception {
        return new ImageSource(new byte[]{-1, -40, -1, -64, 0, 11, 8, 0, 1, 0, 1, (byte) n});
    }

    @Test
    public void decoderMapsComponentCountToColorSpace() throws Exception {
        int[] counts = {1, 3, 4};
        String[] spaces = {"/DeviceGray", "/DeviceRGB", "/DeviceCMYK"};
        for (int i = 0; i < 3; i++) {
            assertEquals("<< /ColorSpace " + spaces[i] + " /Components " + counts[i] + " /Length 12 >>",
                    new JpegImageDecoder(jpeg(counts[i]), 0).toString());
        }
    }

    @Test
    public void decoderRejectsOtherComponentCounts() throws Exception {
        try {
            new JpegImageDecoder(jpeg(2), 0);
            fail();
        } catch (WrappedException e) {
            assertEquals("2 component(s) is not supported.", e.getMessage());
        }
    }

    @Test
    public void pageWritesMediaBoxResourcesRotateAndNamedBoxes() {
        PdfDictionary resources = new PdfDictionary(2);
        HashMap<String, Rectangle> boxes = new HashMap<>();
        boxes.put("bleed", new Rectangle(1, 2, 3, 4));
        boxes.put("crop", new Rectangle(5, 6, 7, 8));
        assertEquals("<< /MediaBox [0 0 595 842] /Resources 2 0 R /Rotate 90 /CropBox [5 6 7 8] /BleedBox [1 2 3 4] >>",
                new PageBoxes(new Rectangle(0, 0, 595, 842), boxes, resources, 90).toString());
        assertEquals("<< /MediaBox [0 0 595 842] /Resources 2 0 R >>",
                new PageBoxes(new Rectangle(0, 0, 595, 842), new HashMap<>(), resources, 0).toString());
    }

    @Test
    public void pageRejectsSizePast14400() {
        try {
            new PageBoxes(new Rectangle(0, 0, 14401, 10), new HashMap<>(), null, 0);
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof DocumentException);
            assertEquals("The page size must be smaller than 14400 by 14400. It's 14401 by 10.", e.getMessage());
        }
    }

    @Test
    public void stringWriterEscapesDelimitersAndControlCharacters() {
        OutputBuffer out = new OutputBuffer();
        PdfStringWriter.writeString(ByteUtils.toBytes("a(b)\\\r\n\t\b\f\u0001\u00e9"), out);
        assertEquals("(a\\(b\\)\\\\\\r\\n\\t\\b\\f\u0001\u00e9)",
                new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
    }
}
