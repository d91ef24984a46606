/*
 * Collector for a PlayerViewModel whose emit behaviour is fixed by kind. Kind 0 passes each
 * emitted number to owner.position.h. Any other kind reacts to f0.j_2 states by calling
 * PlayerViewModel.restartLoad or by calling h(null) on owner.loadJob. Every path returns kb.z_2.a.
 */
package app.config;

public final class StateCollector implements Pb.i_2 {
    public final int kind;
    public final PlayerViewModel owner;

    public StateCollector(PlayerViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object value, ob.d_2 continuation) {
        switch (kind) {
            case 0: {
                // Any Number is accepted and narrowed with longValue, e.g. Integer 1500 becomes
                // 1500L. A null value throws NullPointerException, and a non-Number throws
                // ClassCastException.
                long offsetMs = ((Number) value).longValue();
                this.owner.position.h(offsetMs);
                return kb.z_2.a;
            }

            default: {
                // A null value fails both instanceof tests and is ignored, as is any f0.j_2 that
                // is neither f0.p_2 nor f0.d_2.
                f0.j_2 state = (f0.j_2) value;
                // Cancel the running job on release/cancel, otherwise restart loading.
                if (state instanceof f0.p_2) {
                    if (!(state instanceof f0.n_2)) {
                        PlayerViewModel.restartLoad(this.owner);
                    } else {
                        // If loadJob is null, this branch does nothing.
                        Mb.r0_2 loop = this.owner.loadJob;
                        if (loop != null) {
                            loop.h(null);
                        }
                    }
                } else if (state instanceof f0.d_2) {
                    if (!(state instanceof f0.b_2)) {
                        PlayerViewModel.restartLoad(this.owner);
                    } else {
                        Mb.r0_2 loop = this.owner.loadJob;
                        if (loop != null) {
                            loop.h(null);
                        }
                    }
                }
                return kb.z_2.a;
            }
        }
    }
}
