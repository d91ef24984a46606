package app.publish;

import serialization.SerializerHolder;

public final class SerializerHolder2 {
   /**
    * Always returns the same serializer instance.
    */
   public final SerializerHolder serializer() {
      return VideoDraftPackSerializer.INSTANCE;
   }
}
