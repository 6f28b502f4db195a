package unnamed;

/**
 * An integer image parameter.
 */
public class IntParam extends PdfNumber {

    public IntParam(int value) {
        super(value);
    }
}
