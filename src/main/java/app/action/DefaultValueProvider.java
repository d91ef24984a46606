/*
 * Returns a default value chosen by kind each time invoke() runs, keeping no state besides kind.
 * Most kinds pass an initial value of 0, null, "", false or true to Q0.q_2.A and return its
 * result. The rest return a plain value or a new object, kind 22 throws, and any kind outside 0 to
 * 28 yields a new f1.u_2.
 */
package app.action;

import E0.H0;
import E0.I0;

import Q0.a1_2;

import app.entity.ContributorSerializer;
import app.ui.FlagLocals;
import app.ui.StatusPanel;

public final class DefaultValueProvider implements zb.a_2 {
    /**
     * Selects the case; several kinds give the same result, such as 2, 4, 6, 9 and 14, which all
     * wrap "".
     */
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return Q0.q_2.A(Integer.valueOf(0));
            }
            case 1: {
                return Q0.q_2.A(null);
            }
            case 2: {
                return Q0.q_2.A("");
            }
            case 3: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 4: {
                return Q0.q_2.A("");
            }
            case 5: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 6: {
                return Q0.q_2.A("");
            }
            case 7: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 8: {
                return Q0.q_2.A(null);
            }
            case 9: {
                return Q0.q_2.A("");
            }
            case 10: {
                return Q0.q_2.A(Boolean.valueOf(true));
            }
            case 11: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 12: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 13: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 14: {
                return Q0.q_2.A("");
            }
            case 15: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 16: {
                return Q0.q_2.A(null);
            }
            case 17: {
                return Q0.q_2.A(null);
            }
            case 18: {
                a1_2 local = FlagLocals.local;
                // Returns a plain Boolean false without going through Q0.q_2.A; kind 19 does the
                // same.
                return Boolean.valueOf(false);
            }
            case 19: {
                a1_2 local = StatusPanel.local;
                return Boolean.valueOf(false);
            }
            case 20: {
                return Q0.q_2.A(null);
            }
            case 21: {
                return Q0.q_2.A(Boolean.valueOf(false));
            }
            case 22: {
                // A caller reaching kind 22 gets an IllegalStateException with this message
                // instead of a value.
                throw new IllegalStateException("PostZoomInHolder not provided".toString());
            }
            case 23: {
                Tb.e_2 dispatcher = Mb.P_2.a;
                return Tb.d_2.a;
            }
            case 24: {
                // A new H0 built from 1L is made on every call, so two calls never share the same
                // instance.
                return new H0(1L);
            }
            case 25: {
                Q0.u_2 local = I0.a;
                return null;
            }
            case 26: {
                return E0.n_2.a;
            }
            case 27: {
                return new nc.d_2(ContributorSerializer.INSTANCE, 0);
            }
            case 28: {
                // The literal false is boxed to the same Boolean that kinds 3 and 5 pass.
                return Q0.q_2.A(false);
            }
        }
        // Reached for kinds below 0 or above 28, with a new f1.u_2 made on every call.
        return new f1.u_2();
    }
}
