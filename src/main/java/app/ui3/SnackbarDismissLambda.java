/*
 * Two bodies around one G5, picked by $arity. Mode 0 calls r4_2.l with a remembered B5_2 callback,
 * o_2.a passed through L_2.v with the literal "SnackbarDismiss", and
 * ProfileComposables.dismissActionContent. Any other mode shows snackbarHost.a.a as text through
 * E6.b. Both draw only when composerImpl.V returns true and call Y otherwise.
 */
package app.ui3;

import K1.L_2;
import M0.B5_2;
import M0.E6;
import M0.G5;
import M0.r4_2;
import Q0.H_2;
import Q0.j_2;
import Q0.k;
import h1.o_2;
import kb.Unit;
import zb.Function0;
import zb.Function2;

public final class SnackbarDismissLambda implements Function2 {

    public final int $arity;

    @Override
    public final Object invoke(final Object a1, final Object a2) {
        switch (this.$arity) {
            case 0: {
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    final G5 snackbarHost = this.snackbarHost;
                    final boolean hostChanged = composerImpl.h(snackbarHost);
                    Object onDismiss = composerImpl.S();
                    // The B5_2 callback is rebuilt when h(snackbarHost) returns true or S returns
                    // j_2.a, and it is then stored through o0; otherwise the earlier object is
                    // reused.
                    if (hostChanged || onDismiss == j_2.a) {
                        onDismiss = new B5_2(snackbarHost, 4);
                        composerImpl.o0(onDismiss);
                    }
                    r4_2.l((Function0) onDismiss, L_2.v(o_2.a, "SnackbarDismiss"), false, null, null,
                            ProfileComposables.dismissActionContent, composer, 1572912, 60);
                    // The break leaves the switch, so Y is not called after drawing.
                    break;
                }
                composerImpl.Y();
                break;
            }
            default: {
                final k composer = (k) a1;
                final int changed = (Integer) a2;
                final boolean parametersChanged = (changed & 3) != 2;
                final int skipFlag = changed & 1;
                final H_2 composerImpl = (H_2) composer;
                if (composerImpl.V(skipFlag, parametersChanged)) {
                    E6.b(this.snackbarHost.a.a,
                            null, 0L, 0L, null, null, 0L,
                            null, 0L, 0, false, 0, 0,
                            null, null, composer, 0, 0, 262142
                    );
                    break;
                }
                composerImpl.Y();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Shared by both modes and never null-checked before use.
     */
    public final G5 snackbarHost;

    public SnackbarDismissLambda(G5 snackbarHost, int $arity) {
        this.$arity = $arity;
        this.snackbarHost = snackbarHost;
    }
}
