package unnamed;

public final class Assertions {

    /** Throws IllegalArgumentException when obj is null. */
    public static void notNull(Object obj) {
        if (obj == null)
            throw new IllegalArgumentException("Object must not be null");
    }
}
