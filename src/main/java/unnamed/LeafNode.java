/*
 * A childless node whose value field holds either a plain string or, once converted, a
 * DocumentTypeData attribute map. While unconverted, only the key equal to nodeName() maps to that
 * string. ensureDocType converts on demand and stores the string under nodeName(), after which the
 * base class's attribute methods work on the map. getAttributeValue, isDocType and writes to
 * nodeName() never convert; hasAttr, removeAttr, getDocumentType and other writes do.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A {@code LeafNode} is a Node that contains no child nodes.
 */
public abstract class LeafNode extends NodeBase {

    public static final List<NodeBase> EMPTY_NODES = Collections.emptyList();

    public Object value; // either a string value, or an attribute map (in the DocumentType format)

    @Override
    public String getAttributeValue(String key) {
        Assertions.notNull(key);
        if (!(value instanceof DocumentTypeData)) {
            // Returns the raw string, possibly null, for nodeName() and an empty string for any
            // other key.
            return key.equals(nodeName()) ? (String) value : "";
        }
        return super.getAttributeValue(key);
    }

    @Override
    public NodeBase setAttributeValue(String key, String value) {
        // Setting the nodeName() key on an unconverted node replaces the string without converting it.
        if (!(this.value instanceof DocumentTypeData) && key.equals(nodeName())) {
            this.value = value;
            return this;
        }
        ensureDocType();
        super.setAttributeValue(key, value);
        return this;
    }

    @Override
    public String getOuterHtml() {
        NodeBase parent = this.parentNode;
        // Has no markup of its own and reports the parent's outer HTML, or an empty string when
        // detached.
        return (parent != null) ? parent.getOuterHtml() : "";
    }

    public final void ensureDocType() {
        if (!(value instanceof DocumentTypeData)) {
            Object currentValue = value;
            DocumentTypeData dt = new DocumentTypeData();
            value = dt;
            // A null string adds no entry, so the new map starts empty.
            if (currentValue != null)
                dt.put(nodeName(), (String) currentValue);
        }
    }


    @Override
    public String removeAttr(String key) {
        ensureDocType();
        return super.removeAttr(key);
    }

    @Override
    public final boolean isDocType() {
        return value instanceof DocumentTypeData;
    }

    @Override
    public final DocumentTypeData getDocumentType() {
        ensureDocType();
        return (DocumentTypeData) value;
    }

    @Override
    public int childNodeSize() {
        return 0;
    }

    public String getDoctypeName() {
        return getAttributeValue(nodeName());
    }

    @Override
    public void setBaseUriNoop(String baseUri) {
    }

    @Override
    public List<NodeBase> getChildNodes() {
        return EMPTY_NODES;
    }

    @Override
    public boolean hasAttr(String key) {
        ensureDocType();
        return super.hasAttr(key);
    }

}
