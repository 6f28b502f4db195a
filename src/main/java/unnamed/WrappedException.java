package unnamed;

/**
 * Carries a failure out unchecked, with the cause's message as its own.
 */
public class WrappedException extends RuntimeException {

    public WrappedException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
