package unnamed;

public class StringElement implements ContentElement {

    public final String text;

    /**
     * node is not used here. Only the text is kept.
     */
    public StringElement(NodeBase node, String text) {
        this.text = text;
    }

    @Override
    public void write(NodeBase node, int wordSpacing) {
        node.append(text);
    }

    /**
     * Output happens entirely in write, so flush has nothing to do. wordSpacing is ignored in
     * both.
     */
    @Override
    public void flush(NodeBase node, int wordSpacing) {}
}
