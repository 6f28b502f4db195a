package unnamed;

/**
 * A run of text being drawn.
 */
public class TextRun {
}
