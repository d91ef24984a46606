package json;

import app.serialization.ConvertWith;

import app.serialization.SerializerHolder;

/**
 * Singleton null primitive whose content is the text null, which the inherited toString also
 * returns. Serialization goes through JsonNullSerializer.
 */
@ConvertWith(with = JsonNullSerializer.class)
public final class JsonNull extends JsonPrimitive {
    public static final JsonNull INSTANCE = new JsonNull();

    public final String getContent() {
        return "null";
    }

    public final SerializerHolder serializer() {
        return JsonNullSerializer.INSTANCE;
    }
}
