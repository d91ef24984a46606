/*
 * Exposes a state flow whose starting value is a new InitialValueProvider, wrapped in Pb.s0_2.
 */
package app.content3;

import Pb.K0_2;

public final class FlowViewModel extends MainViewModel {
    public final Pb.s0_2 stateFlow;

    public FlowViewModel() {
        K0_2 c = Pb.z_2.c(new InitialValueProvider());
        stateFlow = new Pb.s0_2(c);
    }
}
