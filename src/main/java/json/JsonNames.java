package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation kept at runtime that lists a string array of names.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNames {
    String[] names();
}
