package json;

import app.serialization.SerializerHolder;

/**
 * serializer() returns JsonPrimitiveCodec.INSTANCE, the codec named on JsonPrimitive's annotation.
 */
public final class JsonPrimitiveCompanion {
    public final SerializerHolder serializer() {
        return JsonPrimitiveCodec.INSTANCE;
    }
}
