/*
 * Fixes Chain's type argument to Chainable itself, so chained members work with this same type.
 */
package unnamed;

public interface Chainable extends Chain<Chainable> {

}
