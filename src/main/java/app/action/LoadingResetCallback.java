/*
 * Runs when given a Throwable and sets the owner's loading value to FALSE whatever the error is.
 * Both kinds run identical steps, and the Throwable is cast but otherwise unused.
 */
package app.action;

import Pb.K0_2;

public final class LoadingResetCallback implements zb.c_2 {
    public final int kind;
    public final VerifyCodeViewModel owner;

    public LoadingResetCallback(VerifyCodeViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Throwable error = (Throwable) p1;
        switch (kind) {
            case 0:
                {
                    K0_2 loading = owner.loading;
                    Object current;
                    // Reads the current value, requires it to be a non-null Boolean, and repeats
                    // until j, given that value and FALSE, returns true. A non-Boolean value
                    // throws ClassCastException and null throws NullPointerException.
                    do {
                        Object value;
                        current = value = loading.getValue();
                        ((Boolean) value).getClass();
                    } while (!loading.j(current, Boolean.FALSE));
                    return kb.z_2.a;
                }
            default:
                {
                    K0_2 loading = owner.loading;
                    Object current;
                    do {
                        Object value;
                        current = value = loading.getValue();
                        ((Boolean) value).getClass();
                    } while (!loading.j(current, Boolean.FALSE));
                    return kb.z_2.a;
                }
        }
    }
}
