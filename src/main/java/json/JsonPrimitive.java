package json;

import app.serialization.ConvertWith;

/**
 * Base for JSON primitives. Subclasses supply getContent, which toString returns unchanged, and
 * JsonPrimitiveCodec is named as the serializer.
 */
@ConvertWith(with = JsonPrimitiveCodec.class)
public abstract class JsonPrimitive extends JsonValue {
    public static final JsonPrimitiveCompanion Companion = new JsonPrimitiveCompanion();

    public abstract String getContent();

    public String toString() {
        return getContent();
    }
}
