/*
 * Runtime-visible annotation that names a converter class, with SerializerHolder as the default.
 */
package app.serialization;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConvertWith {
    Class with() default SerializerHolder.class;
}
