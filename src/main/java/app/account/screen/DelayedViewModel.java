/*
 * Holds a PackedUnit state flow that starts with null and, during construction, starts the base
 * class timer with an ActionDispatcher of kind 16.
 */
package app.account.screen;

import Pb.K0_2;
import Pb.s0_2;
import app.crypto2.ActionDispatcher;

public final class DelayedViewModel extends TimerViewModelBase {
    public final long interval;
    public final K0_2 stateFlow;
    public final s0_2 state;

    public DelayedViewModel(long delay) {
        this.interval = delay;

        this.stateFlow = Pb.z_2.c(new PackedUnit(null));
        this.state = new s0_2(stateFlow);
        launchTimer(new ActionDispatcher(16, this));
    }

    @Override
    public long getDuration() {
        return interval;
    }
}
