/*
 * View model holding a long value and a list state that starts as ItemListState(null). It exposes
 * that state through a read-only wrapper and starts a PollingCollector on its own lifecycle scope
 * during construction.
 */
package app.publish;

import app.config.MainViewModel;

public final class CountdownViewModel
        extends MainViewModel {
    public final long value;
    public final Pb.K0_2 mutableState;
    public final Pb.s0_2 state;

    public CountdownViewModel(long value) {
        this.value = value;
        this.mutableState = Pb.z_2.c(new ItemListState(null));
        this.state = new Pb.s0_2(this.mutableState);
        Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new PollingCollector(this, null), 3);
    }
}
