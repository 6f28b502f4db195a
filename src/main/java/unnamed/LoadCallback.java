/*
 * Receives a load's outcome: ok with the result, or failed with an error message.
 */
package unnamed;

public interface LoadCallback {
    void ok(Object o);

    void failed(String error);
}
