/*
 * Static helpers: the bank's language code from resources, the score-to-IQ mapping, the version
 * name, and a hand-built PDF export. writePdf wraps the JPEG as an image object and builds a
 * content stream that draws the image, then one text line per result. It links the catalog, pages
 * and page objects into a tree. It then serialises the five objects in number order, recording
 * each one's byte offset for the cross-reference table and trailer that follow them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.walhalla.eysenck_iq_test.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class AppUtils {

    /**
     * The question bank's language for the app's locale.
     */
    public static String getLocaleCode(Context context) {
        return context.getString(R.string.lang_code);
    }

    /**
     * 0 correct answers give 60 and all 40 give 180, the gauge's range.
     */
    public static int computeIq(int correct) {
        // Linear, three points per correct answer; e.g. 25 correct give 60 + 75 = 135.
        return 60 + 3 * correct;
    }

    public static String versionTag(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty when the package info cannot be found.
            return "";
        }
    }

    /**
     * Writes a one-page A4 PDF 1.4 to out and closes it: the JPEG card scaled into the top
     * 523 x 400 points, then one Helvetica line per question with its answer. Objects: 1 catalog,
     * 2 pages, 3 page, 4 image, 5 content stream. Lines past the page bottom are cut.
     */
    public static void writePdf(Activity activity, OutputStream out, ByteArrayOutputStream jpeg,
                                List<QuestionAnswer> results, GameViewModel vm) throws IOException, PdfWriteException {
        ImageSource src = new ImageSource(jpeg.toByteArray());
        JpegImageDecoder image;
        try {
            // A JPEG that fails to parse surfaces as PdfWriteException with the same message.
            image = new JpegImageDecoder(src, 0);
        } catch (WrappedException e) {
            throw new PdfWriteException(e.getMessage());
        }
        // The number must match this object's position in the objects array, because the xref
        // lists offsets by position.
        image.number = 4;
        image.put(ColorSpace.SUBTYPE, ColorSpace.IMAGE);
        image.put(ColorSpace.WIDTH, new PdfNumber(src.width));
        image.put(ColorSpace.HEIGHT, new PdfNumber(src.height));
        image.put(ColorSpace.BITS_PER_COMPONENT, new PdfNumber(8));
        image.put(ColorSpace.FILTER, ColorSpace.DCT_DECODE);

        // Fits the image into 523 by 400 points without distortion; 523 is the 595-point A4 width
        // less 36-point margins on each side. E.g. a 1046 x 600 JPEG scales by min(0.5, 0.667) =
        // 0.5 to 523 x 300.
        float scale = Math.min(523f / src.width, 400f / src.height);
        float w = src.width * scale;
        float h = src.height * scale;
        // The cm matrix places the image's lower-left corner at (36, 806 - h), so its top sits 36
        // points below the 842-point page top; text starts 6 points under the image.
        OutputBuffer text = new OutputBuffer();
        // The ' operator moves down one 9-point leading, then shows the string.
        text.writeBytes(ByteUtils.toBytes("q " + w + " 0 0 " + h + " 36 " + (806 - h) + " cm /Image Do Q\n"
                + "BT /Helvetica 8 Tf 9 TL 36 " + (800 - h) + " Td\n"));
        // Indexes vm.answers in step with results, so answers needs an entry for every result.
        for (int i = 0; i < results.size(); i++) {
            String word = activity.getString(ResultAdapter.markText(vm.answers[i]));
            // The string operand comes before the operator, as PDF's postfix syntax requires.
            PdfStringWriter.writeString(ByteUtils.toBytes((i + 1) + ". " + results.get(i).question + ": " + word), text);
            text.writeBytes(ByteUtils.toBytes(" '\n"));
        }
        text.writeBytes(ByteUtils.toBytes("ET"));
        PdfDictionary contents = new PdfDictionary(5);
        // Length is the content stream's byte count, so it is taken only after the last write, ET
        // included.
        contents.put(ColorSpace.LENGTH, new PdfNumber(text.size()));

        PdfDictionary font = new PdfDictionary(PdfDictionary.DICTIONARY);
        font.put(ColorSpace.TYPE, ColorSpace.FONT);
        font.put(ColorSpace.SUBTYPE, ColorSpace.TYPE1);
        font.put(ColorSpace.BASE_FONT, ColorSpace.HELVETICA);
        font.put(ColorSpace.ENCODING, ColorSpace.WIN_ANSI_ENCODING);
        PdfDictionary fonts = new PdfDictionary(PdfDictionary.DICTIONARY);
        fonts.put(ColorSpace.HELVETICA, font);
        PdfDictionary xobjects = new PdfDictionary(PdfDictionary.DICTIONARY);
        xobjects.put(ColorSpace.IMAGE, image);
        PdfDictionary resources = new PdfDictionary(PdfDictionary.DICTIONARY);
        resources.put(ColorSpace.FONT, fonts);
        resources.put(ColorSpace.XOBJECT, xobjects);

        // Page and pages refer to each other, so pages exists before the page is built and is
        // filled afterwards.
        PdfDictionary pages = new PdfDictionary(2);
        PageBoxes page = new PageBoxes(new Rectangle(0, 0, 595, 842), new HashMap<>(), resources, 0);
        page.number = 3;
        page.put(ColorSpace.TYPE, ColorSpace.PAGE);
        page.put(ColorSpace.PARENT, pages);
        page.put(ColorSpace.CONTENTS, contents);
        pages.put(ColorSpace.TYPE, ColorSpace.PAGES);
        pages.put(ColorSpace.KIDS, "[" + page + "]");
        pages.put(ColorSpace.COUNT, new PdfNumber(1));
        PdfDictionary catalog = new PdfDictionary(1);
        catalog.put(ColorSpace.TYPE, ColorSpace.CATALOG);
        catalog.put(ColorSpace.PAGES, pages);

        // Both arrays run in object-number order 1 to 5; only the image and the content objects
        // carry stream bodies.
        PdfDictionary[] objects = {catalog, pages, page, image, contents};
        byte[][] streams = {null, null, null, image.data, text.toByteArray()};
        OutputBuffer pdf = new OutputBuffer();
        // A comment line of bytes above 127 marks the file as binary; ISO-8859-1 keeps each
        // character as one byte.
        pdf.writeBytes(ByteUtils.toBytes("%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n"));
        // Entry 0 is the head of the free list; the range 0 6 covers it plus the five objects.
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // The offset is taken before the object is written, zero-padded to the fixed 10
            // digits.
            xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", pdf.size()));
            pdf.writeBytes(ByteUtils.toBytes(objects[i].number + " 0 obj\n" + objects[i].body() + "\n"));
            if (streams[i] != null) {
                pdf.writeBytes(ByteUtils.toBytes("stream\n"));
                pdf.writeBytes(streams[i]);
                pdf.writeBytes(ByteUtils.toBytes("\nendstream\n"));
            }
            pdf.writeBytes(ByteUtils.toBytes("endobj\n"));
        }
        PdfDictionary trailer = new PdfDictionary(PdfDictionary.DICTIONARY);
        // Size counts entry 0 too: 5 objects + 1 = 6.
        trailer.put(ColorSpace.SIZE, new PdfNumber(6));
        trailer.put(ColorSpace.ROOT, catalog);
        // startxref holds the size reached after the last object, which is where the xref text
        // begins.
        xref.append("trailer\n").append(trailer.body()).append("\nstartxref\n").append(pdf.size()).append("\n%%EOF\n");
        pdf.writeBytes(ByteUtils.toBytes(xref.toString()));
        pdf.writeTo(out);
        // The caller's stream is closed here, so it cannot be written to afterwards.
        out.close();
    }
}
