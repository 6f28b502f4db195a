package unnamed;

import java.util.LinkedHashMap;

/**
 * A node's attributes, by name, in the order they were added.
 */
public class DocumentTypeData extends LinkedHashMap<String, String> {
}
