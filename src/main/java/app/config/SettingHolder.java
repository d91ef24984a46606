/*
 * Singleton whose serializer() yields the getValue() of what F5.d_2.v built from RouteFactory(8).
 * That case wraps this INSTANCE, which is set before lazySerializer.
 */
package app.config;

@jc.g
public final class SettingHolder {
    public static final SettingHolder INSTANCE = new SettingHolder();
    public static final Object lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new RouteFactory(8));

    public final jc.a_2 serializer() {
        return (jc.a_2) ((kb.g) SettingHolder.lazySerializer).getValue();
    }
}
