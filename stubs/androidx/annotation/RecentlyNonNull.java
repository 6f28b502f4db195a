/*
 * Stand-in for androidx.annotation.RecentlyNonNull, which ships only inside the SDK's android.jar
 * and no registry here serves: a marker annotation with no behaviour.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
