/*
 * Looks up a message template by key and puts each argument's string value in place of {1}, {2}
 * and so on, in order.
 */
package unnamed;

import java.util.HashMap;

/**
 * Messages by key, with {1}, {2} ... filled from the arguments.
 */
public class ResourceText {

    private static final HashMap<String, String> TEXTS = new HashMap<>();

    static {
        TEXTS.put("1.component.s.is.not.supported", "{1} component(s) is not supported.");
        TEXTS.put("the.page.size.must.be.smaller.than.14400.by.14400.its.1.by.2",
                "The page size must be smaller than 14400 by 14400. It's {1} by {2}.");
    }

    public static String format(String key, Object... args) {
        String text = TEXTS.get(key);
        for (int i = 0; i < args.length; i++) {
            // Every occurrence of a placeholder is replaced. Placeholders without a matching
            // argument stay as written; for example, one argument leaves {2} in the page-size
            // text.
            text = text.replace("{" + (i + 1) + "}", String.valueOf(args[i]));
        }
        return text;
    }
}
