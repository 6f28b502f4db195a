/*
 * A checked failure while writing PDF output, such as bytes that are not a JPEG.
 */
package unnamed;

public class PdfWriteException extends Exception {

    public PdfWriteException(String message) {
        super(message);
    }
}
