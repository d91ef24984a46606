/*
 * Returns a value chosen by kind. Kind 0 throws IllegalStateException. Kind 4 builds Q0.h0_2 from
 * 0, kind 24 builds Q0.g0_2 from 0.0F, and kind 5 returns Db.d_2.a.e(0, 2). Every other kind
 * returns Q0.q_2.A applied to Boolean.FALSE, Boolean.TRUE or the empty string, as listed per case.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

public final class DefaultProvider implements Function0 {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 never returns, so any caller that invokes it gets an IllegalStateException
            // instead of a value.
            case 0: throw new IllegalStateException("GlobalFabHolder not provided");
            case 1: return Q0.q_2.A(Boolean.FALSE);
            case 2: return Q0.q_2.A(Boolean.FALSE);
            case 3: return Q0.q_2.A(Boolean.TRUE);
            case 4: return new Q0.h0_2(0);
            case 5: return Db.d_2.a.e(0, 2);
            case 6: return Q0.q_2.A(Boolean.FALSE);
            case 7: return Q0.q_2.A(Boolean.TRUE);
            case 8: return Q0.q_2.A(Boolean.TRUE);
            case 9: return Q0.q_2.A("");
            case 10: return Q0.q_2.A(Boolean.FALSE);
            case 11: return Q0.q_2.A("");
            case 12: return Q0.q_2.A(Boolean.FALSE);
            case 13: return Q0.q_2.A(Boolean.TRUE);
            case 14: return Q0.q_2.A(Boolean.FALSE);
            case 15: return Q0.q_2.A("");
            case 16: return Q0.q_2.A("");
            case 17: return Q0.q_2.A(Boolean.TRUE);
            case 18: return Q0.q_2.A("");
            case 19: return Q0.q_2.A(Boolean.FALSE);
            case 20: return Q0.q_2.A("");
            case 21: return Q0.q_2.A(Boolean.FALSE);
            case 22: return Q0.q_2.A(Boolean.FALSE);
            case 23: return Q0.q_2.A("");
            case 24: return new Q0.g0_2(0.0F);
            case 25: return Q0.q_2.A(Boolean.FALSE);
            case 26: return Q0.q_2.A(Boolean.FALSE);
            case 27: return Q0.q_2.A(Boolean.TRUE);
            case 28: return Q0.q_2.A(Boolean.FALSE);
            // Covers kind 29, every value above it and all negative kinds.
            default: return Q0.q_2.A("");
        }
    }
}
