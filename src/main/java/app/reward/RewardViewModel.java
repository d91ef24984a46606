/*
 * Holds the state for one user's reward view and starts its polling work. The state begins as a
 * RewardUiState built from null and is exposed read-only through the s0_2 wrapper.
 * OrderPollCoroutine is started once, from the constructor.
 */
package app.reward;

import Mb.E_2;

import Pb.K0_2;
import Pb.s0_2;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;

public final class RewardViewModel extends MainViewModel {
    public final long userId;
    public final K0_2 mutableState;
    /**
     * Observers read this wrapper; only code holding mutableState can change the value.
     */
    public final s0_2 state;

    public RewardViewModel(long userId) {
        this.userId = userId;
        RewardUiState initialState = new RewardUiState(null);
        K0_2 stateFlow = Pb.z_2.c(initialState);
        this.mutableState = stateFlow;
        this.state = new s0_2(stateFlow);
        // OrderPollCoroutine receives this view model, and viewModelScope bounds it to this view
        // model's lifetime.
        E_2.A(ViewModelKt.getViewModelScope(this), null, null, new OrderPollCoroutine(this, null), 3);
    }
}
