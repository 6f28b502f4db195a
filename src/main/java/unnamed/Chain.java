package unnamed;

/**
 * A link of a chain whose links are of type T.
 */
public interface Chain<T> {
}
