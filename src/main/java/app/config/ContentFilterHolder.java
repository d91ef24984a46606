/*
 * Singleton whose serializer() casts and returns the getValue() of the object F5.d_2.v built
 * during static init from SerializerFactory(18).
 */
package app.config;

@jc.g
public final class ContentFilterHolder {
    public static final ContentFilterHolder INSTANCE = new ContentFilterHolder();
    public static final Object lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new SerializerFactory(18));

    public final jc.a_2 serializer() {
        return (jc.a_2) ((kb.g) ContentFilterHolder.lazySerializer).getValue();
    }
}
