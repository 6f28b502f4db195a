package unnamed;

/**
 * PDF string writing helpers
 */
public class PdfStringWriter
{
    /**
     * Escape characters. All escape characters start with a '\'
     */
    public static final byte[] carriageReturn = ByteUtils.toBytes("\\r"); //$NON-NLS-1$
    public static final byte[] lineFeed = ByteUtils.toBytes("\\n"); //$NON-NLS-1$
    public static final byte[] tab = ByteUtils.toBytes("\\t"); //$NON-NLS-1$
    public static final byte[] backspace = ByteUtils.toBytes("\\b"); //$NON-NLS-1$
    public static final byte[] formFeed = ByteUtils.toBytes("\\f"); //$NON-NLS-1$

    /**
     * Writes a string to the output.
     * @param value string data to write.
     * @param out output buffer.
     */
    public static void writeString(byte[] value, OutputBuffer out)
    {
        /* put string inside parentheses */
        out.writeByte('(');

        /* convert characters, inserting escape as necessary */
        byte c;
        // Example: the bytes a ( b give (a\(b), and an empty array gives ().
        for (int idx = 0; idx < value.length; ++idx) {
            c = value[idx];
            switch (c) {

            /* insert escapes for these control characters */
            case 0x0C: out.writeBytes(formFeed); break;
            case 0x0D: out.writeBytes(carriageReturn); break;
            case 0x0A: out.writeBytes(lineFeed); break;
            case 0x09: out.writeBytes(tab); break;
            case 0x08: out.writeBytes(backspace); break;

            /* also escape parentheses and '\' */
            case '(': case ')': case '\\':
                // Escaping every parenthesis keeps the literal's delimiters unambiguous even when
                // the parentheses are unbalanced.
                out.writeByte('\\'); out.writeByte(c); break;

            /* send other characters without translation */
            default:
                // Other control bytes and bytes above 0x7F pass through unchanged.
                out.writeByte(c);
            }           
        }

        /* put string inside parentheses */
        out.writeByte(')');
    }
}
