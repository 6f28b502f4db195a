/*
 * Wraps an int that writes itself in decimal, so a value of 72 is written as "72".
 */
package unnamed;

/**
 * A PDF integer.
 */
public class PdfNumber {
    public final int value;

    public PdfNumber(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
