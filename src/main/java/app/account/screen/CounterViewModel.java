/*
 * Holds a BalanceViewState flow that starts with nulls and, during construction, starts a
 * SyncSettlementJob and the base class timer; StateCollector's case 0 later writes the fetched
 * balance into that flow.
 */
package app.account.screen;

import Pb.K0_2;
import Pb.s0_2;
import androidx.lifecycle.X_2;
import app.crypto2.ActionDispatcher;

public final class CounterViewModel extends TimerViewModelBase {
    public final long interval;
    public final K0_2 stateFlow;
    public final s0_2 state;

    public CounterViewModel(long delay) {
        this.interval = delay;

        this.stateFlow = Pb.z_2.c(new BalanceViewState(null, null));
        this.state = new s0_2(stateFlow);

        Mb.E_2.A(X_2.h(this), null, null, new SyncSettlementJob(this, null), 3);
        // interval is already assigned at this point, so getDuration returns the given delay from
        // here on.
        launchTimer(new ActionDispatcher(15, this));
    }

    @Override
    public long getDuration() {
        return interval;
    }
}
