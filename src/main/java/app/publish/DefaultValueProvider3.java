/*
 * Passes one of two fixed values to Q0.q_2.A on each invoke: 0L when kind is 0, and null for kind
 * 1 or any other kind.
 */
package app.publish;

import zb.Function0;

public final class DefaultValueProvider3 implements Function0 {
    public static final DefaultValueProvider3 ZERO_LONG_PROVIDER = new DefaultValueProvider3(0);
    public static final DefaultValueProvider3 NULL_PROVIDER = new DefaultValueProvider3(1);
    public final int kind;

    public DefaultValueProvider3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Q0.q_2.A(0L);
            default:
                return Q0.q_2.A(null);
        }
    }
}
