package unnamed;

/**
 * What is being rendered into.
 */
public class RenderContext {
}
