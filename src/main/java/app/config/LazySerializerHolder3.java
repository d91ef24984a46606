/*
 * Singleton whose serializer() returns, cast to jc.a_2, the getValue() of the object F5.d_2.v
 * built in static init from io.ktor.client.plugins.auth.e_2(28).
 */
package app.config;

@jc.g
public final class LazySerializerHolder3 {
    public static final LazySerializerHolder3 INSTANCE = new LazySerializerHolder3();
    public static final Object lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new io.ktor.client.plugins.auth.e_2(28));

    public final jc.a_2 serializer() {
        return (jc.a_2) ((kb.g) LazySerializerHolder3.lazySerializer).getValue();
    }
}
