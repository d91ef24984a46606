package json;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation kept at runtime with no elements, so only its presence carries meaning.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonMarker {
}
