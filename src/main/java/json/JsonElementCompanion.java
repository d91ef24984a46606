package json;

import app.serialization.SerializerHolder;

/**
 * Companion whose serializer() returns JsonElementSerializer.INSTANCE, the serializer named on
 * JsonValue.
 */
public final class JsonElementCompanion {
    public final SerializerHolder serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
