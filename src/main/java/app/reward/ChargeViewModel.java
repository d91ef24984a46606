/*
 * Holds the screen state for one user's charge view and starts its background work. The state
 * begins as a ChargeUiState built from null and is exposed to readers only through the s0_2
 * wrapper. Work is started once, from the constructor.
 */
package app.reward;

import Mb.E_2;

import Pb.K0_2;
import Pb.s0_2;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;

public final class ChargeViewModel extends MainViewModel {
    public final long userId;
    public final K0_2 mutableState;
    /**
     * Read-only view of mutableState that the UI observes; updates go through mutableState.
     */
    public final s0_2 state;

    public ChargeViewModel(long userId) {
        this.userId = userId;
        ChargeUiState initialState = new ChargeUiState(null);
        // The state holder is seeded with the empty ChargeUiState, so observers always have a
        // value before the first update arrives.
        K0_2 stateFlow = Pb.z_2.c(initialState);
        this.mutableState = stateFlow;
        this.state = new s0_2(stateFlow);
        // RewardSyncCoroutine gets this view model and runs in viewModelScope, so it lives only as
        // long as this view model.
        E_2.A(ViewModelKt.getViewModelScope(this), null, null, new RewardSyncCoroutine(this, null), 3);
    }
}
