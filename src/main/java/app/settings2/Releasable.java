/*
 * View model that starts from a ReleasableState built with null and exposes it read-only through
 * state. On construction it launches a ReleasableLoader, given this instance, in its own scope.
 */
package app.settings2;

import Pb.K0_2;
import Pb.s0_2;

import androidx.lifecycle.X_2;

import app.config.MainViewModel;

public final class Releasable extends MainViewModel {
    public final K0_2 stateFlow;
    public final s0_2 state;
    public Releasable() {
        K0_2 flow = Pb.z_2.c(new ReleasableState(null));
        this.stateFlow = flow;
        this.state = new s0_2(flow);
        final Releasable $outer = this;
        Mb.E_2.A(X_2.h($outer), null, null, new ReleasableLoader($outer, null), 3);
    }
}
