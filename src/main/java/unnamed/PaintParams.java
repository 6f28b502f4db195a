package unnamed;

/**
 * How a frame or a character is painted.
 */
public class PaintParams {
}
