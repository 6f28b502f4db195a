package unnamed;

public class StringElement implements ContentElement {

    public final String text;

    /**
     * tseq is not used here. Only the text is kept.
     */
    public StringElement(NodeBase tseq, String text) {
        this.text = text;
    }

    @Override
    public void write(NodeBase tseq, int wordSpacing) {
        tseq.append(text);
    }

    /**
     * Output happens entirely in write, so flush has nothing to do. wordSpacing is ignored in
     * both.
     */
    @Override
    public void flush(NodeBase tseq, int wordSpacing) {}
}
