package json;

import encoding.Reader;
import encoding.StructureReader;

/**
 * Reader that can also read structures and return its input as a JsonValue.
 */
public interface JsonEncodable extends Reader, StructureReader {
    JsonValue toJson();
}
