package json;

import app.serialization.SerializerHolder;

/**
 * serializer() returns CallbackHolder.INSTANCE, and the class holds no state.
 */
public final class JsonPrimitiveSerializer {
    public final SerializerHolder serializer() {
        return CallbackHolder.INSTANCE;
    }
}
