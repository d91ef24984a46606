package json;

import app.serialization.SerializerHolder;

/**
 * serializer() returns the JsonValueSerializer singleton.
 */
public final class JsonObjectSerializerHolder {
    public final SerializerHolder serializer() {
        return JsonValueSerializer.INSTANCE;
    }
}
