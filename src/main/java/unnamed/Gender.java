package unnamed;

import androidx.annotation.RecentlyNonNull;

/**
 * Declared order sets ordinal() and compareTo, so reordering changes both.
 */
public enum Gender {
    /**
     * gender not specified
     */
    @RecentlyNonNull UNKNOWN,
    /**
     * male gender
     */
    @RecentlyNonNull MALE,
    /**
     * female gender
     */
    @RecentlyNonNull FEMALE
}
