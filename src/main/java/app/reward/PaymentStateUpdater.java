/*
 * Callbacks that merge a successful API result into a PaymentViewModel's state. switchId 0 stores
 * the fetched ContentWithAuthors; any other id stores the InteractionRewardRecordEntity and first
 * passes FALSE to loggedIn. Both paths rebuild PaymentUiState from the current value, so the half
 * they do not touch is kept.
 */
package app.reward;

import Pb.K0_2;

import app.cache.relation.ContentWithAuthors;

import app.data.ApiResult;
import app.data.ApiSuccess;

import app.entity.InteractionRewardRecordEntity;

import kb.Unit;

public final class PaymentStateUpdater implements zb.Function1 {
    public final int switchId;
    public final PaymentViewModel viewModel;

    public PaymentStateUpdater(PaymentViewModel paymentViewModel, int i) {
        this.switchId = i;
        this.viewModel = paymentViewModel;
    }

    @Override // zb.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to ApiSuccess, so a caller must pass only a success result; any
        // other ApiResult throws ClassCastException.
        switch (this.switchId) {
            case 0: {
                ApiResult result = (ApiSuccess) obj;
                K0_2 mutableStateFlow = this.viewModel.mutableState;
                Object expected;
                ContentWithAuthors contentWithAuthors;
                InteractionRewardRecordEntity record;
                // Read the current state, build the replacement, and retry while j rejects the
                // expected value, so an update made by another writer in between is re-read
                // instead of lost.
                do {
                    Object value;
                    expected = value = mutableStateFlow.getValue();
                    PaymentUiState uiState = (PaymentUiState) value;
                    contentWithAuthors = (ContentWithAuthors) result.data;
                    // Keeps the existing record, so loading content does not clear a record that
                    // arrived earlier.
                    record = uiState.record;
                } while (!mutableStateFlow.j(expected, new PaymentUiState(record, contentWithAuthors)));
                return Unit.a;
            }
            default: {
                ApiResult result2 = (ApiSuccess) obj;
                PaymentViewModel paymentViewModel = this.viewModel;
                K0_2 mutableStateFlow2 = paymentViewModel.loggedIn;
                Boolean valueOf3 = Boolean.FALSE;
                // loggedIn is set before the state is rebuilt, so observers of loggedIn change
                // first.
                mutableStateFlow2.l(null, valueOf3);
                K0_2 mutableStateFlow3 = paymentViewModel.mutableState;
                Object expected2;
                InteractionRewardRecordEntity record2;
                ContentWithAuthors contentWithAuthors2;
                do {
                    Object value2;
                    expected2 = value2 = mutableStateFlow3.getValue();
                    PaymentUiState uiState2 = (PaymentUiState) value2;
                    record2 = (InteractionRewardRecordEntity) result2.data;
                    // The content half is carried over from the current state; only the record is
                    // replaced with result2.data.
                    contentWithAuthors2 = uiState2.content;
                } while (!mutableStateFlow3.j(expected2, new PaymentUiState(record2, contentWithAuthors2)));
                return Unit.a;
            }
        }
    }
}
