package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A PDF dictionary, written << /Key value >> with its entries in the order they were put.
 */
public class PdfDictionary {

    /**
     * The number of a direct dictionary, one that is written inline wherever it is used.
     */
    public static final int DICTIONARY = 0;

    /**
     * The indirect object number. Inside other objects such a dictionary is written as the
     * reference "n 0 R".
     */
    public int number;
    public final Map<ColorSpace, Object> entries = new LinkedHashMap<>();

    public PdfDictionary(int number) {
        this.number = number;
    }

    public void put(ColorSpace key, Object value) {
        entries.put(key, value);
    }

    /**
     * The dictionary itself. Each value is written by its toString.
     */
    public String body() {
        StringBuilder sb = new StringBuilder("<<");
        for (Map.Entry<ColorSpace, Object> entry : entries.entrySet()) {
            sb.append(' ').append(entry.getKey()).append(' ').append(entry.getValue());
        }
        return sb.append(" >>").toString();
    }

    @Override
    public String toString() {
        return number == DICTIONARY ? body() : number + " 0 R";
    }
}
