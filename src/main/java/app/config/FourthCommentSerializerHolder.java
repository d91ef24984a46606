/*
 * Supplies one KSerializer through INSTANCE, read from a static object built in PUBLICATION mode
 * with SerializerFactory(5).
 */
package app.config;

import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class FourthCommentSerializerHolder {
   public static final FourthCommentSerializerHolder INSTANCE = new FourthCommentSerializerHolder();
   public static final Object lazySerializer;

   static {
      lazySerializer = F5.d_2.v(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(5));
   }

   public final KSerializer serializer() {
      // Read on every call; a non-KSerializer value makes the cast below throw ClassCastException.
      Object value = ((kb.g)lazySerializer).getValue();
      return (KSerializer)value;
   }
}
