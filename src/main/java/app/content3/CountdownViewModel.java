/*
 * Starts from a state flow seeded with InitialStateProvider(null) and exposes it wrapped as
 * stateFlow. If AppSettings has a current id, the constructor launches LoadSectionsSuspend for
 * that id; with no id, nothing is launched and the state keeps its initial value.
 */
package app.content3;

import Pb.K0_2;

import app.config.AppSettings;

public final class CountdownViewModel extends MainViewModel {
    public final K0_2 state;
    public final Pb.s0_2 stateFlow;

    public CountdownViewModel() {
        K0_2 c = Pb.z_2.c(new InitialStateProvider(null));
        state = c;
        stateFlow = new Pb.s0_2(c);
        Long id = AppSettings.getCurrentId();
        if (id != null) {
            long longValue = id.longValue();
            Mb.E_2.A(androidx.lifecycle.X_2.h(this), null, null, new LoadSectionsSuspend(this, longValue, null), 3);
        }
    }
}
