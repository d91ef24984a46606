package json;

import app.task.SerializerModule;

/**
 * A Json subclass that adds nothing and forwards its settings and module to the Json constructor.
 */
public final class JsonObjectDecoder extends Json {
    public JsonObjectDecoder(JsonSettings module, SerializerModule builderAction) {
        super(module, builderAction);
    }
}
