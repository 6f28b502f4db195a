package unnamed;

/**
 * Builds a text by appending to it; of and start both begin one.
 */
public class TextBuilder {
    public final StringBuilder builder;

    public TextBuilder(String text) {
        builder = new StringBuilder(text);
    }

    public static TextBuilder of(String text) {
        return new TextBuilder(text);
    }

    public static TextBuilder start(String text) {
        return new TextBuilder(text);
    }

    public TextBuilder append(Object value) {
        builder.append(value);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
