/*
 * An IllegalStateException whose message String.format builds from the arguments.
 */
package unnamed;

public class FormattedStateException extends IllegalStateException {
    public FormattedStateException (String message, Object... args) {
        super(String.format(message, args));
    }
}
