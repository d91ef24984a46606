/*
 * Callbacks that update a FinanceViewModel, chosen by kind: 0 stores an account list, 1 and 2 set
 * refreshing to false whatever the error, and any other kind stores the cash-out entity of an
 * ApiSuccess. Writes to stateFlow go through PublishCallback.copy in a loop that retries until
 * stateFlow.j returns true.
 */
package app.account.screen;

import Pb.K0_2;
import Q8.ApiResult;
import Q8.ApiSuccess;
import R8.UserCashOutEntity;
import java.util.List;
import kb.Unit;
import zb.Function1;

public final class StateUpdateCallback implements Function1 {
  public final int kind;
  public final FinanceViewModel viewModel;

  public StateUpdateCallback(FinanceViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0: {
        List accounts = (List) obj;
        K0_2 stateFlow = this.viewModel.stateFlow;
        Object value;
        // The last argument, 5, has bits set for the first and third values, which are the ones
        // passed as null.
        while (!stateFlow.j(value = stateFlow.getValue(), PublishCallback.copy((PublishCallback) value, null, accounts, null, 5))) {}
        return Unit.INSTANCE;
      }
      case 1: {
        Throwable error = (Throwable) obj;
        K0_2 refreshing = this.viewModel.refreshing;
        refreshing.l(null, Boolean.FALSE);
        break;
      }
      case 2: {
        Throwable error = (Throwable) obj;
        K0_2 refreshing = this.viewModel.refreshing;
        refreshing.l(null, Boolean.FALSE);
        break;
      }
      default: {
        // Only an ApiSuccess is accepted; any other ApiResult throws ClassCastException here.
        ApiResult result = (ApiSuccess) obj;
        K0_2 stateFlow = this.viewModel.stateFlow;
        Object value;
        while (!stateFlow.j(value = stateFlow.getValue(), PublishCallback.copy((PublishCallback) value, null, null, (UserCashOutEntity) result.data, 3))) {}
        return Unit.INSTANCE;
      }
    }
    return Unit.INSTANCE;
  }
}
