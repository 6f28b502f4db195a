package unnamed;

import java.util.List;

/**
 * A node of a document tree. Its attributes live in getDocumentType(), and append collects the
 * text that getOuterHtml() gives.
 */
public abstract class NodeBase {

    public NodeBase parentNode;
    /** The text appended to the node. */
    public final StringBuilder outerHtml = new StringBuilder();

    public abstract String nodeName();

    /** The attribute map. */
    public abstract DocumentTypeData getDocumentType();

    /** True once the node holds an attribute map. */
    public abstract boolean isDocType();

    public abstract int childNodeSize();

    public abstract List<NodeBase> getChildNodes();

    public abstract void setBaseUriNoop(String baseUri);

    /** The attribute's value, or "" when there is none. */
    public String getAttributeValue(String key) {
        return getDocumentType().getOrDefault(key, "");
    }

    public NodeBase setAttributeValue(String key, String value) {
        getDocumentType().put(key, value);
        return this;
    }

    /** Removes the attribute and returns its old value. */
    public String removeAttr(String key) {
        return getDocumentType().remove(key);
    }

    public boolean hasAttr(String key) {
        return getDocumentType().containsKey(key);
    }

    public String getOuterHtml() {
        return outerHtml.toString();
    }

    public void append(String text) {
        outerHtml.append(text);
    }
}
