package json;

import app.serialization.ConvertWith;

/**
 * Root JSON value type, tied to JsonElementSerializer and exposing a Companion.
 */
@ConvertWith(with = JsonElementSerializer.class)
public abstract class JsonValue {
    public static final JsonElementCompanion Companion = new JsonElementCompanion();
}
