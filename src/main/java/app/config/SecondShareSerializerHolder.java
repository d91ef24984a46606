/*
 * Supplies one KSerializer through INSTANCE from a static object built in PUBLICATION mode with
 * io.ktor.client.plugins.auth.e_2(20).
 */
package app.config;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SecondShareSerializerHolder {
   public static final SecondShareSerializerHolder INSTANCE = new SecondShareSerializerHolder();
   public static final Object lazySerializer;

   static {
      lazySerializer = F5.d_2.v(LazyThreadSafetyMode.PUBLICATION, new io.ktor.client.plugins.auth.e_2(20));
   }

   public final KSerializer serializer() {
      // Each call re-reads the stored value; a non-KSerializer value then throws
      // ClassCastException on the next line.
      Object value = ((kb.g)lazySerializer).getValue();
      return (KSerializer)value;
   }
}
