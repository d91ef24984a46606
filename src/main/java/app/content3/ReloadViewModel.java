/*
 * Holds a PageState that starts as PageState(null) and exposes it as stateFlow. The constructor
 * launches PageLoadJob(this).run with androidx.lifecycle.X_2.h(this).
 */
package app.content3;

import Pb.K0_2;

public final class ReloadViewModel extends MainViewModel {
    public final K0_2 state;
    public final Pb.s0_2 stateFlow;

    public ReloadViewModel() {
        K0_2 c = Pb.z_2.c(new PageState(null));
        this.state = c;
        this.stateFlow = new Pb.s0_2(c);
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, (scope, continuation) -> new PageLoadJob(this).run(continuation), 3);
    }
}
