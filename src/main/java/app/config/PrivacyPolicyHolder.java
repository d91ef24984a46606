/*
 * Singleton whose serializer() yields the getValue() of what F5.d_2.v built from RouteFactory(0).
 * That case wraps this same INSTANCE, which is declared first and so is already set during static
 * init.
 */
package app.config;

@jc.g
public final class PrivacyPolicyHolder {
    public static final PrivacyPolicyHolder INSTANCE = new PrivacyPolicyHolder();
    public static final Object lazySerializer = F5.d_2.v(kb.h_2.PUBLICATION, new RouteFactory(0));

    public final jc.a_2 serializer() {
        return (jc.a_2) ((kb.g) PrivacyPolicyHolder.lazySerializer).getValue();
    }
}
