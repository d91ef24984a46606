/*
 * Contract to decode, encode and describe one value type.
 */
package app.serialization;

public interface SerializerHolder {
    Object deserialize(mc.c_2 decoder);

    void serialize(mc.d_2 encoder, Object value);

    lc.g getDescriptor();
}
