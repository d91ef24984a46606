/*
 * Settings view model holding a ui state flow, exposed read-only as uiState, plus five boolean
 * flows, of which only fourthFlag starts true. The constructor launches FunctionReference and then
 * SettingsFlowCollector, each given this instance, in the scope from X_2.h. refresh launches a
 * Player the same way each time it is called.
 */
package app.settings2;

import Pb.K0_2;
import Pb.s0_2;

import androidx.lifecycle.X_2;

import app.config.MainViewModel;

public final class SettingsViewModel extends MainViewModel {


    public final K0_2 uiStateFlow;
    public final s0_2 uiState;
    public final K0_2 firstFlag;
    public final K0_2 secondFlag;
    public final K0_2 thirdFlag;
    public final K0_2 fourthFlag;
    public final K0_2 fifthFlag;

    public SettingsViewModel() {
        // The initial ui state is a CountLambda built with null and five flags, of which only the
        // fifth is true.
        K0_2 flow = Pb.z_2.c(new CountLambda(null, false, false, false, true, false));
        this.uiStateFlow = flow;
        this.uiState = new s0_2(flow);
        Boolean off = Boolean.FALSE;
        this.firstFlag = Pb.z_2.c(off);
        this.secondFlag = Pb.z_2.c(off);
        this.thirdFlag = Pb.z_2.c(off);
        this.fourthFlag = Pb.z_2.c(Boolean.TRUE);
        this.fifthFlag = Pb.z_2.c(off);
        Mb.E_2.A(X_2.h(this), null, null, new FunctionReference(this, null), 3);
        final SettingsViewModel $outer = this;
        Mb.E_2.A(X_2.h($outer), null, null, new SettingsFlowCollector($outer, null), 3);
    }

    public final void refresh() {
        // Each call starts a new Player coroutine; earlier ones are not cancelled here.
        Mb.E_2.A(X_2.h(SettingsViewModel.this), null, null, new Player(SettingsViewModel.this, null), 3);
    }
}
