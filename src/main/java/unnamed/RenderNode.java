package unnamed;

/**
 * A node being rendered.
 */
public class RenderNode {
}
