/*
 * A checked exception that carries only a message.
 */
package unnamed;

public class UnsupportedComponentException extends Exception {

    public UnsupportedComponentException(String message) {
        super(message);
    }
}
