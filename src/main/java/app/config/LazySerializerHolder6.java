/*
 * Singleton whose serializer() returns, cast to jc.a_2, the getValue() of the object F5.d_2.v
 * built in static init from SerializerFactory(21).
 */
package app.config;

@jc.g
public final class LazySerializerHolder6 {
    public static final LazySerializerHolder6 INSTANCE = new LazySerializerHolder6();
    public static final Object lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new SerializerFactory(21));

    public final jc.a_2 serializer() {
        return (jc.a_2) ((kb.g) LazySerializerHolder6.lazySerializer).getValue();
    }
}
