package unnamed;

/**
 * A piece of content that writes itself into a node.
 */
public interface ContentElement {

    void write(NodeBase node, int wordSpacing);

    /** Writes whatever write held back. */
    void flush(NodeBase node, int wordSpacing);
}
