/*
 * Singleton whose serializer() returns, cast to jc.a_2, the getValue() of the object F5.d_2.v
 * built in static init from SerializerFactory(20).
 */
package app.config;

@jc.g
public final class LazySerializerHolder5 {
    public static final LazySerializerHolder5 INSTANCE = new LazySerializerHolder5();
    public static final Object lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new SerializerFactory(20));

    public final jc.a_2 serializer() {
        return (jc.a_2) ((kb.g) LazySerializerHolder5.lazySerializer).getValue();
    }
}
