/*
 * Holds the state for one payment, identified by orderId and amount, and starts two jobs on
 * creation. The state starts as a PaymentUiState with no record and no content.
 * RewardRefreshCoroutine and RewardFetchCoroutine each get this view model, and both are scoped to
 * it.
 */
package app.reward;

import Mb.E_2;

import Pb.K0_2;
import Pb.s0_2;

import androidx.lifecycle.ViewModelKt;

import app.config.MainViewModel;

public final class PaymentViewModel extends MainViewModel {
    public final long amount;
    public final long orderId;
    public final K0_2 mutableState;
    /**
     * Read-only wrapper over mutableState for observers; PaymentStateUpdater writes through
     * mutableState.
     */
    public final s0_2 state;

    public PaymentViewModel(long orderId, long amount) {
        this.orderId = orderId;
        this.amount = amount;
        PaymentUiState initialState = new PaymentUiState(null, null);
        K0_2 stateFlow = Pb.z_2.c(initialState);
        this.mutableState = stateFlow;
        this.state = new s0_2(stateFlow);
        // Both jobs are started in order in viewModelScope but do not wait for each other, so
        // their results can arrive in either order.
        E_2.A(ViewModelKt.getViewModelScope(this), null, null, new RewardRefreshCoroutine(this, null), 3);
        E_2.A(ViewModelKt.getViewModelScope(this), null, null, new RewardFetchCoroutine(this, null), 3);
    }
}
